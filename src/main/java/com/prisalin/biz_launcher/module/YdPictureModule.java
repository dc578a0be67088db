/*
 * Lets H5 pages take a photo or pick one album image, and returns it to JavaScript as the string
 * built by StringUtils.bitmapToString. callCamera and callAlbum store the JS handler and host
 * Activity, then start an activity for result. onActivityResult tells the two flows apart by
 * request code and resolves a file: the fixed camera file, or a cache copy of the first album
 * pick. It passes that file to handlePic, which downsamples it toward 720x1280, answers the stored
 * handler and clears it. mHandler and activity are single fields, so a new request replaces any
 * pending one.
 */
package com.prisalin.biz_launcher.module;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.JavascriptInterface;

import androidx.core.content.FileProvider;

import com.bonree.agent.android.engine.external.BitmapFactoryInstrumentation;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.socks.library.KLog;
import com.prisalin.common.utils.GlideImageLoader;
import com.prisalin.common.utils.StringUtils;
import com.prisalin.ydx5webview.jsbridge.callback.YdCompletionHandler;
import com.prisalin.ydx5webview.jsbridge.module.BaseH5Module;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取图片相关处理
 *
 */
public class YdPictureModule extends BaseH5Module {

    /**
     * Request codes that onActivityResult uses to tell the camera flow from the album flow.
     */
    private static final int CAMERA_REQUEST_CODE = 1001;
    private static final int IMAGE_REQUEST_CODE = 1002;

    /**
     * Handler of the pending request. callCamera and callAlbum set it, and handlePic clears it
     * after answering.
     */
    private YdCompletionHandler<String> mHandler;

    /**
     * Set before the camera starts so that onActivityResult can find the captured file.
     */
    private String mFilePath;  // 相机拍照的图片保存路径
    private Activity activity;


