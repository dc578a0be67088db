/*
 * Bridges H5 page calls to the native camera, photo album, QR-code scanner and a phone-call
 * dialog, and returns each result to the page through a completion handler. Each bridge entry
 * stores the caller's handler in mHandler and the hosting Activity, checks runtime permissions,
 * then launches a screen whose result arrives later in onActivityResult. Camera and album images
 * are downsampled in handlePic, turned into a string by StringUtils.bitmapToString and sent back,
 * after which mHandler is cleared; scan results go back as the raw "result" extra. Phone-call
 * status arrives as an EventBus map event, so the module registers on construction and unregisters
 * when the Activity is destroyed.
 */
package com.prisalin.chqapp.module;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.socks.library.KLog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.prisalin.chqapp.bean.CallDataBean;
import com.prisalin.chqapp.utils.GlideEngine;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.view.BottomCallDialogFragment;
import com.prisalin.ydx5webview.jsbridge.callback.YdCompletionHandler;
import com.prisalin.ydx5webview.jsbridge.module.BaseH5Module;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 拍照相关模块
 */
public class YdPictureModule extends BaseH5Module {
    /**
     * Storage permissions checked before the album picker opens; the camera and scanner paths ask
     * only for CAMERA.
     */
    private static final String[] picPermissions = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Request codes that let onActivityResult tell camera and scanner results apart; the album
     * picker uses the literal 188 instead.
     */
    private static final int CAMERA_REQUEST_CODE = 1001;
    private static final int QRCODE_REQUEST_CODE = 1002;
    /**
     * Host Activity captured on each bridge call; the album branch of onActivityResult uses it to
     * build FileProvider URIs, so it must be set before that result arrives.
     */
    private Activity activity;
    /**
     * Absolute path of the camera output file, set in openCamera and read when the
     * CAMERA_REQUEST_CODE result comes back.
     */
    private String mFilePath;
    /**
     * Only one pending callback is kept: each new bridge call overwrites it, and handlePic sets it
     * to null after use so a later result cannot answer the same call twice.
     */
    private YdCompletionHandler<String> mHandler;

    /**
     * Registration here pairs with the unregister in onActivityDestroy; without that, the bus
     * would keep holding this module after the Activity is gone.
     */
    public YdPictureModule() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Asks for CAMERA and, once granted, calls openCamera; the page's answer comes later through
     * onActivityResult and handlePic, not from this method.
     */
    @JavascriptInterface
    public void callCamera(Object obj, YdCompletionHandler<String> handler) {
        try {
            // A context that is not an Activity skips the whole call, and the handler is never
            // completed.
            if (getContext() instanceof Activity) {
                activity = (Activity) getContext();
                mHandler = handler;
                AndPermission.with(activity)
                        .permission("android.permission.CAMERA")
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                openCamera(activity);
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // The toast and the system settings screen appear only when the
                                // user chose "don't ask again"; an ordinary denial does nothing
                                // and the handler stays pending.
                                if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                                    UIUtils.showToastSafeLong("请授予以下的权限：\n" + Permission.transformText(activity, permissions));
                                    AndPermission.permissionSetting(activity).execute();
                                }

                            }
                        }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the image picker after storage permissions are granted; its selection comes back under
     * request code 188.
     */
    @JavascriptInterface
    public void callAlbum(Object obj, YdCompletionHandler<String> handler) {
        try {
            if (getContext() instanceof Activity) {
                activity = (Activity) getContext();
                mHandler = handler;
                AndPermission.with(activity)
                        .permission(picPermissions)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // Multi-select with no upper limit is allowed, although
                                // onActivityResult uses only the first picked image.
                                PictureSelector.create(activity)
                                        .openGallery(SelectMimeType.ofImage())
                                        .setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                        .setImageSpanCount(3)// 每行显示个数
                                        .setMaxSelectNum(Integer.MAX_VALUE)// 最大图片选择数量
                                        .setSelectionMode(2)// 多选 or 单选
                                        .isPreviewImage(true)// 是否可预览图片
                                        .isPreviewVideo(false)// 是否可预览视频
                                        .isDisplayCamera(true)// 是否显示拍照按钮
                                        .isGif(false)// 是否显示gif图片
                                        .forResult(188);
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                                    UIUtils.showToastSafeLong("请授予以下的权限：\n" + Permission.transformText(activity, permissions));
                                    AndPermission.permissionSetting(activity).execute();
                                }
                            }
                        }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 调起扫描二维码
     */
    @JavascriptInterface
    public void callQRCodeScan(Object obj, YdCompletionHandler<String> handler) {
        // Permission handling matches callCamera; the scanned text comes back in onActivityResult
        // under the "result" extra.
        try {
            if (getContext() instanceof Activity) {
                activity = (Activity) getContext();
                mHandler = handler;
                AndPermission.with(activity)
                        .permission("android.permission.CAMERA")
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // The routed capture screen gets requestCode 2 and scanType 1 as
                                // intent extras, while the Activity result itself uses
                                // QRCODE_REQUEST_CODE.
                                ARouter.getInstance()
                                        .build("/chqapp/CaptureActivity")
                                        .withInt("requestCode", 2)
                                        .withInt("scanType", 1)
                                        .navigation(activity, QRCODE_REQUEST_CODE);
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                                    UIUtils.showToastSafeLong("请授予以下的权限：\n" + Permission.transformText(activity, permissions));
                                    AndPermission.permissionSetting(activity).execute();
                                }
                            }
                        }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks a fixed-name file in the cache directory and asks a camera app to write the photo
     * there, so the image is read from that path rather than from the result intent.
     */
    public void openCamera(Activity homeActivity) {
        // External cache is used when external storage is emulated, otherwise internal cache;
        // getTargetDir applies the same rule.
        String rootPath = Environment.isExternalStorageEmulated()
                ? getContext().getExternalCacheDir().getAbsolutePath() : getContext().getCacheDir().getAbsolutePath();
        String filePath = rootPath + File.separator + "fromCamera.jpg";
        File file = new File(filePath);
        mFilePath = file.getAbsolutePath();
        // Removes a photo left by an earlier call so the shared file name holds only the new
        // capture.
        if (file.exists()) {
            file.delete();
        }
        Uri uri = null;
        if (!TextUtils.isEmpty(filePath)) {
            if (PictureMimeType.isContent(filePath)) {
                uri = Uri.parse(filePath);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(homeActivity, homeActivity.getPackageName() + ".provider", file);
            } else {
                uri = Uri.fromFile(file);
            }
        }

        Intent intentCamera = new Intent();
        intentCamera.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        homeActivity.startActivityForResult(intentCamera, CAMERA_REQUEST_CODE);
    }

