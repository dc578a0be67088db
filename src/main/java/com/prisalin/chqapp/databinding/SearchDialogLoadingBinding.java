/*
 * Gives typed access to search_dialog_loading, a FrameLayout root containing an ImageView, a
 * ProgressBar and a TextView. inflate creates the tree and hands it to bind. bind looks up the
 * three children in the order iv, progressBar, tv and throws on the first one that is absent.
 * Otherwise it returns a holder with all of them.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class SearchDialogLoadingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView iv;

    /**
     * bind casts this to ProgressBar, so the view under progressBar must be a ProgressBar or a
     * subclass.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tv;

    private SearchDialogLoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv,
            @NonNull ProgressBar progressBar, @NonNull TextView tv) {
        this.rootView = rootView;
        this.iv = iv;
        this.progressBar = progressBar;
        this.tv = tv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        // For any LayoutInflater instance, the XMLParseInstrumentation.inflate path is taken, and
        // attach is always false there.
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(R.layout.search_dialog_loading, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate(inflater, R.layout.search_dialog_loading,
                    parent, false);
        }
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchDialogLoadingBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so a break leaves it on the view that failed.
        missingId: {
            id = R.id.iv;
            ImageView iv = (ImageView) rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = (TextView) rootView.findViewById(id);
            if (tv == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new SearchDialogLoadingBinding((FrameLayout) rootView, iv, progressBar, tv);
        }
        // If iv is found but progressBar is not, id still equals R.id.progressBar, so the message
        // names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
