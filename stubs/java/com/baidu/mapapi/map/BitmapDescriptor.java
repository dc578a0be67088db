// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.BitmapDescriptor): names the icon of a marker (no bitmap is drawn).
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void recycle() {
    }
}
