/*
 * Builds the "mine" tab. onCreateView binds the header and menu TextViews and routes their clicks
 * to onClick. Each onResume shows the current user from SPController and asks the permission
 * endpoint whether branch switching is allowed. It also fetches the grid leader's name and phone.
 * Those responses set hasPermission, gridLeaderName and cellNo; onClick reads them to choose a
 * branch switch, an account switch or a notice, and to fill the call dialog. Logging out sends the
 * unbindcid action and then, on success or failure, clears the user and opens the login screen.
 */
package com.prisalin.mine.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bonree.agent.android.engine.external.MethodInfo;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.prisalin.common.config.ConfigReader;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.utils.StringUtils;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.mine.R;
import com.prisalin.mine.view.CenterWindow;
import com.prisalin.yd_app_update.http.HttpCallback;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MineFragment extends Fragment implements View.OnClickListener {
    /**
     * Same path on two hosts; onResume picks one per request from ConfigReader.envFlag.
     */
    private static final String PRO_URL = "http://api.prod.example:31166/dzg-auth/dzg/auth/switch/gs/hasPermission";
    private static final String UAT_URL = "https://api.uat.example:8068/dzg-auth/dzg/auth/switch/gs/hasPermission";
    private CenterWindow popWindow1,popWindow2;
    CenterWindow popWindow3;
    private RxPermissions rxPermissions;
    /**
     * Stays false until a permission response says true; until then tv_qhwd takes the
     * account-switch path.
     */
    private boolean hasPermission;
    private String gridLeaderName;
    /**
     * Set by the grid-info response, shown in tv_mobile and used as the number dialed.
     */
    String cellNo;
    TextView tvName, tvPost, tv_wyxx, tv_wytw, tv_yjfk, tv_tcdl, tv_gywm, tv_fxdzg, tv_qhwd, tv_wgz, tv_mobile;
    ImageView iv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_fragment, null);
        iv = (ImageView) view.findViewById(R.id.iv);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvPost = (TextView) view.findViewById(R.id.tv_post);
        tv_wyxx = (TextView) view.findViewById(R.id.tv_wyxx);
        tv_wytw = (TextView) view.findViewById(R.id.tv_wytw);
        tv_yjfk = (TextView) view.findViewById(R.id.tv_yjfk);
        tv_tcdl = (TextView) view.findViewById(R.id.tv_tcdl);
        tv_gywm = (TextView) view.findViewById(R.id.tv_gywm);
        tv_fxdzg = (TextView) view.findViewById(R.id.tv_fxdzg);
        tv_qhwd = (TextView) view.findViewById(R.id.tv_qhwd);
        tv_wgz = (TextView) view.findViewById(R.id.tv_wgz);
        tv_mobile = (TextView) view.findViewById(R.id.tv_mobile);
        // Only these menu items get listeners; the header views do not react to taps.
        tv_wyxx.setOnClickListener(this);
        tv_wytw.setOnClickListener(this);
        tv_yjfk.setOnClickListener(this);
        tv_gywm.setOnClickListener(this);
        tv_fxdzg.setOnClickListener(this);
        tv_qhwd.setOnClickListener(this);
        tv_tcdl.setOnClickListener(this);
        tv_wgz.setOnClickListener(this);
        tv_mobile.setOnClickListener(this);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // A new RxPermissions is created on each resume; onClick uses it for the phone permission.
        rxPermissions =new RxPermissions(this);

        KLog.i("zjj","user="+SPController.getInstance().getCurrentUser().toString());
        // Header lines take the form name（code） with full-width parentheses, for example realName
        // "A" and empCode "123" give "A（123）".
        tvName.setText(SPController.getInstance().getCurrentUser().getRealName() + "（" + SPController.getInstance().getCurrentUser().getEmpCode() + "）");
        tvPost.setText(SPController.getInstance().getCurrentUser().getNetworkName() + "（" + SPController.getInstance().getCurrentUser().getCpCode() + "）");
        String url;
        if (ConfigReader.envFlag ==ConfigReader.environment.PRO) {
            url=PRO_URL;
        }else {
            url=UAT_URL;
        }
        RequestParams params =new RequestParams(url);
        // The current user's token goes in a header so the server can judge that user's
        // permission.
        params.addHeader("token", SPController.getInstance().getCurrentUser().getToken());
        x.http().post(params, new Callback.CommonCallback<String>(){


            @Override
            public void onSuccess(String result) {
                KLog.json("zjj",result);
                KLog.i("zjj",result);

                JSONObject object =  JSONObject.parseObject(result);
                hasPermission = object.getBoolean("data");
                // true shows iv and labels the item 切换网点 (switch branch); false hides iv and
                // labels it 切换账户 (switch account), matching the choice onClick makes.
                if (hasPermission){
                    iv.setVisibility(View.VISIBLE);
                    tvName.setText(SPController.getInstance().getCurrentUser().getRealName() + "（" + SPController.getInstance().getCurrentUser().getEmpCode() + "）");
                    tvPost.setText(SPController.getInstance().getCurrentUser().getNetworkName() + "（" + SPController.getInstance().getCurrentUser().getCpCode() + "）");
                    tv_qhwd.setText("切换网点");
                }else {
                    tv_qhwd.setText("切换账户");
                    iv.setVisibility(View.GONE);

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are only logged, so hasPermission and the label keep their earlier
                // values.
                KLog.i("zjj","ex="+ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {
                KLog.i("zjj","cex="+cex.getMessage());
            }

            @Override
            public void onFinished() {
                KLog.i("zjj","finished");
            }
        });
        /**
         * 获取网格长的联系方式
         */
        JSONObject obj = new JSONObject();
        // Same action, version and data envelope that unbindCid sends, here with an empty data
        // object.
        obj.put("action", "dzg-app.getGriddingInfo");
        obj.put("version", "V1.0");
        obj.put("data", new JSONObject());
        HttpManager.getInstance().postRequest(obj, new HttpCallback(){

            @Override
            public void onResponse(String result) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(result);
                    String msg = jsonObject.getString("msg");
                    int code = jsonObject.getIntValue("code");
                    // Only code 200 updates the leader fields; any other code leaves earlier
                    // values on screen.
                    if (code == 200) {
                        // data is read as a string and parsed again to reach its fields.
                        jsonObject = JSONObject.parseObject(jsonObject.getString("data"));
                        gridLeaderName = jsonObject.getString("gridLeaderName");
                        cellNo = jsonObject.getString("cellNo");
                        tv_wgz.setText("网格长5000票："+gridLeaderName);
                        tv_mobile.setText(cellNo);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void onFailure(String message) {

            }
        });
    }


    @Override
    public void onClick(View view) {
        // The MethodInfo enter and end calls wrap every branch below so the monitoring agent sees
        // the whole click.
        MethodInfo.onClickEventEnter(view, MineFragment.class);
        if (view.getId() == R.id.tv_tcdl) {
            unbindCid();
        } else if (view.getId() == R.id.tv_wyxx) {
            ARouter.getInstance().build("/mine/LearnActivity").navigation();
        } else if (view.getId() == R.id.tv_wytw) {
            UIUtils.showToastSafe("正在开发");

        } else if (view.getId() == R.id.tv_yjfk) {
            ARouter.getInstance().build("/mine/FeedbackActivity").navigation();
        } else if (view.getId() == R.id.tv_gywm) {
            ARouter.getInstance().build("/mine/AboutUsActivity").navigation();
        } else if (view.getId() == R.id.tv_fxdzg) {
            UIUtils.showToastSafe("正在开发");
        }else if (view.getId() == R.id.tv_wgz) {
            // Each dialog is created on first use and reused; a showing dialog is not shown twice.
            if (popWindow1==null){
                popWindow1 = new CenterWindow(getContext(), R.layout.mine_dialog_wgz, new int[]{R.id.btn_positive});
            }
            if (popWindow1!=null){
                if (!popWindow1.isShowing()) {
                    popWindow1.show();
                }
            }
            // The listener is set again on every click; any configured button just dismisses.
            popWindow1.setOnCenterItemClickListener((window, view12) -> popWindow1.dismiss());

        } else if (view.getId() == R.id.tv_mobile) {
            // The number must be non-empty and pass isPhone, which needs only one digit, so "ab1"
            // passes and "abc" does not.
            if (!StringUtils.isEmpty(tv_mobile.getText().toString()) && isPhone(tv_mobile.getText().toString())) {
                // The subscriber receives whether CALL_PHONE was granted; only then is the call
                // dialog shown.
                rxPermissions.request(Manifest.permission.CALL_PHONE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                if (popWindow3==null){
                                    popWindow3 = new CenterWindow(getContext(), R.layout.mine_dialog_call, new int[]{R.id.btn_positive,R.id.btn_negative});
                                }
                                if (popWindow3!=null){
                                    if (!popWindow3.isShowing()) {
                                        popWindow3.show();
                                    }
                                }
                                // Title and content are reset on each open so the dialog carries
                                // the latest name and number.
                                popWindow3.setTitle("呼叫");
                                popWindow3.setContent(gridLeaderName+" "+cellNo);
                                popWindow3.setOnCenterItemClickListener(new CenterWindow.OnCenterItemClickListener() {
                                    @Override
                                    public void OnCenterItemClick(CenterWindow window, View view) {
                                        if (view.getId()==R.id.btn_positive){
                                            // ACTION_CALL dials directly without the dialer
                                            // screen, which is why CALL_PHONE was requested first.
                                            Intent dialIntent = new Intent(Intent.ACTION_CALL, Uri.parse(
                                                    "tel:" + cellNo)); //直接拨号
                                            dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            getActivity().startActivity(dialIntent);
                                            popWindow3.dismiss();
                                        }else if (view.getId()==R.id.btn_negative) {
                                            popWindow3.dismiss();
                                        }
                                    }
                                });
                            } else {
                                Toast.makeText(getContext(), "请开启电话权限", Toast.LENGTH_SHORT).show();
                            }
                        });
            }

        } else if (view.getId() == R.id.tv_qhwd) {
            // Users with switch permission go to the branch screen. Others with login type "1" go
            // to the account screen, and the rest get a one-button notice.
            if (hasPermission) {
                ARouter.getInstance().build("/mine/ChangeBranchActivity").navigation();
            } else {
                if ("1".equals(SPController.getInstance().getCurrentUser().getLoginType())) {
                    ARouter.getInstance().build("/mine/ChangeAccountActivity").navigation();
                }else {
                    if(popWindow2==null){
                        popWindow2 = new CenterWindow(getContext(), R.layout.mine_dialog_change_account1, new int[]{R.id.btn_single});
                    }
                    if (popWindow2!=null){
                        if (!popWindow2.isShowing()) {
                            popWindow2.show();
                        }
                    }
                    popWindow2.setOnCenterItemClickListener((window, view1) -> popWindow2.dismiss());
                }

            }
        }
        MethodInfo.onClickEventEnd();
    }


    /**
     * Both the response and the failure path log out, so a network error never keeps the user
     * signed in. The user is cleared before all activities are finished and the login screen is
     * opened.
     */
    private void unbindCid() {
        JSONObject obj = new JSONObject();
        obj.put("action", "bigboss.app.unbindcid");
        obj.put("version", "V1.0");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", SPController.getInstance().getCurrentUser().getEmpCode());
        obj.put("data", jsonObject);

        HttpManager.getInstance().postRequest(obj, new HttpCallback(){

            @Override
            public void onResponse(String result) {
                SPController.getInstance().setCurrentUser(null);
                UIUtils.finishAll();
                ARouter.getInstance().build("/login/LoginActivity").navigation();
            }

            @Override
            public void onFailure(String message) {
                SPController.getInstance().setCurrentUser(null);
                UIUtils.finishAll();
                ARouter.getInstance().build("/login/LoginActivity").navigation();
            }
        });
    }

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }


    /**
     * True as soon as any character is a digit, so "tel-1" passes; an empty string gives false.
     */
    private boolean isPhone(String phone) {
        for (int i = 0; i < phone.length(); i++) {
            if (Character.isDigit(phone.charAt(i))) {
                return true;
            }
        }
        return false;
    }
}
