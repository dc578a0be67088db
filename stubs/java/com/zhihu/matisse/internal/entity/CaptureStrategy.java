// Stand-in for the Matisse image picker library (com.zhihu.matisse.internal.entity.CaptureStrategy): where a
// photo taken in the picker is stored (public or private, under which FileProvider authority).
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
