/*
 * Finds the Activity behind a view's context, walking down through any wrappers the context was
 * built from.
 */
package androidx.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

public final class ActivityHelper {
    /** The activity whose context the view was made with, or null. */
    public static Activity getActivity(View view) {
        Context context = view.getContext();
        // Wrapper contexts are peeled one layer at a time until an Activity appears. A context
        // that is not a ContextWrapper ends the search with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
