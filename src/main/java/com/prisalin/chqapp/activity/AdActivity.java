/*
 * Runs a splash ad screen: a 3-second countdown starts and, at the same time, a request for an ad
 * picture goes out. Both the end of the countdown and a tap on the countdown view call skip. skip
 * routes to home when a login is stored, or to the login screen otherwise, and then closes this
 * screen. The ad picture only fills the image if the response parses. A failed or malformed reply
 * leaves the image blank and the countdown still moves the user on. getImageFromAssetsFile is a
 * static helper that decodes an asset into a drawable.
 */
package com.prisalin.chqapp.activity;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bonree.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.socks.library.KLog;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.view.CountdownView;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.io.IOException;
import java.io.InputStream;

/**
 * 广告页
 */
public class AdActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Target for the ad picture; set in init before the request is sent, so the callback always
     * has a view to load into.
     */
    private ImageView iv;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.biz_launcher_activity_ad);
        iv = (ImageView) findViewById(R.id.iv);
        CountdownView countdownView = (CountdownView) findViewById(R.id.countdownView);
        countdownView.setOnClickListener(this);

        // 3 * 1000L gives 3000 ms; when it runs out, the lambda calls skip.
        countdownView.startDownTime(3 * 1000L, () -> {
            skip();
        });

        getResourceByRole();
    }

    /**
     * Asks the server for the resources configured for this role and shows the first picture
     * returned.
     */
    private void getResourceByRole(){
        String url = ConfigReader.getConfig("APP_SERVER_URL") + "/dzg-app/dzg/app/resource/getResourceByRole";
        JSONObject jsonObject = new JSONObject();
        // The target address travels inside the same JSON object handed to postRequest, next to
        // the query fields.
        jsonObject.put("url",url);
        jsonObject.put("showChannel","0");
        jsonObject.put("groupCode", "61");

        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String response) {

                // Expects data to be a JSON array string whose first element holds a resources
                // array whose first item has picUrl. Any missing or empty level throws, for
                // example getJSONObject(0) on an empty list. The catch swallows it and the image
                // stays empty.
                try {
                    JSONObject jsonObject = JSONObject.parseObject(response);
                    String data = jsonObject.getString("data");
                    JSONArray jsonArray = JSONObject.parseArray(data);
                    JSONObject object = jsonArray.getJSONObject(0);
                    JSONArray resources = object.getJSONArray("resources");
                    JSONObject object2 = resources.getJSONObject(0);
                    String picUrl = object2.getString("picUrl");
                    Glide.with(mContext).load(picUrl).into(iv);
                    KLog.i("debug",  "picUrl=" + picUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored; the countdown alone still leads away from this screen.
            @Override
            public void onFailure(String message) {

            }
        });
    }

    /**
     * Picks the next screen from the stored login state.
     */
    private void skip() {
        if (SPController.getInstance().isLogin()) {
            ARouter.getInstance().build("/chqapp/Home").navigation();
        } else {
            ARouter.getInstance().build("/chqapp/LoginActivity").navigation();
        }
        // finish removes the ad screen, so pressing back from home or login does not return here.
        finish();
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, this);
        skip();
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Opens the named asset and decodes it into a bitmap. If opening or reading fails, bm stays
     * null and the returned drawable wraps null rather than the method throwing. The stream is
     * only closed on the path where open and decode both succeed.
     */
    public static Drawable getImageFromAssetsFile(Context context, String fileName) {
        Drawable d;
        AssetManager am = context.getResources().getAssets();
        InputStream is;
        Bitmap bm = null;
        try {
            is = am.open(fileName);
            bm = BitmapFactoryInstrumentation.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        d = new BitmapDrawable(bm);
        return d;
    }
}
