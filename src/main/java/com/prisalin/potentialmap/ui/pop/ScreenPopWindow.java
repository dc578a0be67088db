/*
 * Builds a filter popup with three grids and three range seek bars: the grids pick a settlement
 * method, a goods category and a pick-up method, and the seek bars set sales, average-weight and
 * average-price ranges. The constructor inflates the layout, finds the views, fills the grids and
 * seek bars from a ScreenBean, then configures the popup. That order matters because filling the
 * controls uses the views found first. Each seek bar listener keeps a begin/end pair of fields
 * current, and confirm copies those fields, the grid choices and the raw thumb positions back into
 * the bean. Both buttons and the close icon go through dismissPop, which notifies the
 * OnScreenListener only when it is handed a bean.
 */
package com.prisalin.potentialmap.ui.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.transition.Slide;
import android.transition.TransitionSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.prisalin.potentialmap.R;
import com.prisalin.potentialmap.adapter.GrideAdapter;
import com.prisalin.potentialmap.bean.GridBean;
import com.prisalin.potentialmap.bean.ScreenBean;
import com.prisalin.potentialmap.utils.SeekBarUtils;
import com.prisalin.potentialmap.widget.AntGridView;
import com.prisalin.potentialmap.widget.seekbar.OnRangeChangedListener;
import com.prisalin.potentialmap.widget.seekbar.RangeSeekBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 筛选条件
 */

public class ScreenPopWindow extends PopupWindow {
    /**
     * Root of the inflated layout; initView looks up every child from it and initPopWindow sets it
     * as the content view.
     */
    private final View view;
    /**
     * Activity used for inflation, for the adapters and for string resources.
     */
    private Activity context;
    private static final String TAG = "CustomPopWindow";
    private AntGridView gv_leibie;
    private AntGridView gv_jiesuan;
    private AntGridView gv_quhuo;

    private RangeSeekBar sb_xiaoliang, sb_junzhong, seekBar_junjia;
    private TextView tv_xl, tv_jz, tv_jj;
    private ImageView iv_bottom;
    private OnScreenListener onScreenListener;
    private TextView tv_open;
    private LinearLayout ll_all;
    /**
     * The bean given to the constructor, or a new one when that was null; confirm writes the new
     * filter into this same object, so a caller that passed its own bean sees it changed.
     */
    private ScreenBean screenBean;

    /**
     * Adapters are created in setData, after initView has registered click handlers that use them;
     * those handlers only run on clicks, by which time the adapters are set.
     */
    private GrideAdapter jiesuanAdapter;
    private GrideAdapter leibieAdapter;
    private GrideAdapter quhuoAdapter;


