/*
 * Shows one order under six tabs, each backed by a fragment in a ViewPager, with tab clicks
 * driving the pager and page swipes moving the tab indicator. The order code arrives through
 * ARouter injection. The action bar's right button asks for storage permissions. On the first or
 * fourth tab it then renders that fragment's scroll view into one tall bitmap. The bitmap is
 * written as "<code>.jpg" under a bsapp folder on external storage, inserted into the MediaStore
 * image collection, and announced with a media-scanner broadcast.
 */
package com.prisalin.express.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.androidkun.xtablayout.XTabLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.prisalin.common.BaseActivity;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.express.R;
import com.prisalin.express.fragment.BarcodeAssignFragment;
import com.prisalin.express.fragment.LogisticsFragment;
import com.prisalin.express.fragment.MessageInfoFragment;
import com.prisalin.express.fragment.OrderInfoFragment;
import com.prisalin.express.fragment.OrderPrintFragment;
import com.prisalin.express.fragment.RecordInfoFragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/express/OrderQueryActivity")
public class OrderQueryActivity extends BaseActivity
{
    /**
     * Both are requested together; RxPermissions emits true only when every one is granted.
     */
    private static final String[] needPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Filled in by the generated injector before init runs. It also names the saved image file.
     */
    @Autowired(name = "code")
    public String code;
    XTabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Kept, along with messageInfoFragment, so onRightPressed can reach their scrollView fields
     * for capture.
     */
    private LogisticsFragment logisticsFragment;
    private MessageInfoFragment messageInfoFragment;
    public ProgressBar progressBar;

