/*
 * Holds one process-wide stack of activities, shared by every screen, with no logic of its own.
 */
package androidx.base;

import android.app.Activity;

import java.util.Stack;

/** The open activities, oldest first; BaseActivity adds and removes itself. */
public final class ActivityStack {
    public static final Stack<Activity> activities = new Stack<>();
}
