/*
 * Robolectric tests of the cast screen. A renderer device is added to the UPnP registry held by
 * CastManager, and the screen lists it. Tapping the row sends the url and title from the intent.
 * The tests also check that the screen's dialog keeps the window immersive full screen and that
 * refresh keeps known renderers. Each test ends by running the activity through pause, stop and
 * destroy.
 */
package com.github.tvbox.osc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.base.CastManager;
import androidx.base.StandInRenderer;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.ui.activity.DlnaActivity;
import com.github.tvbox.osc.ui.dialog.DlnaDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DlnaTest {
    /**
     * Adds a device with the given name to the shared registry. It returns the renderer so the
     * test can read what it received.
     */
    private static StandInRenderer addRenderer(String name) throws Exception {
        StandInRenderer renderer = new StandInRenderer();
        CastManager.Companion.getInstance().getUpnpService().getRegistry().addDevice(renderer.createDevice(name));
        return renderer;
    }

    @Test
    public void tappingARendererCastsUrlAndTitleToIt() throws Exception {
        Intent intent = new Intent().putExtra("url", "http://v/1.mp4").putExtra("title", "Show E1");
        ActivityController<DlnaActivity> controller = Robolectric.buildActivity(DlnaActivity.class, intent).setup();
        DlnaActivity screen = controller.get();
        StandInRenderer renderer = addRenderer("Living room");
        RecyclerView list = screen.findViewById(R.id.rv_dlna_activity_device);
        // Devices reach the adapter later, so the test polls until exactly one row appears.
        Screens.waitFor(() -> screen.getAdapter().getItemCount() == 1);
        Screens.tapRow(list, 0);
        assertEquals("Living room", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_dlna_name)).getText());
        // Waits up to ten seconds for the renderer to signal that play arrived, then reads the uri
        // and metadata it recorded.
        assertTrue(renderer.played.await(10, TimeUnit.SECONDS));
        assertEquals("http://v/1.mp4", renderer.lastUri);
        // The title travels inside the metadata as a dc:title element.
        assertTrue(renderer.lastMetadata.contains("<dc:title>Show E1</dc:title>"));

        DlnaDialog dialog = Screens.popup(screen, DlnaDialog.class);
        assertNotNull(dialog);
        // Masks off the other bits and requires all three immersive flags to be set.
        int decor = screen.getWindow().getDecorView().getSystemUiVisibility();
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY,
                decor & (View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY));
        // Clears the flags, so the next assertion proves that dismissing the dialog sets full
        // screen again.
        screen.getWindow().getDecorView().setSystemUiVisibility(0);
        dialog.dismiss();
        assertTrue((screen.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);

        controller.pause().stop().destroy();
    }

    @Test
    public void withoutExtrasItListsEveryRendererAndKeepsThemOnRefresh() throws Exception {
        ActivityController<DlnaActivity> controller = Robolectric.buildActivity(DlnaActivity.class).setup();
        DlnaActivity screen = controller.get();
        addRenderer("One");
        addRenderer("Two");
        Screens.waitFor(() -> screen.getAdapter().getItemCount() == 2);
        // Refresh must keep devices still in the registry, so the count stays 2.
        screen.findViewById(R.id.iv_refresh).performClick();
        Screens.idle();
        assertEquals(2, screen.getAdapter().getItemCount());
        // The back view finishes the screen.
        screen.findViewById(R.id.iv_back).performClick();
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
    }
}
