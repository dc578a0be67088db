/*
 * Shows up to three document images for the code held by the hosting OrderQueryActivity.
 * getOrderImage posts the code to an environment-dependent endpoint. The response gives three
 * slots (dd, ls, qs), each with a status, a payload and a file type. Status 1 sends the payload to
 * showOrderImage for that slot's ImageView, and any other status puts the payload text in the
 * matching TextView. PDF payloads are Base64-decoded into a file under the directory from
 * getTargetDir and rendered by pdfToBitmap; other payloads become a bitmap through StringUtils.
 * Loading repeats on each resume until a 200 response sets hasLoaded.
 */
package com.prisalin.chqapp.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.socks.library.KLog;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.activity.OrderQueryActivity;
import com.prisalin.chqapp.base.BaseFragment;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;

@SensorsDataFragmentTitle(title = "图片信息")
public class OrderPrintFragment extends BaseFragment implements View.OnClickListener {
    TextView tvOrder;
    TextView tvCopy;
    ImageView iv1;
    ImageView iv2;
    ImageView iv3;
    /**
     * Set only after a 200 response, so a failure or any other code leaves it false and the next
     * onResume asks again.
     */
    protected boolean hasLoaded;
    /**
     * tv1 to tv3 pair with iv1 to iv3 and receive the payload text when that slot's status is not
     * 1.
     */
    TextView tv1, tv2, tv3;
    private OrderQueryActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = ((OrderQueryActivity) getActivity());
        View view = UIUtils.inflate(R.layout.express_fragment_order_print);
        tvOrder = view.findViewById(R.id.tv_order);
        tvCopy = view.findViewById(R.id.tv_copy);
        iv1 = bindView(view, R.id.iv1);
        iv2 = bindView(view, R.id.iv2);
        iv3 = bindView(view, R.id.iv3);
        tv1 = bindView(view, R.id.tv1);
        tv2 = bindView(view, R.id.tv2);
        tv3 = bindView(view, R.id.tv3);
        tvCopy.setOnClickListener(this);
        // Uses the same leading-9 rule as the info page: 9-prefixed codes are labelled as a
        // big-package barcode, all others as a waybill number.
        if (activity.code.startsWith("9")) {
            tvOrder.setText("大包条形码: " + activity.code);
        } else {
            tvOrder.setText("运单号: " + activity.code);
        }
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
        getOrderImage();
    }

    private void getOrderImage() {
        activity.progressBar.setVisibility(View.VISIBLE);
        JSONObject jsReq = new JSONObject();
        // The environment flag chooses between the production and the test endpoint, and the body
        // carries only the code under shipid.
        jsReq.put("url", ConfigReader.envFlag == ConfigReader.environment.PRO ? "https://prod.example:31155/dzg-app/dzg/app/expressQuery/showOrderImage" : "https://uat.example:31155/dzg-app/dzg/app/expressQuery/showOrderImage");
        jsReq.put("shipid", activity.code);
        HttpManager.getInstance().postRequest(jsReq, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                activity.progressBar.setVisibility(View.GONE);
                JSONObject resp = JSONObject.parseObject(response);
                int code = resp.getIntValue("code");
                if (code == 200) {
                    // data is itself a JSON string and is parsed again; a missing status reads as
                    // 0, which sends that slot to the text branch.
                    JSONObject data = JSONObject.parseObject(resp.getString("data"));
                    int ddStatus = data.getIntValue("ddStatus");
                    int lsStatus = data.getIntValue("lsStatus");
                    int qsStatus = data.getIntValue("qsStatus");
                    String ddImg = data.getString("ddImg");
                    String lsImg = data.getString("lsImg");
                    String qsImg = data.getString("qsImg");
                    String ddFileType = data.getString("ddFileType");
                    String lsFileType = data.getString("lsFileType");
                    String qsFileType = data.getString("qsFileType");
                    // Each slot is decided on its own, so one image and two text messages can
                    // appear together.
                    if (ddStatus == 1) {
                        showOrderImage(ddFileType, ddImg, iv1);
                    } else {
                        tv1.setText(ddImg);
                    }
                    if (lsStatus == 1) {
                        showOrderImage(lsFileType, lsImg, iv2);
                    } else {
                        tv2.setText(lsImg);
                    }
                    if (qsStatus == 1) {
                        showOrderImage(qsFileType, qsImg, iv3);
                    } else {
                        tv3.setText(qsImg);
                    }
                    hasLoaded = true;
                }
            }

            @Override
            public void onFailure(String error) {
                activity.progressBar.setVisibility(View.GONE);
                KLog.i("devlog", error);
            }
        });
    }

    private void showOrderImage(String fileType, String img, ImageView ivImage) {
        // Only the exact type pdf takes the file path; any other value, including null, is treated
        // as an encoded image string.
        if ("pdf".equals(fileType)) {
            byte[] bytes = Base64.decode(img, Base64.DEFAULT);
            // The file is named after the code, so a later query for the same code overwrites the
            // earlier PDF.
            String fileName = getTargetDir() + File.separator + activity.code + ".pdf";
            File file = new File(fileName);
            // try-with-resources closes the buffered output, which writes it out to the file
            // before pdfToBitmap opens it; a write error is only printed, and rendering is still
            // attempted.
            try (ByteArrayInputStream input = new ByteArrayInputStream(bytes);
                 BufferedInputStream bis = new BufferedInputStream(input);
                 FileOutputStream fos = new FileOutputStream(file);
                 BufferedOutputStream out = new BufferedOutputStream(fos)) {
                // Copies in 1024-byte chunks; for example, a 2500-byte payload is written as 1024,
                // 1024 and 452 bytes.
                byte[] buffer = new byte[1024];
                int size;
                while ((size = bis.read(buffer)) != -1) {
                    out.write(buffer, 0, size);
                }
                out.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Bitmap bitmap = pdfToBitmap(file);
            ivImage.setImageBitmap(bitmap);
            KLog.i("devlog", "fileName=" + fileName);
        } else {
            Bitmap bmpNew = StringUtils.stringToBitmap(img);
            ivImage.setImageBitmap(bmpNew);
        }
    }

    /**
     * 临时文件目录：存储为模拟存储时用外部缓存目录（Android/data/程序包名/cache/），否则用内部缓存目录
     * getContext().getExternalCacheDir().getAbsolutePath() 外部文件路径
     * getContext().getCacheDir().getAbsolutePath() 内部文件路径
     */
    private String getTargetDir() {
        File file;
        // The choice depends on whether external storage is emulated, not on whether it is
        // currently mounted.
        if (Environment.isExternalStorageEmulated()) {
            file = getContext().getExternalCacheDir();
        } else {
            file = getContext().getCacheDir();
        }
        return file.getAbsolutePath();
    }

    @Override
    public void onClick(View view) {
        // Brackets the handler for the monitoring agent, as on the info page, then copies the code
        // and toasts by the leading-9 rule.
        MethodInfo.onClickEventEnter(view, OrderPrintFragment.class);
        if (view.getId() == R.id.tv_copy) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", activity.code);
            clipboard.setPrimaryClip(clip);
            if (activity.code.startsWith("9")) {
                UIUtils.showToastSafe("大包条形码复制成功");
            } else {
                UIUtils.showToastSafe("运单号复制成功");
            }
        }
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Returns null below API 21, where PdfRenderer is not available, or when opening fails. Each
     * page is drawn into a fresh bitmap, so the bitmap returned after the loop holds the last
     * page.
     */
    private Bitmap pdfToBitmap(File file) {
        Bitmap bitmap = null;
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                // The descriptor and the renderer are both closed when the block ends, while the
                // rendered bitmap stays usable afterwards.
                try (ParcelFileDescriptor pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                     PdfRenderer pdfRenderer = new PdfRenderer(pfd)) {
                    int pageCount = pdfRenderer.getPageCount();
                    KLog.i("devlog", "图片的张数： " + pageCount);
                    for (int i = 0; i < pageCount; i++) {
                        try (PdfRenderer.Page page = pdfRenderer.openPage(i)) {
                            // The target size is the screen width and height, each less dp2px(30);
                            // for example, if dp2px(30) returns 90 on a 1080-px-wide screen, the
                            // width is 990.
                            int widthPx = UIUtils.getScreenWidth() - UIUtils.dp2px(30);
                            int heightPx = UIUtils.getScreenHeigth() - UIUtils.dp2px(30);
                            bitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            // The white fill gives the page a background, since render draws over
                            // the bitmap's existing pixels.
                            canvas.drawColor(Color.WHITE);
                            canvas.drawBitmap(bitmap, 0, 0, null);
                            // With a null transform the page bounds are mapped onto the whole
                            // bitmap, so the page is stretched to the screen-derived size.
                            page.render(bitmap, new Rect(0, 0, widthPx, heightPx), null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
