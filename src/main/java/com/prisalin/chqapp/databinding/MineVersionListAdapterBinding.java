/*
 * Gives typed access to mine_version_list_adapter, a LinearLayout root holding an ImageView, a
 * CardView and three TextViews. inflate creates the tree and calls bind. bind looks up the five
 * children in a fixed order, iv_arrow, ll_card, tv_date, tv_message and tv_version, and stops at
 * the first one that is absent. The holder it returns keeps all five as final fields, so callers
 * only touch fields afterwards.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class MineVersionListAdapterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    /**
     * Typed as CardView. If the layout puts another kind of view under ll_card, the cast in bind
     * throws ClassCastException.
     */
    @NonNull
    public final CardView llCard;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvVersion;

    private MineVersionListAdapterBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivArrow, @NonNull CardView llCard, @NonNull TextView tvDate,
            @NonNull TextView tvMessage, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.llCard = llCard;
        this.tvDate = tvDate;
        this.tvMessage = tvMessage;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineVersionListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineVersionListAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(R.layout.mine_version_list_adapter, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate(inflater, R.layout.mine_version_list_adapter,
                    parent, false);
        }
        // attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineVersionListAdapterBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id just before its findViewById call, so after a break id names exactly
        // the view that failed.
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = (ImageView) rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ll_card;
            CardView llCard = (CardView) rootView.findViewById(id);
            if (llCard == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = (TextView) rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = (TextView) rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = (TextView) rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. The root must be a LinearLayout for this
            // cast.
            return new MineVersionListAdapterBinding((LinearLayout) rootView, ivArrow, llCard,
                    tvDate, tvMessage, tvVersion);
        }
        // Example: if tv_date is absent, the break happens before id moves to tv_message. The
        // message then ends in id/tv_date, and the later views are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
