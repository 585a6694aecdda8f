package com.obnolia.lj71yqw.utils;

import android.content.Context;

public class ScreenUtil {

    /**
     * Converts dp to pixels for the screen's density, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
