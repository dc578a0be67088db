/*
 * Lists the accounts found for a phone number and logs in with the one the user taps. The routed
 * data string is parsed into User rows for a RecyclerView, with the phone shown above the list. A
 * tap stores that user as the current user, then posts a bind request carrying the user's employee
 * code and a stored CID. On both the response and the failure callback the loading view reports
 * success, and one second later LoginActivity.enterMain is called.
 */
package com.prisalin.chqapp.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.bean.User;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.view.LoadingView;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.List;

@Route(path = "/chqapp/ChooseAccountActivity")
public class ChooseAccountActivity extends BaseActivity {

    /**
     * JSON array text of User objects; init parses it into the rows of the list.
     */
    @Autowired
    String data;
    /**
     * The phone the accounts belong to, shown above the list.
     */
    @Autowired
    String phone;
    /**
     * Shared by init and the bind callbacks, which switch it from the loading state to success and
     * then dismiss it.
     */
    public LoadingView loadingView;


    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.biz_launcher_activity_choose_account);
        loadingView = findViewById(R.id.loadingView);
        ((TextView) findViewById(R.id.tv_mobile)).setText(StringUtils.dealNull(phone));

        // Each parsed User becomes one row, showing lb, real name, employee code and network name,
        // with dealNull applied to each value.
        List<User> users = JSONObject.parseArray(data, User.class);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<User, BaseViewHolder> adapter = new BaseQuickAdapter<User, BaseViewHolder>(R.layout.biz_launcher_layout_user_item) {
            @Override
            protected void convert(BaseViewHolder helper, User item) {
                helper.setText(R.id.tv_type, StringUtils.dealNull(item.getLb()));
                helper.setText(R.id.tv_realName, StringUtils.dealNull(item.getRealName()));
                helper.setText(R.id.tv_empCode, StringUtils.dealNull(item.getEmpCode()));
                helper.setText(R.id.tv_networkName, StringUtils.dealNull(item.getNetworkName()));
            }
        };
        // The current user is saved before bindCid runs, so it stays set even when the
        // double-click guard then drops the request.
        adapter.setOnItemClickListener((adapter1, view, i) -> {
            User user = (User) adapter1.getItem(i);
            SPController.getInstance().setCurrentUser(user);
            bindCid(user);
        });
        adapter.bindToRecyclerView(rv);
        adapter.setNewData(users);
    }

    private void bindCid(User user) {
        // Guards against repeated taps: a call that isFastDoubleClick(2000) reports as too soon
        // returns before any loading view or request.
        if (UIUtils.isFastDoubleClick(2000)) {
            return;
        }
        loadingView.showLoading();
        loadingView.setText("正在登录");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.app.bindcid");
        jsonObject.put("version", "V1.0");
        JSONObject obj = new JSONObject();
        obj.put("userId", user.getEmpCode());
        // The CID is read from SPController under the key CID, with an empty string as the default
        // when none is stored.
        obj.put("cid", SPController.getInstance().getValue("CID", ""));
        jsonObject.put("data", obj);

        // The bind result does not gate login: both callbacks lead to the same success display and
        // navigation.
        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String json) {
                loadingView.showSuccess();
                loadingView.setText("登录成功");
                // The 1000 ms delay keeps the success state visible before the loading view is
                // dismissed and the main screen is entered.
                loadingView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingView.dismiss();
                        LoginActivity.enterMain();

                    }
                }, 1000);
            }

            @Override
            public void onFailure(String errorMsg) {
                loadingView.showSuccess();
                loadingView.setText("登录成功");
                loadingView.dismiss();

                loadingView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingView.dismiss();
                        LoginActivity.enterMain();

                    }
                }, 1000);
            }
        });

    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("选择账号");
    }


}
