/*
 * A dialog with a searchable picker of AccountType entries, an optional title and body text, and
 * either two buttons or a single one. Text typed into the field filters the list by name or code,
 * and picking a row records its code and writes name(code) into the field. The positive button
 * hands the picked code to its listener and never closes the dialog. The negative and single
 * buttons call their listener, then dismiss unless setDonotAutoDismiss(true) was called. The
 * constructor already shows the dialog, and setData must run before the user types, because the
 * filter reads the stored list.
 */
package com.prisalin.chqapp.view;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bonree.agent.android.engine.external.MethodInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prisalin.advancepay.bean.AccountType;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.R;

import java.util.ArrayList;
import java.util.List;

public class WaybillChooseDialog extends Dialog {
    private Button btn_negative, btn_positive, btn_single;
    public View line;
    public TextView title, textContent;
    private NegativeButtonOnclickListener negativeButtonOnclickListener;
    private SingleButtonOnclickListener singleButtonOnclickListener;
    private PositonButtonOnclickListener positonButtonOnclickListener;
    private boolean autoDismiss = false; //为true时点击取消、单按钮后不自动消失
    private Context context;
    private LinearLayout ll_double;
    private BaseQuickAdapter adapter;
    private RecyclerView rv;
    private ClearEditText et;
    private CheckBox cb;
    /**
     * The full list from setData, read by the filter. Because the filter
     * loops over it, setData must run before the user types.
     */
    private List<AccountType> list;
    /**
     * Initialized after the Dialog super constructor and before the constructor body runs, so
     * initView can inflate with it.
     */
    private LayoutInflater inflater = getLayoutInflater();
    /**
     * Reused buffer for filter results: it is cleared and refilled on each non-empty edit, then
     * handed to the adapter.
     */
    private List<AccountType> newList = new ArrayList<>();
    /**
     * Code of the last picked row. It is null until a pick, and typing afterwards does not reset
     * it. The positive button passes this value.
     */
    private String ywy_bm;
    /**
     * Overlay shown together with the list; a tap on it closes the list.
     */
    private RelativeLayout rl_mask;
    private LinearLayout ll_content;


    public WaybillChooseDialog(Context context) {
        super(context, R.style.Dialog);
        this.context = context;
        // initView also shows the dialog, so constructing it is enough to display it.
        initView();
    }