    @Override
    protected void init()
    {
        super.init();
        setContentView(R.layout.express_activity_order_query);
        tabLayout = findViewById(R.id.xTablayout);
        viewPager = findViewById(R.id.viewPager);
        progressBar = findViewById(R.id.progressBar);
        // Tab order must match the order fragments are added in setupViewPager, since tab and page
        // positions map one to one. onRightPressed relies on positions 0 and 3.
        tabLayout.addTab(tabLayout.newTab().setText("物流信息"));
        tabLayout.addTab(tabLayout.newTab().setText("条码分配"));
        tabLayout.addTab(tabLayout.newTab().setText("录单信息"));
        tabLayout.addTab(tabLayout.newTab().setText("协同留言"));
        tabLayout.addTab(tabLayout.newTab().setText("订单信息"));
        tabLayout.addTab(tabLayout.newTab().setText("底单查询"));

        // No-op listener; the ViewPager listener added below does the actual page switching.
        tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(XTabLayout.Tab tab)
            {
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab)
            {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab)
            {

            }
        });
        tabLayout.addOnTabSelectedListener(new XTabLayout.ViewPagerOnTabSelectedListener(viewPager));
        //给viewpager设置数据
        setupViewPager(viewPager);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                // Keeps the tab indicator in step when the user swipes pages instead of tapping
                // tabs.
                tabLayout.setScrollPosition(position, 0, true);
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });
    }

    private void setupViewPager(ViewPager viewPager)
    {
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // ***************************************这里添加 fragment 实例*******************************************//
        logisticsFragment = LogisticsFragment.newInstance();
        pagerAdapter.addFragment(logisticsFragment);
        pagerAdapter.addFragment(BarcodeAssignFragment.newInstance());
        pagerAdapter.addFragment(RecordInfoFragment.newInstance());
        messageInfoFragment = MessageInfoFragment.newInstance();
        pagerAdapter.addFragment(messageInfoFragment);
        pagerAdapter.addFragment(OrderInfoFragment.newInstance());
        pagerAdapter.addFragment(OrderPrintFragment.newInstance());
        viewPager.setAdapter(pagerAdapter);
    }

    public static class MyPagerAdapter extends FragmentPagerAdapter
    {
        private final List<Fragment> mFragment;

        public MyPagerAdapter(FragmentManager fm)
        {
            // Flag 1 is FragmentPagerAdapter's resume-only-current-fragment behavior, so pages off
            // screen are not resumed.
            super(fm, 1);
            mFragment = new ArrayList<>();
        }

        public void addFragment(Fragment fragment)
        {
            mFragment.add(fragment);
        }

        /**
         * Leaving this empty keeps every visited fragment and its view alive after it leaves the
         * screen.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object)
        {
            // 不销毁页面，保留已创建的 fragment
        }

        @Override
        public Fragment getItem(int position)
        {
            // Returns the instances built in setupViewPager rather than creating new ones, so the
            // activity's fragment fields refer to the pages shown.
            return mFragment.get(position);
        }

        @Override
        public int getCount()
        {
            return mFragment.size();
        }
    }

    @Override
    protected void initActionBar()
    {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeftAndRight("快递查询");
        setTopRightText("生成长图");
    }

    @Override
    public void onRightPressed()
    {
        super.onRightPressed();
        new RxPermissions(this).request(needPermissions).subscribe((Boolean b) ->
        {
            if(b)
            {
                // Only the logistics page (0) and the message page (3) can be captured; on other
                // pages the button does nothing once permission is granted.
                if(viewPager.getCurrentItem() == 0)
                {
                    // A captured view must be visible, so a fragment whose scroll view is hidden
                    // is skipped.
                    if(logisticsFragment != null && logisticsFragment.scrollView.getVisibility() == View.VISIBLE)
                    {
                        // Repeated presses that UIUtils treats as a fast double click within the
                        // 2000 window are dropped, so one press makes one image.
                        if(!UIUtils.isFastDoubleClick(2000))
                        {
                            getBitmapByView(logisticsFragment.scrollView);
                        }
                    }
                } else if(viewPager.getCurrentItem() == 3)
                {
                    if(messageInfoFragment != null && messageInfoFragment.scrollView.getVisibility() == View.VISIBLE)
                    {
                        if(!UIUtils.isFastDoubleClick(2000))
                        {
                            getBitmapByView(messageInfoFragment.scrollView);
                        }
                    }
                }


            } else
            {
                UIUtils.requestPermissionSet(mContext, "抱歉，拒绝权限将无法使用该功能，请到设置中开启存储权限");
            }
        });
    }

    public Bitmap getBitmapByView(NestedScrollView scrollView)
    {
        int h = 0;
        Bitmap bitmap;
        // Sums the heights of all children, so a scroll view with one 3000px-tall child yields a
        // 3000px-tall image even if only part of it is on screen.
        for(int i = 0; i < scrollView.getChildCount(); i++)
        {
            h += scrollView.getChildAt(i).getHeight();
            // RGB_565 has no alpha channel, so each child gets a solid background color before
            // drawing.
            scrollView.getChildAt(i).setBackgroundColor(UIUtils.getColor(R.color.express_main_bg));

        }
        // A zero width or zero total height makes createBitmap throw IllegalArgumentException.
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        // Saving happens before recycle, because a recycled bitmap can no longer be compressed.
        saveImageToGallery(bitmap);
        //回收内存
        bitmap.recycle();
        return bitmap;
    }

    public void saveImageToGallery(Bitmap bmp)
    {
        //生成路径
        String root = Environment.getExternalStorageDirectory().toString();
        //判断sd卡是否存在
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        // Nothing is written unless external storage is mounted; the user sees a toast instead.
        if(!sdCardExist)
        {
            showToastLong("sdcard未使用");
            return;
        }
        File appDir = new File(root, "bsapp");
        if(!appDir.exists())
        {
            // mkdir creates only the bsapp folder itself, directly under the storage root.
            appDir.mkdir();
        }
        //保存图片的名字和后缀
        String fileName = code + ".jpg";
        //生成图片文件
        File file = new File(appDir, fileName);
        FileOutputStream outputStream = null;
        try
        {
            // Rejects names that resolve outside bsapp, such as a code containing "../", and
            // returns without writing anything.
            if(!isInsideFolder(appDir, file))
            {
                return;
            }
            outputStream = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            showToastLong("请到相册查看");
        } catch(FileNotFoundException e)
        {
            e.printStackTrace();
            return;
        } catch(IOException e)
        {
            e.printStackTrace();
            return;
        } finally
        {
            if(outputStream != null)
            {
                try
                {
                    outputStream.close();
                } catch(IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        try
        {
            // Copies the saved file into the system image collection, with fileName as its title.
            MediaStore.Images.Media.insertImage(getApplication().getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch(FileNotFoundException e)
        {
            e.printStackTrace();
        }
        //发送广播，通知刷新图册的
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
        sendBroadcast(intent);

    }

    private static boolean isInsideFolder(File dir, File file) throws IOException
    {
        // The trailing separator stops a sibling such as "bsapp2/x.jpg" from passing as inside
        // "bsapp".
        String base = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }
}
