package androidx.base;

import android.app.Activity;

import java.util.Stack;

/** The open activities, oldest first; BaseActivity adds and removes itself. */
public final class bq {
    public static final Stack<Activity> OooO00o = new Stack<>();
}
