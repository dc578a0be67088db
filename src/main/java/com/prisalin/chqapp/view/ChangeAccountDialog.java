/*
 * Builds a full-width, centred dialog whose one inflated layout holds a title, a customer-type
 * label, a scrolling body, a delivery-number field, a phone-number field, a terms area and either
 * a single button or a negative/positive pair. The constructor inflates the layout, wires the
 * three buttons and shows the dialog at once, so callers configure it through the setters after it
 * is already visible. Each button runs its caller-supplied listener first and then dismisses
 * unless autoDismiss is set. Every dismissal, by button or otherwise, triggers hideSoftKeyboard
 * through the dismiss listener.
 */
package com.prisalin.chqapp.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.ScrollingMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.utils.KeyBoardUtils;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;

/**
 * Dialog whose sections are shown or hidden by the isUse… setters, with button callbacks held in
 * the three listener fields.
 */
public class ChangeAccountDialog extends Dialog {

    private Context context;

    private RelativeLayout rl_body;//Dialog的容器

    private Button btn_negative;//双按钮的左侧按钮

    private Button btn_positive;//双按钮的右侧按钮

    private Button btn_single;//单按钮

    private LinearLayout ll_bottom_btn;//按钮的布局

    public TextView title;//Dialog的标题

    public TextView type;//客户类型

    public TextView textContent;//Dialog的内容

    private View ll_double;//双按钮的布局

    private View view_line;//中间线

    private LayoutInflater inflater;

    private SingleButtonOnclickListener singleButtonOnclickListener;

    private PositonButtonOnclickListener positonButtonOnclickListener;

    private NegativeButtonOnclickListener negativeButtonOnclickListener;

    private ClearEditText et_deliver_no;//面单收件框

    private RelativeLayout rl_editBox;//面单收件布局

    private LinearLayout ll_write_phoneNo;//手输电话号码的整体布局

    private EditText et_write_phon;//手输电话号码

    private InputMethodManager imm;

    private ViewGroup terms = null;

    private TextView terms_warning = null;

    /**
     * When true, the button handlers skip dismiss(), leaving closing to the caller (setDismiss);
     * set through setDonotAutoDismiss.
     */
    private boolean autoDismiss = false;

    private boolean useLettersAndNumbers = false;//是否支持字母和数字

    private boolean isSelectTerms = false;//是否选择状态

    private boolean isInputFailContent = false;//是否是异常状态

    public interface SingleButtonOnclickListener {
        void onClick();
    }

    public interface PositonButtonOnclickListener {
        void onClick(View v);
    }

    public interface NegativeButtonOnclickListener {
        void onClick();
    }

    public ChangeAccountDialog(Context context) {
        super(context, R.style.common_Dialog);
        this.context = context;
        this.inflater = getLayoutInflater();
        initView();
    }

