/*
 * Screen that searches markers by typed text and hands the chosen one back to the activity that
 * started it. Each edit of the text field, or a tap on the search icon, calls
 * ZkHttp.getInstance().cancel() and then does one of two things. Blank text clears the list. Other
 * text asks MapHttp for matches for the current role. A successful reply is posted to the UI
 * thread, where it refills the shared markerBeanList that searchAdapter displays. Picking a row
 * returns that MarkerBean, while back, the back icon and tv_search return none; every lifecycle
 * override wraps its super call in ActivityInfo trace calls.
 */
package com.prisalin.potentialmap.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.mapapi.model.LatLng;
import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.FastJsonInstrumentation;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.potentialmap.R;
import com.prisalin.potentialmap.ZkManager;
import com.prisalin.potentialmap.adapter.SearchAdapter;
import com.prisalin.potentialmap.bean.MarkerBean;
import com.prisalin.potentialmap.http.MapHttp;
import com.prisalin.potentialmap.http.ZkHttp;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppCompatActivity implements View.OnClickListener, TextWatcher, AdapterView.OnItemClickListener {

    /**
     * Result code used by every exit path, whether or not a bean was picked, so the caller tells a
     * pick from a cancel by checking whether the "MarkerBean" extra is null.
     */
    public static final int RESULT_CODE_ACTIVITY = 1;

    private ListView lv_search;
    private EditText et_search;
    private TextView tv_search;
    private TextView tv_empty;
    private String role;
    private LatLng currentPosition;
    /**
     * Handed to SearchAdapter in onCreate and never reassigned; setMarkerList clears and refills
     * it in place before notifying the adapter.
     */
    private List<MarkerBean> markerBeanList = new ArrayList<>();
    private SearchAdapter searchAdapter;
    private ImageView iv_back;
    private ImageView iv_search;
    private MapHttp mapHttp;//网络请求

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // setStatusBarColor exists only from Lollipop. Translucent status is cleared and
        // bar-background drawing is enabled so the colour is actually drawn, and the
        // light-status-bar flag gives dark icons on the yellow bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//修改状态栏的颜色
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//修改状态栏的颜色
            w.setStatusBarColor(getResources().getColor(R.color.poten_yellow));//设置状态栏的颜色
            //设置状态栏字体颜色
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;//浅色底深色字
            decorView.setSystemUiVisibility(option);
        }
        // Null when the caller did not put this extra; it is passed as is to the adapter.
        currentPosition = getIntent().getParcelableExtra("currentPosition");

        role = ZkManager.getInstance().getRole();
        mapHttp = new MapHttp();

        tv_empty = findViewById(R.id.tv_empty);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        iv_search = findViewById(R.id.iv_search);
        iv_search.setOnClickListener(this);

        lv_search = findViewById(R.id.lv_search);
        lv_search.setOnItemClickListener(this);
        // Every scroll state change, including the start of a drag, hides the keyboard so results
        // are not covered while browsing.
        lv_search.setOnScrollListener(new AbsListView.OnScrollListener() {//滑动列表时收起键盘

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                Log.i("gx--", "onScrollStateChanged  " + scrollState);
                hideSoftKeyBoard();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                Log.i("gx--", "onScrollStateChanged totalItemCount: " + totalItemCount);
            }
        });

        et_search = findViewById(R.id.et_search);
        et_search.addTextChangedListener(this);
        tv_search = findViewById(R.id.tv_search);
        tv_search.setOnClickListener(this);
        // Built after currentPosition is read so the adapter receives the caller's position along
        // with the shared list.
        searchAdapter = new SearchAdapter(markerBeanList, currentPosition, this);
        lv_search.setAdapter(searchAdapter);
        et_search.requestFocus();

        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    /**
     * Null and empty input both leave the list empty. The adapter is notified in every case, so a
     * previous result set never stays on screen.
     */
    private void setMarkerList(List<MarkerBean> list) {
        markerBeanList.clear();
        if (list != null && !list.isEmpty()) {
            markerBeanList.addAll(list);
        }
        searchAdapter.notifyDataSetChanged();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodInfo.onItemClickEnter(parent, position, this);
        //点击item
        Log.i("gx--", "onItemClick : " + FastJsonInstrumentation.toJSONString(searchAdapter.getItem(position)));
        // The adapter item at the tapped position becomes the result, and the screen closes at
        // once.
        finishSearch(searchAdapter.getItem(position));
        MethodInfo.onItemClickEnd();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, this);
        // Both views end the screen without a selection, returning a null bean.
        if (v.getId() == R.id.iv_back || v.getId() == R.id.tv_search) {//返回和tv_search都结束搜索页
            finishSearch(null);
        } else if (v.getId() == R.id.iv_search) {//点击搜索
            // Trimmed so text of only spaces counts as empty and clears the list instead of
            // sending a request.
            String searchString = et_search.getText().toString().trim();
            search(searchString);
        }
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour so the caller still gets RESULT_CODE_ACTIVITY with a
        // null bean rather than RESULT_CANCELED.
        finishSearch(null);
    }

    /**
     * Hides the keyboard before closing. The extra is written even when bean is null, so the
     * receiver reads a null MarkerBean.
     */
    private void finishSearch(MarkerBean bean) {
        hideSoftKeyBoard();
        Intent intent = new Intent();
        intent.putExtra("MarkerBean", bean);
        setResult(RESULT_CODE_ACTIVITY, intent);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after every edit, so each keystroke starts a fresh search; the text is reread from the
     * field and trimmed.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String searchString = et_search.getText().toString().trim();
        search(searchString);
    }

    private void search(String searchString) {
        Log.i("zk--", "searchString:" + searchString);
        // Called before either branch, so clearing the field also goes through the cancel call.
        ZkHttp.getInstance().cancel();
        if (!TextUtils.isEmpty(searchString)) {
            setList(searchString);
        } else {
            setMarkerList(null);
            // An empty field is not a "no results" case, so the label is hidden.
            tv_empty.setVisibility(View.GONE);//当输入框中内容为空时,隐藏搜索无结果
        }
    }

    private void setList(String searchString) {
        // role was read from ZkManager once in onCreate; a role change while this screen is open
        // is not picked up.
        mapHttp.searchData(role, searchString, new MapHttp.MapHttpHandler<List<MarkerBean>>() {
            @Override
            public void onSuccess(List<MarkerBean> qkList) {
                Log.i("zk--", "onSuccess:" + FastJsonInstrumentation.toJSONString(qkList));
                // Views may only be touched on the UI thread. A null or empty reply shows the
                // no-results label and then clears the list through setMarkerList.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (qkList == null || qkList.isEmpty()) {
                            tv_empty.setVisibility(View.VISIBLE);
                        } else {
                            tv_empty.setVisibility(View.GONE);
                        }
                        setMarkerList(qkList);
                    }
                });
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // Failure only logs, so the list and the no-results label keep whatever the
                // previous search left.
                Log.i("zk--", "onFailure: errorCode" + errorCode + "   errorMsg: " + errorMsg);
            }
        });
    }

    private void hideSoftKeyBoard() {
        // 收起键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The decor view's window token hides the keyboard no matter which view has focus.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The trace call is made after super.finish has run.
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        // ActivityInfo calls bracket the super call; onRestart, onResume and onStart follow the
        // same pattern.
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
        ActivityInfo.endPauseActivity(this.getClass().getName());
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(this.getClass().getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(this.getClass().getName());
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(this.getClass().getName());
        super.onStart();
        ActivityInfo.endStartTrace(this.getClass().getName());
    }

    @Override
    public void onStop() {
        // Unlike the other lifecycle hooks, super runs first and only one trace call follows.
        super.onStop();
        ActivityInfo.stopActivity();
    }

}
