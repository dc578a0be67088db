/*
 * Shows the signed-in user's personal tab: name, phone, branch, role, grid-leader contact, a
 * star-rating card and a horizontal row of service tabs. Each tab or row opens a web page, a
 * native screen or a dialog. onCreateView inflates and wires the views once and requests the tab
 * list. Every onResume refills the user text from SPController and fires three POST requests
 * (switch permission, grid info, star rating) whose callbacks write shared fields and views. Those
 * fields carry state from callbacks to clicks: hasPermission steers the branch-switch click,
 * gridLeaderName and cellNo feed the call dialog, and sysList feeds tab navigation.
 */
package com.prisalin.chqapp.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.socks.library.KLog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.adapter.TabAdapter;
import com.prisalin.chqapp.bean.SysList;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.DensityUtilsAll;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.view.CenterWindow;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The analytics SDK reports this fragment's screen under the title "我的".
 */
@SensorsDataFragmentTitle(title = "我的")
public class MineFragment extends Fragment implements View.OnClickListener {
    /**
     * Key under which SPController stores true once the user opens the download-center tab;
     * nothing in this class reads it back.
     */
    public static final String XZZX="xzzx";
    TextView tvName;
    ImageView tvPost;
    TextView tvPhone;
    TextView tvOrgNm;
    private TextView tv_role;
    /**
     * Dialogs created on first use and then reused: popWindow1 shows the grid-leader notice,
     * popWindow2 the account-switch notice, and popWindow3 the call confirmation.
     */
    private CenterWindow popWindow1;
    private CenterWindow popWindow2;
    private CenterWindow popWindow3;
    private boolean hasPermission;
    TextView tv_jrwm;
    TextView tv_qhwd;
    TextView tv_wgz;
    TextView tv_mobile;
    TextView tv_wytw;
    TextView tv_bzhxx;
    private ImageView tv_setting;
    private TabAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Tab entries from the latest successful sysList response; null until then, and read by
     * position in the tab listener.
     */
    private List<SysList.SysListBean> sysList;
    /**
     * Set only by the grid-info response in onResume; the call dialog shows both values and dials
     * cellNo.
     */
    private String gridLeaderName;
    private String cellNo;
    private ConstraintLayout cl_post;
    private static float sNoncompatDensity;
    private static float sNoncompatScaledDensity;
    private ConstraintLayout cl_star_score;
    private ImageView iv_star_score;
    private TextView tv_star_score_text;
    private TextView tv_no_score;
    private TextView tv_score_jump;
    private ImageView iv_store_bg;


    /**
     * 机器人URL的配置key
     */
    public static final String CONFIG_KEY_ROBOT_URL = "ROBOT_URL";