    public ScreenPopWindow(Activity context, ScreenBean screenBean, OnScreenListener onScreenListener) {
        super(context);
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.customer_screen_pop, null);
        this.onScreenListener = onScreenListener;
        this.context = context;
        // A null bean is replaced with a default one so setData can read saved positions without
        // null checks.
        if (screenBean == null) {
            screenBean = new ScreenBean();
        }
        this.screenBean = screenBean;
        // initView must run before setData, which reads the seek bars, grids and text views it
        // looks up.
        initView();
        setData();
        initPopWindow();
    }

    /**
     * Whether the category grid is expanded; toggled by tv_open and read by setLeiBie. It starts
     * false, and the label is only rewritten after the first toggle or category click.
     */
    private boolean isOpen = false;

    /**
     * 初始化页面
     */
    private void initView() {
        ll_all = view.findViewById(R.id.ll_all);
        tv_open = view.findViewById(R.id.tv_open);
        gv_leibie = view.findViewById(R.id.gv_leibie);
        gv_jiesuan = view.findViewById(R.id.gv_jiesuan);
        gv_quhuo = view.findViewById(R.id.gv_quhuo);
        iv_bottom = view.findViewById(R.id.iv_bottom);
        sb_xiaoliang = view.findViewById(R.id.sb_xiaoliang);
        sb_junzhong = view.findViewById(R.id.sb_junzhong);
        seekBar_junjia = view.findViewById(R.id.seekBar_junjia);
        tv_xl = (TextView) view.findViewById(R.id.tv_xl);
        tv_jz = (TextView) view.findViewById(R.id.tv_jz);
        tv_jj = (TextView) view.findViewById(R.id.tv_jj);

        iv_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing null closes without calling the listener, so the caller's previous
                // filter stays in effect.
                dismissPop(null);
            }
        });

        tv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter is switched first and the flag flipped after, so setLeiBie reads the
                // new state: from closed, one click opens the adapter, sets isOpen true and shows
                // the chosen category name.
                if (isOpen) {
                    leibieAdapter.close();
                } else {
                    leibieAdapter.open();
                }
                isOpen = !isOpen;
                setLeiBie();
            }
        });

        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Settlement and category store the item id, which is -1 for the "全部" entry,
                // together with its grid position.
                screenBean.setSettlementMethod(jiesuanAdapter.getCheckItem().id); //结算
                screenBean.setTlementMethodPosition(jiesuanAdapter.getCheckPosition()); //结算
                screenBean.setCategory(leibieAdapter.getCheckItem().id); //商品
                screenBean.setCategoryPosition(leibieAdapter.getCheckPosition()); //商品
                // For pick-up, the "all" entry (id -1) is stored as null and any other entry as
                // its display name, not its id.
                if (quhuoAdapter.getCheckItem().id == -1) {
                    screenBean.setPickUpMethod(null); //取货方式
                } else {
                    screenBean.setPickUpMethod(quhuoAdapter.getCheckItem().name); //取货方式
                }
                screenBean.setPickUpMethodPosition(quhuoAdapter.getCheckPosition());//取货方式
                // These come from the fields kept current by the seek bar listeners, so they
                // reflect the last drag or the values computed when the popup opened.
                screenBean.setShopXlBeg(shopXlBeg);//销量
                screenBean.setShopXlEnd(shopXlEnd);//销量
                screenBean.setCounterBalanceBeg(counterBalanceBeg);  //均重
                screenBean.setCounterBalanceEnd(counterBalanceEnd);//均重
                screenBean.setPriceDBeg(priceDBeg); //均价
                screenBean.setPriceDEnd(priceDEnd);  //均价
                // The raw thumb progress is saved too, so the next popup built from this bean can
                // put the thumbs back through setData.
                screenBean.setLeftXL(sb_xiaoliang.getLeftSeekBar().getProgress());
                screenBean.setRightXL(sb_xiaoliang.getRightSeekBar().getProgress());
                screenBean.setLeftJZ(sb_junzhong.getLeftSeekBar().getProgress());
                screenBean.setRightJZ(sb_junzhong.getRightSeekBar().getProgress());
                screenBean.setLeftJJ(seekBar_junjia.getLeftSeekBar().getProgress());
                screenBean.setRightJJ(seekBar_junjia.getRightSeekBar().getProgress());

                Log.i("gx--", "筛选:" + screenBean.toString());
                dismissPop(screenBean);

            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel hands the listener a freshly constructed bean rather than null, so the
                // caller receives default filter values while the edited bean is left unchanged.
                ScreenBean screenBean = new ScreenBean();
                dismissPop(screenBean);
            }
        });
    }

    /**
     * Restores every control from screenBean: the grids first, then each seek bar with its saved
     * left and right progress.
     */
    private void setData() {
        setJieSuan();
        setShangPin();
        setQuhuo();
        setXLSeekbar(screenBean.getLeftXL(), screenBean.getRightXL());
        setJZSeekbar(screenBean.getLeftJZ(), screenBean.getRightJZ());
        setJJSeekbar(screenBean.getLeftJJ(), screenBean.getRightJJ());
    }


    /**
     * The bean is forwarded only when both it and the listener are non-null. After dismiss, ll_all
     * fades to alpha 0 over 10 ms, starting 250 ms later.
     */
    private void dismissPop(ScreenBean screenBean) {
        iv_bottom.setVisibility(View.GONE);

        if (onScreenListener != null && screenBean != null) {
            onScreenListener.onScreen(screenBean);
        }

        dismiss();
        ViewCompat.animate(ll_all)
                .setDuration(10)
                .setStartDelay(250)
                .alpha(0).start();
    }


    /**
     * Mapped sales range; updated by the sales seek bar and read on confirm.
     */
    float shopXlBeg = 0, shopXlEnd = 0; //销量起始值  结束值

    /**
     * 设置销量
     **/
    private void setXLSeekbar(float left, float right) {
        // The thumbs are placed and the values computed before the listener is attached, so these
        // initial values skip the whole-number truncation the listener applies.
        sb_xiaoliang.setProgress(left, right);
        shopXlBeg = setShopXl(left);
        shopXlEnd = setShopXl(right);
        setShopXView();
        sb_xiaoliang.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float left, float right, boolean isFromUser) {
                shopXlBeg = setShopXl(left);
                shopXlEnd = setShopXl(right);
                // The cast drops the fraction, e.g. 12345.7 becomes 12345.0.
                shopXlBeg = (int) shopXlBeg;
                shopXlEnd = (int) shopXlEnd;
                setShopXView();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
    }

    /**
     * Maps sales progress in two pieces, each using 45% of the bar's maximum as the span. Progress
     * 0 to 45 goes through SeekBarUtils.getValue with target 10000. Progress above 45 up to 90 is
     * shifted down by 45, mapped with target 90000 and raised by 10000. E.g. progress 60 yields
     * getValue(max*0.45, 15, 90000) + 10000. Progress above 90, or negative, returns 999999.
     */
    private float setShopXl(float value) {
        if (value >= 0 && value <= 45) {
            value = SeekBarUtils.getValue(sb_xiaoliang.getMaxProgress() * 0.45f, value, 10000);
        } else if (value > 45 && value <= 90) {
            value = SeekBarUtils.getValue(sb_xiaoliang.getMaxProgress() * 0.45f, value - 45, 90000) + 10000;
        } else {
            value = 999999;
        }
        return value;
    }

    private void setShopXView() {
        String sxl1 = SeekBarUtils.changeValue(shopXlBeg);
        String sxl2 = SeekBarUtils.changeValue(shopXlEnd);

        // A "w" suffix is added to the end text only when changeValue did not already include one,
        // so it appears once.
        if (!sxl2.contains("w")) {
            sxl2 = sxl2 + "w";
        }
        tv_xl.setText(sxl1 + "-" + sxl2);
    }

    /**
     * Mapped average-weight range, rounded to one decimal by the listener.
     */
    float counterBalanceBeg = 0, counterBalanceEnd = 0; //均重 起始值  结束值

    /**
     * 设置均重
     **/
    private void setJZSeekbar(float left, float right) {
        sb_junzhong.setProgress(left, right);

        // As with the sales bar, the initial values come straight from setBalance, without the
        // one-decimal rounding the listener applies.
        counterBalanceBeg = setBalance(left);
        counterBalanceEnd = setBalance(right);

        setBalanceView();
        sb_junzhong.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float left, float right, boolean isFromUser) {
                counterBalanceBeg = setBalance(left);
                counterBalanceEnd = setBalance(right);
                // new BigDecimal(float) takes the float's exact binary value before HALF_UP
                // rounding, so 2.25f, exact in binary, becomes 2.3, while 2.24f, stored slightly
                // above 2.24, becomes 2.2.
                BigDecimal b = new BigDecimal(counterBalanceBeg);
                counterBalanceBeg = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();

                BigDecimal b1 = new BigDecimal(counterBalanceEnd);
                counterBalanceEnd = b1.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();

                setBalanceView();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
    }

    /**
     * Maps weight progress in three pieces, using 5/12, 4/12 and 2/12 of the bar's maximum as
     * spans. Progress 0 to 50 uses target 1. Above 50 up to 90 it is shifted by 50, with target 2,
     * plus 1. Above 90 up to 110 it is shifted by 90, with target 7, plus 3. E.g. progress 70
     * gives getValue(max*4/12, 20, 2) + 1. Progress above 110 or below 0 returns 99.
     */
    private float setBalance(float progress) {

        if (progress >= 0 && progress <= 50) {
            progress = SeekBarUtils.getValue(sb_junzhong.getMaxProgress() * 5f / 12, progress, 1);
        } else if (progress > 50 && progress <= 90) {
            progress = SeekBarUtils.getValue(sb_junzhong.getMaxProgress() * 4f / 12, progress - 50, 2) + 1;
        } else if (progress > 90 && progress <= 110) {
            progress = SeekBarUtils.getValue(sb_junzhong.getMaxProgress() * 2f / 12, progress - 90, 7) + 3;
        } else {
            progress = 99f;
        }
        return progress;
    }

    private void setBalanceView() {
        String sxl1 = SeekBarUtils.changeBalanceValue(counterBalanceBeg);
        String sxl2 = SeekBarUtils.changeBalanceValue(counterBalanceEnd);

        // Adds "kg" to the end text unless changeBalanceValue already included it.
        if (!sxl2.contains("kg")) {
            sxl2 = sxl2 + "kg";
        }
        tv_jz.setText(sxl1 + "-" + sxl2);
    }

    /**
     * Mapped average-price range, truncated to whole numbers by the listener.
     */
    float priceDBeg = 0, priceDEnd = 0; //均价  起始值  结束值

    /**
     * 设置均价
     **/
    private void setJJSeekbar(float left, float right) {
        seekBar_junjia.setProgress(left, right);

        priceDBeg = setPrice(left);
        priceDEnd = setPrice(right);

        setPriceView();
        seekBar_junjia.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float left, float right, boolean isFromUser) {
                priceDBeg = setPrice(left);
                priceDEnd = setPrice(right);
                priceDBeg = (int) priceDBeg;
                priceDEnd = (int) priceDEnd;
                setPriceView();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
    }

    /**
     * Maps price progress across the whole bar with target 222; any result above 200 becomes 999,
     * which setPriceView shows as an open upper bound.
     */
    private float setPrice(float progress) {
        progress = SeekBarUtils.getValue(seekBar_junjia.getMaxProgress(), progress, 222);
        if (progress > 200) {
            progress = 999;
        }

        return progress;
    }

    private void setPriceView() {
        String price_end = (int) priceDEnd + "";

        // An end value above 200, which after setPrice means 999, is shown as "200+" instead of
        // the number.
        if (priceDEnd > 200) {
            price_end = "200+";
        }

        // Both ends are shown with the fraction dropped by the int cast.
        tv_jj.setText((int) priceDBeg + "-" + price_end);
    }

    /**
     * 设置结算方式
     */
    private void setJieSuan() {
        // The first entry, id -1, is the "all" choice; ids 0 to 4 are the settlement options.
        List<GridBean> jiesuanList = new ArrayList<>();
        jiesuanList.add(new GridBean(-1, "全部"));
        jiesuanList.add(new GridBean(0, "预充值"));
        jiesuanList.add(new GridBean(1, "月结"));
        jiesuanList.add(new GridBean(2, "30-45天"));
        jiesuanList.add(new GridBean(3, "45-60天"));
        jiesuanList.add(new GridBean(4, "60天以上"));

        jiesuanAdapter = new GrideAdapter(jiesuanList, context);
        gv_jiesuan.setAdapter(jiesuanAdapter);
        // Selection is restored by the grid position saved on the last confirm, not by id, so
        // reordering this list changes what a saved bean selects.
        jiesuanAdapter.checkKey(screenBean.getTlementMethodPosition());
        gv_jiesuan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                jiesuanAdapter.checkKey(i);
            }
        });
    }


    /**
     * 设置商品类别
     */
    private void setShangPin() {
        // Category ids run 1 to 12 after the id -1 "all" entry; there is no id 0.
        List<GridBean> leibieList = new ArrayList<>();
        leibieList.add(new GridBean(-1, "全部"));
        leibieList.add(new GridBean(1, "服装鞋包"));
        leibieList.add(new GridBean(2, "手机数码"));
        leibieList.add(new GridBean(3, "家用电器"));
        leibieList.add(new GridBean(4, "美妆饰品"));
        leibieList.add(new GridBean(5, "母婴用品"));
        leibieList.add(new GridBean(6, "家居建材"));
        leibieList.add(new GridBean(7, "百货食品"));
        leibieList.add(new GridBean(8, "运动户外"));
        leibieList.add(new GridBean(9, "文化玩乐"));
        leibieList.add(new GridBean(10, "生活服务"));
        leibieList.add(new GridBean(11, "其他商品"));
        leibieList.add(new GridBean(12, "汽配摩托"));

        leibieAdapter = new GrideAdapter(leibieList, context);
        gv_leibie.setAdapter(leibieAdapter);
        leibieAdapter.checkKey(screenBean.getCategoryPosition());
        gv_leibie.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                leibieAdapter.checkKey(i);
                // Refreshes the tv_open label so that, while expanded, it shows the newly chosen
                // category name.
                setLeiBie();
            }
        });
    }

    /**
     * 设置取货方式
     */
    private void setQuhuo() {
        // Names come from string resources, and confirm stores the chosen name, so the stored
        // value is in the current locale's text.
        List<GridBean> quhuoList = new ArrayList<>();
        quhuoList.add(new GridBean(-1, context.getString(R.string.all)));
        quhuoList.add(new GridBean(0, context.getString(R.string.smqj)));
        quhuoList.add(new GridBean(1, context.getString(R.string.khzs)));

        quhuoAdapter = new GrideAdapter(quhuoList, context);
        gv_quhuo.setAdapter(quhuoAdapter);
        // Restores the pick-up choice from its saved position, as the other grids do.
        quhuoAdapter.checkKey(screenBean.getPickUpMethodPosition());
        gv_quhuo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                quhuoAdapter.checkKey(i);
            }
        });
    }

    /**
     * Sets the toggle's text and right-hand drawable from isOpen: the chosen category name with
     * shouqicheng when expanded, the open string with zhankaicheng when collapsed.
     */
    private void setLeiBie() {
        if (isOpen) {
            GridBean jiesuanBean = leibieAdapter.getCheckItem();
            tv_open.setText(jiesuanBean.name + "");
            tv_open.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shouqicheng, 0);
        } else {
            tv_open.setText(context.getResources().getString(R.string.open));
            tv_open.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.zhankaicheng, 0);
        }
    }

    /**
     * 初始化弹出窗口
     */
    private void initPopWindow() {

        this.setContentView(view);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable, with a background drawable set, lets a touch outside
        // close the popup; that path does not go through dismissPop, so the listener is not
        // called.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // A transparent drawable leaves the layout's own background visible.
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Popup enter and exit transitions need API 23; below that the popup appears and
        // disappears without sliding. Both slide from the top edge, each with its own
        // TransitionSet.
        if (Build.VERSION.SDK_INT >= 23) {
            TransitionSet enter = new TransitionSet();
            enter.addTransition(new Slide(Gravity.TOP));
            this.setEnterTransition(enter);
        }
        if (Build.VERSION.SDK_INT >= 23) {
            TransitionSet enter = new TransitionSet();
            enter.addTransition(new Slide(Gravity.TOP));
            this.setExitTransition(enter);
        }
    }

    /**
     * Sets the alpha of the given activity's whole window, from 0.0 to 1.0, and adds
     * FLAG_DIM_BEHIND; it takes the activity as a parameter rather than using the stored one.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * 信息筛选
     **/
    public interface OnScreenListener {
        /**
         * Receives the confirmed bean or, on cancel, a fresh default bean; it is not called for
         * the close icon or an outside tap.
         */
        void onScreen(ScreenBean screenBean);
    }
}
