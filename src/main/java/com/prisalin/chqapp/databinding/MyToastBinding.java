/*
 * Gives typed access to the my_toast layout, a LinearLayout root containing a TextView with id
 * my_toast_text. bind exposes the root twice, through getRoot() and as myToastLayout. It looks up
 * only the text view, and the constructor stores all three references.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class MyToastBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView. bind assigns it by casting the root, not by an id lookup.
     */
    @NonNull
    public final LinearLayout myToastLayout;

    /**
     * bind finds this under my_toast_text inside the root.
     */
    @NonNull
    public final TextView myToastText;

    private MyToastBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout myToastLayout,
            @NonNull TextView myToastText) {
        this.rootView = rootView;
        this.myToastLayout = myToastLayout;
        this.myToastText = myToastText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root;
        // The instrumentation helper is used for every LayoutInflater instance, always with attach
        // set to false.
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(R.layout.my_toast, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate(inflater, R.layout.my_toast, parent, false);
        }
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyToastBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast happens before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException rather than the missing-view error.
            LinearLayout myToastLayout = (LinearLayout) rootView;

            id = R.id.my_toast_text;
            TextView myToastText = (TextView) rootView.findViewById(id);
            if (myToastText == null) {
                break missingId;
            }

            return new MyToastBinding((LinearLayout) rootView, myToastLayout, myToastText);
        }
        // Only my_toast_text is looked up, so any exception here names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
