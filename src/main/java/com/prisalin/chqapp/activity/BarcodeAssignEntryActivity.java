/*
 * Builds a barcode-assignment dashboard of four three-column grids of tiles, with a total barcode
 * count shown above them. init reads the current user's company code into gs, builds the tile
 * lists, wires them to adapters in initView, and then starts network requests. Responses write
 * counts into the shared Item objects and refresh single rows. Tapping a tile opens another screen
 * through ARouter, either a native page or a web page whose URL depends on ConfigReader.envFlag.
 */
package com.prisalin.chqapp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.base.BaseReqBean;
import com.prisalin.chqapp.base.BaseResBean;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class BarcodeAssignEntryActivity extends BaseActivity {

    /**
     * Receives the txm_num value from getQrcodeNum; it shows whatever the layout set until that
     * response succeeds.
     */
    TextView tvCount;
    RecyclerView rv1;
    RecyclerView rv2;
    RecyclerView rv3;
    RecyclerView rv4;
    private BaseQuickAdapter adapter1;
    private BaseQuickAdapter adapter2;
    private BaseQuickAdapter adapter3;
    private BaseQuickAdapter adapter4;
    /**
     * Each list backs one grid through setNewData, and the response callbacks later reach its Item
     * objects by row index through the matching adapter.
     */
    private List<Item> roles1;
    private List<Item> roles2;
    private List<Item> roles3;
    private List<Item> roles4;
    /**
     * Company code read once in init and sent as the "gs" body field on every request in this
     * class.
     */
    private String gs;
    private SimpleDateFormat sdf;
    private String userId;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.ba_activity_barcode_assign_entry);

        tvCount = findViewById(R.id.tv_count);
        rv1 = findViewById(R.id.rv1);
        rv2 = findViewById(R.id.rv2);
        rv3 = findViewById(R.id.rv3);
        rv4 = findViewById(R.id.rv4);

        gs = SPController.getInstance().getCurrentUser().getCpCode();

        userId = SPController.getInstance().getCurrentUser().getEmpCode();

        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Requests remaining stock for seller types 1 to 3. Each response writes into a row of
        // adapter2, so initView must already have set adapter2's data by the time a callback runs.
        for (int i = 1; i <= 3; i++) {
            getBarcodeNum(i);
        }

        roles1 = new ArrayList<>();
        roles2 = new ArrayList<>();
        roles3 = new ArrayList<>();
        roles4 = new ArrayList<>();

        // Each tile's id is passed on when it is tapped: rv1 sends it as "lb", and rv2 maps it to
        // a seller code. The ids run 1 to 7 across all four lists.
        roles1.add(new Item(1, "总部-自留/分部", R.drawable.ba_branch));
        roles1.add(new Item(2, "自留-客户", R.drawable.ba_customer));

        roles2.add(new Item(3, "菜鸟条码余量", R.drawable.ba_cainiao));
        roles2.add(new Item(4, "京东条码余量", R.drawable.ba_jd));
        roles2.add(new Item(5, "拼多多条码余量", R.drawable.ba_pdd));

        roles3.add(new Item(6, "白马条码余量", R.drawable.bmtmyl));

        roles4.add(new Item(7, "客户条码余量", R.drawable.ba_allowance));

        //初始化ProgressDialog
        initProgressDialog(true);

        // Called before getQrcodeNum and getBmcodeNum so that adapter3 and its rows exist when the
        // white-horse balance response arrives.
        initView();
        /**
         * 获取条码数量
         */
        getQrcodeNum();

        /**
         * 获取白马条码余量信息
         */
        getBmcodeNum();

    }

    protected void initView() {

        // Each grid uses three columns and draws both horizontal and vertical dividers, so tiles
        // appear as bordered cells.
        rv1.setLayoutManager(new GridLayoutManager(this, 3));
        rv1.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.ba_line)
                .sizeResId(R.dimen.ba_dimen_05)
                .build());
        rv1.addItemDecoration(new VerticalDividerItemDecoration.Builder(this)
                .colorResId(R.color.ba_line)
                .sizeResId(R.dimen.ba_dimen_05)
                .build());
        adapter1 = new BaseQuickAdapter<Item, BaseViewHolder>(R.layout.ba_layout_v9_item) {
            @Override
            protected void convert(BaseViewHolder helper, Item item) {
                helper.setText(R.id.tv, item.getName());
                helper.setImageResource(R.id.iv, item.getDrawableId());
            }
        };
        rv1.setAdapter(adapter1);
        adapter1.setNewData(roles1);
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the tapped tile's id, which is 1 or 2 for this list, as the int extra
                // "lb".
                Item item = (Item) adapter.getItem(position);
                ARouter.getInstance()
                        .build("/barcodeassignment/BarcodeAssignInfoActivity")
                        .withInt("lb", item.getId())
                        .navigation();
            }
        });

        rv2.setLayoutManager(new GridLayoutManager(this, 3));
        rv2.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.ba_line)
                .sizeResId(R.dimen.ba_dimen_05)
                .build());
        rv2.addItemDecoration(new VerticalDividerItemDecoration.Builder(this)
                .colorResId(R.color.ba_line)
                .sizeResId(R.dimen.ba_dimen_05)
                .build());
        adapter2 = new BaseQuickAdapter<Item, BaseViewHolder>(R.layout.ba_layout_v9_item) {
            @Override
            protected void convert(BaseViewHolder helper, Item item) {
                helper.setText(R.id.tv, item.getName());
                // Count stays null until a getBarcodeNum response sets it, so these tiles show
                // "--" until their data loads.
                helper.setText(R.id.tv_count, StringUtils.isEmpty(item.getCount()) ? "--" : item.getCount());
                helper.setImageResource(R.id.iv, item.getDrawableId());
            }
        };
        rv2.setAdapter(adapter2);
        adapter2.setNewData(roles2);
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Item item = (Item) adapter.getItem(position);
                // Maps tile ids 3, 4 and 5 to seller codes 12, 13 and 14. For example, the second
                // tile has id 4, so it opens the page with seller=13. Any other id would pass
                // through unchanged.
                int seller = item.getId();

                if (seller == 3) {
                    seller = 12;
                } else if (seller == 4) {
                    seller = 13;
                } else if (seller == 5) {
                    seller = 14;
                }

                String url = "http://test.h5host.example:35529/online/dzg_h5/finance.html#/barcode/index?seller=" + seller;
                String url2 = "https://h5host.example:9527/online/dzg_h5/finance.html#/barcode/index?seller=" + seller;
                // Uses the production host only when envFlag is PRO and the test host otherwise.
                // The seller value is also passed as its own string extra.
                url = ConfigReader.envFlag == ConfigReader.environment.PRO ? url2 : url;
                ARouter.getInstance()
                        .build("/barcodeassignment/WebViewTitleActivity")
                        .withString("url", url)
                        .withString("seller", seller + "")
                        .withString("title", "条码分配")
                        .navigation();
            }
        });

        rv3.setLayoutManager(new GridLayoutManager(this, 3));
        rv3.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.ba_line)
                .sizeResId(R.dimen.ba_dimen_05)
                .build());
        rv3.addItemDecoration(new VerticalDividerItemDecoration.Builder(this)
                .colorResId(R.color.ba_line)
                .sizeResId(R.dimen.ba_dimen_05)
                .build());
        adapter3 = new BaseQuickAdapter<Item, BaseViewHolder>(R.layout.ba_layout_v9_item) {
            @Override
            protected void convert(BaseViewHolder helper, Item item) {
                helper.setText(R.id.tv, item.getName());
                helper.setImageResource(R.id.iv, item.getDrawableId());
                // Reads the count set by getBmcodeNum for row 0 of this grid.
                helper.setText(R.id.tv_count, StringUtils.dealNull(item.getCount()));
            }
        };
        rv3.setAdapter(adapter3);
        adapter3.setNewData(roles3);
        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String url = "https://h5host.example:9527/online/dzg_h5/finance.html#/barcode/index?barType=2";
                // Starts with the production URL and swaps in the test URL unless envFlag is PRO.
                // The query carries barType=2 in place of a seller code.
                url = ConfigReader.envFlag == ConfigReader.environment.PRO ? url : "http://test.h5host.example:35529/online/dzg_h5/finance.html#/barcode/index?barType=2";
                ARouter.getInstance()
                        .build("/barcodeassignment/WebViewTitleActivity")
                        .withString("url", url)
                        .withString("title", "条码分配").navigation();
            }
        });

        rv4.setLayoutManager(new GridLayoutManager(this, 3));
        rv4.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.ba_line)
                .sizeResId(R.dimen.ba_dimen_05)
                .build());
        rv4.addItemDecoration(new VerticalDividerItemDecoration.Builder(this)
                .colorResId(R.color.ba_line)
                .sizeResId(R.dimen.ba_dimen_05)
                .build());
        adapter4 = new BaseQuickAdapter<Item, BaseViewHolder>(R.layout.ba_layout_v9_item) {
            @Override
            protected void convert(BaseViewHolder helper, Item item) {
                helper.setText(R.id.tv, item.getName());
                helper.setImageResource(R.id.iv, item.getDrawableId());
            }
        };
        rv4.setAdapter(adapter4);
        adapter4.setNewData(roles4);
        adapter4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any tile in this grid opens the allowance screen with no extras, so the tapped
                // position is not used.
                ARouter.getInstance()
                        .build("/barcodeassignment/BarcodeAllowanceActivity")
                        .navigation();
            }
        });

    }

    /**
     * 查询条码余量
     */
    private void getBarcodeNum(final int sellerType) {
        // Request for one seller type's remaining stock. build() is called after the method, data
        // and body fields are set.
        BaseReqBean bean = new BaseReqBean();
        bean.setMethod("prisalin.txm.elec.waybill.assign.list.interface")
                .putData("seller_type", String.valueOf(sellerType))
                .putBody("gs", gs).build();
        HttpManager.getInstance().postRequest(bean, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                KLog.json("zjj",response);
                new BaseResBean(response, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String data) {
                        String num = JSON.parseObject(data).getString("remain_num");
                        // Maps seller type to a row in adapter2: 1 goes to row 0 (id 3), 2 to row
                        // 1 (id 4), 3 to row 2 (id 5). Other types are ignored. Only the changed
                        // row is refreshed with notifyItemChanged.
                        if (sellerType == 1) {
                            ((Item) adapter2.getItem(0)).setCount(num);
                            adapter2.notifyItemChanged(0);
                        } else if (sellerType == 2) {
                            ((Item) adapter2.getItem(1)).setCount(num);
                            adapter2.notifyItemChanged(1);
                        } else if (sellerType == 3) {
                            ((Item) adapter2.getItem(2)).setCount(num);
                            adapter2.notifyItemChanged(2);
                        }
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                // On failure the count stays unset, so its tile keeps showing "--".
                UIUtils.showToastSafe(message);
            }
        });
    }

    /**
     * 获取条码数量
     */
    private void getQrcodeNum() {

        // The dialog configured in init is shown only for this request. Both onResponse and
        // onFailure dismiss it.
        showProgressDialog();

        BaseReqBean bean = new BaseReqBean();
        bean.setMethod("prisalin.txm.elec.waybill.num.interface").putBody("gs", gs).build();
        KLog.v("zjj", "--------------------------------------------开始打印请求参数----------------------------------------------------");
        HttpManager.getInstance().postRequest(bean, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                // Dismissed before parsing, so the dialog also closes when BaseResBean does not
                // call onSuccess.
                dismissProgressDialog();
                KLog.i("zjj", response);
                new BaseResBean(response, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String data) {
                        // Parses data as a JSON object and shows its txm_num string as the total
                        // count.
                        tvCount.setText(JSON.parseObject(data).getString("txm_num"));
                    }
                });

            }

            @Override
            public void onFailure(String message) {
                dismissProgressDialog();
                // Shows a fixed message and discards the message from the failure callback.
                UIUtils.showToastSafe("网络请求失败");
            }
        });
    }


    /**
     * 获取白马条码余量信息
     */
    private void getBmcodeNum() {

        BaseReqBean bean = new BaseReqBean();
        bean.setMethod("prisalin.txm.elec.bm.overall.balance.interface").putBody("gs", gs);
        // Here build() is applied as the bean is passed to postRequest, after the method and gs
        // are set.
        HttpManager.getInstance().postRequest(bean.build(), new HttpCallback() {
            @Override
            public void onResponse(String response) {
                new BaseResBean(response, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String data) {
                        // The balance string becomes the count of the only tile in rv3, which is
                        // row 0 of adapter3.
                        String balance = JSON.parseObject(data).getString("balance");
                        ((Item) adapter3.getItem(0)).setCount(balance);
                        adapter3.notifyItemChanged(0);
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                // Falls back to a generic text when the failure message fails StringUtils.notNull.
                if (StringUtils.notNull(message)) {
                    UIUtils.showToastSafe(message);
                } else {
                    UIUtils.showToastSafe("请求失败");
                }
            }
        });
    }

    /**
     * Replaces the default action bar with the common top bar, then sets the title and the
     * left-button text.
     */
    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("条码分配");
        setTopLeftText("关闭");
    }

    /**
     * One tile: a fixed id, label and icon, plus a count that starts null and is filled in later
     * by a network response.
     */
    private class Item {
        /**
         * Within this class, id only selects the navigation target data. It is never used to find
         * a tile; responses find tiles by row index.
         */
        private int id;
        private int drawableId;
        private String name, count;

        public Item(int id, String name, int drawableId) {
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
