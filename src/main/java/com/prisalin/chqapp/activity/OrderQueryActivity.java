/*
 * Shows an express lookup for the routed code as swipeable tab pages, and can render the visible
 * logistics or message page into a JPEG saved to the gallery. init creates six tab labels, then
 * setupViewPager fills the pager. Tabs and pager keep each other in step through listeners. For a
 * code starting with "9", the pager holds only the logistics page and the tab bar is hidden. init,
 * initActionBar and onRightPressed all call startsWith on code, so code must be non-null when they
 * run. The top-bar right action requests storage permissions, draws the current page's scroll view
 * through getBitmapByView, and passes the bitmap to saveImageToGallery, which names the file after
 * code.
 */
package com.prisalin.chqapp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.androidkun.xtablayout.XTabLayout;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.fragment.BarcodeAssignFragment;
import com.prisalin.chqapp.fragment.LogisticsFragment;
import com.prisalin.chqapp.fragment.MessageInfoFragment;
import com.prisalin.chqapp.fragment.OrderInfoFragment;
import com.prisalin.chqapp.fragment.OrderPrintFragment;
import com.prisalin.chqapp.fragment.RecordInfoFragment;
import com.prisalin.chqapp.utils.UIUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 快递查单页面
 */
@Route(path = "/express/OrderQueryActivity")
public class OrderQueryActivity extends BaseActivity {
    XTabLayout tabLayout;
    ViewPager viewPager;
    public ProgressBar progressBar;
    /**
     * Filled from the "code" Intent extra by the generated injector. A leading "9" selects the
     * one-page layout and the large-bag title.
     */
    @Autowired
    public String code;

