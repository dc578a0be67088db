// Stand-in for Android-PickerView wheelview (com.contrarywind) listener.OnItemSelectedListener.
package com.contrarywind.listener;

/** Told the index a WheelView settles on after the user scrolls it. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