    /**
     * Dispatches by request code; any result other than RESULT_OK is ignored and leaves mHandler
     * set.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The scanner's text is passed to the handler as is, without clearing mHandler.
            if (requestCode == QRCODE_REQUEST_CODE) {
                Bundle bundle = data.getExtras();
                String result = bundle.getString("result");
                if (null != mHandler) {
                    mHandler.complete(result);
                }
            } else if (requestCode == CAMERA_REQUEST_CODE) {
                if (mFilePath != null) {
                    handlePic(mFilePath);
                }

            } else if (requestCode == 188 && data != null) {
                // A null handler means this selection was already answered, so it is not processed
                // again.
                if (null == mHandler) {
                    KLog.i("zjj", "mHandler为空，不重复回调计算");
                    return;
                } else {
                    try {
                        List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                        if (null == selectList) {
                            return;
                        }
                        // Each picked item becomes a URI by the same content, FileProvider or file
                        // rule as openCamera; items with an empty path are skipped.
                        List<Uri> pathList = new ArrayList<>();
                        for (LocalMedia localMedia : selectList) {
                            String pathUrl = localMedia.getAvailablePath();
                            if (!TextUtils.isEmpty(pathUrl)) {
                                Uri uri = null;
                                if (PictureMimeType.isContent(pathUrl)) {
                                    uri = Uri.parse(pathUrl);
                                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    File file = new File(pathUrl);
                                    uri = FileProvider.getUriForFile(activity
                                            , activity.getPackageName() + ".provider", file);
                                } else {
                                    uri = Uri.fromFile(new File(pathUrl));
                                }
                                pathList.add(uri);
                            }
                            KLog.i("zjj", "pathUrl=" + pathUrl);
                        }
                        //目前只取第一张图片，先复制到临时目录
                        Uri realPathUri = pathList.get(0);
                        // If every path was empty the list is empty, get(0) throws and the outer
                        // catch only prints it. Otherwise the image is copied to a fixed temp file
                        // before decoding.
                        File tempFile = new File(getTargetDir(), "albumTempAlbum.jpg");
                        if (tempFile.exists()) {
                            tempFile.delete();
                        }
                        InputStream inputStream = null;
                        try {
                            // Reading through the ContentResolver works for content and
                            // FileProvider URIs alike and leaves a plain file path that
                            // BitmapFactory.decodeFile can open.
                            inputStream = getContext().getContentResolver().openInputStream(realPathUri);
                            try (FileOutputStream fileOutputStream = new FileOutputStream(tempFile)) {
                                byte[] buffer = new byte[1024];
                                int byteRead;
                                while ((byteRead = inputStream.read(buffer)) != -1) {
                                    fileOutputStream.write(buffer, 0, byteRead);
                                }
                            } finally {
                                if (inputStream != null) {
                                    inputStream.close();
                                }
                            }
                        } catch (Exception e) {
                            // A failed copy is only logged; handlePic still runs on whatever the
                            // temp file holds.
                            KLog.i("zjj", e.getMessage());
                        }
                        try {
                            String absoluteFilePath = tempFile.getAbsolutePath();
                            handlePic(absoluteFilePath);
                        } catch (Exception e) {
                            KLog.i("zjj", e.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 临时文件夹
     */
    private String getTargetDir() {
        String rootPath = Environment.isExternalStorageEmulated()
                ? getContext().getExternalCacheDir().getAbsolutePath() : getContext().getCacheDir().getAbsolutePath();
        return rootPath;
    }

