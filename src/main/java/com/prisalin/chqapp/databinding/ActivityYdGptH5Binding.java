/*
 * Binds the activity_yd_gpt_h5 layout, exposing a root LinearLayout, a FrameLayout, a
 * LinearLayout, a TextView, a Button and a second inner LinearLayout. The inflate overloads
 * inflate the layout and pass it to bind. bind looks up five ids in order and throws at the first
 * missing one, naming it in the message. A binding is thus only ever returned with every field
 * set.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class ActivityYdGptH5Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final LinearLayout llStatusBar;

    @NonNull
    public final TextView tv;

    /**
     * Declared as a Button, and bind casts the looked-up view to Button.
     */
    @NonNull
    public final Button tvReload;

    @NonNull
    public final LinearLayout viewLoadFail;

    /**
     * Private; callers get instances only through bind or inflate.
     */
    private ActivityYdGptH5Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer,
            @NonNull LinearLayout llStatusBar, @NonNull TextView tv, @NonNull Button tvReload,
            @NonNull LinearLayout viewLoadFail) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.llStatusBar = llStatusBar;
        this.tv = tv;
        this.tvReload = tvReload;
        this.viewLoadFail = viewLoadFail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityYdGptH5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityYdGptH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root;
        // A non-null inflater always satisfies the declared type, so
        // XMLParseInstrumentation.inflate is the path normally taken.
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(R.layout.activity_yd_gpt_h5, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate(inflater, R.layout.activity_yd_gpt_h5, parent,
                    false);
        }
        // Attaching happens only here, after inflation with false; a null parent throws
        // NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityYdGptH5Binding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be named in the error.
        int id;
        // The five ids are checked in this order, so with both tv and view_load_fail missing the
        // message names tv.
        missingId: {
            id = R.id.fl_container;
            FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.ll_status_bar;
            LinearLayout llStatusBar = (LinearLayout) rootView.findViewById(id);
            if (llStatusBar == null) {
                break missingId;
            }

            // Looks up the id named tv and casts it to TextView.
            id = R.id.tv;
            TextView tv = (TextView) rootView.findViewById(id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tv_reload;
            // A view with this id that is not a Button throws ClassCastException instead of
            // reaching the null check.
            Button tvReload = (Button) rootView.findViewById(id);
            if (tvReload == null) {
                break missingId;
            }

            id = R.id.view_load_fail;
            LinearLayout viewLoadFail = (LinearLayout) rootView.findViewById(id);
            if (viewLoadFail == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ActivityYdGptH5Binding((LinearLayout) rootView, flContainer, llStatusBar, tv, tvReload,
                    viewLoadFail);
        }
        // id holds whichever of the five lookups failed last, and that is the name put into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
