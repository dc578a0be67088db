/*
 * Shows a full-screen dialog where the user types a tracking number by hand, and reports the
 * outcome through InputMailNoListener. onCreateView inflates the layout, and findView wires a text
 * watcher and three click handlers. onStart then makes the window fill the screen and turns off
 * cancelling. onResume clears the field and hides the delete icon each time the dialog comes back.
 * Confirm checks the trimmed text with CommonUtil.checkIsOrder and stays open on failure;
 * otherwise confirm or cancel dismisses first and then calls the listener, if one was set through
 * setListener.
 */
package com.prisalin.sms_sdk.msg.base.scan.scanner;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.util.CommonUtil;
import com.prisalin.sms_sdk.msg.util.UIUtils;

/**
 * 手动输入单号
 */
public class InputEdittextFragment extends DialogFragment {

    /**
     * Root of the inflated layout, kept so onCreateView can return it.
     */
    private View mRoot;
    private EditText mEt_input_distribute;
    private ImageView mIv_distribute_input_delete;
    /**
     * Stays null until setListener is called; every button handler checks it, so without a
     * listener the buttons only dismiss the dialog.
     */
    private InputMailNoListener mListener;

    @Override
    public void onStart() {
        // Each lifecycle override wraps its body in a matching ActivityInfo start/end pair, so the
        // monitoring hook can bracket the work between them.
        ActivityInfo.startOnStartFragment(getActivity(),InputEdittextFragment.this);
        super.onStart();
        // The dialog only exists once super.onStart has run. Blocking cancel means the back key
        // cannot close it, so it closes only through the cancel button or a valid confirm.
        getDialog().setCancelable(false);
        //点击外面不能取消
        getDialog().setCanceledOnTouchOutside(false);
        //下面这些设置用于实现全屏
        Window window = getDialog().getWindow();
        // A ColorDrawable of 0 is fully transparent ARGB, so the default dialog background
        // vanishes and only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;

        // MATCH_PARENT in both directions stretches the window over the whole screen; the centered
        // gravity then has no visible effect on position.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        // The attributes object is a copy until it is written back, so the size and gravity
        // changes take effect only here.
        window.setAttributes(wl);
        ActivityInfo.endOnStartFragment(getActivity(),InputEdittextFragment.this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(getClass().getName());
        //不显示标题栏
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflates through XMLParseInstrumentation with no parent; DialogFragment later installs
        // the returned view as the dialog content.
        mRoot = XMLParseInstrumentation.inflate(getContext(), R.layout.rh_pop_distribute_input, null);
        // Must run before returning so the listeners and the two view fields are in place before
        // onResume uses them.
        findView(mRoot);
        ActivityInfo.endTraceFragment(getClass().getName());
        return mRoot;
    }

    @Override

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getActivity(),InputEdittextFragment.this);
        super.onCreate(savedInstanceState);
        ActivityInfo.endCreateFragment(getActivity(),InputEdittextFragment.this);
    }

    /**
     * Looks up the two buttons, the delete icon and the input field. The icon and the field are
     * kept in fields because the listeners and onResume use them later.
     */
    private void findView(View view) {
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_true = view.findViewById(R.id.tv_true);
        mIv_distribute_input_delete = view.findViewById(R.id.iv_distribute_input_delete);
        mEt_input_distribute = view.findViewById(R.id.et_input_distribute);
        mEt_input_distribute.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable e) {

                // Shows the delete icon only while there is text: typing "1" shows it, and
                // clearing the field hides it again.
                mIv_distribute_input_delete.setVisibility(e.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        mIv_distribute_input_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, InputEdittextFragment.class);
                // Clearing the field fires afterTextChanged with length 0, which hides the delete
                // icon as well.
                mEt_input_distribute.setText("");
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, InputEdittextFragment.class);
                // Dismisses before notifying, so the listener runs with the dialog already
                // closing.
                dismiss();
                if (mListener != null){
                    mListener.clickCancel();
                }
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        tv_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, InputEdittextFragment.class);
                //验证单号
                if (!CommonUtil.checkIsOrder(mEt_input_distribute.getText().toString().trim())) {
                    // On an invalid number, shows a toast and returns early, leaving the dialog
                    // open with the text intact.
                    UIUtils.showToastSafe("单号不正确");
                    // The end hooks are repeated before the early return so that every
                    // onClickEventEnter still gets its matching end call.
                    MethodInfo.onClickEventEnd();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                dismiss();
                if (mListener != null){
                    // Re-reads and trims the field, so the listener gets the same value that
                    // passed the check; for example "  123 " is passed as "123".
                    mListener.clickSure(mEt_input_distribute.getText().toString().trim());
                }
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(),InputEdittextFragment.this);
        super.onResume();

        // Each resume clears text left over from an earlier showing, so a reused instance opens
        // empty.
        if (mEt_input_distribute != null) {
            mEt_input_distribute.setText("");
        }

        if(mIv_distribute_input_delete != null) {
            mIv_distribute_input_delete.setVisibility(View.GONE);
        }
        ActivityInfo.endOnResumeFragment(getActivity(),InputEdittextFragment.this);
        FragmentTrackHelper.trackFragmentResume(this);

    }

    /**
     * Call this before the user can press a button; otherwise results are dropped.
     */
    public void setListener(InputMailNoListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        ActivityInfo.startOnHiddenChanged(getActivity(),InputEdittextFragment.this,hidden);
        super.onHiddenChanged(hidden);
        ActivityInfo.endOnHiddenChanged(getActivity(),InputEdittextFragment.this,hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);

    }

    @Override
    public void onPause() {
        ActivityInfo.startOnPauseFragment(getActivity(),InputEdittextFragment.this);
        super.onPause();
        ActivityInfo.endOnPauseFragment(getActivity(),InputEdittextFragment.this);
        FragmentTrackHelper.trackFragmentPause(this);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getActivity(),InputEdittextFragment.this,isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(),InputEdittextFragment.this,isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);

    }

    /**
     * clickCancel follows the cancel button, and clickSure receives the trimmed number that passed
     * validation. Both are called after dismiss.
     */
    public interface InputMailNoListener {
        /**
         * 取消
         */
        void clickCancel();

        /**
         * 确认
         *
         * @param mailNo 单号
         */
        void clickSure(String mailNo);
    }
}
