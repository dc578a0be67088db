/*
 * Bottom sheet with a single call action for a number taken from its arguments. Type "0" places a
 * direct phone call once CALL_PHONE is granted. Type "1" registers a SIP account from the
 * CallDataBean argument once RECORD_AUDIO is granted. initView reads the arguments, labels the
 * call button and, through initCall, adds a registration listener before any click can start
 * registration. That listener opens CallPhoneActivity on success, and on failure or clearing it
 * posts a callPhone event with status "2" on EventBus.
 */
package com.prisalin.chqapp.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.bean.CallDataBean;
import com.prisalin.chqapp.utils.CommUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import midevel.sdk.YeTransportType;
import midevel.sdk.Midevel;
import midevel.sdk.MidevelCoreListenerStub;

/**
 * 底部弹出的拨号框：type 为 "0" 时直接拨打号码，为 "1" 时通过 SIP 网络电话拨打。
 */
public class BottomCallDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {


    /**
     * number, type and data are filled from the arguments in initView. When type is "1", data must
     * be a CallDataBean because it is cast to one.
     */
    private String number;
    private String type;
    private TextView tv_call;
    private TextView tv_cancel;
    private Parcelable data;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater _inflater = LayoutInflater.from(getContext());
        View view = (!(_inflater instanceof LayoutInflater)) ? _inflater.inflate(R.layout.dialog_mine_bottom_layout, container) : XMLParseInstrumentation.inflate(_inflater, R.layout.dialog_mine_bottom_layout, container);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // getArguments must return a bundle holding "number", "type" and "data". With type "0", a
        // null number fails at the replace call below.
        number = getArguments().getString("number");
        type = getArguments().getString("type");
        data = getArguments().getParcelable("data");
        tv_call = view.findViewById(R.id.tv_dialog_bottom_call);
        tv_cancel = view.findViewById(R.id.tv_dialog_bottom_cancel);
        tv_call.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        if ("0".equals(type)) {//直接拨打的号码
            // Commas become dashes only on the label; for example, "123,45" is shown as 123-45
            // after the call prefix. The dial intent still uses the raw number.
            tv_call.setText("呼叫 " + number.replace(",", "-"));
        } else if ("1".equals(type)) { //通过 SIP 拨打
            tv_call.setText(number);
        }
        // The listener is added each time the view is created, so registration results that arrive
        // later from initYeCallPhone reach it.
        initCall();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initCall() {
        // Initialisation is skipped when Midevel reports the SDK as already initialised, so later
        // sheets only add another listener.
        if (!Midevel.isInitSdk()) {
            Midevel.initSdk(getContext(), true);
        }
        //设置监听
        Midevel.addListener(new MidevelCoreListenerStub.RegistrationListener() {

            // After a successful SIP registration, the CallDataBean argument is passed to the
            // CallPhoneActivity route.
            @Override
            public void RegistrationSuccess(String account) {
                super.RegistrationSuccess(account);
                //注册成功
                ARouter.getInstance().build("/home/CallPhoneActivity").withParcelable("data", (CallDataBean) data).navigation();
            }

            @Override
            public void RegistrationFailed(String account, String msg) {
                super.RegistrationFailed(account, msg);
                //注册失败
                Map<String, String> eventMap = new HashMap<>();
                // Failure and clearing post the same map (type "callPhone", status "2"), so an
                // EventBus subscriber cannot tell the two apart.
                eventMap.put("type", "callPhone");
                eventMap.put("status", "2");
                EventBus.getDefault().post(eventMap);
            }

            @Override
            public void RegistrationCleared(String account) {
                super.RegistrationCleared(account);
                //在注销时触发此回调
                Map<String, String> eventMap = new HashMap<>();
                eventMap.put("type", "callPhone");
                eventMap.put("status", "2");
                EventBus.getDefault().post(eventMap);
            }
        });
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, BottomCallDialogFragment.class);
        switch (v.getId()) {
            case R.id.tv_dialog_bottom_call:

                // A click within 2000 ms of the previous one, as judged by isCustomFastClick,
                // returns early without dismissing. The end calls are repeated here so every
                // onClickEventEnter stays paired.
                if (CommUtils.getInstance().isCustomFastClick(2000L)) {
                    MethodInfo.onClickEventEnd();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if ("0".equals(type)) {//直接拨打的号码
                    initServiceHot();
                } else if ("1".equals(type)) { //通过 SIP 拨打
                    initYeCallPhone();
                }
                // dismiss runs right after the permission request starts, so the granted callbacks
                // below may run after the sheet is gone.
                dismiss();

                break;

            case R.id.tv_dialog_bottom_cancel:

                dismiss();
                break;
            default:
                break;
        }
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void initServiceHot() {

        // The context is captured before the request, so the granted callback can still start the
        // dial activity after the sheet is dismissed.
        final Context context = getContext();
        AndPermission.with(context).permission(Manifest.permission.CALL_PHONE).onGranted(new Action() {
            @Override
            public void onAction(List<String> permissions) {

                Intent intent = new Intent(Intent.ACTION_CALL);
                // ACTION_CALL dials without a confirmation screen, which is why CALL_PHONE must be
                // granted first.
                intent.setData(Uri.parse("tel:" + number));
                context.startActivity(intent);

            }
        }).start();


    }

    private void initYeCallPhone() {

        CallDataBean callDataBean = (CallDataBean) data;
        AndPermission.with(getContext()).permission(Manifest.permission.RECORD_AUDIO).onGranted(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                // The server string joins the proxy and the server address with a colon; for
                // example, "a" and "b" give "a:b". Registration uses UDP, and its outcome reaches
                // the listener added in initCall.
                Midevel.registerSip(callDataBean.getSipProxy() + ":" + callDataBean.getSipServerAddr(), callDataBean.getSipAccount(), callDataBean.getSipAccPwd(), YeTransportType.Udp);
            }
        }).start();


    }


    /**
     * These overrides report each lifecycle event to FragmentTrackHelper after the super call.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
