/*
 * Abstract fragment base giving subclasses a shared log tag, a lazyLoad hook to implement, and a
 * typed findViewById shortcut.
 */
package com.prisalin.advancepay.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    protected static final String TAG = "zjj";

    public abstract void lazyLoad();

    public <T extends View> T bindView(View view, int resId) {
        return view.findViewById(resId);
    }
}
