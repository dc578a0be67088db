/*
 * Receives push callbacks and turns a transmitted payload into log requests for this device, and
 * the client id callback hands the id to AuthInteractor. A payload names a task and one or more
 * device segments, each listing dates. For every date in the segment that matches this device, the
 * Logan calls run with login fields built from LogConfig and SystemUtils, so LogConfig must be
 * initialised first.
 */
package com.prisalin.remote_log;

import android.content.Context;
import android.util.Log;

import com.dianping.logan.Logan;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.prisalin.remote_log.auth.AuthInteractor;
import com.prisalin.remote_log.config.LogConfig;
import com.prisalin.remote_log.util.DeviceIdUtil;
import com.prisalin.remote_log.util.SystemUtils;

import java.util.HashMap;
import java.util.Map;

public class IntentService extends GTIntentService {

  private static final String TAG = "remoteLog";

  public IntentService() {

  }

  /**
   * 接收并处理消息
   * @param context
   * @param gtTransmitMessage
   */
  @Override
  public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
    byte[] payload = gtTransmitMessage.getPayload();

    if(payload == null){
      Log.e(TAG, "receiver payload = null");
    }else{
       // Decoded with the platform default charset.
       String data = new String(payload);
      triggerLog(data,context);
    }

  }

  /**
   * 解析推送内容, 设备号匹配时按日期上传日志
   * @param data
   * @param context
   */
  private void triggerLog(String data,Context context) {
    if(data == null || "".equals(data)){
      return;
    }else if(!data.contains(DeviceIdUtil.getDeviceId(context))){
      Log.d(TAG, "收到个推消息,但设备号不匹配,本次不上报日志");
      return;
    }

    // Example with device id devA: "task7|devA:d1,d2|devB:d3" gives taskId task7. The devA segment
    // yields dates d1 and d2, so the Logan calls run twice, and devB is skipped. A matching
    // segment must contain a colon, and the text between its first and second colon is the
    // comma-separated date list.
    String[] texts = data.split("\\|");
    for (int i=1;i<texts.length;i++) {

      if(!texts[i].contains(DeviceIdUtil.getDeviceId(context))){
        continue;
      }else{
        Map<String, String> loginInfo = new HashMap<>();
        loginInfo.put("deviceId", DeviceIdUtil.getDeviceId(context));
        loginInfo.put("buildVersion", String.valueOf(SystemUtils.getVersioCode(context)));
        loginInfo.put("appVersion", SystemUtils.getAppVersion(context));
        loginInfo.put("platform", "1");//这个固定是1
        loginInfo.put("appId",LogConfig.gtAppId);
        loginInfo.put("token", LogConfig.loganToken);
        loginInfo.put("taskId",texts[0]);
        String[] fileDates = texts[i].split(":")[1].split(",");
        for (String date: fileDates) {
          // The same map is passed for each date, with only fileDate overwritten.
          loginInfo.put("fileDate", date);
          Logan.f();
          Logan.s(LogConfig.loganBaseUrl+"v1/log/upload.json"/*上传日志地址*/, date/*日志日期*/,loginInfo/*登录日志信息，用于验证*/, (statusCode, bytes) ->
              Log.d(TAG,"日志上传结果, http状态码: "+statusCode+", 详细: "+(bytes !=null ? new String(bytes):"")));//上传日志

        }
      }
    }
  }

  @Override
  public void onReceiveClientId(Context context, String gtCid) {

    Log.e(TAG, "onReceiveClientId -> " + "clientid = " + gtCid);
    AuthInteractor authInteractor = new AuthInteractor();
    authInteractor.fetchLoganAuth(context,gtCid);
  }

  /**
   * Online state, command results, service pid and notification events are accepted with no
   * handling.
   */
  @Override
  public void onReceiveOnlineState(Context context, boolean b) {

  }

  @Override
  public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

  }


  @Override
  public void onReceiveServicePid(Context context, int i) {

  }

  @Override
  public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

  }

  @Override
  public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

  }


}
