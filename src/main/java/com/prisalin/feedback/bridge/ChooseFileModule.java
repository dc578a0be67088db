/*
 * Lets the hosted web page pick a file for a file input. initFileChooser installs a chrome client
 * whose onShowFileChooser stores the web view's callback and calls selectFile. selectFile opens a
 * single-image gallery, the camera, or the system document picker, chosen by the type the page
 * last sent through setChooseType. Results come back through onResult or onCancel from the picture
 * picker, or through onActivityResult for the document picker. Each of these paths answers the
 * stored callback once and then clears it.
 */
package com.prisalin.feedback.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.bonree.sdk.agent.engine.external.X5WebViewInstrumentation;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.prisalin.chqapp.utils.GlideEngine;
import com.prisalin.ydx5webview.jsbridge.module.BaseH5Module;

import java.util.ArrayList;

import org.json.JSONObject;

public class ChooseFileModule extends BaseH5Module implements OnResultCallbackListener<LocalMedia> {
    /**
     * Pending callback from the web view, or null when no choice is waiting. Every exit path
     * passes either a Uri array or null and then clears it, so the same request is never answered
     * twice.
     */
    ValueCallback<Uri[]> uploadMessage;

    /**
     * Request code for the document picker. onActivityResult ignores results carrying any other
     * code.
     */
    public static final int REQUEST_PICK_FILE = 1001;
    private String chooseType;


    public void handleResult(Uri selectedFileUri) {
        if (uploadMessage != null) {
            // A null URI is sent as a null array, which reports a cancelled choice to the page
            // instead of an empty selection.
            uploadMessage.onReceiveValue(selectedFileUri == null ? null : new Uri[]{selectedFileUri});
            uploadMessage = null;
        }
    }

    @JavascriptInterface
    public void initFileChooser(Object object) {
        // This replaces whatever chrome client the web view had. Progress is still passed to the
        // instrumentation and to super before it is logged.
        getH5SdkInstance().getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                X5WebViewInstrumentation.setProgressChanged(view, newProgress);
                super.onProgressChanged(view, newProgress);
                Log.e("--progress---", newProgress + "");
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                uploadMessage = valueCallback;
                selectFile();
                // Returning true tells the web view this module now owns the callback and will
                // answer it.
                return true;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_FILE) {
            // Any result other than RESULT_OK, such as the user backing out, becomes null and is
            // reported as a cancel.
            Uri selectedFileUri = (resultCode == Activity.RESULT_OK) ? data.getData() : null;
            handleResult(selectedFileUri);
        }
    }

    @Override
    public void onCancel() {
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // Only the first selected item is used, with its path parsed into a Uri. A null or empty
        // list is handled as a cancel.
        if (result != null && result.size() > 0) {
            Uri localMedia = Uri.parse(result.get(0).getPath());
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(new Uri[]{localMedia});
                uploadMessage = null;
            }
        } else {
            onCancel();
        }
    }



    public void selectFile() {
        // With no context the method returns and leaves the callback pending. The context must be
        // an Activity, because both pickers and startActivityForResult need one.
        Context context = getH5SdkInstance().getContext();
        if (context == null) {
            return;
        }
        Activity activity = (Activity) context;
        try {
            // "1" opens a single-image gallery with no camera tile and no GIFs, and returns as
            // soon as one image is tapped. "2" opens the camera. Any other value, including one
            // left unset or empty, opens the document picker.
            if ("1".equals(chooseType)) {
                PictureSelector.create(activity)
                        .openGallery(SelectMimeType.ofImage())
                        .setSelectionMode(SelectModeConfig.SINGLE)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isDirectReturnSingle(true)
                        .isDisplayCamera(false)
                        .isGif(false)
                        .forResult(this);
            } else if ("2".equals(chooseType)) {
                PictureSelector.create(activity)
                        .openCamera(SelectMimeType.ofImage())
                        .forResult(this);
            } else {
                Intent chooseFile = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                chooseFile.addCategory(Intent.CATEGORY_OPENABLE);
                // The wildcard type lets EXTRA_MIME_TYPES narrow the picker to the listed office,
                // PDF and image types.
                chooseFile.setType("*/*");
                String[] mimeTypes = {
                        "application/pdf",
                        "application/msword",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                        "application/vnd.ms-powerpoint",
                        "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                        "application/vnd.ms-excel",
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                        "image/png",
                        "image/jpeg",
                        "image/jpg"
                };
                chooseFile.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                chooseFile.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                chooseFile.addFlags(0);
                activity.startActivityForResult(chooseFile, REQUEST_PICK_FILE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while launching a picker is reported as a cancel, so the page is not
            // left waiting on the callback.
            onCancel();
        }
    }

    @JavascriptInterface
    public void setChooseType(Object object) {
        // Only a JSONObject is accepted. optString gives an empty string when "type" is absent,
        // which selects the document picker.
        if (object instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) object;
            chooseType = jsonObject.optString("type");
        }
    }
}
