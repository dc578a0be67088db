/*
 * Builds a three-column grid of sign-in rate entries and, when one is tapped, opens the matching
 * web report in a titled web view. The stored user's lb value decides the grid. When lb is "2"
 * there are three entries with ids 1, 2 and 3; for any other value there are two entries with ids
 * 1 and 3. The click handler reads the same lb value again to map an entry id to a report path.
 * ConfigReader.envFlag then picks the production or test host for that path.
 */
package com.prisalin.chqapp.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ArbitrationReceiptEntryActivity extends BaseActivity {

    RecyclerView rv;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.common_activity_site_list);
        rv = findViewById(R.id.rv);
        List<Item> itemList = new ArrayList<>();
        // In the other branch the branch-rate entry reuses id 1, so the click handler must check
        // lb together with the id to tell it apart from the first-level company entry.
        if ("2".equals(SPController.getInstance().getCurrentUser().getLb())) {
            itemList.add(new Item(1, "一级公司签收率", R.mipmap.arbitration_wdzcqsl));
            itemList.add(new Item(2, "分部签收率", R.mipmap.arbitration_fbzcqsl));
            itemList.add(new Item(3, "业务员签收率", R.mipmap.arbitration_ywyzcqsl));
        } else {
            itemList.add(new Item(1, "分部签收率", R.mipmap.arbitration_fbzcqsl));
            itemList.add(new Item(3, "业务员签收率", R.mipmap.arbitration_ywyzcqsl));
        }

        rv.setLayoutManager(new GridLayoutManager(this, 3));
        // dip2px turns 20 dp into pixels, so the gap above the first row scales with screen
        // density.
        rv.setPadding(0, UIUtils.dip2px(20),0,0);
        adapter = new BaseQuickAdapter<Item, BaseViewHolder>(R.layout.arbitration_layout_v9_item) {
            @Override
            protected void convert(BaseViewHolder helper, Item item) {
                helper.setText(R.id.tv, item.getName());
                helper.setImageResource(R.id.iv, item.getDrawableId());
            }
        };
        rv.setAdapter(adapter);
        adapter.setNewData(itemList);
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) ->
        {
            // This enter call and the end call after the branches bracket each click for the
            // monitoring SDK.
            MethodInfo.onClickEventEnter(view, ArbitrationReceiptEntryActivity.class);
            String urlStr = "";
            Item item = (Item) baseQuickAdapter.getItem(i);
            // Example: with lb "2", id 1 opens the first-level company report. With any other lb,
            // id 1 is the branch entry and falls through to the last branch, as id 2 also does.
            if (item.getId() == 1 && "2".equals(SPController.getInstance().getCurrentUser().getLb())) {

                if (ConfigReader.envFlag == ConfigReader.environment.PRO) {
                    urlStr = "http://h5-gateway.example:35529/online/dzg_h5/shouldArrive.html#/arbitrationRate/index";
                } else {
                    urlStr = "https://h5-test.example:9527/online/dzg_h5/shouldArrive.html#/arbitrationRate/index";
                }
                // The routed page receives the report address under "url" and its caption under
                // "title"; the title here matches the tile's label.
                ARouter.getInstance()
                        .build("/chqapp/WebViewTitleActivity")
                        .withString("url", urlStr)
                        .withString("title", "一级公司签收率")
                        .navigation();
            } else if (item.getId() == 3) {
                if (ConfigReader.envFlag == ConfigReader.environment.PRO) {
                    urlStr = "http://h5-gateway.example:35529/online/dzg_h5/shouldArrive.html#/businessRate/index";
                } else {
                    urlStr = "https://h5-test.example:9527/online/dzg_h5/shouldArrive.html#/businessRate/index";
                }
                ARouter.getInstance()
                        .build("/chqapp/WebViewTitleActivity")
                        .withString("url", urlStr)
                        .withString("title", "业务员签收率")
                        .navigation();
            } else {
                if (ConfigReader.envFlag == ConfigReader.environment.PRO) {
                    urlStr = "http://h5-gateway.example:35529/online/dzg_h5/shouldArrive.html#/branchRate/index";
                } else {
                    urlStr = "https://h5-test.example:9527/online/dzg_h5/shouldArrive.html#/branchRate/index";
                }
                ARouter.getInstance()
                        .build("/chqapp/WebViewTitleActivity")
                        .withString("url", urlStr)
                        .withString("title", "分部签收率")
                        .navigation();
            }
            MethodInfo.onClickEventEnd();
        });


    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        // The shared top-bar layout gives this screen a back button and the sign-in rate title.
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("仲裁签收率");
    }

    private BaseQuickAdapter adapter;

    /**
     * Holds one tile: id drives the click routing, while name and drawableId are the caption and
     * icon bound in convert.
     */
    private class Item {
        public Item(int id, String name, int drawableId) {
            this.id = id;
            this.name = name;
            this.drawableId = drawableId;
        }

        private int id;
        private String name;
        private int drawableId;
        private String count;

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
