/*
 * Shows a two-column grid of three fixed entries and opens the screen each one leads to through
 * ARouter. The entries are built in init as Item objects with an id, title and icon; the click
 * handler branches on that id, so id 3 opens the service board and ids 1 and 2 open the bill
 * screen with the id passed as "type". The current user's company, user and role fields are read
 * from the stored user when the screen starts.
 */
package com.prisalin.chqapp.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class FineBillEntryActivity extends BaseActivity {

    private BaseQuickAdapter adapter;
    RecyclerView rv;
    private String companyNo,companyName,userId;
    public String name,isManager;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.home_activity_v9_system_entry);
        rv = findViewById(R.id.rv);
        // Read afresh from the stored current user on each init.
        companyNo = SPController.getInstance().getCurrentUser().getCpCode();
        companyName = SPController.getInstance().getCurrentUser().getNetworkName();
        userId = SPController.getInstance().getCurrentUser().getEmpCode();
        name = SPController.getInstance().getCurrentUser().getRealName();
        isManager = SPController.getInstance().getCurrentUser().getLb();
        // The ids 1 to 3 are what the click handler routes on, so changing an id changes where its
        // tile leads.
        List<Item> list = new ArrayList<>();
        list.add(new Item(1,"韵呼宝奖惩账单",R.mipmap.home_yhbfkzd));
        list.add(new Item(2,"韵智星账单",R.mipmap.home_yzxzd));
        list.add(new Item(3,"服务受理看板",R.mipmap.home_fwslkb));
        rv.setLayoutManager(new GridLayoutManager(this, 2));
        // A horizontal and a vertical divider together draw the grid lines between the two-column
        // cells.
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.line).sizeResId(R.dimen.dimen_0_5).build());//添加分割线
        rv.addItemDecoration(new VerticalDividerItemDecoration.Builder(this).colorResId(R.color.line).sizeResId(R.dimen.dimen_0_5).build());
        adapter = new BaseQuickAdapter<Item, BaseViewHolder>(R.layout.home_layout_v9_item) {
            @Override
            protected void convert(BaseViewHolder helper, Item item) {
                helper.setText(R.id.tv, item.getName());
                helper.setImageResource(R.id.iv, item.getDrawableId());
                // The count badge in the shared item layout is hidden for each of these tiles.
                UIUtils.setVisibility(helper.getView(R.id.tv_count),false);
            }
        };
        rv.setAdapter(adapter);
        adapter.setNewData(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Item item = (Item) adapter.getItem(position);
                // E.g. tapping 韵智星账单 (id 2) builds /home/FineBillActivity with type 2; only id 3
                // goes to /home/ServiceBoardActivity.
                if (item.getId()==3) {
                    ARouter.getInstance().build("/home/ServiceBoardActivity").navigation();
                }else{
                    ARouter.getInstance().build("/home/FineBillActivity")
                            .withInt("type", item.getId()).navigation();
                }
            }
        });
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("韵呼宝韵智星");
        setTopLeftText("关闭");
    }



    /**
     * Holds one tile: the id used for routing, the title text and the icon resource id.
     */
    private class Item {
        private int id;
        private String name;
        private int drawableId;
        private String count;//数量

        public Item(int id,String name, int drawableId) {
            this.id = id;
            this.name = name;
            this.drawableId = drawableId;
        }

        public int getId() {
        return id;
    }

        public String getName() {
            return name;
        }

        public int getDrawableId() {
            return drawableId;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }

}
