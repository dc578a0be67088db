/*
 * Builds a barcode-assignment entry screen of four three-column tile grids, where tapping a tile
 * opens another screen through ARouter, and fills a header total and some tile counts with barcode
 * balances fetched from the server. init reads the current user's company code, starts one balance
 * request per seller type, builds the tile lists, binds them to adapters in initView, then
 * requests the overall total and the 白马 balance. Response handlers write counts into Item objects
 * already held by adapter2 and adapter3 and refresh single positions, so the lists must be bound
 * before any response is handled.
 */
package com.prisalin.barcodeassignment.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;
import com.prisalin.barcodeassignment.R;
import com.prisalin.barcodeassignment.base.BaseReqBean;
import com.prisalin.barcodeassignment.base.BaseResBean;
import com.prisalin.common.BaseActivity;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.utils.StringUtils;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class BarcodeAssignEntryActivity extends BaseActivity {

    /**
     * Company code from the current user's getCpCode; every request in this class sends it as the
     * "gs" body field.
     */
    private String gs;
    private String userId;
    private SimpleDateFormat sdf;

    /**
     * One tile list per grid; roles2 and roles3 are also read back by position in the response
     * handlers, so their order must not change.
     */
    private List<Item> roles1, roles2, roles3, roles4;
    private BaseQuickAdapter adapter1, adapter2, adapter3, adapter4;


    TextView tvCount;
    RecyclerView rv1, rv2, rv3, rv4;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.ba_activity_barcode_assign_entry);
        tvCount = (TextView) findViewById(R.id.tv_count);
        rv1 = (RecyclerView) findViewById(R.id.rv1);
        rv2 = (RecyclerView) findViewById(R.id.rv2);
        rv3 = (RecyclerView) findViewById(R.id.rv3);
        rv4 = (RecyclerView) findViewById(R.id.rv4);
        // Assumes a logged-in user is stored; getCurrentUser is dereferenced without a check.
        gs = SPController.getInstance().getCurrentUser().getCpCode();
        userId = SPController.getInstance().getCurrentUser().getEmpCode();
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //按商家类型1~3分别获取电商条码余量
        for (int i = 1; i <= 3; i++) {
            // Each handler writes into adapter2 by position, which relies on initView having bound
            // roles2 by the time that response is processed.
            getBarcodeNum(i);
        }
        roles1 = new ArrayList<>();
        roles2 = new ArrayList<>();
        roles3 = new ArrayList<>();
        roles4 = new ArrayList<>();

        // These ids are passed unchanged as the "lb" extra when the tile is tapped.
        roles1.add(new Item(1, "总部-自留/分部", R.drawable.ba_branch));
        roles1.add(new Item(2, "自留-客户", R.drawable.ba_customer));

        // Position matters here: positions 0, 1 and 2 receive the counts for seller_type 1, 2 and
        // 3, and the click handler remaps ids 5, 3 and 4 to types 1, 2 and 3, so each tile's type
        // equals its seller_type.
        roles2.add(new Item(5, "菜鸟条码余量", R.drawable.ba_cainiao));
        roles2.add(new Item(3, "京东条码余量", R.drawable.ba_jd));
        roles2.add(new Item(4, "拼多多条码余量", R.drawable.ba_pdd));

        roles3.add(new Item(6, "白马条码余量", R.drawable.bmtmyl));
        roles4.add(new Item(7, "客户条码余量", R.drawable.ba_allowance));


        // Must run before getQrcodeNum, which calls showProgressDialog.
        initProgressDialog(true);
        initView();

        getQrcodeNum();
        getBmcodeNum();
    }

    protected void initView() {

        //第一个item
        rv1.setLayoutManager(new GridLayoutManager(this, 3));
        // Horizontal plus vertical dividers draw the cell borders; all four grids repeat this same
        // setup with the same color and size.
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
            protected void convert(BaseViewHolder holder, Item item) {
                // This section sets only the label and icon, so the shared item layout's tv_count
                // is not filled here.
                holder.setText(R.id.tv, item.getName());
                holder.setImageResource(R.id.iv, item.getDrawableId());
            }
        };
        rv1.setAdapter(adapter1);
        adapter1.setNewData(roles1);
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Item item = (Item) adapter.getItem(position);
                // Opens the info screen with "lb" set to the tile id, 1 or 2.
                ARouter.getInstance().build("/barcodeassignment/BarcodeAssignInfoActivity").withInt("lb", item.getId()).navigation();
            }
        });

        //第二个item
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
            protected void convert(BaseViewHolder holder, Item item) {
                holder.setText(R.id.tv, item.getName());
                // count stays null until the matching getBarcodeNum response arrives, so the tile
                // shows "--" until then, and also when the server returns an empty remain_num.
                holder.setText(R.id.tv_count, StringUtils.isEmpty(item.getCount()) ? "--" : item.getCount());
                holder.setImageResource(R.id.iv, item.getDrawableId());
            }
        };

        rv2.setAdapter(adapter2);
        adapter2.setNewData(roles2);
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Item item = (Item) adapter.getItem(position);
                // Example: tapping the 京东 tile gives id 3, which becomes 2, the same value used as
                // seller_type for position 1; ids other than 3, 4 and 5 would pass through
                // unchanged.
                int id = item.getId();
                //列表id映射为条码分配页面的type
                if (id == 3) {
                    id = 2;
                } else if (id == 4) {
                    id = 3;
                } else if (id == 5) {
                    id = 1;
                }
                // The target screen receives the type as a String, not an int.
                ARouter.getInstance().build("/barcodeassignment/BarcodeAssignActivity").withString("type", id + "").navigation();
            }
        });

        //第三个条码分配item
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
            protected void convert(BaseViewHolder holder, Item item) {
                holder.setText(R.id.tv, item.getName());
                holder.setImageResource(R.id.iv, item.getDrawableId());
                // Unlike adapter2, this section has no "--" placeholder of its own and passes the
                // raw count through StringUtils.dealNull.
                holder.setText(R.id.tv_count, StringUtils.dealNull(item.getCount()));

            }
        };
        rv3.setAdapter(adapter3);
        adapter3.setNewData(roles3);
        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The grid holds a single tile, so the tapped position is not read.
                ARouter.getInstance().build("/barcodeassignment/BmBarcodeAssignActivity").navigation();
            }
        });
        //第四个条码额度item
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
            protected void convert(BaseViewHolder holder, Item item) {
                holder.setText(R.id.tv, item.getName());
                holder.setImageResource(R.id.iv, item.getDrawableId());
            }
        };
        rv4.setAdapter(adapter4);
        adapter4.setNewData(roles4);
        adapter4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same as the 白马 tile: one tile, position ignored.
                ARouter.getInstance().build("/barcodeassignment/BarcodeAllowanceActivity").navigation();
            }
        });
    }

    /**
     * Display model for one tile; id, name and icon are fixed at construction, while count is null
     * until a response sets it.
     */
    private class Item {
        private int id;
        private String name;
        private int drawableId;
        private String count;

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

        /**
         * Changes the object held in the adapter's list in place; callers must follow it with
         * notifyItemChanged for the tile to redraw.
         */
        public void setCount(String count) {
            this.count = count;
        }
    }

    /**
     * Sends seller_type as a data field and the company code as a body field; seller_type decides
     * which adapter2 position the result is written to.
     */
    private void getBarcodeNum(final int seller_type) {
        BaseReqBean bean = new BaseReqBean();
        bean.setMethod("prisalin.txm.elec.waybill.assign.list.interface")
                .putData("seller_type", seller_type + "").putBody("gs", gs).build();
        HttpManager.getInstance().postRequest(bean, new HttpCallback() {
            @Override
            public void onResponse(String json) {
                KLog.json("zjj", json);
                new BaseResBean(json, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String data) {
                        // remain_num is kept as a String, so any value the server sends is shown
                        // as is; a seller_type outside 1 to 3 updates no tile.
                        JSONObject json = JSON.parseObject(data);
                        String remain_num = json.getString("remain_num");
                        if (seller_type == 1) {
                            ((Item) adapter2.getItem(0)).setCount(remain_num);
                            adapter2.notifyItemChanged(0);
                        } else if (seller_type == 2) {
                            ((Item) adapter2.getItem(1)).setCount(remain_num);
                            adapter2.notifyItemChanged(1);
                        } else if (seller_type == 3) {
                            ((Item) adapter2.getItem(2)).setCount(remain_num);
                            adapter2.notifyItemChanged(2);
                        }
                    }
                });
            }

            @Override
            public void onFailure(String errorMsg) {
                // The server or network message is shown as is, without the fallback text used in
                // getBmcodeNum.
                UIUtils.showToastSafe(errorMsg);
            }
        });
    }


    /**
     * 获取二维码余量
     */
    private void getQrcodeNum() {
        // The dialog is dismissed in both onResponse and onFailure, so it cannot stay open after
        // this request ends.
        showProgressDialog();
        BaseReqBean bean = new BaseReqBean();
        bean.setMethod("prisalin.txm.elec.waybill.num.interface").putBody("gs", gs).build();
        KLog.v("zjj", "--------------------------------------------开始打印请求参数----------------------------------------------------");
        HttpManager.getInstance().postRequest(bean, new HttpCallback() {
            @Override
            public void onResponse(String t) {
                dismissProgressDialog();
                KLog.i("zjj", t);
                new BaseResBean(t, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String data) {
                        JSONObject json = JSON.parseObject(data);
                        String txm_num = json.getString("txm_num");
                        // The total goes to the header TextView, not to any tile.
                        tvCount.setText(txm_num);
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                dismissProgressDialog();
                UIUtils.showToastSafe("网络请求失败");
            }
        });
    }

    //获取白马余量
    private void getBmcodeNum() {
        BaseReqBean bean = new BaseReqBean();
        bean.setMethod("prisalin.txm.elec.bm.overall.balance.interface")
                .putBody("gs", gs);
        // build() is called here on the argument, whereas the other requests chain it onto
        // setMethod.
        HttpManager.getInstance().postRequest(bean.build(), new HttpCallback() {
            @Override
            public void onResponse(String json) {
                new BaseResBean(json, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String data) {
                        JSONObject json = JSON.parseObject(data);
                        String txm_num = json.getString("balance");
                        ((Item) adapter3.getItem(0)).setCount(txm_num);
                        // roles3 has a single item, so position 0 is the only tile to refresh.
                        adapter3.notifyItemChanged(0);
                    }
                });
            }

            @Override
            public void onFailure(String errorMsg) {
                // Falls back to a generic message when the callback gives no error text.
                if (StringUtils.notNull(errorMsg)) {
                    UIUtils.showToastSafe(errorMsg);
                } else {
                    UIUtils.showToastSafe("请求失败");
                }
            }
        });
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        // Installs the shared top bar layout before setting its title and left element.
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("条码分配");
    }
}
