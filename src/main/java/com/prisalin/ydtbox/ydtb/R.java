package com.prisalin.ydtbox.ydtb;

public final class R {

    private R() {
    }

    public static final class color{
        private color() {}

         public static final int mohe_color_ffffff = com.prisalin.chqapp.R.color.mohe_color_ffffff;
    }
}