    private void initView() {
        View v = inflater.inflate(R.layout.home_dialog_waybill_choose, null);
        et = v.findViewById(R.id.et);
        cb = v.findViewById(R.id.cb);
        rl_mask = v.findViewById(R.id.rl_mask);
        ll_content = v.findViewById(R.id.ll_content);
        ll_double = v.findViewById(R.id.ll_double);
        title = v.findViewById(R.id.title);
        textContent = v.findViewById(R.id.dialog_content);
        btn_negative = v.findViewById(R.id.btn_negative);
        btn_positive = v.findViewById(R.id.btn_positive);
        btn_single = v.findViewById(R.id.btn_single);

        rv = v.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // Rows read name(code), e.g. name North and code N01 give North(N01), the same text a pick
        // writes into the field.
        adapter = new BaseQuickAdapter<AccountType, BaseViewHolder>(R.layout.popup_order_type_item1) {

            @Override
            protected void convert(BaseViewHolder holder, AccountType item) {
                holder.setText(R.id.tv, item.getName() + "(" + item.getCode() + ")");
            }
        };
        adapter.setOnItemClickListener((adapter, view, position) -> {
            AccountType accountType = (AccountType) adapter.getItem(position);
            ywy_bm = accountType.getCode();
            et.setText(accountType.getName() + "(" + accountType.getCode() + ")");

            // The check box mirrors the list: it is checked while the list and mask are visible
            // and unchecked once they are hidden.
            rv.setVisibility(View.GONE);
            rl_mask.setVisibility(View.GONE);
            cb.setChecked(false);
        });
        rv.setAdapter(adapter);
        // In each click handler, the body sits between the MethodInfo enter and end calls.
        rl_mask.setOnClickListener(v1 -> {
            MethodInfo.onClickEventEnter(v1, WaybillChooseDialog.class);
            rv.setVisibility(View.GONE);
            rl_mask.setVisibility(View.GONE);
            cb.setChecked(false);
            et.clearFocus();
            MethodInfo.onClickEventEnd();
        });
        // Focus alone opens and closes the list, whatever the text.
        et.setOnFocusChangeListener((v1, hasFocus) -> {
            if (hasFocus) {
                rv.setVisibility(View.VISIBLE);
                rl_mask.setVisibility(View.VISIBLE);
                cb.setChecked(true);
            } else {
                rv.setVisibility(View.GONE);
                rl_mask.setVisibility(View.GONE);
                cb.setChecked(false);
            }
        });
        et.setOnMobileEditChange(new ClearEditText.OnMobileEditChange() {
            @Override
            public void onPhoneChanged(String s) {
                // Any text change reopens the list before filtering.
                rv.setVisibility(View.VISIBLE);
                rl_mask.setVisibility(View.VISIBLE);
                cb.setChecked(true);
                if (!StringUtils.isEmpty(s.toString())) {
                    // Keeps the cursor at the end of the text.
                    et.setSelection(s.toString().length());
                    newList.clear();
                    // Case-sensitive substring match on name or code against the full list, so
                    // setData must have run first. With North(N01) and South(S02), typing 0 keeps
                    // both rows and typing N keeps only North.
                    for (AccountType entity : list) {
                        if (entity.getName().contains(s) || entity.getCode().contains(s)) {
                            newList.add(entity);
                        }
                    }
                    adapter.setNewData(newList);
                } else {
                    // Empty text shows the full list again.
                    adapter.setNewData(list);
                }
            }

            @Override
            public void onTouched() {

            }
        });

        btn_negative.setOnClickListener(view -> {
            MethodInfo.onClickEventEnter(view, WaybillChooseDialog.class);
            if (negativeButtonOnclickListener != null) {
                negativeButtonOnclickListener.onClick();
            }
            // When autoDismiss is true the dialog stays open; with the default false it is
            // dismissed after the listener runs.
            if (!autoDismiss) {
                dismiss();
            }
            MethodInfo.onClickEventEnd();
        });
        // 确认按钮不自动消失，由调用方决定何时关闭
        btn_positive.setOnClickListener(view -> {
            MethodInfo.onClickEventEnter(view, WaybillChooseDialog.class);
            if (positonButtonOnclickListener != null) {
                // Receives ywy_bm, which is null if no row has been picked. Closing is left to the
                // listener, e.g. through setDismiss.
                positonButtonOnclickListener.onClick(ywy_bm);
            }
            MethodInfo.onClickEventEnd();
        });
        btn_single.setOnClickListener(view -> {
            MethodInfo.onClickEventEnter(view, WaybillChooseDialog.class);
            if (singleButtonOnclickListener != null) {
                singleButtonOnclickListener.onClick();
            }
            if (!autoDismiss) {
                dismiss();
            }
            MethodInfo.onClickEventEnd();
        });
        // Shown before the window is sized and before the content view is set. The window is then
        // made full width, content height and centered.
        this.show();
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.CENTER;
                window.setAttributes(attributes);
            }
        }

        this.setContentView(v);
    }

    /**
     * Sets both the filter source and the shown rows. A null or empty list hides ll_content; any
     * other list shows it.
     */
    public void setData(List<AccountType> list) {
        this.list = list;
        adapter.setNewData(list);
        if (list == null || list.size() == 0) {
            ll_content.setVisibility(View.GONE);
        } else {
            ll_content.setVisibility(View.VISIBLE);
        }
    }

    /***
     * 填充title
     */
    public void setTitle(String title) {
        this.title.setText(title);
        this.title.setVisibility(View.VISIBLE);
    }

    /**
     * 填充content
     */
    public void setContent(String msg) {
        this.textContent.setText(msg);
        this.textContent.setVisibility(View.VISIBLE);
    }

    public void setContent(SpannableStringBuilder msg) {
        this.textContent.setText(msg);
        this.textContent.setVisibility(View.VISIBLE);
    }

    public void setContent(Spanned stringBuilder) {
        this.textContent.setText(stringBuilder);
        this.textContent.setVisibility(View.VISIBLE);
    }

    /**
     * 设置正文行间距
     *
     * @param add  额外行距
     * @param mult 行距倍数
     */
    public void setLineSpacing(float add, float mult) {
        this.textContent.setLineSpacing(add, mult);
    }

    /**
     * 修改textContent字号
     */
    public void setContentTextSize(int sptextSizeSP) {
        // The size is taken in sp units.
        this.textContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, sptextSizeSP);
    }

    /**
     * 修改textContent颜色
     */
    public void setContentTextColor(int colorTextColor) {
        // Takes a color value, unlike the button color setters below, which take a color resource
        // id.
        this.textContent.setTextColor(colorTextColor);
    }

    /**
     * 矫正正文对其方式
     *
     * @param mGravity 对其方式参照Gravity内容
     */
    public void setContentTextGravity(int mGravity) {
        this.textContent.setGravity(mGravity);
    }

    /**
     * 获取textView
     *
     * @return 正文textView
     */
    public TextView getTextContent() {
        return this.textContent;
    }

    // 设置确认按钮的title
    public void setPositionButtonTitle(String text) {
        btn_positive.setText(text);
    }

    public void setPositiveButtonTitleColor(int colorId) {
        // colorId is a color resource id, resolved through UIUtils.getColor.
        btn_positive.setTextColor(UIUtils.getColor(colorId));
    }

    // 设置取消按钮的title
    public void setNegativeButtonTitle(String text) {
        btn_negative.setText(text);
    }

    public void setNegativeButtonTitleColor(int colorId) {
        btn_negative.setTextColor(UIUtils.getColor(colorId));
    }

    public void setSingleButtonTitle(String text) {
        btn_single.setText(text);
    }

    public void setSingleButtonColor(int colorId) {
        // Also a resource id, but resolved here through the dialog context's resources rather than
        // UIUtils.
        btn_single.setTextColor(context.getResources().getColor(colorId));
    }

    /**
     * 是否使用单按钮
     */
    public void isUseSingleButton(boolean ifUseSingle) {
        // true hides the two-button row and shows the single button; false does the reverse.
        if (ifUseSingle) {
            ll_double.setVisibility(View.GONE);
            btn_single.setVisibility(View.VISIBLE);
        } else {
            ll_double.setVisibility(View.VISIBLE);
            btn_single.setVisibility(View.GONE);
        }

    }

    public void setDonotAutoDismiss(boolean autoDismiss) {//为true时不自动消失
        this.autoDismiss = autoDismiss;
    }

    /**
     * 设置dismiss
     */
    public void setDismiss() {
        // Lets the positive listener close the dialog, since the positive button never dismisses
        // it.
        this.dismiss();
    }

    /***
     * 设置单按钮的监听事件
     */
    public interface SingleButtonOnclickListener {
        void onClick();
    }

    public void setSingleClickListener(final SingleButtonOnclickListener singleButtonOnclickListener) {
        this.singleButtonOnclickListener = singleButtonOnclickListener;
    }

    /**
     * 设置确认按钮的监听事件
     */
    public interface PositonButtonOnclickListener {
        /**
         * ywyBm is the code of the picked row, or null when nothing was picked.
         */
        void onClick(String ywyBm);
    }

    public void setPosionClickListener(final PositonButtonOnclickListener positonButtonOnclickListener) {
        this.positonButtonOnclickListener = positonButtonOnclickListener;
    }

    /**
     * 设置取消按钮的监听事件
     */
    public interface NegativeButtonOnclickListener {
        void onClick();
    }

    public void setNegativeClickListener(final NegativeButtonOnclickListener negativeButtonOnclickListener) {
        this.negativeButtonOnclickListener = negativeButtonOnclickListener;
    }

    // 界面显示
    public void showDialog() {
        // Showing the dialog again after a dismiss goes through here; the constructor already
        // shows it once.
        this.show();
    }
}
