/*
 * Builds a full-width, centered dialog from one layout holding a title, a message, two alternative
 * input fields, a terms area, and either a pair of buttons or a single button, each shown or
 * hidden by visibility. The constructor inflates and binds every view, wires the three button
 * handlers and shows the dialog at once, so callers configure it after it is already visible. Each
 * button handler runs the callback the caller registered, if any, and then dismisses unless
 * autoDismiss is true. A dismiss listener hides the soft keyboard. The other setters may be called
 * in any order, and isUseBigEditText and isUseDoubleButton act only when passed true.
 */
package com.prisalin.chqapp.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
 * 通用Dialog
 */
public class CommonDialog extends Dialog {

	/**
	 * title-标题,body-内容,dialog_content内容,btn_positive-积极按钮,btn_negative-消极按钮
	 */
	public TextView title,textContent;
	/**
	 * et_write_phon sits inside ll_write_phoneNo and et_deliver_no inside rl_editBox. The
	 * "BigEditText" methods act on et_write_phon, and the other edit text methods act on
	 * et_deliver_no.
	 */
	private EditText et_write_phon;
	private ClearEditText et_deliver_no;
	private Button btn_positive, btn_negative,btn_single;
	private View view_line,ll_double;
	private RelativeLayout rl_editBox,rl_body;
	private LinearLayout ll_bottom_btn,ll_write_phoneNo;
	private LayoutInflater inflater;
	private Context context;
	private ViewGroup terms=null;
	private TextView terms_warning=null;
	/**
	 * When true, button clicks leave the dialog open and the caller must close it with setDismiss.
	 * With the default false, every button dismisses after its callback.
	 */
	private boolean autoDismiss = false;// 是否点击后会自动消失
	private boolean useLettersAndNumbers=false;
	private boolean isSelectTerms=false,isInputFailContent=false;
	/**
	 * Construction also shows the dialog through initView, so a new instance is on screen before
	 * any setter runs.
	 */
	public CommonDialog(Context context) {
		super(context, R.style.common_Dialog);
		this.inflater = getLayoutInflater();
		this.context = context;
		initView();
	}

