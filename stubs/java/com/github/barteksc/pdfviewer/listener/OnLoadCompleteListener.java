// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer) listener.OnLoadCompleteListener.
package com.github.barteksc.pdfviewer.listener;

/** Told how many pages the document has once it is rendered. */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
