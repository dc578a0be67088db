/*
 * Shows the saved express tracking numbers as a list and lets the user reuse, delete or clear
 * them. lazyLoad reads the list from SPController on every resume. The click handlers change the
 * same codes list and SPController, then refresh the adapter. Tapping a number writes it into the
 * host SearchActivity's clearEditText, so the fragment must sit in a SearchActivity. lazyLoad does
 * nothing until onCreateView has built the adapter.
 */
package com.prisalin.biz_launcher.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bonree.agent.android.engine.external.MethodInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.activity.SearchActivity;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.utils.UIUtils;

import java.util.List;

/**
 * 快递单号快捷查询
 */
public class ExpressFragment extends Fragment{
    /**
     * Clear-all row added as the adapter footer; lazyLoad shows it only while at least one code is
     * saved.
     */
    private View footer_view;
    RecyclerView rv;

    private boolean hasLoaded;

    private SearchActivity activity;
    /**
     * The list handed to the adapter in lazyLoad; the click handlers change it and then notify the
     * adapter, so it must be loaded before any click.
     */
    public List<String> codes;

    public BaseQuickAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws ClassCastException if the host activity is not a SearchActivity.
        activity = (SearchActivity) getActivity();
        View view = inflater.inflate(R.layout.biz_launcher_fragment_express, container, false);
        rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        footer_view = LayoutInflater.from(activity).inflate(com.prisalin.express.R.layout.express_layout_footer_view, null, false);
        footer_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ExpressFragment.class);
                //清空记录
                SPController.getInstance().clearCodes();
                // Storage and the in-memory list are both emptied before the refresh, so the list
                // shows nothing and the footer is hidden.
                codes.clear();
                adapter.notifyDataSetChanged();
                adapter.getFooterLayout().setVisibility(View.GONE);
                MethodInfo.onClickEventEnd();
            }
        });
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.express_order_search_text_item) {
            @Override
            protected void convert(final BaseViewHolder holder, final String code) {
                holder.itemView.setBackgroundColor(UIUtils.getColor(R.color.common_white));
                holder.setText(com.prisalin.express.R.id.tv_detail, code);
                holder.getView(com.prisalin.express.R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, ExpressFragment.class);
                        // The position is read at click time, not bind time, because earlier
                        // deletions shift the rows.
                        int position = holder.getAdapterPosition();
                        notifyItemRemoved(position);
                        SPController.getInstance().deleteCode(code,codes);
                        KLog.i("zjj","codes1="+codes);
                        // Hides the clear-all footer once codes is empty after the delete.
                        if (codes.size() == 0) {
                            adapter.getFooterLayout().setVisibility(View.GONE);
                        }
                        MethodInfo.onClickEventEnd();
                    }
                });
            }
        };
        adapter.addFooterView(footer_view);
        adapter.bindToRecyclerView(rv);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moves the tapped code to the front: with [A, B, C] and C tapped at position 2,
                // removing it and inserting at 0 gives [C, A, B].
                String code = codes.get(position);
                SPController.getInstance().putSearchCode(code);
                codes.remove(position);
                codes.add(0, code);
                adapter.notifyDataSetChanged();
                activity.clearEditText.setText(code);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }
    public void lazyLoad() {
        // Called from onResume; returns early if the view, and so the adapter, has not been built
        // yet.
        if(adapter == null){
            return;
        }
        codes = SPController.getInstance().getSearchCodes();
        adapter.setNewData(codes);
        adapter.setEmptyView(R.layout.biz_launcher_empty_view);
        // The footer follows the list: it is visible for one or more codes and hidden for an empty
        // or null list.
        if (codes != null && codes.size() > 0) {
            adapter.getFooterLayout().setVisibility(View.VISIBLE);
        } else {
            adapter.getFooterLayout().setVisibility(View.GONE);
        }
    }

    public static ExpressFragment newInstance() {
        ExpressFragment fragment = new ExpressFragment();
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
