// Stand-in for Android-PickerView (com.bigkoo.pickerview) listener.CustomListener.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Lets the caller wire up its own picker layout (buttons, title) once it is inflated. */
public interface CustomListener {
    void customLayout(View v);
}
