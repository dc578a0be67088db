/*
 * Lets Weex pages take a photo, pick one from the gallery or scan a QR code, and returns the
 * result through a JS callback. Each call method checks that the instance context is an Activity,
 * stores its callback in a per-feature field and starts an activity for result with its own
 * request code. onActivityResult dispatches on that code to a handler, which replies through
 * WeexUtils.sendMeg2Weex with code 0 and data, or with -1 and a message. Images are compressed
 * from a file path and returned as Base64. Each feature keeps only one stored callback, so a
 * second request of the same kind made before the result arrives replaces the first.
 */
package com.prisalin.ydweex.module;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.prisalin.log.LogUtils;
import com.prisalin.ydweex.WeexProvider;
import com.prisalin.ydweex.ui.qrsacan.CaptureActivity;
import com.prisalin.ydweex.utils.FileUtils;
import com.prisalin.ydweex.utils.GetPhotoFromPhotoAlbum;
import com.prisalin.ydweex.utils.WeexUtils;

import java.io.File;

public class PictureWxModule extends WXModule {

    /**
     * These request codes tell the three launched activities apart in onActivityResult, so they
     * must stay distinct from each other.
     */
    private final int REQUEST_CODE_CALL_CAMERA=2018;
    private final int REQUEST_CODE_CALL_ALBUM=2019;
    private final int REQUEST_CODE_CALL_QR_SCAN=2020;
    /**
     * Set just before the matching activity starts and read when its result arrives.
     */
    private JSCallback cameraCallback;
    private JSCallback albumCallback;
    private JSCallback qrScanCallback;
    private File cameraSavePath;//照相机拍照得到的图片
    Uri uri;//照相机保存图片路径
    /**
     * Passed to the permission dialog in requestPermission. callCamera opens the camera only when
     * permissions were already granted, so after the dialog the page has to call again.
     */
    protected static final int STORAGE_PERMISSION_REQUEST_CODE = 16;

    /**
     * 调用相机
     */
    @JSMethod
    public void callCamera(JSCallback callback){
        // Non-Activity contexts fail at once with -1, because the permission checks and
        // startActivityForResult need an Activity.
        if(!(mWXSDKInstance.getContext() instanceof Activity)){
            sendMeg2Weex(callback,-1,"");
            return;
        }
        // When permissions are missing, this returns without ever invoking the callback.
        if(requestPermission()){
            opemCamera(callback);
        }

    }

    /**
     * 调用相册
     */
    @JSMethod
    public void callAlbum(JSCallback callback){
        opemAlbum(callback);
    }

    /**
     * 调用二维码扫描
     */
    @JSMethod
    public void callQRCodeScan(JSCallback callback){
        QRCodeScann(callback);
    }

