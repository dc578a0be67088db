/*
 * Binds mine_layout_learn_item, whose root is a CardView, to its single tv_name TextView. inflate
 * hands the inflated root to bind, which either returns the holder or throws NullPointerException
 * naming tv_name when that view is absent.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

/**
 * mine_layout_learn_item.xml的javabean
 */
public final class MineLayoutLearnItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvName;

  private MineLayoutLearnItemBinding(@NonNull CardView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutLearnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutLearnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // A non-null inflater always takes the XMLParseInstrumentation branch, and attaching is
    // requested as false in both branches.
    if (!(inflater instanceof LayoutInflater))
      root = inflater.inflate(R.layout.mine_layout_learn_item, parent, false);
    else
      root = XMLParseInstrumentation.inflate(inflater, R.layout.mine_layout_learn_item, parent, false);

    // Attaching happens here only when asked, and it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutLearnItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must itself be a CardView; a tv_name found inside any other root type still fails
      // here with ClassCastException.
      return new MineLayoutLearnItemBinding((CardView) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
