/*
 * Sends one analytics event named OperateEvent. It carries the caller's operation type and info,
 * plus the current user's name and phone, the access method and the stored location.
 */
package com.prisalin.chqapp.utils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackUtil {

    public static void trackEvent (String operate_type, String operate_info){
        // Only a JSONException is caught, and it drops the event silently. If the current user or
        // location is null, the NullPointerException propagates to the caller.
        try {
            JSONObject properties = new JSONObject();
            properties.put("emp_name", SPController.getInstance().getCurrentUser().getRealName());
            properties.put("emp_phone", SPController.getInstance().getCurrentUser().getPhone());
            properties.put("access_method", "app");
            properties.put("longitude", SPController.getInstance().getLoaction().getLongitude());
            properties.put("latitude", SPController.getInstance().getLoaction().getlatitude());
            properties.put("operate_type", operate_type);
            properties.put("operate_info", operate_info);
            SensorsDataAPI.sharedInstance().track("OperateEvent", properties);
        } catch (JSONException e) {
        }
    }
}
