/*
 * Lets the user enter or scan an order code and keeps a list of recent codes saved through
 * SPController. The code field always mirrors the input box through ClearEditText's onPhoneChanged
 * callback. A scan, a new intent, or a tap on a history item fills the box by calling setText. The
 * search button saves the code, moves it to the top of a history capped at ten, and routes to
 * OrderQueryActivity. Any source reporting "bsappScanTimeOut" shows a timeout toast and is treated
 * as empty. The list is reloaded from storage on every resume.
 */
package com.prisalin.express.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bonree.agent.android.engine.external.MethodInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.prisalin.common.BaseActivity;
import com.prisalin.common.utils.KeyBoardUtils;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.utils.StringUtils;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.common.view.ClearEditText;
import com.prisalin.express.R;

import java.util.List;

@Route(path = "/express/OrderSearchActivity")
public class OrderSearchActivity extends BaseActivity implements View.OnClickListener
{
    private static final String[] needPermissions = {Manifest.permission.CAMERA};
    private ClearEditText clearEditText;
    LinearLayout llStatusBar;
    RecyclerView rv;
    private OrderAdapter typeAdapter;
    /**
     * The same list instance is handed to the adapter, so changes here show after a notify call.
     * onResume replaces it with a fresh list from storage.
     */
    private List<String> codes;
    private View footer_view;
    @Autowired(name = "scanData")
    String code = "";
    @Override
    protected void init()
    {
        super.init();
        setContentView(R.layout.express_activity_order_search);
        codes = SPController.getInstance().getSearchCodes();
        // A scan can hand this value over in place of a code; it is shown as a toast and never
        // placed in the box.
        if("bsappScanTimeOut".equals(code))
        {
            showToast("条码识别超时");
            code = "";
        }
        // Turns a null from injection into "", so later code can call length() safely.
        if(StringUtils.isEmpty(code))
        {
            code = "";
        }
        llStatusBar = findViewById(R.id.ll_status_bar);
        setCustomStatusBar(llStatusBar, UIUtils.getColor(R.color.common_white));
        clearEditText = findViewById(R.id.clearEditText);
        // setText fires afterTextChanged, which calls onPhoneChanged and sets code again from the
        // box.
        clearEditText.setText(code);
        clearEditText.setOnMobileEditChange(new ClearEditText.OnMobileEditChange()
        {
            @Override
            public void onPhoneChanged(String code)
            {
                // Keeps code equal to the box text, so the search button uses whatever is typed or
                // pasted.
                OrderSearchActivity.this.code = code;
            }

            @Override
            public void onTouched()
            {

            }
        });
        findViewById(R.id.left).setOnClickListener(this);
        findViewById(R.id.ll_scan).setOnClickListener(this);
        findViewById(R.id.right).setOnClickListener(this);
        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        typeAdapter = new OrderAdapter(codes);
        // Inflated without a parent, so the adapter's footer holder decides its layout.
        footer_view = LayoutInflater.from(this).inflate(R.layout.express_layout_footer_view, null, false);
        footer_view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                MethodInfo.onClickEventEnter(v, OrderSearchActivity.class);
                // Clears both the saved history and the in-memory list, then hides the footer that
                // offered the action.
                SPController.getInstance().clearCodes();
                codes.clear();
                typeAdapter.notifyDataSetChanged();
                typeAdapter.getFooterLayout().setVisibility(View.GONE);
                MethodInfo.onClickEventEnd();
            }
        });
        typeAdapter.addFooterView(footer_view);
        // The footer, used here as a clear-history action, is shown only when there is at least
        // one saved code.
        if(codes != null && codes.size() > 0)
        {
            typeAdapter.getFooterLayout().setVisibility(View.VISIBLE);
        } else
        {
            typeAdapter.getFooterLayout().setVisibility(View.GONE);
        }
        typeAdapter.bindToRecyclerView(rv);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // Moves the tapped code to the front; for example, [A, B, C] with position 2
                // becomes [C, A, B].
                String order = codes.get(position);
                SPController.getInstance().putSearchCode(order);
                codes.remove(position);
                codes.add(0, order);
                typeAdapter.notifyDataSetChanged();
                // Through the text listener this also makes the tapped code the current search
                // code.
                clearEditText.setText(order);
            }
        });
    }

    @Override
    public void onScanPressed()
    {
        super.onScanPressed();
        new RxPermissions(this).request(needPermissions).subscribe((Boolean b) ->
        {
            if(b)
            {
                // Starts the capture screen for a result with request code 1; the scanned value
                // comes back in onActivityResult.
                ARouter.getInstance().build("/express/CaptureActivity").withInt("requestCode", 2).withInt("scanType", 1).navigation(mContext, 1);
            } else
            {
                UIUtils.requestPermissionSet(mContext, "抱歉，拒绝权限将无法使用扫描功能，请到设置中开启相机权限");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans leave the box unchanged. A successful one must carry a "result" extra in
        // data.
        if(resultCode == RESULT_OK)
        {
            Bundle bundle = data.getExtras();
            code = bundle.getString("result");
            if("bsappScanTimeOut".equals(code))
            {
                showToast("条码识别超时");
                code = "";
            }
            clearEditText.setText(code);
            if(!StringUtils.isEmpty(code))
            {
                // Puts the cursor after the inserted code; skipped for an empty value.
                clearEditText.setSelection(code.length());
            }
        }

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Reloads the list so changes made elsewhere show up. The adapter and the click handlers,
        // which read the codes field, both switch to the new list.
        codes = SPController.getInstance().getSearchCodes();
        typeAdapter.setNewData(codes);
        // Shown by the adapter when the reloaded list is empty.
        typeAdapter.setEmptyView(R.layout.express_empty_view1);
        if(codes != null && codes.size() > 0)
        {
            typeAdapter.getFooterLayout().setVisibility(View.VISIBLE);
        } else
        {
            typeAdapter.getFooterLayout().setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Handles the activity being reused with a new scan; code is updated by the setText
        // listener, not assigned here.
        String scanData = intent.getStringExtra("scanData");
        if("bsappScanTimeOut".equals(scanData))
        {
            showToast("条码识别超时");
            scanData = "";
        }
        // A missing extra gives null, which TextView shows as an empty box.
        clearEditText.setText(scanData);
        if(!StringUtils.isEmpty(scanData))
        {
            clearEditText.setSelection(scanData.length());
        }
    }


    @Override
    public void onClick(View view)
    {
        MethodInfo.onClickEventEnter(view, OrderSearchActivity.class);
        if(view.getId() == R.id.left)
        {
            finish();
        } else if(view.getId() == R.id.ll_scan)
        {
            onScanPressed();
        } else if(view.getId() == R.id.right)
        {
            if(clearEditText != null)
            {
                KeyBoardUtils.hideKeyboard(clearEditText);
            }
            // An empty box does nothing: no history change and no navigation.
            if(!StringUtils.isEmpty(code))
            {
                SPController.getInstance().putSearchCode(code);
                SPController.getInstance().removeRepeatCode(code, codes);
                // Keeps the history at ten at most: with ten entries the tenth is dropped before
                // the new code goes to the front.
                if(codes.size() >= 10)
                {
                    codes.remove(9);
                }
                codes.add(0, code);
                typeAdapter.setNewData(codes);
                // Passes the code under "code", the key OrderQueryActivity's injector reads.
                ARouter.getInstance().build("/express/OrderQueryActivity").withString("code", code)
                        .navigation();
            }
        }
        MethodInfo.onClickEventEnd();
    }

    private class OrderAdapter extends BaseQuickAdapter<String, BaseViewHolder>
    {

        public OrderAdapter(@Nullable List<String> data)
        {
            super(R.layout.express_order_search_text_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item)
        {

            helper.setText(R.id.tv_detail, item);
            helper.getView(R.id.ll_delete).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)

                {
                    MethodInfo.onClickEventEnter(v, OrderSearchActivity.class);
                    // The removal animation is triggered at the row's current position before the
                    // code is deleted from storage and the list.
                    notifyItemRemoved(helper.getAdapterPosition());
                    SPController.getInstance().deleteCode(item, codes);
                    KLog.i("OrderSearch", "codes1=" + codes);
                    // Hides the clear-history footer once the last code is deleted.
                    if(codes.size() == 0)
                    {
                        typeAdapter.getFooterLayout().setVisibility(View.GONE);
                    }
                    MethodInfo.onClickEventEnd();
                }
            });
        }
    }
}
