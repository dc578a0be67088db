/*
 * Binds express_fragment_record_info, which exposes a single RecyclerView under a LinearLayout
 * root. inflate builds the tree, attaches it only on request, and passes it to bind. bind returns
 * the holder, or throws if rv is absent.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;

public final class ExpressFragmentRecordInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  private ExpressFragmentRecordInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpressFragmentRecordInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressFragmentRecordInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Neither branch attaches during inflation, because both pass false, and attaching is done
    // separately below.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.express_fragment_record_info, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.express_fragment_record_info, parent, false);
    }
    // A null parent combined with attachToParent true fails at addView, so a parent is required
    // whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressFragmentRecordInfoBinding bind(@NonNull View rootView) {
    // There is only one lookup, so a break always leaves id equal to R.id.rv and the error always
    // names rv.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ExpressFragmentRecordInfoBinding((LinearLayout) rootView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
