// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer) PDFView, rendering with the platform PdfRenderer.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows PDF pages as bitmaps in a scrolling column (or row). Documents are given as bytes and
 * rendered off the main thread by android.graphics.pdf.PdfRenderer.
 */
public class PDFView extends FrameLayout {

    private final Handler main = new Handler(Looper.getMainLooper());

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(bytes);
    }

    public class Configurator {
        private final byte[] bytes;
        private int[] pages;
        private boolean swipe = true;
        private boolean horizontal;
        private boolean doubleTap = true;
        private int defaultPage;
        private View scrollHandle;
        private boolean antialiasing = true;
        private int spacingDp;
        private OnLoadCompleteListener onLoad;

        Configurator(byte[] bytes) {
            this.bytes = bytes;
        }

        /** Only these pages (0-based), in this order; all pages if not set. */
        public Configurator pages(int... pages) {
            this.pages = pages;
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            swipe = enable;
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            this.horizontal = horizontal;
            return this;
        }

        /** Double tap toggles 2x zoom. */
        public Configurator enableDoubletap(boolean enable) {
            doubleTap = enable;
            return this;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        /** Kept for callers; the platform renderer always draws the page's annotations. */
        public Configurator enableAnnotationRendering(boolean enable) {
            // AndroidPdfViewer draws annotations only when this is enabled, and it is off by
            // default; here the argument is ignored.
            return this;
        }

        /** The platform renderer cannot open encrypted files, so a document needing one fails to load. */
        public Configurator password(String password) {
            // The password is ignored, whereas AndroidPdfViewer passes it on to open an encrypted
            // document.
            return this;
        }

        /** A view shown at the trailing edge over the pages (e.g. a drag handle); null for none. */
        public Configurator scrollHandle(View handle) {
            scrollHandle = handle;
            return this;
        }

        public Configurator enableAntialiasing(boolean enable) {
            antialiasing = enable;
            return this;
        }

        /** Gap between pages, in dp. */
        public Configurator spacing(int dp) {
            spacingDp = dp;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        /**
         * AndroidPdfViewer decodes the visible parts of pages on demand as the user scrolls and
         * zooms. Here every selected page is rendered once at the view width before anything is
         * shown, and zoom only scales those bitmaps.
         */
        public void load() {
            if (getWidth() == 0) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        startRender();
                    }
                });
            } else {
                startRender();
            }
        }

        private void startRender() {
            final int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final List<Bitmap> bitmaps = render(width);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            show(bitmaps);
                        }
                    });
                }
            }, "PDFView-render").start();
        }

        private List<Bitmap> render(int width) {
            List<Bitmap> out = new ArrayList<>();
            File file = null;
            try {
                file = File.createTempFile("pdfview", ".pdf", getContext().getCacheDir());
                FileOutputStream stream = new FileOutputStream(file);
                try {
                    stream.write(bytes);
                } finally {
                    stream.close();
                }
                ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                PdfRenderer renderer = new PdfRenderer(fd);
                try {
                    int[] order = pages;
                    if (order == null) {
                        order = new int[renderer.getPageCount()];
                        for (int i = 0; i < order.length; i++) {
                            order[i] = i;
                        }
                    }
                    for (int index : order) {
                        if (index < 0 || index >= renderer.getPageCount()) {
                            continue;
                        }
                        PdfRenderer.Page page = renderer.openPage(index);
                        int height = Math.max(1, Math.round((float) width * page.getHeight() / page.getWidth()));
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        page.close();
                        out.add(bitmap);
                    }
                } finally {
                    renderer.close();
                    fd.close();
                }
            } catch (IOException | SecurityException e) {
                out.clear();
            } finally {
                if (file != null) {
                    file.delete();
                }
            }
            return out;
        }

        private void show(List<Bitmap> bitmaps) {
            removeAllViews();
            float density = getResources().getDisplayMetrics().density;
            final LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            int gap = Math.round(spacingDp * density);
            for (int i = 0; i < bitmaps.size(); i++) {
                ImageView image = new ImageView(getContext());
                BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmaps.get(i));
                drawable.setAntiAlias(antialiasing);
                drawable.setFilterBitmap(antialiasing);
                image.setImageDrawable(drawable);
                image.setAdjustViewBounds(true);
                LinearLayout.LayoutParams lp = horizontal
                        ? new LinearLayout.LayoutParams(getWidth(), ViewGroup.LayoutParams.MATCH_PARENT)
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (i > 0) {
                    if (horizontal) {
                        lp.leftMargin = gap;
                    } else {
                        lp.topMargin = gap;
                    }
                }
                column.addView(image, lp);
            }
            final FrameLayout scroller = horizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
            scroller.addView(column);
            final GestureDetector detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    // AndroidPdfViewer steps through its mid and max zoom levels on double tap;
                    // here it only toggles between 1x and 2x.
                    float scale = column.getScaleX() > 1f ? 1f : 2f;
                    column.setPivotX(e.getX() + scroller.getScrollX());
                    column.setPivotY(e.getY() + scroller.getScrollY());
                    column.setScaleX(scale);
                    column.setScaleY(scale);
                    return true;
                }
            });
            scroller.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (doubleTap) {
                        detector.onTouchEvent(event);
                    }
                    // Without swipe the pages stay where they are.
                    return !swipe;
                }
            });
            addView(scroller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (scrollHandle != null) {
                if (scrollHandle.getParent() instanceof ViewGroup) {
                    ((ViewGroup) scrollHandle.getParent()).removeView(scrollHandle);
                }
                addView(scrollHandle, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, horizontal ? Gravity.BOTTOM : Gravity.END));
            }
            if (defaultPage > 0 && defaultPage < column.getChildCount()) {
                scroller.post(new Runnable() {
                    @Override
                    public void run() {
                        View target = column.getChildAt(defaultPage);
                        scroller.scrollTo(target.getLeft(), target.getTop());
                    }
                });
            }
            // Reached even when the document fails to open, with 0. AndroidPdfViewer instead
            // reports a failed load to its error listener and does not call loadComplete.
            if (onLoad != null) {
                onLoad.loadComplete(bitmaps.size());
            }
        }
    }
}
