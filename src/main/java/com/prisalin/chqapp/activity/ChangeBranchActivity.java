/*
 * Lets the user pick a branch and switch the signed-in account to it. On open, init wires up the
 * list and the search box, then runs an empty-keyword search. Each text change runs another
 * search, and a counter drops replies from searches that have since been overtaken. Tapping a row
 * marks it as the only selected branch, stores its gsId and calls switchAccount. On success that
 * call stores the returned User as the current user, finishes all activities and routes to the
 * home screen. Both requests pick production or test endpoints from ConfigReader.envFlag and send
 * the current user's token as a header.
 */
package com.prisalin.chqapp.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.bean.Branch;
import com.prisalin.chqapp.bean.User;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.view.ClearEditText;
import com.prisalin.chqapp.view.LoadingView;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.http.body.StringBody;
import org.xutils.x;

/**
 * 切换网点页面
 */
public class ChangeBranchActivity extends BaseActivity {
    private RecyclerView rv;
    private BaseQuickAdapter adapter;
    /**
     * Search and switch endpoints for the production environment; the UAT pair below is used
     * whenever ConfigReader.envFlag is not PRO.
     */
    private static final String PRO_URL1 = "http://api.example:31166/chq-basic/chq/basic/gs/search";
    private static final String PRO_URL2 = "http://api.example:31166/dzg-auth/dzg/auth/switch/gs";
    private static final String UAT_URL1 = "https://uat-api.example:8068/chq-basic/chq/basic/gs/search";
    private static final String UAT_URL2 = "https://uat-api.example:8068/dzg-auth/dzg/auth/switch/gs";
    public LoadingView loadingView;
    /**
     * Branch id of the last tapped row; the click listener sets it just before switchAccount reads
     * it into the request body.
     */
    private String gsId;
    /**
     * Counts the searches started; each reply compares its own number against this to tell whether
     * it is still the latest.
     */
    private int searchSeq;
    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.mine_change_branch_activity);
        rv = (RecyclerView) findViewById(R.id.rv);
        loadingView = (LoadingView) findViewById(R.id.loadingView);
        ClearEditText mClearEditText = (ClearEditText)findViewById(R.id.clearEditText);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.line).sizeResId(R.dimen.common_dimen_05).build());
        adapter = new BaseQuickAdapter<Branch, BaseViewHolder>(R.layout.mine_layout_branch_item) {
            @Override
            protected void convert(BaseViewHolder helper, Branch branch) {
                // Each row shows the name followed by the id in full-width parentheses; the check
                // mark is visible only for the branch flagged as selected.
                helper.setText(R.id.tv_name,branch.getGsName()+"（"+branch.getGsId()+"）");
                helper.setVisible(R.id.cb,branch.isSelected());
            }
        };
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Every row's flag is cleared first, so exactly one row is selected after the tap.
            for (Iterator<Branch> it = adapter.getData().iterator();it.hasNext();){
                Branch branch = it.next();
                branch.setSelected(false);
            }
            Branch item = (Branch) adapter.getItem(position);
            item.setSelected(true);
            adapter.notifyDataSetChanged();
            // gsId must be assigned before switchAccount, which builds its request body from this
            // field.
            gsId = item.getGsId();
            hideKeyboard(view);
            switchAccount();
        });
        adapter.bindToRecyclerView(rv);
        // Every text change reruns the search with the full current text; touch events do nothing
        // here.
        mClearEditText.setOnMobileEditChange(new ClearEditText.OnMobileEditChange() {
            @Override
            public void onPhoneChanged(String text) {
                search(text);
            }

            @Override
            public void onTouched() {

            }
        });
        // An empty keyword loads the initial list before the user types anything.
        search("");
    }

    private void search(String keyword){
        // Example: typing "a" then "ab" starts searches 1 and 2; if reply 1 arrives last, 1 != 2
        // and it is dropped, so the list always reflects the newest keyword.
        final int seq = ++searchSeq;
        RequestParams params = new RequestParams(ConfigReader.envFlag== ConfigReader.environment.PRO?PRO_URL1: UAT_URL1);
        // The token comes from the stored current user, which switchAccount replaces on success.
        params.addHeader("token",SPController.getInstance().getCurrentUser().getToken());
        JSONObject object = new JSONObject();
        object.put("children",false);
        object.put("keyword",keyword);
        StringBody body = null;
        try {
            body = new StringBody(object.toJSONString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.setRequestBody(body);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (seq != searchSeq) {
                    return;
                }
                KLog.json("zjj",result);
                KLog.i("zjj",result);
                // The empty placeholder is set only once a current reply arrives, so it does not
                // appear while the first search is still in flight; an empty data array then shows
                // it.
                adapter.setEmptyView(R.layout.common_empty_view);
                JSONObject jsonObject = JSONObject.parseObject(result);
                String arr = jsonObject.getString("data");
                List<Branch> branches = JSONArray.parseArray(arr, Branch.class);
                // This replaces the whole list, so any earlier selection flags are gone after a
                // new search.
                adapter.setNewData(branches);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                KLog.i("zjj","ex="+ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                KLog.i("zjj","cex="+cex.getMessage());
            }

            @Override
            public void onFinished() {
                KLog.i("zjj","finished");
            }
        });
    }

    public void switchAccount(){
        // The overlay stays up until one of the outcome branches below dismisses it.
        loadingView.showLoading();
        loadingView.setText("切换中...");
        RequestParams params = new RequestParams(ConfigReader.envFlag== ConfigReader.environment.PRO?PRO_URL2: UAT_URL2);
        params.addHeader("token",SPController.getInstance().getCurrentUser().getToken());
        JSONObject object = new JSONObject();
        object.put("gsId",gsId);
        StringBody body = null;
        try {
            body = new StringBody(object.toJSONString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.setRequestBody(body);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject jsonObject = JSONObject.parseObject(result);
                boolean success = jsonObject.getBoolean("success");
                String msg = jsonObject.getString("message");
                // When success is false, the server's message becomes the failure text.
                if (success) {//成功
                    String data = jsonObject.getString("data");
                    User user = JSONObject.parseObject(data, User.class);
                    // The returned User replaces the stored current user, so later requests carry
                    // its token.
                    SPController.getInstance().setCurrentUser(user);

                    loadingView.showSuccess();
                    loadingView.setText("网点切换成功！");
                    // After one second the overlay closes, every open activity is finished and the
                    // home route is opened as the only screen.
                    loadingView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadingView.dismiss();
                            UIUtils.finishAll();
                            ARouter.getInstance().build("/chqapp/Home").navigation();
                        }
                    },1000);
                }else{
                    loadingView.showFail();
                    loadingView.setText(msg);
                    loadingView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadingView.dismiss();
                        }
                    },1000);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                KLog.i("zjj","ex="+ex.getMessage());
                loadingView.showFail();
                loadingView.setText("网点切换失败！");
                loadingView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingView.dismiss();
                    }
                },1000);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                KLog.i("zjj","cex="+cex.getMessage());
            }

            @Override
            public void onFinished() {
                KLog.i("zjj","finished");
            }
        });
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopBarColor(UIUtils.getColor(R.color.common_white));
        setTopTitleAndLeft("切换指定网点");
    }
}
