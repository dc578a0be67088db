/*
 * Text view that always reports itself as focused, so a marquee-ellipsized label keeps scrolling
 * even while another view actually holds focus, since TextView runs its marquee only for a focused
 * or selected view.
 */
package com.prisalin.chqapp.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * <p>Package:com.prisalin.chqapp.view</p>
 * <p>Description:MarqueeTextView</p>
 */
public class MarqueeTextView extends androidx.appcompat.widget.AppCompatTextView
{

    public MarqueeTextView(Context context)
    {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean isFocused()
    {
        return true;
    }
}
