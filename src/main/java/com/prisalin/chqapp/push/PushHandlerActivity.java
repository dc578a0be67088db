/*
 * Merges the click intent's extras with the keys of an embedded JSON text. The merged Bundle is
 * forwarded to PushPageManager when it has a pageType or linkType, and the activity finishes
 * either way. onCreate and onNewIntent both go through handleIntent, so a reused instance also
 * handles each new click.
 */
package com.prisalin.chqapp.push;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.socks.library.KLog;
import com.prisalin.chqapp.databinding.ActivityPushHandlerBinding;

/**
 * 推送通知点击后的中转页：取出通知附带的 pageType / linkType / linkValue，
 * 交给 PushPageManager 打开对应页面后关闭自己。
 * 参数可以直接放在 Intent extras 里，也可以是 extras 中名为 "extras" 的 json 文本。
 */
public class PushHandlerActivity extends AppCompatActivity {

    private static final String TAG = "PushHandlerActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPushHandlerBinding binding = ActivityPushHandlerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls return this click rather than the one that
        // created the activity.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        Bundle extras = readExtras(intent);
        // Only pageType or linkType makes a click count. A linkValue alone is logged as missing
        // and opens nothing.
        if (extras != null && (!TextUtils.isEmpty(extras.getString("pageType"))
                || !TextUtils.isEmpty(extras.getString("linkType")))) {
            KLog.i(TAG, "push click: " + extras);
            PushPageManager.handlePushClick(this, extras);
        } else {
            KLog.e(TAG, "push click without page parameters");
        }
        // finish runs in both branches, so this screen does not stay open after a click.
        finish();
    }

    private Bundle readExtras(Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return null;
        }
        // Working on a copy keeps the putString calls below from changing the intent's own extras.
        Bundle extras = new Bundle(intent.getExtras());
        String json = extras.getString("extras");
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject object = JSONObject.parseObject(json);
                for (String key : object.keySet()) {
                    // A top-level extra wins over a JSON key of the same name. Null JSON values
                    // are skipped, and other values become strings; for example {"pageType":3}
                    // gives "3".
                    if (!extras.containsKey(key) && object.get(key) != null) {
                        extras.putString(key, String.valueOf(object.get(key)));
                    }
                }
            } catch (Exception e) {
                // Bad JSON, or JSON that is not an object, is only logged, and the plain extras
                // are still returned.
                KLog.e(TAG, "bad extras json: " + e.getMessage());
            }
        }
        return extras;
    }
}