    /**
     * Inflates the layout, binds the views and registers this fragment as click handler for the
     * menu rows. It then builds the empty tab row and starts the tab-list request; user data is
     * filled later in onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with endTraceFragment just before the return, so the trace covers the whole view
        // setup.
        ActivityInfo.startTraceFragment(this.getClass().getName());
        DensityUtilsAll.setCustomDensity(this);
        View view = null;
        if (!(inflater instanceof LayoutInflater)) {
            view = inflater.inflate(R.layout.mine_fragment, null);
        } else {
            // Inflation goes through the tracing library's wrapper, with the same layout id and
            // null root as the plain call above.
            view = XMLParseInstrumentation.inflate(inflater, R.layout.mine_fragment, null);
        }

        tvName = view.findViewById(R.id.tv_name);
        tvPost = view.findViewById(R.id.tv_post);
        tvPhone = view.findViewById(R.id.tv_phone);
        tvOrgNm = view.findViewById(R.id.tv_orgNm);
        tv_role = view.findViewById(R.id.tv_role);
        tv_jrwm = view.findViewById(R.id.tv_jrwm);
        tv_qhwd = view.findViewById(R.id.tv_qhwd);
        tv_wgz = view.findViewById(R.id.tv_wgz);
        TextView tvVersion = view.findViewById(R.id.tv_version);
        tv_mobile = view.findViewById(R.id.tv_mobile);
        tv_bzhxx = view.findViewById(R.id.tv_bzhxx);
        tv_setting = view.findViewById(R.id.tv_setting);
        recyclerView = view.findViewById(R.id.rv_tabs);
        cl_post = view.findViewById(R.id.cl_post);
        cl_star_score = view.findViewById(R.id.cl_star_score);
        iv_star_score = view.findViewById(R.id.iv_star_score);
        tv_star_score_text = view.findViewById(R.id.tv_star_score);
        tv_no_score = view.findViewById(R.id.tv_no_score);
        tv_score_jump = view.findViewById(R.id.tv_score_jump);
        iv_store_bg = view.findViewById(R.id.iv_store_bg);

        // These rows all funnel into onClick, which dispatches on the view id; tv_score_jump gets
        // its own listener below.
        tv_jrwm.setOnClickListener(this);
        tv_qhwd.setOnClickListener(this);
        tv_wgz.setOnClickListener(this);
        tv_mobile.setOnClickListener(this);
        tv_bzhxx.setOnClickListener(this);
        tvPost.setOnClickListener(this);
        tv_setting.setOnClickListener(this);
        cl_post.setOnClickListener(this);
        tvVersion.setText("版本号: v" +  UIUtils.getVersion());
        setupRecyclerView();
        // The tab list is requested once per created view, unlike the onResume requests, which
        // repeat on every resume.
        getSysList();

        //限制调试工具的显示
        view.findViewById(R.id.tv_debug_tool).setVisibility(View.GONE);

        /**
         * 我的星级跳转
         */
        tv_score_jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, MineFragment.class);
                // Production uses the production H5 host and any other environment uses the test
                // host; the same star-page path is appended to either.
                String envUrl = ConfigReader.envFlag == ConfigReader.environment.PRO
                        ? "https://h5.example:9527"//生产
                        : "http://h5-test.example:35529";
                String url = envUrl + "/online/dzg_h5/zccx.html#/zccx/myStar";
                // Opens the shared in-app web screen with a URL and a fixed title; most rows on
                // this page use this route.
                ARouter.getInstance()
                        .build("/chqapp/WebViewTitleActivity")
                        .withString("url", url)
                        .withString("title","我的星级")
                        .navigation();
                // The end marker follows the navigation so the traced click covers it; the
                // analytics call then records the click on this view.
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        ActivityInfo.endTraceFragment(this.getClass().getName());
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes the created view to the analytics helper for page tracking.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Refreshes what can change while the tab is away: first the user text, then three independent
     * requests. Their callbacks may arrive in any order, and each updates only its own views and
     * fields.
     */
    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(), this);
        super.onResume();
        KLog.i("zjj", "user=" + SPController.getInstance().getCurrentUser().toString());
        // The name shows as "realName(empCode)" and the branch as "networkName(cpCode)"; a null
        // part prints as "null" through string concatenation.
        tvName.setText(SPController.getInstance().getCurrentUser().getRealName() + "(" + SPController.getInstance().getCurrentUser().getEmpCode() + ")");
        tvPhone.setText(SPController.getInstance().getCurrentUser().getPhone());
        tvOrgNm.setText(SPController.getInstance().getCurrentUser().getNetworkName() + "(" + SPController.getInstance().getCurrentUser().getCpCode() + ")");

        /**
         * 查询是否有切换网点权限
         */
        JSONObject jsonArray=new JSONObject();
        // The request body carries only the endpoint, under the "url" key.
        String urlPerMission = ConfigReader.envFlag == ConfigReader.environment.PRO
                ? "https://api.example:31155/dzg-auth/dzg/auth/switch/gs/hasPermission"//生产
                : "https://api-test.example:31155/dzg-auth/dzg/auth/switch/gs/hasPermission";
        jsonArray.put("url", urlPerMission);
        HttpManager.getInstance().postRequest(jsonArray,new HttpCallback() {

            @Override
            public void onResponse(String respBody) {
                KLog.json("zjj",    respBody);
                KLog.i("zjj",respBody );
                try {
                // A parse error, or a missing "data" value (a null Boolean cannot unbox), ends in
                // the catch and leaves role, label and hasPermission as they were.
                JSONObject jsonObject = JSONObject.parseObject(respBody);
                // This flag also decides the tv_qhwd click branch. Until a readable response
                // arrives it keeps its default false, or the value from the previous resume.
                hasPermission = jsonObject.getBoolean("data");
                // Super administrators get the "超管" tag, a rewritten phone and the label "切换网点";
                // all others lose the tag and see "切换账户". The label matches the branch onClick
                // takes for tv_qhwd.
                if (hasPermission) {//超管
                    tv_role.setVisibility(View.VISIBLE);
                    tv_role.setText("超管");
                    tvPhone.setText(SPController.getInstance().getCurrentUser().getPhone());
                    tv_qhwd.setText("切换网点");
                }else{
                    tv_role.setVisibility(View.GONE);
                    tv_qhwd.setText("切换账户");
                }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            @Override
            public void onFailure(String errorMsg) {
                // Failures are only logged; role, label and hasPermission keep their previous
                // values.
                KLog.i("zjj", "errorMsg=" + errorMsg);
            }
        });




        /**
         * 获取网格长手机号
         */
        JSONObject griddingRequest=new JSONObject();
        // Grid-leader info comes from a separate endpoint, using the same production/test host
        // switch.
        String url1 = ConfigReader.envFlag == ConfigReader.environment.PRO
                ? "https://api.example:31155/dzg-app/dzg/app/gridding/getGriddingInfo"//生产
                : "https://api-test.example:31155/dzg-app/dzg/app/gridding/getGriddingInfo";
        griddingRequest.put("url", url1);
        HttpManager.getInstance().postRequest(griddingRequest,new HttpCallback() {

            @Override
            public void onResponse(String respBody) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(respBody);
                    jsonObject.getString("msg");
                    int code = jsonObject.getIntValue("code");
                    // Only code 200 updates the fields. Any other code, a missing "data" object or
                    // a parse error keeps the previous leader name and number.
                    if (code == 200) {
                        JSONObject returnData = JSONObject.parseObject(jsonObject.getString("data"));
                        gridLeaderName= returnData.getString("gridLeaderName");
                        cellNo= returnData.getString("cellNo");
                        // tv_mobile shows cellNo, and the dial branch in onClick checks this same
                        // text before it offers a call.
                        tv_wgz.setText("网格长5000票："+gridLeaderName);
                        tv_mobile.setText(cellNo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            @Override
            public void onFailure(String errorMsg) {
            }
        });

        //查看我的星级
        getStarScore();
        ActivityInfo.endOnResumeFragment(getActivity(), this);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    /**
     * Shows the branch star rating, but only for users whose lb is "2"; for everyone else it hides
     * the card and its background and sends no request. The request asks for page 1, with up to 40
     * rows, for one statistics month.
     */
    private void getStarScore() {
        // Comparing from the literal side treats a null lb like any other non-"2" value.
        if(!"2".equals(SPController.getInstance().getCurrentUser().getLb())){
            cl_star_score.setVisibility(View.GONE);
            iv_store_bg.setVisibility(View.GONE);
            return;
        }
        String url;
        String baseUrl = ConfigReader.envFlag == ConfigReader.environment.PRO
                ? "https://api.example:31155"
                : "https://api-test.example:31155";
        url = baseUrl + "/dzg-app/dzg/app/gxt/dvs_wdxj_wdxj";
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("url", url);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Calendar calendar = Calendar.getInstance();
        // Picks the month to query: on the 1st or 2nd it goes back two months, otherwise one. On
        // the 3rd of March this gives February, and on the 2nd of March it gives January. Calendar
        // rolls the year, so mid-January gives December of the year before.
        int day = calendar.get(Calendar.DAY_OF_MONTH); // 获取当前日期是该月的第几天
        if (day <= 2) {
            // 如果是1号或2号，取上上个月的月份
            calendar.add(Calendar.MONTH, -2);
        } else {
            // 否则取上个月的月份
            calendar.add(Calendar.MONTH, -1);
        }
        // Formatted as "yyyy-MM" and sent as statsDt.
        String monthBeforeLast = sdf.format(calendar.getTime());
        jsonObject.put("statsDt", monthBeforeLast);
        jsonObject.put("pageIndex", 1);
        jsonObject.put("pageSize", 40);
        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String respBody) {
                Log.e("tag","getStarScore:" + respBody);
                // The card is shown before parsing, so a malformed response leaves it visible with
                // whatever content it had before.
                cl_star_score.setVisibility(View.VISIBLE);
                iv_store_bg.setVisibility(View.VISIBLE);
                try {
                    JSONObject jsonObject = JSONObject.parseObject(respBody);
                    JSONObject data =  jsonObject.getJSONObject("data");
                    if(data != null){
                        // A missing inner "data" array throws here and ends in the catch; an empty
                        // array shows the no-score state.
                        if(data.getJSONArray("data").size() > 0){
                            iv_star_score.setVisibility(View.VISIBLE);
                            tv_star_score_text.setVisibility(View.VISIBLE);
                            tv_no_score.setVisibility(View.GONE);
                            tv_score_jump.setText("星级详情及得分");
                            // Only the first row is used. getIntValue yields 0 for a missing
                            // field, so 0 or any value outside 2 to 5 falls to the one-star
                            // default. For example, totRatingCd 4 shows score_4 and "四星级网点".
                            switch (data.getJSONArray("data").getJSONObject(0).getIntValue("totRatingCd")) {
                                case 5:
                                    iv_star_score.setImageResource(R.mipmap.score_5);
                                    tv_star_score_text.setText("五星级网点");
                                    break;
                                case 4:
                                    iv_star_score.setImageResource(R.mipmap.score_4);
                                    tv_star_score_text.setText("四星级网点");
                                    break;
                                case 3:
                                    iv_star_score.setImageResource(R.mipmap.score_3);
                                    tv_star_score_text.setText("三星级网点");
                                    break;
                                case 2:
                                    iv_star_score.setImageResource(R.mipmap.score_2);
                                    tv_star_score_text.setText("二星级网点");
                                    break;
                               default:
                                    iv_star_score.setImageResource(R.mipmap.score_1);
                                    tv_star_score_text.setText("一星级网点");
                                    break;
                            }
                        }else{
                            // No rating rows: hide the badge and rating text, show the no-score
                            // text, and relabel the jump link to point at the star introduction.
                            // The else branch below sets the same state when "data" is absent.
                            iv_star_score.setVisibility(View.GONE);
                            tv_star_score_text.setVisibility(View.GONE);
                            tv_no_score.setVisibility(View.VISIBLE);
                            tv_score_jump.setText("点击查看星级介绍");
                        }
                    }else{
                        iv_star_score.setVisibility(View.GONE);
                        tv_star_score_text.setVisibility(View.GONE);
                        tv_no_score.setVisibility(View.VISIBLE);
                        tv_score_jump.setText("点击查看星级介绍");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String errorMsg) {
            }
        });
    }

    /**
     * Builds the horizontal tab row with an empty adapter; getSysList fills it later, and the
     * listener maps each position to its destination.
     */
    private void setupRecyclerView() {
        // 设置Adapter
        adapter = new TabAdapter(getActivity(), new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // 设置点击监听器
        adapter.setOnTabSelectedListener(new TabAdapter.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // Position 0 opens its sysList redirect and position 1 uses the school link from
                // the current user instead of sysList. Every other position opens its sysList
                // redirect as the download center.
                if (position == 0) {//我的签署文件
                    ARouter.getInstance()
                            .build("/chqapp/WebViewTitleActivity")
                            .withString("url", sysList.get(position).getRedirect())
                            .withString("title", "我的签署文件")
                            .navigation();
                } else if (position == 1) {//跳转学苑
                    // Only the exact type "H5" opens in the in-app web screen with showType 1;
                    // every other value is handed to the system as an ACTION_VIEW intent.
                    String xcxType = SPController.getInstance().getCurrentUser().getLinks().getYdschool().getType();//h5 | xcx
                    String forwardUrl = SPController.getInstance().getCurrentUser().getLinks().getYdschool().getUrl();
                    KLog.i("zjj", "h5type=" + xcxType);
                    if (xcxType.equals("H5")) {
                        ARouter.getInstance()
                                .build("/chqapp/WebViewTitleActivity")
                                .withString("url", forwardUrl)
                                .withInt("showType", 1)
                                .withString("title", "示例学苑")
                                .navigation();
                    } else {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        KLog.i("zjj", "url=" + forwardUrl);
                        intent.setData(Uri.parse(forwardUrl));
                        startActivity(intent);
                    }
                } else {
                    // Records the download-center visit in SPController before navigating.
                    SPController.getInstance().setBooleanValue(XZZX,true);//点击进入下载中心
                    ARouter.getInstance()
                            .build("/chqapp/WebViewTitleActivity")
                            .withString("url", sysList.get(position).getRedirect())
                            .withString("title", "下载中心")
                            .navigation();
                }
            }
        });
    }


    /**
     * Dispatches the registered row clicks by view id; an id that matches no branch only runs the
     * closing tracking calls.
     */
    @Override
    public void onClick(View v) {
        // Every click is bracketed by this tracing pair; the end call and click tracking at the
        // bottom run whichever branch is taken.
        MethodInfo.onClickEventEnter(v, this);
        if (v.getId() == R.id.tv_setting) {
            ARouter.getInstance()
                    .build("/home/SettingActivity")
                    .navigation();
        } else if (v.getId() == R.id.tv_post || v.getId() == R.id.cl_post) {//岗位&网点
            String url = ConfigReader.envFlag == ConfigReader.environment.PRO
                    ? "https://h5.example:9527/online/dzg_h5/networkBranch.html#/network/basicInfo"//生产
                    : "http://h5-test.example:35529/online/dzg_h5/networkBranch.html#/network/basicInfo";
            ARouter.getInstance()
                    .build("/chqapp/WebViewTitleActivity")
                    .withString("url", url)
                    .withString("title", "网点基础信息")
                    .navigation();
        } else if (v.getId() == R.id.tv_bzhxx) {//标准化
            String baseUrl = ConfigReader.envFlag == ConfigReader.environment.PRO
                    ? "https://h5.example:9527"//生产
                    : "http://h5-test.example:35529";
            String url = baseUrl + "/online/wggj-wdgj-h5/index.html#/standard/index";
            ARouter.getInstance()
                    .build("/chqapp/WebViewTitleActivity")
                    .withString("url", url)
                    .withString("title", "我的标准化信息")
                    .navigation();
        } else if (v.getId() == R.id.tv_jrwm) {//加入我们
            String baseUrl = ConfigReader.envFlag == ConfigReader.environment.PRO
                    ? "https://h5.example:9527"//生产
                    : "http://h5-test.example:35529";
            String url = baseUrl + "/online/dzg_h5/oneStopEntry.html#/oneStopEntry/oneStopEntry";
            ARouter.getInstance()
                    .build("/chqapp/WebViewTitleActivity")
                    .withString("url", url)
                    .withString("title", "加入我们")
                    .navigation();
        } else if (v.getId() == R.id.tv_wgz) {//网格长
            // The dialog is created on first use and reused after that. Its listener is installed
            // again on each click and only dismisses, since btn_positive is the only registered
            // button.
            if (popWindow1 == null) {
                popWindow1 = new CenterWindow(getContext(), R.layout.mine_dialog_wgz, new int[]{R.id.btn_positive});
            }
            if (popWindow1 != null && !popWindow1.isShowing()) {
                popWindow1.show();
            }
            popWindow1.setOnCenterItemClickListener((window, v1) -> {
                MethodInfo.onClickEventEnter(v1, MineFragment.class);
                popWindow1.dismiss();
                MethodInfo.onClickEventEnd();
            });

        } else if (v.getId() == R.id.tv_mobile) {//拨号
            // The call flow starts only when the text is non-empty and contains at least one
            // digit; otherwise the click does nothing.
            if (!StringUtils.isEmpty(tv_mobile.getText().toString()) && isPhone(tv_mobile.getText().toString())) {
                // CALL_PHONE is requested first because ACTION_CALL below places the call
                // directly.
                AndPermission.with(getActivity())
                        .permission(Permission.CALL_PHONE)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                if (popWindow3 == null) {
                                    popWindow3 = new CenterWindow(getContext(), R.layout.mine_dialog_call, new int[]{R.id.btn_positive, R.id.btn_negative});
                                }
                                if (popWindow3 != null && !popWindow3.isShowing()) {
                                    popWindow3.show();
                                }
                                popWindow3.setTitle("呼叫");
                                // The dialog shows the values from the last grid-info response, so
                                // the shown and dialed number come from gridLeaderName and cellNo,
                                // not from the on-screen text.
                                popWindow3.setContent(gridLeaderName + " " + cellNo);
                                popWindow3.setOnCenterItemClickListener(new CenterWindow.OnCenterItemClickListener() {
                                    @Override
                                    public void OnCenterItemClick(CenterWindow centerWindow, View view) {
                                        if (view.getId() == R.id.btn_positive) {
                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + cellNo));
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            getActivity().startActivity(intent);
                                            popWindow3.dismiss();
                                        } else if (view.getId() == R.id.btn_negative) {
                                            popWindow3.dismiss();
                                        }
                                    }
                                });

                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // An ordinary denial does nothing. Only a permanent denial shows a
                                // toast listing the permissions and opens the app's permission
                                // settings.
                                if (AndPermission.hasAlwaysDeniedPermission(getActivity(), permissions)) {
                                    UIUtils.showToastSafeLong("请授予以下的权限：\n" + Permission.transformText(getActivity(), permissions));
                                    AndPermission.permissionSetting(getActivity()).execute();
                                }
                            }
                        }).start();
            }

        } else if (v.getId() == R.id.tv_qhwd) {//切换网点
            // Follows the latest permission response. Super administrators go to branch switching;
            // other users go to account switching only when loginType is "1", and otherwise see a
            // one-button notice.
            if (hasPermission) {//超管【切换网点】
                ARouter.getInstance()
                        .build("/mine/ChangeBranchActivity")
                        .navigation();
            } else {
                //普通用户【切换账户】
               if("1".equals(SPController.getInstance().getCurrentUser().getLoginType())){
                    ARouter.getInstance()
                            .build("/mine/ChangeAccountActivity")
                            .navigation();
                }else{
                    //提示窗
                    if (popWindow2 == null) {
                        popWindow2 = new CenterWindow(getContext(), R.layout.mine_dialog_change_account1, new int[]{R.id.btn_single});
                    }
                    if (popWindow2 != null && !popWindow2.isShowing()) {
                        popWindow2.show();
                    }
                    popWindow2.setOnCenterItemClickListener((window, v1) -> {
                        MethodInfo.onClickEventEnter(v1, MineFragment.class);
                        popWindow2.dismiss();
                        MethodInfo.onClickEventEnd();
                    });

                }

            }
        }
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Fetches the tab definitions. On code 200 the "data" object is mapped to SysList, stored in
     * sysList and pushed to the adapter. Other codes and parse errors leave the tab row unchanged,
     * and failures are only logged.
     */
    private void getSysList() {
        JSONObject jsonArray = new JSONObject();
        String url = ConfigReader.envFlag == ConfigReader.environment.PRO
                ? "https://api.example:31155/dzg-app/personal/center/sysList"//生产
                : "https://api-test.example:31155/dzg-app/personal/center/sysList";
        jsonArray.put("url", url);
        HttpManager.getInstance().postRequest(jsonArray, new HttpCallback() {
            @Override
            public void onResponse(String respBody) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(respBody);
                    int code = jsonObject.getIntValue("code");
                    if (code == 200) {
                        SysList sysListBean = JSONObject.parseObject(jsonObject.getString("data"), SysList.class);
                        sysList = sysListBean.getSysList();
                        adapter.updateData(sysList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String errorMsg) {
                Log.e("dzg", "getSysList:" + errorMsg);
            }
        });
    }

    /**
     * Factory that returns a new fragment with no arguments set.
     */
    public static MineFragment getInstance() {
        return new MineFragment();
    }


    /**
     * Returns true as soon as any character is a digit: "ext 5" passes, while "abc" and "" fail.
     * It checks neither length nor format.
     */
    private boolean isPhone(String inputText) {
        for (int i = 0; i < inputText.length(); i++) {
            if (Character.isDigit(inputText.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override from here on brackets the superclass call with a tracing
        // start/end pair, and some add an analytics call afterwards.
        ActivityInfo.startCreateFragment(getActivity(),this);
        super.onCreate(savedInstanceState);
        ActivityInfo.endCreateFragment(getActivity(),this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        ActivityInfo.startOnHiddenChanged(getActivity(),this,hidden);
        super.onHiddenChanged(hidden);
        ActivityInfo.endOnHiddenChanged(getActivity(),this,hidden);
        // Hidden-state changes are also passed to the analytics helper.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        ActivityInfo.startOnPauseFragment(getActivity(),this);
        super.onPause();
        ActivityInfo.endOnPauseFragment(getActivity(),this);
        // The pause is reported to analytics, pairing with trackFragmentResume at the end of
        // onResume.
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(getActivity(),this);
        super.onStart();
        ActivityInfo.endOnStartFragment(getActivity(),this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getActivity(),this,isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(),this,isVisibleToUser);
        // Visibility-hint changes are passed to the analytics helper after the tracing pair.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