    @JavascriptInterface
    public void callCamera(Object ff, final YdCompletionHandler<String> handler) {
        try {
            // Nothing happens unless the SDK context is an Activity; the handler then stays
            // uncompleted, and any exception is only printed.
            if (getH5SdkInstance().getContext() instanceof Activity) {
                activity = (Activity) getH5SdkInstance().getContext();
                mHandler = handler;
                openCamera(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void callAlbum(Object ff, final YdCompletionHandler<String> handler) {
        try {
            if (getH5SdkInstance().getContext() instanceof Activity) {
                activity = (Activity) getH5SdkInstance().getContext();
                mHandler = handler;
                // These settings go on the shared ImagePicker instance and ask for one uncropped
                // image.
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
                imagePicker.setShowCamera(false);  //不显示拍照按钮
                imagePicker.setCrop(false);        //不裁剪
                imagePicker.setSaveRectangle(true); //是否按矩形区域保存
                imagePicker.setSelectLimit(1);    //选中数量限制
                imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
                imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
                imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
                imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
                imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
                ImagePicker.getInstance().setMultiMode(false);

                Intent intent = new Intent(activity, ImageGridActivity.class);
                // The picker's answer comes back in onActivityResult with
                // ImagePicker.RESULT_CODE_ITEMS.
                activity.startActivityForResult(intent, IMAGE_REQUEST_CODE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开系统拍照
     */
    public void openCamera(Activity activity) {

        // Uses the external cache when storage is emulated and the internal cache otherwise, the
        // same rule as getTargetDir.
        File dir = Environment.isExternalStorageEmulated() ? getContext().getExternalCacheDir() : getContext().getCacheDir();
        File file = new File(dir.getAbsolutePath() + File.separator + "fromCamera.jpg");
        mFilePath = file.getAbsolutePath();

        Uri imageUri;
        // Deleting the previous capture keeps an old photo from being read if the camera reports
        // success without writing.
        if (file.exists()) {
            file.delete();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(getContext(), activity.getPackageName() + ".provider", file);
        } else {
            imageUri = Uri.fromFile(file);
        }
        //启动相机程序
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera results read the fixed file path. A non-OK result code, such as a user cancel,
        // leaves the handler unanswered.
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            //只拍不做任何裁剪处理
            if (mFilePath == null) {
                return;
            }
            handlePic(mFilePath);
        } else if (requestCode == IMAGE_REQUEST_CODE && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                // A null handler means the request was already answered, so a repeated result is
                // ignored.
                if (mHandler == null) {
                    KLog.i("zjj", "mHandler为空，不重复回调计算");
                    return ;
                }

                Uri uri;
                try {
                    List<Uri> imgUriList = new ArrayList<Uri>();
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>)data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    //添加图片
                    if (images != null) {
                        for (ImageItem img : images) {
                            File imgFile = new File(img.path);
                            Uri imgUri = Build.VERSION.SDK_INT >= 24 ?
                                    FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", imgFile) :
                                    Uri.fromFile(imgFile);
                            KLog.i("zjj", "imageUri="+imgUri);
                            imgUriList.add(imgUri);
                        }
                    }

                    // Only the first picked image is used. A null or empty list makes get(0)
                    // throw, and the method then returns without answering.
                    uri = imgUriList.get(0);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                File tempFile = null;
                InputStream fis=null ;
                FileOutputStream fos=null;
                // Streams the picked image through the content resolver into albumTempAlbum.jpg in
                // 1 KB chunks. Errors during the copy are logged, and processing goes on with
                // whatever was written.
                try {
                    try {
                        fis = getContext().getContentResolver().openInputStream(uri);
                        tempFile = new File(getTargetDir(), "albumTempAlbum.jpg");
                        if (tempFile.exists()) {
                            tempFile.delete();
                        }
                        fos = new FileOutputStream(tempFile);
                        int len = -1;
                        byte[] buffer  = new byte[1024];
                        while((len = fis.read(buffer))!=-1){
                            fos.write(buffer, 0, len);
                        }
                    } catch (Exception e) {
                        KLog.i("zjj", e.getMessage());
                    } finally {
                        // The nested finally closes the input stream even if closing the output
                        // stream throws.
                        try {
                            if (fos!=null) {
                                fos.flush();
                                fos.close();
                            }
                        } finally {
                            if (fis!=null) {
                                fis.close();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                try {
                    // Any failure here is logged; handlePic itself clears the handler.
                    handlePic(tempFile.getAbsolutePath());
                } catch (Exception e) {
                    KLog.i("zjj", e.getMessage());
                }

            }
        }
    }

    /**
     * Uses the same directory rule as openCamera.
     */
    private String getTargetDir() {
        File dir = Environment.isExternalStorageEmulated() ? getContext().getExternalCacheDir() : getContext().getCacheDir();
        return dir.getAbsolutePath();
    }

    /**
     * 处理回调的图片信息，最终是将转换过的图片通过mhandler给js
     */
    private void handlePic(final String filePath) {
        KLog.i("zjj","filePath="+filePath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactoryInstrumentation.decodeFile(filePath, options);
        // Example: a 3000x4000 photo gives ratios round(3.125)=3 for height and round(4.17)=4 for
        // width, so the result is 3. BitmapFactory documents rounding this down to a power of two,
        // which here gives 2.
        int sampleSize = caculateSampleSize(options, 720, 1280);

        // 设置options参数
        options.inJustDecodeBounds = false; // 这次真正解码出像素
        options.inSampleSize = sampleSize;

        // A failed decode returns null. getWidth then throws inside the try, so the handler is
        // cleared without a reply.
        Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(filePath, options);
        try {
            KLog.i("zjj","width="+bitmap.getWidth()+",height="+bitmap.getHeight());
            String imgStr = StringUtils.bitmapToString(bitmap);

            if (mHandler != null) {
                mHandler.complete(imgStr);
            }
            KLog.i("zjj","pics2.length="+imgStr.length());
        } catch (Exception e) {
            KLog.i("zjj",e.getMessage());
        } finally {
            if (bitmap != null) {
                bitmap.recycle();
            }

            // Cleared in every case so each request is answered at most once.
            mHandler  =null;
        }
    }


    /**
     * Returns 1 unless a side exceeds its target. Otherwise it takes the smaller of the two
     * rounded ratios, which keeps the larger-ratio side from shrinking too far.
     */
    public static int caculateSampleSize(BitmapFactory.Options options, int reqWidth,
                                         int reqHeight) {
        // Raw height and width of image
        final int width = options.outWidth;
        final int height = options.outHeight;

        int inSampleSize=1;
        if (width>reqWidth||height>reqHeight){
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // Rounding can produce 0: 800x100 against 720x1280 gives height ratio round(0.078)=0.
            // BitmapFactory treats sample sizes below 1 as 1.
            inSampleSize=heightRatio<widthRatio?heightRatio:widthRatio;
        }
        return inSampleSize;
    }
}
