/*
 * Robolectric tests of the episode drawer, opened either from the home drawer's play record entry
 * or built directly. A helper builds a record with flags f3 (3 episodes) and f130 (130 episodes).
 * That covers the short case with no range bar and the long case split into ranges of 50. The
 * tests check that a pick is saved as the newest history record, posts a RefreshEvent, puts a copy
 * in App.currentVod and is cast. They also check how reverse sort and the show_preview setting
 * change that flow.
 */
package com.github.tvbox.osc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.base.PlayHistory;
import androidx.base.RefreshEvent;
import androidx.base.ca;
import androidx.recyclerview.widget.GridLayoutManager;

import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.popup.EpisodeDrawerPopup;
import com.github.tvbox.osc.popup.HomeDrawerPopup;
import com.github.tvbox.osc.ui.activity.DlnaActivity;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EpisodeDrawerTest {
    /**
     * Collects RefreshEvents posted while this test object is registered with EventBus.
     */
    private final List<RefreshEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(RefreshEvent event) {
        events.add(event);
    }

    private static ca record(boolean reverseSort) {
        ca record = new ca();
        record.name = "Show";
        record.sourceKey = "s";
        record.pic = "file:///none/poster.jpg";
        record.playFlag = "f3";
        record.reverseSort = reverseSort;
        int[] sizes = {3, 130};
        for (int size : sizes) {
            String flag = "f" + size;
            List<ca.Episode> episodes = new ArrayList<>();
            for (int i = 1; i <= size; i++) {
                episodes.add(new ca.Episode("E" + i, "http://v/" + flag + "/" + i));
            }
            record.seriesMap.put(flag, episodes);
            record.seriesFlags.add(new ca.Flag(flag));
        }
        return record;
    }

    /**
     * Takes the real path: the menu view, then the allPlayRecord entry, then the drawer that
     * opened.
     */
    private static EpisodeDrawerPopup openFromHome(HomeActivity home) {
        home.findViewById(R.id.tvMenu).performClick();
        Screens.popup(home, HomeDrawerPopup.class).findViewById(R.id.allPlayRecord).performClick();
        return Screens.popup(home, EpisodeDrawerPopup.class);
    }

    private static List<String> ranges(EpisodeDrawerPopup drawer) {
        // Copies rangeList, so later changes in the drawer do not alter the list being compared.
        return new ArrayList<>(drawer.rangeList);
    }

    @Test
    public void pickingAnEpisodeSavesTheRecordAndCastsIt() throws Exception {
        PlayHistory.save(null, record(false));
        EventBus.getDefault().register(this);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        EpisodeDrawerPopup drawer = openFromHome(home);
        assertEquals(2, drawer.flagAdapter.getItemCount());
        assertTrue(drawer.flagAdapter.getData().get(0).selected);
        assertEquals(3, drawer.seriesAdapter.getItemCount());
        // Three episodes fit in one range, so the range bar is hidden.
        assertEquals(View.GONE, drawer.rangeRecycler.getVisibility());

        Screens.tapRow(drawer.flagRecycler, 1);
        assertEquals(130, drawer.seriesAdapter.getItemCount());
        assertEquals(View.VISIBLE, drawer.rangeRecycler.getVisibility());
        // 130 episodes in ranges of 50 give 1-50, 51-100 and the remainder 101-130.
        assertEquals(List.of("1 - 50", "51 - 100", "101 - 130"), ranges(drawer));
        // Row 1 is E2, so the record is saved with index 1 and note "E2".
        Screens.tapRow(drawer.seriesRecycler, 1);
        ca saved = PlayHistory.newest(1).get(0);
        assertEquals("f130", saved.playFlag);
        assertEquals(1, saved.playIndex);
        assertEquals("E2", saved.playNote);
        // Saving the same record again replaces the earlier entry instead of adding a second one.
        assertEquals(1, PlayHistory.newest(5).size());
        // currentVod gets a copy, not the drawer's own sourceBean object.
        assertNotSame(drawer.sourceBean, App.instance.currentVod);
        assertEquals(1, App.instance.currentVod.playIndex);
        assertEquals(1, events.get(0).type);
        assertFalse(drawer.isShow());
        Intent cast = shadowOf(home).getNextStartedActivity();
        assertEquals(DlnaActivity.class.getName(), cast.getComponent().getClassName());
        // The url is episode 2 of f130, and the title is the name plus the note.
        assertEquals("http://v/f130/2", cast.getStringExtra("url"));
        assertEquals("Show E2", cast.getStringExtra("title"));
        // Unregisters so the default EventBus does not keep holding this test object.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void reverseSortReversesEpisodesAndRanges() {
        ca record = record(true);
        // Starts on f130 so that the range bar appears.
        record.playFlag = "f130";
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        EpisodeDrawerPopup drawer = new EpisodeDrawerPopup(home, record, home);
        drawer.show();
        // With reverseSort the ranges count down from 130 in steps of 50: 130-81, 80-31 and the
        // remaining 30-1.
        assertEquals(List.of("130 - 81", "80 - 31", "30 - 1"), ranges(drawer));
        assertEquals("E130", drawer.seriesAdapter.getData().get(0).name);
        // Lets the drawer's delayed work run before a range is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Range 2 holds episodes 30 down to 1, which sit at positions 100-129 of the reversed
        // list.
        Screens.tapRow(drawer.rangeRecycler, 2);
        assertEquals(0xFF02F8E1, ((TextView) drawer.rangeRecycler.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvRange)).getCurrentTextColor());
        // Gives the scroll to that range time to settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        int shown = ((GridLayoutManager) drawer.seriesRecycler.getLayoutManager()).findLastVisibleItemPosition();
        // A last visible position of 100 or more proves the list scrolled to the chosen range.
        assertTrue(shown >= 100);
        Screens.tapRow(drawer.seriesRecycler, shown);
        // Reopening reads the saved record: it is still reversed and the tapped position is still
        // selected.
        EpisodeDrawerPopup reopened = openFromHome(home);
        assertEquals("E130", reopened.seriesAdapter.getData().get(0).name);
        assertTrue(reopened.seriesAdapter.getData().get(shown).selected);
    }

    @Test
    public void withPreviewOnRepickingThePlayingEpisodeKeepsTheDrawerOpen() {
        ca record = record(false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        EpisodeDrawerPopup drawer = new EpisodeDrawerPopup(home, record, home);
        drawer.show();
        // show_preview is not yet set here. Re-tapping E1, the playing episode, keeps the drawer
        // open and saves nothing.
        Screens.tapRow(drawer.seriesRecycler, 0);
        assertTrue(drawer.isShow());
        assertTrue(PlayHistory.newest(1).isEmpty());

        // With preview off, the same tap closes the drawer and saves E1 as the newest record.
        Hawk.put("show_preview", false);
        drawer = new EpisodeDrawerPopup(home, record, home);
        drawer.show();
        Screens.tapRow(drawer.seriesRecycler, 0);
        assertFalse(drawer.isShow());
        assertEquals("E1", PlayHistory.newest(1).get(0).playNote);
    }
}
