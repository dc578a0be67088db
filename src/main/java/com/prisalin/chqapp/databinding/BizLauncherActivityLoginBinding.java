/*
 * Wraps the login screen layout, R.layout.biz_launcher_activity_login, in a holder of typed view
 * references. inflate builds the view tree, optionally adds it to a parent, and passes the root to
 * bind. bind looks up eighteen required child views by id and builds the holder from them. The
 * root must be a ScrollView and every lookup must succeed, otherwise bind throws before any object
 * exists, so a holder never carries a null field. Callers use getRoot for the content view and
 * reach widgets through the public final fields.
 */
package com.prisalin.chqapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.view.ClearEditText;
import com.prisalin.chqapp.view.LoadingView;

/**
 * The constructor is private, so instances come only from bind; all fields are final, so the view
 * references stay fixed for the holder's life.
 */
public final class BizLauncherActivityLoginBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot with the ScrollView type that the cast in bind
     * guarantees.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView appNameLogo;

    @NonNull
    public final CardView cvLogin;

    @NonNull
    public final LinearLayout divider;

    @NonNull
    public final EditText etCode;

    /**
     * Typed as the app's ClearEditText, so the layout element with id et_phone must be that class
     * or a subclass; otherwise the implicit cast of findViewById's result in bind throws
     * ClassCastException.
     */
    @NonNull
    public final ClearEditText etPhone;

    @NonNull
    public final LinearLayout llCode;

    @NonNull
    public final LinearLayout llLogin;

    @NonNull
    public final LinearLayout llMhdl;

    @NonNull
    public final LinearLayout llPolicy;

    @NonNull
    public final LinearLayout llYjdl;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvSend;

    /**
     * Declared as plain View, so any widget carrying the id view satisfies the lookup.
     */
    @NonNull
    public final View view;

    /**
     * Stores the resolved views without checks; bind, its only caller, has already proven each one
     * non-null.
     */
    private BizLauncherActivityLoginBinding(@NonNull ScrollView rootView, @NonNull ImageView appNameLogo,
            @NonNull CardView cvLogin, @NonNull LinearLayout divider, @NonNull EditText etCode,
            @NonNull ClearEditText etPhone, @NonNull LinearLayout llCode, @NonNull LinearLayout llLogin,
            @NonNull LinearLayout llMhdl, @NonNull LinearLayout llPolicy, @NonNull LinearLayout llYjdl,
            @NonNull LoadingView loadingView, @NonNull ImageView logo, @NonNull TextView tv1, @NonNull TextView tv2,
            @NonNull TextView tv3, @NonNull TextView tvLogin, @NonNull TextView tvSend, @NonNull View view) {
        this.rootView = rootView;
        this.appNameLogo = appNameLogo;
        this.cvLogin = cvLogin;
        this.divider = divider;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.llCode = llCode;
        this.llLogin = llLogin;
        this.llMhdl = llMhdl;
        this.llPolicy = llPolicy;
        this.llYjdl = llYjdl;
        this.loadingView = loadingView;
        this.logo = logo;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tvLogin = tvLogin;
        this.tvSend = tvSend;
        this.view = view;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static BizLauncherActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root gets no layout params
        // from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BizLauncherActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // inflater is declared as a LayoutInflater, so for any non-null inflater the instanceof
        // test is true and inflation goes through XMLParseInstrumentation.inflate with the same
        // arguments. attachToRoot is passed as false in both branches, so parent only supplies
        // layout params.
        View root = !(inflater instanceof LayoutInflater)
                ? inflater.inflate(R.layout.biz_launcher_activity_login, parent, false)
                : XMLParseInstrumentation.inflate(inflater,
                        R.layout.biz_launcher_activity_login, parent, false);
        // Attaching is a separate addView call, so attachToParent true needs a non-null parent;
        // with a null parent this throws NullPointerException. The binding still wraps the
        // inflated root, not the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds the required ids; findViewById searches rootView
     * itself and all its descendants.
     */
    @NonNull
    public static BizLauncherActivityLoginBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so the error can name the missing one.
        int id;
        // A failed lookup breaks out of this block with id still holding that id, which skips the
        // return. Lookups run in a fixed order, so if both et_code and et_phone are absent, the
        // error names et_code.
        missingId: {
            id = R.id.app_name_logo;
            ImageView appNameLogo = rootView.findViewById(id);
            if (appNameLogo == null) {
                break missingId;
            }

            id = R.id.cv_login;
            CardView cvLogin = rootView.findViewById(id);
            if (cvLogin == null) {
                break missingId;
            }

            id = R.id.divider;
            LinearLayout divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.et_code;
            EditText etCode = rootView.findViewById(id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_phone;
            ClearEditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.ll_code;
            LinearLayout llCode = rootView.findViewById(id);
            if (llCode == null) {
                break missingId;
            }

            id = R.id.ll_login;
            LinearLayout llLogin = rootView.findViewById(id);
            if (llLogin == null) {
                break missingId;
            }

            id = R.id.ll_mhdl;
            LinearLayout llMhdl = rootView.findViewById(id);
            if (llMhdl == null) {
                break missingId;
            }

            id = R.id.ll_policy;
            LinearLayout llPolicy = rootView.findViewById(id);
            if (llPolicy == null) {
                break missingId;
            }

            id = R.id.ll_yjdl;
            LinearLayout llYjdl = rootView.findViewById(id);
            if (llYjdl == null) {
                break missingId;
            }

            id = R.id.loadingView;
            LoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = rootView.findViewById(id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = rootView.findViewById(id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = rootView.findViewById(id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView tvLogin = rootView.findViewById(id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = rootView.findViewById(id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ScrollView; any other root type throws
            // ClassCastException here, after every lookup has passed.
            return new BizLauncherActivityLoginBinding((ScrollView) rootView, appNameLogo, cvLogin, divider,
                    etCode, etPhone, llCode, llLogin, llMhdl, llPolicy, llYjdl, loadingView, logo,
                    tv1, tv2, tv3, tvLogin, tvSend, view);
        }
        // getResourceName turns the int id into its full package:type/entry name. For example, a
        // missing tv_send gives a message ending in id/tv_send.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