    /**
     * Kept so onRightPressed can reach the scroll view of page 0.
     */
    private LogisticsFragment logisticsFragment;
    /**
     * Assigned only in the multi-page branch, so it stays null for "9" codes. onRightPressed
     * checks it before using page 3.
     */
    private MessageInfoFragment messageInfoFragment;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.express_activity_order_query);
        tabLayout =  findViewById(R.id.xTablayout);
        viewPager =  findViewById(R.id.viewPager);
        progressBar = findViewById(R.id.progressBar);
        //添加Tab
        tabLayout.addTab(tabLayout.newTab().setText("物流信息"));
        tabLayout.addTab(tabLayout.newTab().setText("条码分配"));
        tabLayout.addTab(tabLayout.newTab().setText("录单信息"));
        tabLayout.addTab(tabLayout.newTab().setText("协同留言"));
        tabLayout.addTab(tabLayout.newTab().setText("订单信息"));
        tabLayout.addTab(tabLayout.newTab().setText("图片信息"));

        // Tab events are ignored here; the listener added next does the page switching.
        tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
        // Selecting a tab moves the pager to the same index. Together with the page listener
        // below, this keeps tabs and pages matched in both directions.
        tabLayout.addOnTabSelectedListener(new XTabLayout.ViewPagerOnTabSelectedListener(viewPager));
        // Runs after the tabs are added because setupViewPager may hide the tab layout.
        setupViewPager(viewPager);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                // Moves the tab indicator to the swiped page index.
                tabLayout.setScrollPosition(i, 0, true);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Page order must match the tab labels in init. onRightPressed relies on index 0 being
     * logistics and index 3 being messages.
     */
    private void setupViewPager(ViewPager viewPager) {
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        logisticsFragment = LogisticsFragment.newInstance();
        // Example: code "9123" gives a single logistics page with no tab bar, and "1234" gives all
        // six pages.
        if (code.startsWith("9")) {
            tabLayout.setVisibility(View.GONE);
            adapter.addFragment(logisticsFragment);
        } else {
            adapter.addFragment(logisticsFragment);
            adapter.addFragment(BarcodeAssignFragment.newInstance());
            adapter.addFragment(RecordInfoFragment.newInstance());
            adapter.addFragment(messageInfoFragment = MessageInfoFragment.newInstance());
            adapter.addFragment(OrderInfoFragment.newInstance());
            adapter.addFragment(OrderPrintFragment.newInstance());
        }

        viewPager.setAdapter(adapter);
    }

    /**
     * Serves fragments from a list in the order they were added.
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the shown page reach the resumed state.
     */
    public static class MyPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragment = new ArrayList<>();

        public MyPagerAdapter(FragmentManager fm) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        public void addFragment(Fragment fragment) {
            mFragment.add(fragment);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragment.get(position);
        }

        @Override
        public int getCount() {
            return mFragment.size();
        }

        /**
         * Not calling the superclass keeps every created page fragment attached, so its views
         * survive swiping away.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 不销毁页面
        }
    }

    /**
     * The long-image action is offered only when code does not start with "9", which matches the
     * guard in onRightPressed.
     */
    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopBarColor(UIUtils.getColor(R.color.common_white));
        if (!code.startsWith("9")) {
            setTopRightText("生成长图");
        }
        if (code.startsWith("9")) {
            setTopTitleAndLeftAndRight("大包物流信息");
        } else {
            setTopTitleAndLeftAndRight("快递查询");
        }
        setTopLeftText("关闭");
    }

    private static final String[] needPermissions = {
            Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Once storage permission is granted, it captures page 0 or page 3 only when that page's
     * scroll view is visible and UIUtils.isFastDoubleClick(2000) returns false. Other pages do
     * nothing.
     */
    @Override
    public void onRightPressed() {
        super.onRightPressed();
        if (!code.startsWith("9")) {
            AndPermission.with(this)
                .permission(needPermissions)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (viewPager.getCurrentItem() == 0) {
                            if (logisticsFragment != null
                                    && logisticsFragment.scrollView.getVisibility() == View.VISIBLE) {
                                if (!UIUtils.isFastDoubleClick(2000)) {
                                    getBitmapByView(logisticsFragment.scrollView);
                                }
                            }
                        } else if (viewPager.getCurrentItem() == 3) {
                            if (messageInfoFragment != null
                                    && messageInfoFragment.scrollView.getVisibility() == View.VISIBLE) {
                                if (!UIUtils.isFastDoubleClick(2000)) {
                                    getBitmapByView(messageInfoFragment.scrollView);
                                }
                            }
                        }
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Only a permanent denial lists the missing permissions and opens the
                        // app's permission settings; an ordinary denial is silent.
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                            UIUtils.showToastSafeLong("请授予以下的权限：\n" + Permission.transformText(mContext, permissions));

                            AndPermission.permissionSetting(mContext)
                                .execute();
                        }
                    }
                })
                .start();
        }
    }

    /**
     * 根据view创建Bitmap位图
     */
    public Bitmap getBitmapByView(NestedScrollView scrollView) {
        // The height is the sum of the child heights rather than the scroll view's visible height,
        // so content scrolled off screen is included. Each child is given the express background
        // color because RGB_565 has no alpha, and unpainted pixels would stay black.
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i).setBackgroundColor(UIUtils.getColor(R.color.express_main_bg));
        }
        // 创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        saveImageToGallery(bitmap);
        // The bitmap is saved before it is recycled, so the returned reference must not be drawn
        // again.
        bitmap.recycle();
        return bitmap;
    }

    /**
     * 保存图片到本地相册
     */
    public void saveImageToGallery(Bitmap bitmap) {
        // Returns with a toast unless external storage is mounted. Otherwise it writes external
        // storage/bsapp/<code>.jpg at JPEG quality 100, replacing any earlier capture of the same
        // code.
        if (!android.os.Environment.getExternalStorageState().equals(
            Environment.MEDIA_MOUNTED)) {
            showToastLong("sdcard未使用");
            return;
        }
        File path = new File(Environment.getExternalStorageDirectory(), "bsapp");
        if (!path.exists()) {
            path.mkdir();
        }
        String fileName = code + ".jpg";
        File mPhotoFile = new File(path, fileName);
        // 写入文件
        try (FileOutputStream fos = new FileOutputStream(mPhotoFile)) {
            // 压缩图片
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            // 刷新缓冲区
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A write failure returns before the gallery insert, the scan broadcast and the
            // success toast.
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // 把文件插入到系统图库
        try {
            // insertImage copies the file into the media store under the file name. If it fails,
            // the error is only logged and the broadcast below still runs.
            MediaStore.Images.Media.insertImage(getApplication().getContentResolver(), mPhotoFile.getAbsolutePath(), fileName,
                null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 保存图片后发送广播通知更新数据库
        Uri uri = Uri.fromFile(mPhotoFile);
        // Asks the media scanner to index the written file so it shows in the gallery.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        showToastLong("请到相册查看");
    }
}
