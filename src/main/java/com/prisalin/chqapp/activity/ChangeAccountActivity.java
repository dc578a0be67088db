/*
 * Lists every staff account bound to the current user's phone number and lets the user switch to
 * one of them. initView fills the header from the stored current user, builds the list adapter,
 * binds it to the RecyclerView and then calls getUsers, which posts a lookup request and loads the
 * returned users into the adapter. Tapping a row opens a confirmation window. Confirming stores
 * that user as current and calls bindCid, which posts the device CID for the new account and then,
 * whether the request succeeds or fails, finishes all activities and routes to the home screen.
 */
package com.prisalin.chqapp.activity;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.bean.User;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.view.CenterWindow;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.List;

/**
 * 切换账户
 */
public class ChangeAccountActivity extends BaseActivity {

    private RecyclerView rv;
    /**
     * Row adapter for User items; its data is replaced by getUsers once the lookup returns.
     */
    private BaseQuickAdapter adapter;
    /**
     * Confirmation window, created on the first row tap and reused for later taps.
     */
    private CenterWindow popWindow;
    private ImageView cb;


    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.mine_change_account_activity);
        initView();

    }

    private void initView() {
        rv = (RecyclerView) findViewById(R.id.rv);
        cb = (ImageView) findViewById(R.id.cb);
        TextView tv_mobile = (TextView) findViewById(R.id.tv_mobile);
        TextView tv_network = (TextView) findViewById(R.id.tv_network);
        TextView tv_realname = (TextView) findViewById(R.id.tv_realname);
        // The phone number is wrapped in a red font tag, and Html.fromHtml turns that markup into
        // styled text for the header line.
        tv_mobile.setText(Html.fromHtml("以下为" + "<font color=\"#FF0000\">" + SPController.getInstance().getCurrentUser().getPhone() +
                "</font>" + "绑定的所有工号"));
        // 当前账户行：chqapp 的布局里可能没有这一行，没有时跳过
        if (cb != null) {
            cb.setVisibility(View.VISIBLE);
        }
        if (tv_network != null) {
            tv_network.setText(SPController.getInstance().getCurrentUser().getNetworkName());
        }
        if (tv_realname != null) {
            // The same "empCode, seven spaces, realName" format is used for each list row in
            // convert.
            tv_realname.setText(SPController.getInstance().getCurrentUser().getEmpCode() + "       " + SPController.getInstance().getCurrentUser().getRealName());
        }

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<User, BaseViewHolder>(R.layout.mine_layout_account_item) {

            @Override
            protected void convert(BaseViewHolder helper, User item) {
                helper.setText(R.id.tv_network, item.getNetworkName());
                helper.setText(R.id.tv_realname, item.getEmpCode() + "       " + item.getRealName());
            }
        };

        adapter.setOnItemClickListener((adapter, view, position) -> {
            User user = (User) adapter.getItem(position);

            if (popWindow == null) {
                // The window has two buttons, positive and negative, and both are routed to the
                // listener set below.
                popWindow = new CenterWindow(mContext, R.layout.mine_dialog_change_account, new int[]{R.id.btn_positive, R.id.btn_negative});
            }

            if (popWindow != null && !popWindow.isShowing()) {
                popWindow.show();
            }

            // The listener is replaced on every tap so that it captures the user of the row just
            // tapped; confirming acts on the latest row, not on an earlier one.
            popWindow.setOnCenterItemClickListener((l, v) -> {
                popWindow.dismiss();
                // Any other button, such as the negative one, only closes the window.
                if (v.getId() == R.id.btn_positive) {
                    // The chosen user becomes the current user before the CID is bound, so the
                    // home screen that bindCid opens reads the new account.
                    SPController.getInstance().setCurrentUser(user);
                    bindCid(user);
                }
            });
        });

        // Binding attaches the adapter to the RecyclerView. It also gives the adapter the view
        // that setEmptyView(int) later inflates into, so it must run before getUsers.
        adapter.bindToRecyclerView(rv);
        // The list loads only after the adapter is bound, because both callbacks use the adapter.
        getUsers();
    }

    private void getUsers() {
        // Request envelope: an action name, a version and a nested data object that holds the
        // current user's phone and token.
        JSONObject js = new JSONObject();
        js.put("action", "bigboss.user.getUserInfoByPhone");
        js.put("version", "V1.0");
        JSONObject data = new JSONObject();
        data.put("phone", SPController.getInstance().getCurrentUser().getPhone());
        data.put("token", SPController.getInstance().getCurrentUser().getToken());
        js.put("data", data);
        HttpManager.getInstance().postRequest(js, new HttpCallback() {
            @Override
            public void onResponse(String result) {
                // The empty placeholder is set only once a response arrives, so it does not appear
                // while the request is still pending.
                adapter.setEmptyView(R.layout.common_empty_view);
                try {
                    JSONObject jsonObject = JSONObject.parseObject(result);
                    String msg = jsonObject.getString("msg");
                    int code = jsonObject.getIntValue("code");
                    // Only code 200 replaces the list. Any other code leaves the list as it was,
                    // with the empty view showing.
                    if (code == 200) {
                        List<User> users = JSONObject.parseArray(jsonObject.getString("data"), User.class);
                        adapter.setNewData(users);
                    }
                } catch (Exception e) {
                    // A malformed body is logged, and the list keeps its previous data.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String e) {
                adapter.setEmptyView(R.layout.common_empty_view);
            }
        });
    }

    private void bindCid(User user) {
        JSONObject js = new JSONObject();
        js.put("action", "bigboss.app.bindcid");
        js.put("version", "V1.0");
        JSONObject data = new JSONObject();
        data.put("userId", user.getEmpCode());
        // The CID stored under the key "CID" is sent, with "" when none was saved. The account is
        // identified by the user's empCode.
        data.put("cid", SPController.getInstance().getValue("CID", ""));
        js.put("data", data);
        HttpManager.getInstance().postRequest(js, new HttpCallback() {
            @Override
            public void onResponse(String result) {
                // Both outcomes restart the app at the home screen, so a failed binding still
                // completes the account switch locally.
                UIUtils.finishAll();
                ARouter.getInstance().build("/chqapp/Home").navigation();
            }

            @Override
            public void onFailure(String e) {
                UIUtils.finishAll();
                ARouter.getInstance().build("/chqapp/Home").navigation();
            }
        });
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        // The top bar uses the shared top bar layout on a white background, with the back control
        // shown.
        setActionBar(R.layout.common_top_bar);
        setTopBarColor(UIUtils.getColor(R.color.common_white));
        setTopTitleAndLeft("切换账户");
    }


}
