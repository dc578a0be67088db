/*
 * A full-screen dialog that pages through an Express item's picture URLs. The constructor inflates
 * the layout, stretches the window to the screen and sets a PagerAdapter that creates one
 * Glide-loaded ImageView per URL. A page-change listener plus an initial call keep the
 * "current/total" label in step with the pager. A tap on any image dismisses the dialog.
 */
package com.prisalin.chqapp.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.bean.Express;
import com.prisalin.chqapp.databinding.LayoutImageDialogBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 运单扫描图片（Express.ytPic）的全屏预览：左右滑动切换，顶部显示 "当前/总数"，点击图片关闭。
 */
public class ImageDialog extends Dialog {

    private final Activity activity;
    private final List<String> pics;
    private LayoutImageDialogBinding binding;

    public ImageDialog(Activity activity, Express item) {
        super(activity, R.style.common_Dialog);
        this.activity = activity;
        // A null picture list becomes an empty one, so the pager shows no pages and the label
        // stays blank.
        this.pics = item.getYtPic() == null ? new ArrayList<>() : item.getYtPic();
        initView();
    }

    private void initView() {
        binding = LayoutImageDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // Both dimensions are set to MATCH_PARENT so the pager fills the whole screen.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pics.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so comparing
                // identity is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Glide.with(activity) ties each image load to the activity's lifecycle.
                Glide.with(activity).load(pics.get(position)).into(imageView);
                imageView.setOnClickListener(v -> dismiss());
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Pages that leave the pager's offscreen range are removed here and re-created by
                // instantiateItem when they come back.
                container.removeView((View) object);
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // ViewPager does not call onPageSelected for its first page, so the label is set by hand.
        // With 3 pictures, position 0 shows "1/3".
        showIndex(0);
    }

    private void showIndex(int position) {
        binding.tvImageIndex.setText(pics.isEmpty() ? "" : (position + 1) + "/" + pics.size());
    }
}