    /**
     * Called once from the constructor. It finds all views, registers the click handlers, shows
     * the dialog, then sizes the window and sets the content view.
     */
    private void initView() {

        /**
         * 加载布局
         */
        View contentView = inflater instanceof LayoutInflater? XMLParseInstrumentation.inflate(inflater,R.layout.mine_dialog_change_account_wgc, null):inflater.inflate(R.layout.mine_dialog_change_account_wgc, null);
        type = contentView.findViewById(R.id.type);
        title = contentView.findViewById(R.id.title);
        rl_editBox = contentView.findViewById(R.id.rl_editBox);
        ll_write_phoneNo = contentView.findViewById(R.id.ll_write_phoneNo);
        ll_bottom_btn = contentView.findViewById(R.id.ll_bottom_btn);
        rl_body = contentView.findViewById(R.id.rl_body);
        textContent = contentView.findViewById(R.id.dialog_content);
        et_deliver_no = contentView.findViewById(R.id.et_deliver_no);

        et_write_phon = contentView.findViewById(R.id.et_write_phon);

        btn_negative = contentView.findViewById(R.id.btn_negative);
        btn_positive = contentView.findViewById(R.id.btn_positive);
        btn_single = contentView.findViewById(R.id.btn_single);
        view_line = contentView.findViewById(R.id.view_line);
        ll_double = contentView.findViewById(R.id.ll_double);
        terms = (ViewGroup) contentView.findViewById(R.id.terms);
        terms_warning = (TextView) contentView.findViewById(R.id.terms_warning);

        // 注册 左侧按钮监听
        btn_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bonree enter/end calls bracket the click work, and the Sensors tracking call
                // runs after it.
                MethodInfo.onClickEventEnter(v, ChangeAccountDialog.class);
                // The listener runs before dismiss(), so it can still read the edit fields while
                // the dialog is open.
                if (negativeButtonOnclickListener != null) {
                    negativeButtonOnclickListener.onClick();
                }
                if (!autoDismiss)
                    dismiss();
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 右侧按钮监听
        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ChangeAccountDialog.class);
                if (positonButtonOnclickListener != null) {
                    positonButtonOnclickListener.onClick(v);
                }
                if (!autoDismiss)
                    dismiss();
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 注册 单按钮监听
        btn_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ChangeAccountDialog.class);
                if (singleButtonOnclickListener != null) {
                    singleButtonOnclickListener.onClick();
                }
                if (!autoDismiss)
                    dismiss();
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The dialog is shown here during construction, so a separate showDialog call is not
        // needed for the first display.
        show();

        Window dialogWindow = getWindow();
        if (null != dialogWindow) {
            // 宽度铺满、高度自适应、居中显示
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            if (null != layoutParams) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;
                dialogWindow.setAttributes(layoutParams);
            }
        }
        // 显示Dialog布局

        setContentView(contentView);
        // Any dismissal, including back press or a button, closes the soft keyboard.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                hideSoftKeyboard();
            }
        });
    }

    /**
     * 设置客户类型
     *
     * @param type
     */
    public void setType(String type) {
        this.type.setText(type);
        this.type.setVisibility(View.VISIBLE);
    }

    /**
     * 设置头文
     *
     * @param title
     */
    public void setTitle(String title) {
        this.title.setText(title);
        this.title.setVisibility(View.VISIBLE);
    }

    /**
     * 设置正文
     *
     * @param contet
     */
    public void setContent(String contet) {
        this.textContent.setText(contet);
        this.textContent.setVisibility(View.VISIBLE);
    }

    public void setContent(SpannableStringBuilder contet) {
        this.textContent.setText(contet);
        this.textContent.setVisibility(View.VISIBLE);
    }

    public void setContent(Spanned contet) {
        this.textContent.setText(contet);
        this.textContent.setVisibility(View.VISIBLE);
    }

    /**
     * The value is applied in sp units, so 16 gives 16sp text.
     */
    public void setContentTextSize(int dip) {
        this.textContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, dip);
    }

    public void setContentTextColor(int textColor) {
        this.textContent.setTextColor(textColor);
    }

    public void setContentTextGravity(int textGravity) {
        this.textContent.setGravity(textGravity);
    }

    public TextView getTextContent() {
        return this.textContent;
    }


    public void setSingleButtonTitle(String titleName) {
        this.btn_single.setText(titleName);
    }

    /**
     * Takes a color resource id, which is resolved through the context's resources.
     */
    public void setSingleButtonColor(int color) {
        this.btn_single.setTextColor(context.getResources().getColor(color));
    }

    /**
     * 是否显示编辑框
     */
    public void isUseEditText(boolean yes) {
        if (yes) {
            rl_editBox.setVisibility(View.VISIBLE);
            KeyBoardUtils.showKeyboard(et_deliver_no);
        } else {
            rl_editBox.setVisibility(View.GONE);
        }
    }

    public void hideSoftKeyboard() {
        InputMethodManager cm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The delivery field's window token is the dialog window's token.
        cm.hideSoftInputFromWindow(et_deliver_no.getWindowToken(), 0);
    }

    /**
     * 是否显示单按钮
     */
    public void isUseSingleButton(boolean yes) {
        if (yes) {
            //隐藏双按钮
            ll_double.setVisibility(View.GONE);
            //显示单按钮
            btn_single.setVisibility(View.VISIBLE);
        } else {
            //显示双按钮
            ll_double.setVisibility(View.VISIBLE);
            //隐藏单按钮
            btn_single.setVisibility(View.GONE);
        }
    }

    /**
     * 是否显示手输电话号码编辑框
     */
    public void isUseBigEditText(boolean yes) {
        if (yes) {
            rl_editBox.setVisibility(View.GONE);
            ll_write_phoneNo.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 单按钮时主动设置dismiss
     *
     * @param dismiss
     */
    public void setDonotAutoDismiss(boolean dismiss) {
        this.autoDismiss = dismiss;
    }

    public void setDismiss() {
        dismiss();
    }

    /**
     * 设置手输电话号码的hint
     */
    public void setBigEditTextHint(String hint) {
        et_write_phon.setHint(hint);
        KeyBoardUtils.showKeyboard(et_write_phon);
    }

    /**
     * 返回editText对象用以添加事件监听
     *
     * @return
     */
    public View getBigEdittextView() {
        return et_write_phon;
    }

    /***
     * 设置手输电话号码的规则
     */
    public void setBigEditTextKeyLisenter(String rule) {
        // Only characters in rule are accepted; for example, "0123456789" limits the phone field
        // to digits.
        et_write_phon.setKeyListener(DigitsKeyListener.getInstance(rule));
    }

    public void showSoftInput(boolean show) {
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            // The field is made focusable first because requestFocus does nothing on a view that
            // cannot take focus.
            et_deliver_no.setFocusable(true);
            et_deliver_no.setFocusableInTouchMode(true);
            et_deliver_no.requestFocus();
            imm.showSoftInput(et_deliver_no, 0);
        } else {
            imm.hideSoftInputFromWindow(et_deliver_no.getWindowToken(), 0);
        }
    }

    /**
     * 给面单收件框添加文本监听
     *
     * @param watcher
     */
    public void setEditTextWatcher(TextWatcher watcher) {
        et_deliver_no.addTextChangedListener(watcher);
    }

    public String getBigEditTextContent() {
        return et_write_phon.getText().toString();
    }

    /**
     * content must not be null, because its length places the cursor at the end; "13800" puts the
     * cursor at 5.
     */
    public void setBigEditTextContent(String content) {
        et_write_phon.setText(content);
        et_write_phon.setSelection(content.length());//定位光标
    }

    /**
     * 是否隐藏编辑框和底部按钮
     */
    public void isUseDoubleButton(boolean yes) {
        if (yes) {
            rl_editBox.setVisibility(View.GONE);
            rl_body.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.common_shape_white));
            ll_bottom_btn.setVisibility(View.GONE);
        }
    }

    /**
     * The hint gets a fixed 16dip size (true means dip) regardless of the field's text size.
     */
    public void setEditTextHint(String hint) {
        SpannableString ss = new SpannableString(hint);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        et_deliver_no.setHint(new SpannedString(ss));
    }

    /**
     * Non-empty text places the cursor after its last character, so "AB12" leaves it at 4.
     * Otherwise the field is cleared.
     */
    public void setEditText(String content) {
        if (!StringUtils.isEmpty(content)) {
            et_deliver_no.setText(content);
            Editable editable = et_deliver_no.getText();
            int length = editable.toString().length();
            et_deliver_no.setSelection(length);
        } else {
            et_deliver_no.setText("");
        }

    }

    /**
     * Takes a resolved color value, not a resource id, unlike setSingleButtonColor.
     */
    public void setEditTExtHintColor(int color) {
        et_deliver_no.setHintTextColor(color);
    }


    //设置inputtype
    public void setEditTextInputTypeStyle(int style) {
        et_deliver_no.setInputType(style);
    }

    /**
     * Replaces every existing input filter with a single length cap; 11 limits the field to 11
     * characters.
     */
    public void setEditTextContent(int length) {
        et_deliver_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void setBigEditTextInputTypeStyle(int style) {
        et_write_phon.setInputType(style);
    }

    public String getEditTextContent() {
        return et_deliver_no.getText().toString();
    }

    /**
     * 返回editText对象用以添加事件监听
     *
     * @return
     */
    public View getEditTextView() {
        return et_deliver_no;
    }


    /**
     * 设置右面按钮的文字
     *
     * @param contet
     */
    public void setPositionButtonTitle(String contet) {
        this.btn_positive.setText(contet);
    }

    //设置确定按钮的文字颜色
    public void setPositiveButtonTitleColor(int colorId) {
        // colorId is resolved through UIUtils.getColor, not passed to setTextColor directly.
        this.btn_positive.setTextColor(UIUtils.getColor(colorId));
    }


    /**
     * 设置左边按钮的文字
     *
     * @param contet
     */
    public void setNegativeButtonTitle(String contet) {
        this.btn_negative.setText(contet);
    }

    /**
     * ************************** 设置Terms区域*********************
     */
    /*******************************
     * 显示或隐藏同意协议区域
     *
     * @param show
     */
    public void showEditTextTermsArea(boolean show) {
        if (show) {
            terms.setVisibility(View.VISIBLE);
        } else {
            terms.setVisibility(View.GONE);
        }
    }

    /*********************************
     * Edittext是否选择区域
     *********************************/
    public boolean isSelectEditTextTermsArea() {
        return isSelectTerms;
    }

    /**********
     * EditText 显示区域
     *
     * @param warning
     */
    public void setEditTextTermsText(String warning) {
        if (!StringUtils.isEmpty(warning)) {
            this.terms_warning.setVisibility(View.VISIBLE);
        } else {
            this.terms_warning.setVisibility(View.GONE);
        }
        this.terms_warning.setText(warning);
    }

    /*
     * EDittext颜色区域
     * @param color
     */
    public void setEditTextTermsTextColor(int color) {
        // Takes a color resource id, resolved through the context's resources.
        this.terms_warning.setTextColor(context.getResources().getColor(color));
    }

    /********************* 输入内容状态失败 *******************************/
    public boolean isInputContentFail() {
        return isInputFailContent;
    }

    /**
     * **********************设置短信发送框是否需要字母和数字的键盘********************************
     **/
    public void setSendSmsNoTerms(boolean noTerms) {
        /**
         *  设置快递公司框可用字母等
         *
         */
        et_deliver_no.setKeyListener(new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                String strAllow = "abcdefghijklmnopqrstuvwxyzQWERTYUIOPASDFGHJKLZXCVBNM1234567890";
                char[] allowedChar = strAllow.toCharArray();
                return allowedChar;
            }

            @Override
            public int getInputType() {
                // This value is what the listener reports as its input type to the field.
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }
        });
        useLettersAndNumbers = noTerms;
    }

    /**********************************
     * 设置 textMovement
     **********************************/
    public void setContextMoveMentMethod(int height) {
        if (height > 0) {
            textContent.setMaxHeight(UIUtils.dip2px(height));
        }
        textContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /***************************** 设置监听 *****************************************/
    public void setSingleClickListener(SingleButtonOnclickListener listener) {
        this.singleButtonOnclickListener = listener;
    }

    public void setPosionClickListener(PositonButtonOnclickListener listener) {
        this.positonButtonOnclickListener = listener;
    }


    public void setNegativeClickListener(NegativeButtonOnclickListener listener) {
        this.negativeButtonOnclickListener = listener;
    }

    /**
     * Re-shows the dialog, for example after setDismiss or a button click has dismissed it.
     */
    public void showDialog() {
        show();
    }

}
