// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapView): no map is drawn; the view lists each
// marker on it as a tappable line of text (its title) so that a marker tap reaches the map's listener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class MapView extends LinearLayout {
    private final BaiduMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        map = new BaiduMap(this);
    }

    public BaiduMap getMap() {
        return map;
    }

    void showOverlays(List<Overlay> overlays) {
        removeAllViews();
        for (Overlay o : overlays) {
            if (!(o instanceof Marker)) {
                continue;
            }
            final Marker marker = (Marker) o;
            TextView line = new TextView(getContext());
            String title = marker.getTitle();
            line.setText(title == null || title.isEmpty()
                    ? marker.getPosition().latitude + "," + marker.getPosition().longitude : title);
            line.setOnClickListener(v -> map.clickMarker(marker));
            addView(line, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.setOnMarkerClickListener(null);
        map.setOnMapStatusChangeListener(null);
        map.clear();
    }
}
