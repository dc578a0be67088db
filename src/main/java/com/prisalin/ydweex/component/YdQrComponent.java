/*
 * Draws a barcode or QR code into an ImageView background from the component's attributes.
 * initData copies code, codeType, width and height from an attribute map into fields, and setView
 * turns those fields into a bitmap through ZxingUtil. Both run when the host view is created and
 * again on each attribute update.
 */
package com.prisalin.ydweex.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;
import com.prisalin.ydweex.utils.ZxingUtil;

import java.util.Map;

public class YdQrComponent extends WXComponent<ImageView> {

    private String keyCode = "code";
    private String keyCodeType = "codeType";
    private String keyWidth = "width";
    private String keyHeight = "height";

    /**
     * Kept between updates: a map that lacks a key leaves the earlier value in place.
     */
    String code = null;
    String codeType = null;
    int width = 0;
    int height = 0;


    public YdQrComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    protected ImageView initComponentHostView(Context context) {
        Log.i("gx--", "initComponentHostView");
        // Fields are filled before the view exists so setView can draw at once.
        initData(getAttrs());
        ImageView imageView = new ImageView(context);
        setView(imageView);
        return imageView;
    }

    @Override
    public void updateAttrs(Map<String, Object> attrs) {
        Log.i("gx--", "updateAttrs");
        // Fields are updated before redrawing so the new attributes are drawn; the superclass
        // update follows.
        initData(attrs);
        setView(getHostView());
        super.updateAttrs(attrs);
    }

    @WXComponentProp(name = "code")
    public void setCodeNumber(String codeNumber) {
        // Redraws from the stored fields; the codeNumber argument is not read here.
        setView(getHostView());
    }

    private void initData(Map<String, Object> attrs) {
        if (attrs == null) return;
        if (attrs.containsKey(keyCode)) {
            code = (String) attrs.get(keyCode);
        }
        if (attrs.containsKey(keyCodeType)) {
            codeType = (String) attrs.get(keyCodeType);
        }
        // With an empty or null code, width and height are not parsed and keep their earlier
        // values.
        if (TextUtils.isEmpty(code)) return;
        if (attrs.containsKey(keyWidth)) {
            String widthStr = (String) attrs.get(keyWidth);
            try {
                // A "px" suffix is stripped, so "200px" gives 200; text such as "2rem" fails to
                // parse and leaves width unchanged.
                width = Integer.parseInt(widthStr.replace("px", ""));
            } catch (Exception e) {
                Log.i("gx--", "e:"+e.toString());
            }
        }

        if (attrs.containsKey(keyHeight)) {
            String heightStr = (String) attrs.get(keyHeight);
            try {
                height = Integer.parseInt(heightStr.replace("px", ""));
            } catch (Exception e) {
                Log.i("gx--", "e:"+e.toString());
            }
        }
        Log.i("gx--", "code:" + code + "  codeType: " + codeType + " width: " + width + "  height: " + height);
    }

    private void setView(ImageView imageView) {
        if (imageView == null) return;
        Bitmap bitmap = null;
        // Only "bar" and "qr" produce a bitmap; any other or missing codeType, or a null bitmap,
        // leaves the view as it was.
        if ("bar".equals(codeType)) {
            bitmap = ZxingUtil.creatBarcode(code,width,height);
        } else if ("qr".equals(codeType)) {
            bitmap = ZxingUtil.creatQrcode(code,width,height);
        }
        if (bitmap == null) return;
        imageView.setBackground(new BitmapDrawable(getInstance().getContext().getResources(),bitmap));
    }
}
