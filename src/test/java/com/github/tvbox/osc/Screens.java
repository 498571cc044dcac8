/*
 * Helpers that act on Robolectric screens as a user would. popup finds a view laid directly over
 * an activity's content, which is where the popup stub's show() puts itself. follow sets up the
 * activity that the given one asked to start. tapRow and waitFor drain the main looper first, so
 * posted work has run before rows are read or conditions are checked.
 */
package com.github.tvbox.osc;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/** What the tests do as a person would: find a popup on screen, follow a started screen, tap a row. */
public final class Screens {
    public static <T extends View> T popup(Activity activity, Class<T> type) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (type.isInstance(content.getChildAt(i))) {
                return type.cast(content.getChildAt(i));
            }
        }
        // Only direct children of the content view are searched, so a nested match is missed and
        // null comes back when none matches.
        return null;
    }

    /** Starts the screen that activity asked for, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity activity) throws ClassNotFoundException {
        // The activity must have started another one by explicit class; otherwise a null here
        // makes the next line throw.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static void tapRow(RecyclerView list, int position) {
        idle();
        // Rows get view holders only once the list is laid out. The fixed 1080x1920 size binds
        // just the rows that fit, so position must be among them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // 250 tries at 20 ms each make the five seconds. The sleep lets other threads
            // progress, which idle() alone does not do.
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }
}
