/*
 * Shows a full-screen barcode scanner that reads one code and then either opens a tracking web
 * page or hands the code back to the caller. The scanner view is built in init and reports each
 * decode to handleResult. An empty decode asks for another frame, while any non-empty code ends
 * the activity. The camera is stopped on pause and on destroy, and restarted on resume only after
 * a pause stopped it and the camera permission is granted.
 */
package com.prisalin.chqapp.scan.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.scan.Result;
import com.prisalin.chqapp.scan.ViewFinderView;
import com.prisalin.chqapp.scan.ZBarScannerView;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;

public class CaptureActivity extends BaseActivity implements ZBarScannerView.ResultHandler {

    /**
     * Created in initView; the pause, resume and destroy callbacks all call into it.
     */
    private ZBarScannerView zBarScannerView;

    /**
     * Set by onPause so that onResume restarts the camera only after a pause has stopped it.
     */
    private boolean cameraStoppedOnPause;

    /**
     * 0：扫码查询物流  其他：返回扫描结果
     */
    int scanType;

    @Override
    protected void init() {
        super.init();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //保持屏幕常亮
        setContentView(R.layout.express_activity_capture);
        initView();
    }

    public void initView() {
        ViewGroup contentFrame = (ViewGroup) findViewById(R.id.container);
        zBarScannerView = new ZBarScannerView(this, new ViewFinderView(this), this);
        contentFrame.addView(zBarScannerView);
        // Without camera permission only a toast is shown; the view stays attached but its camera
        // is not started here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            zBarScannerView.startCamera();
        } else {
            Toast.makeText(this,"没有相机权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void handleResult(Result result) {
        String code = result.getContents();
        // An empty decode is not a result, so the scanner requests one more frame and the activity
        // stays open.
        if (StringUtils.isEmpty(code)) {
            zBarScannerView.getOneMoreFrame();
            return;
        }
        String url;
        String devUrl = "http://test-app.example:35529/online/dzg_h5/express.html#/logistics/index?shipId=" + code;
        String proUrl = "https://app.example:9527/online/dzg_h5/express.html#/logistics/index?shipId=" + code;
        String bpUrl = "http://test-app.example:35529/online/dzg_h5/express.html#/logistics/bigbag?shipId=" + code;
        String pbUrl = "https://app.example:9527/online/dzg_h5/express.html#/logistics/bigbag?shipId=" + code;
        // Type 0 saves the code and opens a tracking page; any other type returns the code under
        // "result" with RESULT_OK.
        if (scanType == 0) {
            SPController.getInstance().putSearchCode(code);
            // A code starting with 9, such as "9123", opens the big-package page, while one like
            // "1234" opens the ordinary tracking page. In both cases the production URL is used
            // only when the environment flag is PRO.
            if (code.startsWith("9")) { //这是返回的大包，直接跳转大包查询；
                url = ConfigReader.envFlag == ConfigReader.environment.PRO ? pbUrl : bpUrl;
                ARouter.getInstance().build("/chqapp/WebViewTitleActivity").withString("url", url).withString("title", "大包查询").navigation();
            } else { //跳转物流查询；
                url = ConfigReader.envFlag == ConfigReader.environment.PRO ? proUrl : devUrl;
                ARouter.getInstance().build("/chqapp/WebViewTitleActivity").withString("url", url).withString("title", "快递查询").navigation();
            }
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("result", code);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
        }
        // Every non-empty code closes the scanner, whether it navigated or set a result.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        zBarScannerView.stopCamera();
        cameraStoppedOnPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (cameraStoppedOnPause) {
            cameraStoppedOnPause = false;
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                zBarScannerView.startCamera();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        zBarScannerView.stopCamera();
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setStatusBarColor(UIUtils.getColor(R.color.common_white),true);
        setTopBarColor(UIUtils.getColor(R.color.common_white));
        setTopTitleAndLeft("单号扫描");
    }
}