    /**
     * 压缩图片并回调给H5
     */
    private void handlePic(String filePath) {
        // Two-pass decode: the first pass with inJustDecodeBounds only fills outWidth and
        // outHeight, and the second decodes pixels at the computed sample size. For a 3000x4000
        // photo the ratios are 3000/720≈4.2→4 and 4000/1280≈3.1→3, so the size is 3, which
        // BitmapFactory rounds down to the power of two 2, giving about 1500x2000.
        KLog.i("zjj", "filePath=" + filePath);
        Bitmap bitmap = null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        bitmap = BitmapFactory.decodeFile(filePath, opts);
        int ws = caculateSampleSize(opts, 720, 1280);
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = ws;
        bitmap = BitmapFactory.decodeFile(filePath, opts);
        try {
            // If decoding failed, bitmap is null and getWidth throws; the catch logs it and the
            // handler is not completed.
            KLog.i("zjj", "width=" + bitmap.getWidth() + ",height=" + bitmap.getHeight());
            String pics2 = StringUtils.bitmapToString(bitmap);
            //返回给H5相应数据
            if (null != mHandler) {
                mHandler.complete(pics2);
            }
            KLog.i("zjj", "pics2.length=" + pics2.length());
        } catch (Exception e) {
            KLog.i("zjj", e.getMessage());
        } finally {
            if (bitmap != null) {
                bitmap.recycle();
            }
            // Runs on success and failure alike, so each camera or album request is answered at
            // most once from here.
            mHandler = null;
        }
    }

    /**
     * 计算采样倍数
     */
    public static int caculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Returns 1 when the image already fits inside reqWidth x reqHeight; otherwise the smaller
        // of the two rounded ratios. For 1080x1920 against 720x1280 both ratios are 1.5, which
        // rounds to 2; for 800x1000 they are 1.11 and 0.78, both rounding to 1, so no
        // downsampling.
        int sampleSize;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width <= reqWidth && height <= reqHeight) {
            sampleSize = 1;
        } else {
            sampleSize = Math.round(((float) height) / ((float) reqHeight));
            int round = Math.round(((float) width) / ((float) reqWidth));
            if (sampleSize >= round) {
                sampleSize = round;
            }
        }
        return sampleSize;
    }

    /**
     * Parses the page's JSON into CallDataBean and shows a bottom dialog carrying type "1", the
     * phone number and the bean; the call status returns later through onEvent. A parse failure is
     * printed, leaving mHandler set but not completed.
     */
    @JavascriptInterface
    public void callPhone(Object obj, YdCompletionHandler<String> handler) {
        try {
            mHandler = handler;
            Gson gson = new Gson();
            CallDataBean data = gson.fromJson(obj.toString(), CallDataBean.class);
            BottomCallDialogFragment bottomCallDialogFragment = new BottomCallDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            bundle.putString("number", data.getPhoneNum());
            bundle.putParcelable("data", data);
            bottomCallDialogFragment.setArguments(bundle);
            // With a context that is not a FragmentActivity the dialog is built but never shown.
            if (getContext() instanceof FragmentActivity) {
                bottomCallDialogFragment.show(((FragmentActivity) getContext()).getSupportFragmentManager(), bottomCallDialogFragment.getClass().getName());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives, on the main thread, every Map posted to the bus; only type "callPhone" is handled
     * and its "status" string goes to the current handler, which is not cleared here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Map<String, Object> callbackMap) {
        if (null == callbackMap) {
            return;
        }
        String eventTitle = (String) callbackMap.get("type");
        if ("callPhone".equals(eventTitle)) {
            //拨打电话
            String status = (String) callbackMap.get("status");
            if (null != mHandler) {
                mHandler.complete(status);
            }
        }
    }

}
