/*
 * Binds the activity_printer_list layout, exposing its root LinearLayout, a ListView and a
 * TextView as final fields. Inflation with or without a parent leads to bind, which checks lv_find
 * first and then tv_search and throws at the first id it cannot find. A binding returned here
 * therefore holds non-null references to both views.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class ActivityPrinterListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView lvFind;

    @NonNull
    public final TextView tvSearch;

    /**
     * Reached only from bind, so every argument has already been checked for null.
     */
    private ActivityPrinterListBinding(@NonNull LinearLayout rootView, @NonNull ListView lvFind,
            @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.lvFind = lvFind;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrinterListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrinterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root;
        // Any non-null inflater is a LayoutInflater, so this branch is skipped and
        // XMLParseInstrumentation.inflate does the work.
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(R.layout.activity_printer_list, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate(inflater, R.layout.activity_printer_list,
                    parent, false);
        }
        // Attaching is done by hand after inflation, which is always given false; a null parent
        // with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrinterListBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be named in the error.
        int id;
        // Lookups run in a fixed order, so if both views are missing the error names lv_find, the
        // first one checked.
        missingId: {
            id = R.id.lv_find;
            ListView lvFind = (ListView) rootView.findViewById(id);
            if (lvFind == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = (TextView) rootView.findViewById(id);
            if (tvSearch == null) {
                break missingId;
            }

            // Casting the root to LinearLayout fails with ClassCastException if the inflated root
            // is some other type.
            return new ActivityPrinterListBinding((LinearLayout) rootView, lvFind, tvSearch);
        }
        // id still holds the view whose lookup failed, and its resource name is put into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
