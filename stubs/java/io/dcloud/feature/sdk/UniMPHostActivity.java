// Stand-in for the screen of DCloud uni-MP's mini-app runtime (io.dcloud.feature.sdk): no runtime; shows which released mini-app was opened (name from its manifest.json, page path, start data) and a capsule close button.
package io.dcloud.feature.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

public class UniMPHostActivity extends Activity {
    static final String EXTRA_APP_ID = "unimp_app_id";
    private String appId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appId = getIntent().getStringExtra(EXTRA_APP_ID);
        DCUniMPSDK sdk = DCUniMPSDK.getInstance();
        DCUniMPSDK.Handle handle = sdk.handle(appId);
        if (handle == null || !handle.running) {
            finish();
            return;
        }
        handle.host = this;
        String name = appId;
        String manifest = sdk.readManifest(appId);
        if (manifest != null) {
            try {
                name = new JSONObject(manifest).optString("name", appId);
            } catch (Exception ignored) {
                // 配置不是 JSON 时显示 appId
            }
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(name);
        root.addView(title);
        TextView info = new TextView(this);
        info.setText("uni-app " + appId + (handle.path == null ? "" : " " + handle.path)
                + (handle.extraData == null ? "" : " " + handle.extraData));
        root.addView(info);
        Button close = new Button(this);
        close.setText("关闭");
        close.setOnClickListener(v -> DCUniMPSDK.getInstance().onCapsuleClose(appId));
        root.addView(close);
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing() && appId != null) {
            DCUniMPSDK.getInstance().onHostClosed(appId, this);
        }
    }
}
