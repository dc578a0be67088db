/*
 * Provides static entry points for Sensors Focus push messages. trackAppOpenNotification sends an
 * $AppPushClick event to Sensors Analytics with the title and text. When the extras string parses
 * as JSON, it also copies sf_* fields under $-prefixed names. handleSensorsFocusPushMessage takes
 * sf_data from a JSON string or a Bundle, reads its sf_landing_type, and only for OPEN_APP does
 * more than log, starting the app's launcher activity through openApp. Exceptions in these methods
 * are caught and printed or logged, so they do not reach the caller.
 */
package com.prisalin.cms;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.prisalin.log.LogUtils;

import org.json.JSONObject;

public class SensorPushHelper {
    /**
     * Empty extras still produce the event, carrying only title and content. Malformed extras make
     * the JSONObject constructor throw, and then no event is sent at all.
     */
    public static void trackAppOpenNotification(String extras, String messageTitle, String messageText) {
        // extras 为收到的推送消息，该消息需要是 String 类型。 messageTitle 和 messageText 分别是推送消息的标题和内容。
        JSONObject dstMsg = null;
        try {
            if (!TextUtils.isEmpty(extras)) {
                dstMsg = new JSONObject(extras);
            }
            JSONObject properties = new JSONObject();
            properties.put("$sf_msg_title", messageTitle);
            properties.put("$sf_msg_content", messageText);
            if (dstMsg != null) {
                // optString returns "" for a missing key, so absent fields are sent as empty
                // strings rather than left out.
                properties.put("$sf_msg_id", dstMsg.optString("sf_msg_id"));                              // 消息ID
                properties.put("$sf_plan_id", dstMsg.optString("sf_plan_id"));                            // 计划ID
                // The audience ID is left out when optString yields the text "null". That happens
                // both for a JSON null value and for the literal string "null".
                if (!"null".equals(dstMsg.optString("sf_audience_id"))) {
                    properties.put("$sf_audience_id", dstMsg.optString("sf_audience_id"));                // 人群ID
                }
                properties.put("$sf_link_url", dstMsg.optString("sf_link_url"));                          // 打开方式携带的URL
                properties.put("$sf_plan_strategy_id", dstMsg.optString("sf_plan_strategy_id"));          // 计划策略ID
                properties.put("$sf_plan_type", dstMsg.optString("sf_plan_type"));                        // 计划类型
                properties.put("$sf_strategy_unit_id", dstMsg.optString("sf_strategy_unit_id"));          // 策略单元ID
                properties.put("$sf_enter_plan_time", dstMsg.optString("sf_enter_plan_time"));            // 进入计划的时间戳
                properties.put("$sf_channel_id", dstMsg.optString("sf_channel_id"));                      // 渠道ID
                properties.put("$sf_channel_category", dstMsg.optString("sf_channel_category"));          // 渠道类型
                properties.put("$sf_channel_service_name", dstMsg.optString("sf_channel_service_name"));   // 厂商标识
            }

            // Sensors Analytics records the event under this reserved name together with the
            // properties gathered above.
            SensorsDataAPI.sharedInstance().track("$AppPushClick", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 处理推送消息(集成推送 SDK、App关闭下收到推送消息，通过启动界面传递)
     */
    public static void handleSensorsFocusPushMessage(Context context ,Object params){
        // A null argument returns at once. An argument that is neither a String nor a Bundle
        // leaves focusData null, so the method then does nothing.
        if (params == null){
            return;
        }
        try {
            String focusData = null;
            if (params instanceof String) {
                // 推送 SDK 的调用，会传递 String 类型，需转换为 JSONObject
                JSONObject extrasJSON = new JSONObject((String) params);
                // 获取推送过来的 sf_data 字段
                focusData = extrasJSON.optString("sf_data");
            } else if (params instanceof Bundle){
                // App 关闭情况下，通过 Intent Extra 传递，会传递 Bundle 类型
                // 取出 sf_data 字段值
                focusData = ((Bundle) params).getString("sf_data");
            }
            // Only a non-empty sf_data string is parsed. If it is not valid JSON, the catch below
            // logs the message.
            if (!TextUtils.isEmpty(focusData)) {
                JSONObject dataJSON = new JSONObject(focusData);
                String linkType = dataJSON.optString("sf_landing_type");
                // optString gives "" for a missing sf_landing_type, so the switch never sees null.
                // Unknown or empty types match no case and are ignored.
                switch (linkType) {
                    case "OPEN_APP":
                        LogUtils.getInstance().e("CmsSDK","focus 请启动App ");
                        openApp(context);
                        break;
                    // A LINK message only logs its URL here; nothing opens it.
                    case "LINK":
                        String linkUrl = dataJSON.optString("sf_link_url");
                        if (!TextUtils.isEmpty(linkUrl)) {
                            LogUtils.getInstance().e("CmsSDK","-- 处理打开 URL --:" + linkUrl);
                        }
                        break;
                    case "CUSTOMIZED":
                        JSONObject customizedData = dataJSON.optJSONObject("customized");
                        if (customizedData != null) {
                            LogUtils.getInstance().e("CmsSDK","-- 处理自定义消息--:" + customizedData);
                        }
                        break;
                }
            }
        } catch (Exception e) {
            LogUtils.getInstance().e("CmsSDK","handleSensorsFocusPushMessage error: " + e.getMessage());
        }

    }
    /**
     * 打开APP的Launcher Activity
     */
    private static boolean openApp(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setPackage(context.getPackageName());
            ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
            // false comes only from this path, when no launcher activity resolves for the package.
            if (info == null) {
                return false;
            }
            String launcherActivityPkgName = info.activityInfo.packageName;
            String launcherActivityClassName = info.activityInfo.name;
            Intent launchIntent = new Intent(Intent.ACTION_MAIN);

            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            launchIntent.setComponent(new ComponentName(launcherActivityPkgName, launcherActivityClassName));
            context.startActivity(launchIntent);
        } catch (Exception e) {
            LogUtils.getInstance().e("CmsSDK","openApp 失败");
        }

        // true is returned even when startActivity threw and the failure was only logged.
        return true;
    }
}
