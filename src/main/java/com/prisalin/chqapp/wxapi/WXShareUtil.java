/*
 * Sends web links and images to WeChat, links to QQ and DingTalk, and saves Base64 images to
 * external storage. Each share method builds a fresh SDK client from the ids in WXConstants and
 * checks that the target app is installed; if it is not, it shows a toast. WeChat link shares go
 * through shareUrl. WeChat image shares go through setshareData, which chains stringToBitmap,
 * compressImage and scaleThumb to fit the IMAGE_SIZE byte budget. saveBitmpToLocal reuses
 * stringToBitmap, writes a JPEG and asks the media scanner to index it. The only state kept
 * between calls is the shared QQ listener.
 */
package com.prisalin.chqapp.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;
import com.bonree.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.utils.UIUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.xutils.common.util.LogUtil;

public class WXShareUtil {

    /**
     * One static listener serves every QQ share. It only reports the outcome through toasts and a
     * log line, so callers get no result callback.
     */
    static IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            UIUtils.showToastSafe("分享取消");
        }

        @Override
        public void onError(UiError e) {
            UIUtils.showToastSafe(e.toString());
        }

        @Override
        public void onComplete(Object response) {
            UIUtils.showToastSafe(response.toString());
            KLog.i("zjj","分享成功");
        }

        @Override
        public void onWarning(int i) {

        }

    };

    /**
     * Shares a link to WeChat. mTargetScene follows shareUrl's rule: 0 goes to the timeline and
     * any other value goes to a chat session.
     */
    public static void shareToWX(Context context, String mUrl, String mTitle, int mTargetScene) {

        //创建微信api对象
        String appIds = WXConstants.WECHAT_APP_ID; //appid
        // A new API object is created and registered on every call. Nothing is cached, so the
        // Context passed in only has to live for this call.
        IWXAPI mWxapi = WXAPIFactory.createWXAPI(context, appIds, false);
        mWxapi.registerApp(appIds);
        if (mWxapi.isWXAppInstalled()) {
            //微信api对象创建成功 判断手机是否安装微信
            shareUrl(context, mUrl, mTitle, mTargetScene, mWxapi);
        } else {
            UIUtils.showToastSafe("手机未安装微信");
        }

    }


    /**
     * Shares a Base64-encoded picture to WeChat, with the same install check and the same scene
     * rule as shareToWX.
     */
    public static void sendImageToSession(Context ctx, String base64Pic, int mTargetScene) {
        //创建微信api对象
        String appIds = WXConstants.WECHAT_APP_ID; //appid
        IWXAPI mWxapi = WXAPIFactory.createWXAPI(ctx, appIds, false);
        mWxapi.registerApp(appIds);
        if (mWxapi.isWXAppInstalled()) {
            //微信api对象创建成功 判断手机是否安装微信
            setshareData(base64Pic, mWxapi, mTargetScene);
        } else {
            UIUtils.showToastSafe("手机未安装微信");
        }
    }

    /**
     * ctx must actually be an Activity, because it is cast for the shareToQQ call; any other
     * Context throws ClassCastException.
     */
    public static void shareToQQ(final Context ctx, String mUrl, String mTitle) {

        Tencent mTencent = Tencent.createInstance(WXConstants.QQ_APP_ID, ctx.getApplicationContext());

        if (mTencent.isQQInstalled(ctx)) {
            final Bundle params = new Bundle();
            params.putString("appName", UIUtils.getString(R.string.biz_launcher_name));
            params.putString("targetUrl", mUrl);
            params.putString("title", mTitle);
            // The URL also fills the summary field, so the card shows the link text under the
            // title.
            params.putString("summary", mUrl);
            params.putInt("req_type", 1);
            params.putInt("cflag", 2);
            // The result arrives later through qqShareListener, which only shows toasts.
            mTencent.shareToQQ((Activity) ctx, params, qqShareListener);
        } else {
            UIUtils.showToastSafe("手机未安装QQ");
        }
    }

    /**
     * 分享到钉钉
     */
    public static void shareToDD(Context ctx, String mUrl, String mTitle) {
        // DingTalk link share. The URL is sent as the page link and again as the message content
        // text.
        IDDShareApi mIDDShareApi = DDShareApiFactory.createDDShareApi(ctx, WXConstants.DD_APP_ID, false);
        if (mIDDShareApi.isDDAppInstalled()) {
            //创建网页消息对象
            DDWebpageMessage mWebPageMessage = new DDWebpageMessage();
            mWebPageMessage.mUrl = mUrl;

            //创建多媒体消息对象
            DDMediaMessage mMsgObj = new DDMediaMessage();
            mMsgObj.mMediaObject = mWebPageMessage;
            mMsgObj.mTitle = mTitle;
            mMsgObj.mContent = mUrl;

            //创建发送消息的请求对象
            SendMessageToDD.Req req = new SendMessageToDD.Req();
            req.mMediaMessage = mMsgObj;

            //发送请求
            mIDDShareApi.sendReq(req);
        } else {
            UIUtils.showToastSafe("手机未安装钉钉");
        }
    }

    /**
     * 分享链接，mTargetScene 为 0 时分享到朋友圈，否则分享到会话
     */
    public static void shareUrl(Context ctx, String mUrl, String mTitle, int mTargetScene, IWXAPI mWxapi) {
        try {

            //初始化一个WXWebpageObject,填写url
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = mUrl;

            //用WXWebpageObject对象初始化一个WXMediaMessage对象
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = webpage;
            msg.title = mTitle;
            msg.description = mUrl;
            // The logo is decoded again on every share. Any exception in building or sending the
            // request is logged and swallowed, so the caller is never told about a failure.
            Bitmap thumb = BitmapFactoryInstrumentation.decodeResource(ctx.getResources(), R.mipmap.common_app_logo);
            msg.setThumbImage(thumb);

            //构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current millisecond time is used as the transaction id, so two shares in the
            // same millisecond get the same id.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // Only the exact value 0 selects the timeline. For example, 1 and -1 both go to a chat
            // session.
            if (mTargetScene == 0) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }

            mWxapi.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.i("zjj", "e=" + e.getMessage());
        }
    }


    /**
     * Decodes, recompresses and sends an image. The same compressed bitmap is both the full image
     * and, after scaleThumb, the thumbnail.
     */
    public static void setshareData(String base64Pic, IWXAPI mWxapi, int mTargetScene) {
        Bitmap thumb = stringToBitmap(base64Pic);
        try {
            // compressImage recycles the bitmap it is given, so only its return value may be used
            // after this line. thumb is reassigned for that reason.
            thumb = compressImage(thumb);
            WXImageObject imageObject = new WXImageObject(thumb);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObject;
            msg.setThumbImage(scaleThumb(thumb));
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = msg;
            if (mTargetScene == 0) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }
            mWxapi.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Byte budget shared by compressImage, which checks the JPEG size, and scaleThumb, which
     * checks the decoded bitmap's byte count.
     */
    public static final int IMAGE_SIZE = 32768;

    /**
     * Scales both sides by the square root of budget over size, so the pixel bytes fall to about
     * the budget. Example: a 200x200 ARGB_8888 bitmap holds 160000 bytes. The scale is
     * sqrt(32768/160000), about 0.4525, which gives 90x90, or 32400 bytes. A bitmap already within
     * budget is returned as is.
     */
    private static Bitmap scaleThumb(Bitmap bitmap) {
        double scale = Math.sqrt((double) IMAGE_SIZE / bitmap.getByteCount());
        if (scale >= 1) {
            return bitmap;
        }
        // Clamping to 1 keeps very thin images from giving a zero size, which createScaledBitmap
        // rejects.
        int w = Math.max(1, (int) (bitmap.getWidth() * scale));
        int h = Math.max(1, (int) (bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    /**
     * 将 Base64 字符串解码为图片，失败时返回 null
     */
    public static Bitmap stringToBitmap(String picString) {
        Bitmap myBitmap = null;
        try {
            byte[] bytes = Base64.decode(picString, Base64.DEFAULT);
            myBitmap = BitmapFactoryInstrumentation.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.i("zjj", "e.getMessage()=" + e.getMessage());
        }
        return myBitmap;
    }


    /**
     * 根据文件大小循环压缩图片
     */
    public static Bitmap compressImage(Bitmap bitmap) {
        try {
            int options = 100;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, output);
            while (output.toByteArray().length > IMAGE_SIZE && options != 10) {
                output.reset(); //清空output
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, output);
                options -= 10;
            }
            // The input is recycled here even if it came from the caller, so the caller must not
            // use it afterwards.
            bitmap.recycle(); //回收原图
            byte[] result = output.toByteArray();//取出压缩后的数据
            output.close();
            Bitmap comBitmap = BitmapFactoryInstrumentation.decodeByteArray(result, 0, result.length);
            KLog.i("zjj", "bitmap.size2=" + comBitmap.getRowBytes());
            return comBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Decodes a Base64 image and writes it at JPEG quality 90 to a dzg folder in external storage,
     * named by the time to the second. Nothing is written unless storage is mounted.
     */
    public static void saveBitmpToLocal(String base64Pic, final Context context) {
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String path = Environment.getExternalStorageDirectory() + "/dzg/";
                File file = new File(path);
                if (!file.exists()) {
                    file.mkdirs();
                }
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                File pictureFile = new File(path, "IMG_" + dateFormat.format(new Date()) + ".jpg");
                // A name clash can only come from a save in the same second. The earlier file is
                // deleted, so the newer save replaces it.
                if (pictureFile.exists()) {
                    pictureFile.delete();
                }

                FileOutputStream fos = null;
                try {
                    Bitmap t = stringToBitmap(base64Pic);
                    // Returning here still runs the finally block. fos is still null at this
                    // point, so nothing is closed.
                    if (t == null) {
                        KLog.i("zjj", "path-null");
                        return;
                    }
                    fos = new FileOutputStream(pictureFile);
                    if (t != null) {
                        t.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                        fos.flush();
                    }
                    KLog.i("zjj", "path-" + pictureFile.getAbsolutePath());

                    // Below API 19 (Android 4.4), the code broadcasts a media-mounted intent for
                    // the file; from API 19 on, it asks the scanner to scan just this file.
                    if (Build.VERSION.SDK_INT < 19) {// 通知相册更新
                        LogUtil.i("版本低于4.4");
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(pictureFile)));
                    } else {
                        LogUtil.i("版本高于4.4");
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(pictureFile));
                        context.sendBroadcast(intent);
                    }
                    UIUtils.showToastSafe("下载成功，请到相册查看");
                } catch (Exception e) {
                    e.printStackTrace();
                    KLog.i("zjj", "path-null");
                } finally {
                    if (fos !=null){
                        try {
                            fos.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            } else {
                KLog.i("zjj", "path-null");
            }
        } catch (Throwable t) {

            // Throwable is rethrown unchanged. The try body throws only unchecked exceptions, so
            // the method still needs no throws clause.
            throw t;
        }

    }


}
