/*
 * A plain View subclass with no drawing or state of its own. Its four constructors forward to
 * View, so it can be created in code or inflated from layout XML.
 */
package com.prisalin.chqapp.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class baesview extends View {
    public baesview(Context context) {
        super(context);
    }

    public baesview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public baesview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public baesview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