	/**
	 * Order matters here: views are bound and listeners wired first, then show() creates the
	 * window so its attributes can be set, and only then is the view installed with
	 * setContentView.
	 */
	private void initView() {
		@SuppressLint("InflateParams")
		View view = inflater instanceof LayoutInflater? XMLParseInstrumentation.inflate(inflater,R.layout.common_dialog, null): inflater.inflate(R.layout.common_dialog, null);
		title = (TextView) view.findViewById(R.id.title);
		rl_editBox = (RelativeLayout) view.findViewById(R.id.rl_editBox);
		ll_write_phoneNo = (LinearLayout) view.findViewById(R.id.ll_write_phoneNo);
		ll_bottom_btn = (LinearLayout) view.findViewById(R.id.ll_bottom_btn);
		rl_body = (RelativeLayout) view.findViewById(R.id.rl_body);
		textContent = (TextView) view.findViewById(R.id.dialog_content);
		et_deliver_no = (ClearEditText) view.findViewById(R.id.et_deliver_no);
		et_write_phon = (EditText) view.findViewById(R.id.et_write_phon);
		btn_negative = (Button) view.findViewById(R.id.btn_negative);
		btn_positive = (Button) view.findViewById(R.id.btn_positive);
		btn_single = (Button) view.findViewById(R.id.btn_single);
		view_line = view.findViewById(R.id.view_line);
		ll_double=view.findViewById(R.id.ll_double);
		terms= (ViewGroup) view.findViewById(R.id.terms);
		terms_warning= (TextView) view.findViewById(R.id.terms_warning);

		// Each handler reads its listener field at click time, so the set...ClickListener setters
		// still take effect after the dialog is shown.
		btn_negative.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MethodInfo.onClickEventEnter(v, CommonDialog.class);
				if (negativeButtonOnclickListener != null) {
					negativeButtonOnclickListener.onClick();
				}
				// The callback runs before dismissal, so it can still read the edit field
				// contents.
				if (!autoDismiss) {
					dismiss();
				}
				MethodInfo.onClickEventEnd();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});

		// Unlike the other two buttons, the positive callback receives the clicked View.
		btn_positive.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MethodInfo.onClickEventEnter(v, CommonDialog.class);
				if (positonButtonOnclickListener != null) {
					positonButtonOnclickListener.onClick(v);
				}
				if (!autoDismiss) {
					dismiss();
				}
				MethodInfo.onClickEventEnd();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		btn_single.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MethodInfo.onClickEventEnter(v, CommonDialog.class);
				if (singleButtonOnclickListener != null) {
					singleButtonOnclickListener.onClick();
				}
				if (!autoDismiss) {
					dismiss();
				}
				MethodInfo.onClickEventEnd();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});

		// The dialog is visible from here on, so showDialog() only matters for showing it again
		// after a dismiss.
		show();
		Window dialogWindow = getWindow();
		if (null != dialogWindow) {
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			if (null != lp) {
				// 宽度铺满，高度自适应，居中显示
				lp.width = WindowManager.LayoutParams.MATCH_PARENT;
				lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

				lp.gravity = Gravity.CENTER;
				dialogWindow.setAttributes(lp);
			}
		}

		setContentView(view);

		// The keyboard is hidden through et_deliver_no's window token, which is the dialog window
		// shared by both edit fields.
		setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				hideSoftKeyboard();
			}
		});

	}

	/**
	 * 设置并显示标题
	 *
	 * @param title
	 */
	public void setTitle(String title) {
		this.title.setText(title);
		this.title.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置弹出框的显示内容
	 */
	public void setContent(String content) {
		// Each setContent overload also makes textContent visible, so a dialog that never receives
		// content keeps the visibility set in the layout.
		textContent.setText(content);
		textContent.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置弹出框的显示内容
	 */
	public void setContent(SpannableStringBuilder content) {
		textContent.setText(content);
		textContent.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置弹出框的显示内容
	 */
	public void setContent(Spanned content) {
		textContent.setText(content);
		textContent.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置弹窗的中间内容的字体大小
	 */
	public void setContentTextSize(int defaultsize) {
		// The int is read as scaled pixels: 15 gives 15sp, which follows the user's font scale.
		this.textContent.setTextSize(TypedValue.COMPLEX_UNIT_SP,
				defaultsize);
	}

	/**
	 * 设置弹窗的中间内容字体颜色
	 */
	public void setContentTextColor(int defaultClolor) {
		this.textContent.setTextColor(defaultClolor);
	}

	/**
	 * 设置中间内容字体的对齐方式
	 */
	public void setContentTextGravity(int gravity) {
		this.textContent.setGravity(gravity);

	}

	/**
	 * 得到弹窗的中间显示内容的控件
	 */
	public TextView getTextContent() {
		return this.textContent;
	}

	/**
	 * 单个按钮的显示文字
	 */
	public void setSingleButtonTitle(String title) {
		this.btn_single.setText(title);
	}

	/**
	 * 设置單個按鈕顏色
	 */
	public void setSingleButtonColor(int colorId) {
		// colorId is a color resource id and is resolved through the context's resources, not used
		// as a color value.
		this.btn_single.setTextColor(context.getResources().getColor(colorId));
	}

	/**
	 * 编辑框是否显示
	 */
	public void isUseEditText(boolean isUse) {
		// Showing the box also asks KeyBoardUtils to raise the keyboard for et_deliver_no. Hiding
		// it only sets GONE and does not touch the keyboard.
		if (isUse) {
			this.rl_editBox.setVisibility(View.VISIBLE);
			KeyBoardUtils.showKeyboard(et_deliver_no);
		} else {
			this.rl_editBox.setVisibility(View.GONE);
		}

	}

	/**
	 * The dismiss listener calls this, and callers may also call it to hide the keyboard while the
	 * dialog stays open.
	 */
	public void hideSoftKeyboard() {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(
				Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(et_deliver_no.getWindowToken(), 0);

	}

	/**
	 * 设置是否使用单个按钮
	 */
	public void isUseSingleButton(boolean isUse) {
		// After each call exactly one of ll_double and btn_single is visible.
		if (isUse) {
			ll_double.setVisibility(View.GONE);
			btn_single.setVisibility(View.VISIBLE);
		} else {
			ll_double.setVisibility(View.VISIBLE);
			btn_single.setVisibility(View.GONE);
		}
	}

	/**
	 * 大补牌编辑框
	 */
	public void isUseBigEditText(boolean isUse) {
		// Only true has an effect: it swaps rl_editBox for ll_write_phoneNo. False leaves both
		// visibilities unchanged.
		if (isUse) {
			this.rl_editBox.setVisibility(View.GONE);
			this.ll_write_phoneNo.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 点击按钮后弹窗是否自动消失,默认自动消失*
	 */
	public void setDonotAutoDismiss(boolean isAuto) {
		// Passing true turns off the automatic dismiss in all three button handlers.
		autoDismiss = isAuto;
	}

	/**
	 * 大补牌,小补牌弹窗消失
	 */
	public void setDismiss() {
		dismiss();
	}

	/**
	 * Setting the hint also asks KeyBoardUtils to show the keyboard for et_write_phon.
	 */
	public void setBigEditTextHint(String hint) {
		et_write_phon.setHint(hint);
		KeyBoardUtils.showKeyboard(et_write_phon);
	}

	public View getBigEdittextView() {
		return et_write_phon;

	}

	/**
	 * 大补牌补单监听
	 */
	public void setBigEditTextKeyLisenter(String text) {
		// DigitsKeyListener.getInstance(text) limits typing to the characters in text. For
		// example, "0123456789" allows digits only. It replaces any earlier key listener on the
		// field.
		et_write_phon.setKeyListener(DigitsKeyListener
				.getInstance(text));
	}


	/**
	 * 显示或隐藏软键盘
	 */
	public void showSoftInput(boolean isShow) {
		 // The manager is fetched again on every call and stored in the imm field.
		 imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The field is made focusable and given focus first, because the input method is shown
		// only for a view that holds focus.
		if (isShow) {
			et_deliver_no.setFocusable(true);
			et_deliver_no.setFocusableInTouchMode(true);
			et_deliver_no.requestFocus();
			imm.showSoftInput(et_deliver_no, 0);
		} else {
			imm.hideSoftInputFromWindow(et_deliver_no.getWindowToken(), 0);
		}
	}
	private InputMethodManager imm;

	public void setEditTextWatcher(TextWatcher watcher) {
		// Each call adds one more watcher, and none are removed here, so watchers accumulate.
		et_deliver_no.addTextChangedListener(watcher);

	}

	/**
	 * 获取大补牌,小补牌的补单内容
	 */
	public String getBigEditTextContent() {
		return et_write_phon.getText().toString();
	}

	/**
	 * 设置大补牌补单
	 */
	public void setBigEditTextContent(String text) {
		et_write_phon.setText(text);
		// Puts the cursor at the end of the new text. text must be non-null, because its length is
		// read.
		et_write_phon.setSelection(text.length());

	}

	/**
	 * 隐藏编辑框和底部按钮
	 */
	public void isUseDoubleButton(boolean isUse) {
		// Only true acts: it hides rl_editBox and the whole ll_bottom_btn bar, leaving no buttons,
		// and gives rl_body the common_shape_white drawable. False changes nothing.
		if (isUse) {
			this.rl_editBox.setVisibility(View.GONE);
			this.rl_body
					.setBackgroundDrawable(context.getResources().getDrawable(
							R.drawable.common_shape_white));
			this.ll_bottom_btn.setVisibility(View.GONE);
		}
	}

	/**
	 * 编辑框提示信息
	 */
	public void setEditTextHint(String hint) {
		SpannableString ss = new SpannableString(hint);// 定义hint的值

		// AbsoluteSizeSpan(16, true) fixes the hint at 16dip over its whole length, whatever the
		// field's own text size is.
		ss.setSpan(new AbsoluteSizeSpan(16, true), 0, ss.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Spannable.SPAN_EXCLUSIVE_EXCLUSIVE表示在spanned的首尾两端的点改变时，不在区
		// 域内的 Span的大小不会随着改变
		et_deliver_no.setHint(new SpannedString(ss));

	}

	/**
	 * 设置编辑框内容
	 */
	public void setEditText(String editText) {
		// Text that StringUtils.isEmpty rejects clears the field. Any other text is set with the
		// cursor placed at its end.
		if (!StringUtils.isEmpty(editText)) {
			et_deliver_no.setText(editText);
			et_deliver_no.setSelection(et_deliver_no.getText().toString()
					.length());
		} else {
			et_deliver_no.setText("");
		}
	}

	/**
	 * 输入框提示颜色
	 */
	public void setEditTExtHintColor(int colorId) {
		// The value is applied directly as a color, unlike setSingleButtonColor, which resolves it
		// as a resource.
		et_deliver_no.setHintTextColor(colorId);
	}

	/**
	 * 设置输入框输入样式
	 */
	public void setEditTextInputTypeStyle(int style) {
		et_deliver_no.setInputType(style);

	}

	/**
	 * 设置输入框内容长度
	 */
	public void setEditTextContent(int maxLength) {
		// Replaces every existing filter with one LengthFilter. A maxLength of 11 stops input at
		// 11 characters and drops any filter set earlier.
		et_deliver_no.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				maxLength) });

	}

	/**
	 * 设置小补牌设置输入样式
	 */
	public void setBigEditTextInputTypeStyle(int style) {
		et_write_phon.setInputType(style);
	}

	/**
	 * 获取编辑框的内容
	 *
	 * @return
	 */
	public String getEditTextContent() {
		return et_deliver_no.getText().toString();
	}

	/**
	 * 获取输入框的View
	 */
	public View getEditTextView() {
		return et_deliver_no;

	}

	/**
	 * 积极的按钮的显示文字
	 *
	 * @param positiveText
	 */
	public void setPositionButtonTitle(String positiveText) {
		btn_positive.setText(positiveText);
	}

	/**
	 * 积极的按钮的文字颜色
	 */
	public void setPositiveButtonTitleColor(int colorId) {
		btn_positive.setTextColor(UIUtils.getColor(colorId));
	}

	/**
	 * 消极的按钮的显示文字
	 *
	 * @param negativeText
	 */
	public void setNegativeButtonTitle(String negativeText) {
		btn_negative.setText(negativeText);
	}

	/**
	 * 寻单条款
	 */
	public void showEditTextTermsArea(boolean isShow){
		if(isShow){
			terms.setVisibility(View.VISIBLE);
		}else{
			terms.setVisibility(View.GONE);
		}
	}


	/**
	 * 判断条款框是否选择了
	 *
	 * @return
	 */
	public boolean isSelectEditTextTermsArea() {
		return isSelectTerms;

	}

	/**
	 * 设置寻单条款显示的消息
	 * @param comm
	 */
	public void setEditTextTermsText(String comm){
		// The warning view is hidden for empty text and shown otherwise, but its text is set in
		// both cases.
		if(!StringUtils.isEmpty(comm)){
			terms_warning.setVisibility(View.VISIBLE);
		}else{
			terms_warning.setVisibility(View.GONE);
		}
		terms_warning.setText(comm);
	}

	/**
	 * 设置寻单条款文字颜色
	 * @param colorID
	 */
	public void setEditTextTermsTextColor(int colorID){
		terms_warning.setTextColor(context.getResources().getColor(colorID));

	}

	/**
	 * 判断输入框内容是否有问题
	 * @return
	 */
	public boolean isInputContentFail(){
		return this.isInputFailContent;
	}

	/**
	 * 运单发送短信不需要条款选择
	 */
	public void setSendSmsNoTerms(boolean isNosendSms){
		//只能输入字母和数字
		et_deliver_no.setKeyListener(new DigitsKeyListener(){

			// This listener reports the password text variation as its input type.
			@Override
			public int getInputType() {
				return InputType.TYPE_TEXT_VARIATION_PASSWORD;
			}

			// The accepted set is the 26 lower-case letters, the 26 upper-case letters and the
			// digits 0 to 9. Any other typed character is dropped.
			@Override
			protected char[] getAcceptedChars() {
				char[] chars="abcdefghijklmnopqrstuvwxyzQWERTYUIOPASDFGHJKLZXCVBNM1234567890".toCharArray();
				return chars;
			}
	 	});
		// The listener above is installed whatever isNosendSms is. The argument is only stored in
		// useLettersAndNumbers.
		this.useLettersAndNumbers=isNosendSms;
	}

	/**
	 * 设置弹框内容可以滑动
	 * @param maxHeight
	 */
	public void setContextMoveMentMethod(int maxHeight){
		// maxHeight is in dp and converted with UIUtils.dip2px. Zero or a negative value leaves
		// the current max height alone, but the scrolling movement method is installed in every
		// case, so longer text scrolls inside the view.
		if(maxHeight>0){
			this.textContent.setMaxHeight(UIUtils.dip2px(maxHeight));
		}
		 this.textContent.setMovementMethod(ScrollingMovementMethod.getInstance());


	}


	// 下面为接口对象以及设置接口的监听事件

	private PositonButtonOnclickListener positonButtonOnclickListener;

	private NegativeButtonOnclickListener negativeButtonOnclickListener;

	private SingleButtonOnclickListener singleButtonOnclickListener;


	/**
	 * 单个按钮的点击事件
	 */

	public void setSingleClickListener(SingleButtonOnclickListener singleButtonOnclickListener) {
		this.singleButtonOnclickListener = singleButtonOnclickListener;

	}

	public interface SingleButtonOnclickListener {
		public void onClick();
	}
	/**
	 * Passing null clears the callback. A positive click then only dismisses, and only when
	 * autoDismiss is false.
	 */
	public void setPosionClickListener(
			PositonButtonOnclickListener positonButtonOnclickListener) {
		this.positonButtonOnclickListener = positonButtonOnclickListener;
	}

	public void setNegativeClickListener(
			NegativeButtonOnclickListener negativeButtonOnclickListener) {
		this.negativeButtonOnclickListener = negativeButtonOnclickListener;
	}

	/**
	 * 积极的按钮的点击事件
	 */
	public interface PositonButtonOnclickListener {
		void onClick(View v);
	}

	/**
	 * 消极的按钮的点击事件
	 */
	public interface NegativeButtonOnclickListener {
		void onClick();
	}

	public void showDialog() {
		show();
	}

}
