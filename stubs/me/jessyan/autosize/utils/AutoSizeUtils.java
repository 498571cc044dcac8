/*
 * Stand-in for AutoSize's AutoSizeUtils (the library can't be had here). AutoSize lays out in
 * mm units; here 1 mm is taken as a millimetre of the screen, as Android's COMPLEX_UNIT_MM does.
 */
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.TypedValue;

public final class AutoSizeUtils {
    public static int mm2px(Context context, float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, value, context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
