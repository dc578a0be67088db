/*
 * Fetches the printed waybill label as a PDF for the waybill number held by OrderQueryActivity. It
 * shows the PDF in a PDFView under a watermark naming the current user. onResume calls lazyLoad,
 * which posts the orderPrint request with that number and the user's cp code. A 200 reply is
 * Base64-decoded into decode and rendered by setData, while other codes show the server message in
 * tv. Loading repeats on each resume until a non-empty PDF has been decoded.
 */
package com.prisalin.express.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.github.barteksc.pdfviewer.PDFView;
import com.socks.library.KLog;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.express.R;
import com.prisalin.express.activity.OrderQueryActivity;
import com.prisalin.express.utils.WatermarkUtils;
import com.prisalin.yd_app_update.http.HttpCallback;

/**
 * 用途：订单打印
 */
public class OrderPrintFragment extends BaseFragment {

    PDFView pdfView;
    TextView tv;

    protected boolean hasLoaded;

    private OrderQueryActivity activity;
    /**
     * Decoded PDF bytes from the last 200 reply; null until then.
     */
    private byte[] decode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (OrderQueryActivity) getActivity();
        View view = UIUtils.inflate(R.layout.express_fragment_order_print);
        pdfView = bindView(view, R.id.pdfView);
        tv = bindView(view, R.id.tv);
        ViewGroup content = (ViewGroup) view.findViewById(R.id.content);
        // The watermark text is the current user's real name followed directly by the employee
        // code, with no separator. It is drawn into a bitmap and used as a background.
        BitmapDrawable bitmapDrawable = WatermarkUtils.drawTextToBitmap(SPController.getInstance().getCurrentUser().getRealName()+SPController.getInstance().getCurrentUser().getEmpCode(), UIUtils.getColor(R.color.common_gray_6));
        RelativeLayout relativeLayout = new RelativeLayout(activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(params);
        relativeLayout.setBackground(bitmapDrawable);
        // Added as the last child of content, so in the default drawing order this watermark layer
        // is drawn over content's other children and fills it through MATCH_PARENT.
        content.addView(relativeLayout);
        return view;
    }

    public static OrderPrintFragment newInstance() {
        return new OrderPrintFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hasLoaded) {
            lazyLoad();
        }
    }

    @Override
    public void lazyLoad() {
        orderPrint();
    }

    //获取面单 PDF 数据
    private void orderPrint() {
        activity.progressBar.setVisibility(View.VISIBLE);
        JSONObject jsonRequest = new JSONObject();
        jsonRequest.put("action", "bigboss.express.orderPrint");
        jsonRequest.put("version", "V1.0");
        JSONObject jsonData = new JSONObject();
        jsonData.put("mailNo", activity.code);
        jsonData.put("brchId", SPController.getInstance().getCurrentUser().getCpCode());
        jsonRequest.put("data", jsonData);
        HttpManager.getInstance().postRequest(jsonRequest, new HttpCallback() {
            @Override
            public void onResponse(String result) {
                activity.progressBar.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = JSONObject.parseObject(result);
                    if (jsonObject.getIntValue("code") == 200) {
                        tv.setVisibility(View.GONE);
                        pdfView.setVisibility(View.VISIBLE);
                        String data = jsonObject.getString("data");
                        // "data" carries the PDF as Base64 text. Missing or malformed data throws
                        // here, and the catch logs it and shows the text view instead of the PDF.
                        decode = Base64.decode(data, Base64.DEFAULT);
                        setData();
                        pdfView.setVisibility(View.VISIBLE);
                        tv.setVisibility(View.GONE);
                        // An empty decode is not counted as loaded, because setData skipped
                        // rendering, so the next resume asks again.
                        hasLoaded = decode.length > 0;
                    } else {
                        String message = jsonObject.getString("message");
                        tv.setText(message);
                        tv.setVisibility(View.VISIBLE);
                        pdfView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // tv is shown with whatever text it already holds, since no message is set on
                    // this path.
                    KLog.i("zjj", "OrderPrintFragment e=" + e.getMessage());
                    tv.setVisibility(View.VISIBLE);
                    pdfView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String reason) {
                // Only the progress bar is reset; tv and pdfView keep their previous visibility
                // and hasLoaded stays false.
                activity.progressBar.setVisibility(View.GONE);
            }
        });
    }

    //设置数据
    private void setData() {
        // Returns early on null or empty bytes, so the viewer is only loaded with decoded PDF
        // data.
        if (decode == null || decode.length == 0) {
            return;
        }
        if (pdfView != null) {
            // pages(0) limits the viewer to the first page of the document, and defaultPage(0)
            // opens there. No password, scroll handle or page spacing is used, and the load
            // callback does nothing.
            pdfView.fromBytes(decode)
                    .pages(0)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .defaultPage(0)
                    .enableAnnotationRendering(false)
                    .password(null)
                    .scrollHandle(null)
                    .enableAntialiasing(true)
                    .spacing(0)
                    .onLoad(nbPages -> {

                    })
                    .load();
        }
    }
}
