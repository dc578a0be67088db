/*
 * Binds a record detail layout whose root LinearLayout contains sixteen TextViews, two with ids
 * showRecv and showSend and fourteen with tv_-prefixed ids, and exposes each as a final field.
 * Both inflate overloads inflate the layout, optionally add it to a parent, and pass the root to
 * bind. bind resolves the sixteen views one after another in a fixed order, stopping at the first
 * absent id and throwing a NullPointerException with that id's resource name. Only a fully
 * resolved tree yields a binding, so callers can use every field without null checks.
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

/**
 * Instances come only from bind, which passes all sixteen views after checking each one.
 */
public final class ExpressRecordInfoItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * All sixteen public fields are TextViews; because they share one type, the compiler cannot
     * catch a view bound to the wrong field.
     */
    @NonNull
    public final TextView showRecv;

    @NonNull
    public final TextView showSend;

    @NonNull
    public final TextView tvEntryComp;

    @NonNull
    public final TextView tvOrderTime;

    @NonNull
    public final TextView tvRecvAddress;

    @NonNull
    public final TextView tvRecvCity;

    @NonNull
    public final TextView tvRecvMobile;

    @NonNull
    public final TextView tvRecvName;

    @NonNull
    public final TextView tvResource;

    @NonNull
    public final TextView tvSendAddress;

    @NonNull
    public final TextView tvSendCity;

    @NonNull
    public final TextView tvSendMobile;

    @NonNull
    public final TextView tvSendName;

    @NonNull
    public final TextView tvStoreTime;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvWeight;

    /**
     * Arguments are positional and all sixteen after the root share the TextView type, so swapping
     * two in the call from bind still compiles but wires views to the wrong fields; the parameter
     * order must match the order of the assignments and of the call.
     */
    private ExpressRecordInfoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView showRecv,
            @NonNull TextView showSend, @NonNull TextView tvEntryComp,
            @NonNull TextView tvOrderTime, @NonNull TextView tvRecvAddress,
            @NonNull TextView tvRecvCity, @NonNull TextView tvRecvMobile,
            @NonNull TextView tvRecvName, @NonNull TextView tvResource,
            @NonNull TextView tvSendAddress, @NonNull TextView tvSendCity,
            @NonNull TextView tvSendMobile, @NonNull TextView tvSendName,
            @NonNull TextView tvStoreTime, @NonNull TextView tvType, @NonNull TextView tvWeight) {
        this.rootView = rootView;
        this.showRecv = showRecv;
        this.showSend = showSend;
        this.tvEntryComp = tvEntryComp;
        this.tvOrderTime = tvOrderTime;
        this.tvRecvAddress = tvRecvAddress;
        this.tvRecvCity = tvRecvCity;
        this.tvRecvMobile = tvRecvMobile;
        this.tvRecvName = tvRecvName;
        this.tvResource = tvResource;
        this.tvSendAddress = tvSendAddress;
        this.tvSendCity = tvSendCity;
        this.tvSendMobile = tvSendMobile;
        this.tvSendName = tvSendName;
        this.tvStoreTime = tvStoreTime;
        this.tvType = tvType;
        this.tvWeight = tvWeight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpressRecordInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no layout params from a container and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpressRecordInfoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        // The instanceof test holds for every non-null inflater, so
        // XMLParseInstrumentation.inflate does the work with attach false; attaching is done
        // separately below.
        root = ((Object) inflater) instanceof LayoutInflater ? XMLParseInstrumentation.inflate((LayoutInflater) ((Object) inflater), R.layout.express_record_info_item, parent, false) : inflater.inflate(R.layout.express_record_info_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpressRecordInfoItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives one exit for all sixteen lookups: each failure records its id
        // and breaks here, so the throw after the block is written once. The check order sets
        // which id is reported: if tv_type and tv_weight were both absent, the message names
        // tv_type, since it is looked up first.
        missingId: {
            // findViewById searches the whole subtree; if two descendants share an id, whichever
            // the traversal reaches first is bound.
            TextView showRecv = (TextView) rootView.findViewById(R.id.showRecv);
            if (showRecv == null) {
                id = R.id.showRecv;
                break missingId;
            }

            TextView showSend = (TextView) rootView.findViewById(R.id.showSend);
            if (showSend == null) {
                id = R.id.showSend;
                break missingId;
            }

            TextView tvEntryComp = (TextView) rootView.findViewById(R.id.tv_entryComp);
            if (tvEntryComp == null) {
                id = R.id.tv_entryComp;
                break missingId;
            }

            TextView tvOrderTime = (TextView) rootView.findViewById(R.id.tv_orderTime);
            if (tvOrderTime == null) {
                id = R.id.tv_orderTime;
                break missingId;
            }

            TextView tvRecvAddress = (TextView) rootView.findViewById(R.id.tv_recvAddress);
            if (tvRecvAddress == null) {
                id = R.id.tv_recvAddress;
                break missingId;
            }

            TextView tvRecvCity = (TextView) rootView.findViewById(R.id.tv_recvCity);
            if (tvRecvCity == null) {
                id = R.id.tv_recvCity;
                break missingId;
            }

            TextView tvRecvMobile = (TextView) rootView.findViewById(R.id.tv_recvMobile);
            if (tvRecvMobile == null) {
                id = R.id.tv_recvMobile;
                break missingId;
            }

            TextView tvRecvName = (TextView) rootView.findViewById(R.id.tv_recvName);
            if (tvRecvName == null) {
                id = R.id.tv_recvName;
                break missingId;
            }

            TextView tvResource = (TextView) rootView.findViewById(R.id.tv_resource);
            if (tvResource == null) {
                id = R.id.tv_resource;
                break missingId;
            }

            TextView tvSendAddress = (TextView) rootView.findViewById(R.id.tv_sendAddress);
            if (tvSendAddress == null) {
                id = R.id.tv_sendAddress;
                break missingId;
            }

            TextView tvSendCity = (TextView) rootView.findViewById(R.id.tv_sendCity);
            if (tvSendCity == null) {
                id = R.id.tv_sendCity;
                break missingId;
            }

            TextView tvSendMobile = (TextView) rootView.findViewById(R.id.tv_sendMobile);
            if (tvSendMobile == null) {
                id = R.id.tv_sendMobile;
                break missingId;
            }

            TextView tvSendName = (TextView) rootView.findViewById(R.id.tv_sendName);
            if (tvSendName == null) {
                id = R.id.tv_sendName;
                break missingId;
            }

            TextView tvStoreTime = (TextView) rootView.findViewById(R.id.tv_storeTime);
            if (tvStoreTime == null) {
                id = R.id.tv_storeTime;
                break missingId;
            }

            TextView tvType = (TextView) rootView.findViewById(R.id.tv_type);
            if (tvType == null) {
                id = R.id.tv_type;
                break missingId;
            }

            // The last check: reaching the return below means all sixteen lookups found a view.
            TextView tvWeight = (TextView) rootView.findViewById(R.id.tv_weight);
            if (tvWeight == null) {
                id = R.id.tv_weight;
                break missingId;
            }

            // The root cast needs the layout's root to be a LinearLayout, else ClassCastException.
            return new ExpressRecordInfoItemBinding((LinearLayout) rootView, showRecv, showSend,
                    tvEntryComp, tvOrderTime, tvRecvAddress, tvRecvCity, tvRecvMobile, tvRecvName,
                    tvResource, tvSendAddress, tvSendCity, tvSendMobile, tvSendName, tvStoreTime,
                    tvType, tvWeight);
        }
        // getResourceName gives the full resource name of the failing id for the message; the
        // throw stops construction, so no partly filled binding escapes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
