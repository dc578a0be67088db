// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.BitmapDescriptorFactory): icons by drawable id.
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
