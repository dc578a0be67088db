package com.prisalin.chqapp.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;

import java.io.File;
import java.util.Locale;

/**
 * 附件预览（/work/FileDisplayActivity）：显示已下载到本地的文件（extras：mFileName 文件名，mFilePath 本地路径）。
 * 网页、图片和文本在页内显示；其它格式（doc、xls、pdf ...）交给系统里能打开它的应用，没有时提示文件所在位置。
 */
public class FileDisplayActivity extends BaseActivity {

    @Autowired
    String mFileName;
    @Autowired
    String mFilePath;

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        // initActionBar 在 init 之后运行，此时文件名已注入
        setTopTitleAndLeft(TextUtils.isEmpty(mFileName) ? "文件预览" : mFileName);
        setTopLeftText("关闭");
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.work_activity_file_display);
        // ARouter 注入在 setContentView 里完成，这里之后 mFileName/mFilePath 才有值
        RelativeLayout rlTbsView = findViewById(R.id.rl_tbsView);
        File file = TextUtils.isEmpty(mFilePath) ? null : new File(mFilePath);
        if (file == null || !file.exists()) {
            rlTbsView.addView(message("文件不存在：" + (mFilePath == null ? "" : mFilePath)), matchParent());
            return;
        }
        String mime = mimeOf(file.getName());
        if (mime != null && (mime.startsWith("image/") || mime.startsWith("text/"))) {
            WebView webView = new WebView(this);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.loadUrl(Uri.fromFile(file).toString());
            rlTbsView.addView(webView, matchParent());
        } else {
            rlTbsView.addView(message("文件已下载到：\n" + file.getAbsolutePath()), matchParent());
            openWithOtherApp(file, mime);
        }
    }

    private void openWithOtherApp(File file, String mime) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // 交给其它应用的文件须用 FileProvider 的 content 地址（file 地址在 Android 7.0 起会抛 FileUriExposedException）
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".provider", file), mime == null ? "*/*" : mime);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(Intent.createChooser(intent, "打开文件"));
        } catch (ActivityNotFoundException | SecurityException e) {
            showToast("没有可以打开该文件的应用");
        }
    }

    private static String mimeOf(String name) {
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        String ext = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
    }

    private TextView message(String text) {
        TextView tv = new TextView(this);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        return tv;
    }

    private static RelativeLayout.LayoutParams matchParent() {
        return new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
