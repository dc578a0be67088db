// Stand-in for BGAQRCode's scan frame view (cn.bingoogolapple.qrcode.core.ScanBoxView): shows the tip text.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.widget.TextView;

public class ScanBoxView extends TextView {
    public ScanBoxView(Context context) {
        super(context);
    }

    public String getTipText() {
        return getText() == null ? "" : getText().toString();
    }

    public void setTipText(String tipText) {
        setText(tipText);
    }
}
