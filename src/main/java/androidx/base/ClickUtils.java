/*
 * A single static helper that briefly disables a view's clicks right after it is tapped.
 */
package androidx.base;

import android.view.View;

public final class ClickUtils {
    /** Makes the view ignore clicks for half a second, so a quick second tap does nothing. */
    public static void ignoreQuickRepeat(View view) {
        view.setClickable(false);
        view.postDelayed(() -> view.setClickable(true), 500);
    }
}