    public void opemCamera(JSCallback callback){
        Activity activity = null;
        if(mWXSDKInstance.getContext() instanceof Activity){
            activity = (Activity) mWXSDKInstance.getContext();
        }
        if(activity==null){
            sendMeg2Weex(callback,-1,"");
            return;
        }

        this.cameraCallback=callback;
        // The photo goes to external storage, then the package name, then image/, then the current
        // millis plus .jpg; FileUtils.getPath is applied to the folder before the file name is
        // appended.
        String savePath = Environment.getExternalStorageDirectory().getPath() + "/" + activity.getPackageName() + "/image/";
        savePath = FileUtils.getPath(savePath);
        cameraSavePath=new File(savePath + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");

        //android 7.0系统开始 使用本地真实的Uri路径不安全,使用FileProvider封装共享Uri
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 a content Uri from the FileProvider authority built by
            // getFileProviderName is passed, and read permission is granted to the camera app.
            // Earlier versions pass a file Uri directly, and activityResultCamera reads that uri
            // back.
            uri = WeexProvider.getUriForFile(activity, getFileProviderName(activity), cameraSavePath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }
        // 更改系统默认存储路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The image is read later from cameraSavePath or uri, not from the returned Intent.
        activity.startActivityForResult(intent, REQUEST_CODE_CALL_CAMERA);
    }

    /**
     * 适配7.0FileProvider
     */
    public static final String getFileProviderName(Context context) {
        // 注意这里的 fileProvider 需要跟 manifest 里面保持一致
        return context.getPackageName() + ".ydweex.fileprovider";
    }

    @JSMethod
    public void opemAlbum(JSCallback callback){
        Activity activity = null;
        if(mWXSDKInstance.getContext() instanceof Activity){
            activity = (Activity) mWXSDKInstance.getContext();
        }
        if(activity==null){
            sendMeg2Weex(callback,-1,"");
            return;
        }

        this.albumCallback=callback;
        //打开手机中的相册
        Intent innerIntent = new Intent(Intent.ACTION_PICK, null);
        String IMAGE_UNSPECIFIED = "image/*";
        innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
        innerIntent.setAction(Intent.ACTION_GET_CONTENT);
        activity.startActivityForResult(innerIntent, REQUEST_CODE_CALL_ALBUM);
    }

    @JSMethod
    public void QRCodeScann(JSCallback callback){
        Activity activity = null;
        if(mWXSDKInstance.getContext() instanceof Activity){
            activity = (Activity) mWXSDKInstance.getContext();
        }
        if(activity==null){
            sendMeg2Weex(callback,-1,"");
            return;
        }

        this.qrScanCallback=callback;

        // activityResultQr expects the text in the "scan_result" extra.
        activity.startActivityForResult(new Intent(activity, CaptureActivity.class), REQUEST_CODE_CALL_QR_SCAN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; each handler decides success from the returned Intent or from
        // the saved file. activity can stay null here, and only the album handler uses it.
        Activity activity = null;
        if(mWXSDKInstance.getContext() instanceof Activity){
            activity = (Activity) mWXSDKInstance.getContext();
        }
        if (requestCode == REQUEST_CODE_CALL_CAMERA) {// 调用相机拍照
            activityResultCamera(data);
        }
        if (REQUEST_CODE_CALL_ALBUM == requestCode) {
            activityResultAlBum(data,activity);
        }
        if(REQUEST_CODE_CALL_QR_SCAN==requestCode){
            activityResultQr(data);
        }
    }
    private void activityResultCamera(Intent data){
        String filePath;
        // On API 24+ the content Uri gives no usable file path, so the saved File is used
        // directly; before that the path is read from the file Uri.
        if (Build.VERSION.SDK_INT >= 24) {
            filePath=String.valueOf(cameraSavePath);
        } else {
            filePath = uri.getEncodedPath();
        }
        // Success requires the file to exist, so a cancelled capture that wrote nothing returns
        // -1.
        boolean exist= new File(filePath).exists();
        if (!TextUtils.isEmpty(filePath) && exist) {
            // getPhotoBytes returns an empty string on failure, and it is still sent with code 0.
            sendMeg2Weex(cameraCallback,0,getPhotoBytes(filePath));
        }else{
            sendMeg2Weex(cameraCallback,-1,"");
        }
    }
    private void activityResultAlBum(Intent data,Activity activity){
        if(data==null){
            sendMeg2Weex(albumCallback,-1,"图片加载失败!");
            return;
        }
        if (data.getData() == null) {
            sendMeg2Weex(albumCallback,-1,"图片载入失败,请重新选择");
        } else {

            try {
                // Any exception while resolving or reading the path becomes -1 with a retry
                // message.
                String filePath = GetPhotoFromPhotoAlbum.getRealPathFromUri(activity, data.getData());
                sendMeg2Weex(albumCallback,0,getPhotoBytes(filePath));

            }catch (Exception e){
                sendMeg2Weex(albumCallback,-1,"图片不可用,请重新选择!");
            }
        }
    }

    /**
     * Compresses with FileUtils.sizeCompress, converts the result to bytes and Base64-encodes it
     * with NO_WRAP, so the string has no line breaks. Any failure is only logged and leaves the
     * empty string.
     */
    private String getPhotoBytes(String filePath){
        String bytesStr="";
        try {
            Bitmap b=FileUtils.sizeCompress(filePath);
            byte[] bytes=FileUtils.bitmap2ByteArray(b);
            if(bytes!=null) {
                bytesStr= Base64.encodeToString(bytes, Base64.NO_WRAP);
            }
        }catch (Exception e){
            LogUtils.getInstance().i(e.toString());
        }
        return bytesStr;
    }


    private void activityResultQr(Intent data){
        if(data==null){
            sendMeg2Weex(qrScanCallback,-1,"扫描结果异常");
            return;
        }
        // The result is trimmed before it is returned; a missing or empty extra counts as a
        // failure.
        String qrRusult=data.getStringExtra("scan_result");
        if(TextUtils.isEmpty(qrRusult)){
            sendMeg2Weex(qrScanCallback,-1,"扫描结果异常");
        }else{
            sendMeg2Weex(qrScanCallback,0,qrRusult.trim());
        }
    }
    private void sendMeg2Weex(JSCallback callback, int errCode, String data){
        WeexUtils.sendMeg2Weex(callback,errCode,data);
    }

    /**
     * Returns true only when CAMERA and WRITE_EXTERNAL_STORAGE are both already granted. Otherwise
     * it shows a toast when a rationale is due, or else opens the request dialog, and returns
     * false either way without waiting for the user. callCamera has already checked that the
     * context is an Activity.
     */
    private boolean requestPermission(){
        Activity activity = null;
        if(mWXSDKInstance.getContext() instanceof Activity){
            activity = (Activity) mWXSDKInstance.getContext();
        }
        boolean isAuth=false;
        int hasCameraPermission = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CAMERA);
        int hasWritePermission=ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasCameraPermission == PackageManager.PERMISSION_GRANTED &&
                hasWritePermission == PackageManager.PERMISSION_GRANTED) {
            isAuth=true;
        }else{
            LogUtils.getInstance().i("no permission");
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)
                    ||ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(activity,"请先申请权限",Toast.LENGTH_SHORT).show();
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        STORAGE_PERMISSION_REQUEST_CODE);//三个参数分别为 Activity，String[] 对话框中的内容，请求该处理事务的标识 code
            }
        }
        return isAuth;
    }
}
