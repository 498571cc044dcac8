/*
 * Robolectric tests of the details dialog opened from the home drawer and of the search history
 * list. The first test writes a two-site config to a temp file and points api_url at it. It saves
 * one record to play history and checks which rows the dialog fills or hides and what tapping the
 * description and the poster opens. The second test lays out a detached RecyclerView by hand and
 * checks one row per string.
 */
package com.github.tvbox.osc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.base.ApiConfig;
import androidx.base.Movie;
import androidx.base.PlayHistory;
import androidx.base.ca;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.popup.HomeDrawerPopup;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.github.tvbox.osc.ui.adapter.SearchHistoryAdapter;
import com.github.tvbox.osc.ui.dialog.DetailDescDialog;
import com.github.tvbox.osc.ui.dialog.DetailsDialog;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    /**
     * Reads the text of a TextView found by id under the given view. The cast fails if that id is
     * another kind of view.
     */
    private static String text(View dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsOfTheNewestRecordShowOnlyFilledRows() throws Exception {
        File config = File.createTempFile("config", ".json");
        // Two sites are given so the dialog has to find the name by the video's sourceKey "b"
        // rather than take the first site.
        Files.writeString(config.toPath(), "{\"sites\":[{\"key\":\"a\",\"name\":\"Site A\"},{\"key\":\"b\",\"name\":\"Site B\"}]}");
        Hawk.put("api_url", config.getPath());
        // 51 is above the count that HomeTest shows hides the shone entry, so the entry is there
        // to click.
        Hawk.put("yykz_detail_look_count", 51);
        Movie.MovieDetail video = new Movie.MovieDetail();
        video.name = "Film";
        video.sourceKey = "b";
        video.year = 2020;
        // A blank area is hidden just like an unset one, as the GONE check on tvArea shows. The
        // language is never set and is hidden too.
        video.area = " ";
        video.actor = "A";
        // Tags and spaces are stripped for display, so the expected text is "Lineonetwo".
        video.des = "<p>Line one</p> two";
        ca record = new ca();
        record.name = "Film";
        // The file does not exist, so the poster keeps the loading placeholder drawable checked
        // below.
        record.pic = "file:///none/poster.jpg";
        record.video = video;
        // Puts this record in play history so the drawer has a newest record whose details can be
        // shown.
        PlayHistory.save(null, record);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits until both sites have been loaded before the drawer is used.
        Screens.waitFor(() -> ApiConfig.get().sites.size() == 2);

        home.findViewById(R.id.tvMenu).performClick();
        Screens.popup(home, HomeDrawerPopup.class).findViewById(R.id.shone).performClick();
        DetailsDialog details = Screens.popup(home, DetailsDialog.class);
        assertEquals("来源：Site B", text(details, R.id.tvSite));
        assertEquals("年份：2020", text(details, R.id.tvYear));
        assertEquals(View.GONE, details.findViewById(R.id.tvArea).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.tvLang).getVisibility());
        assertEquals("演员：A", text(details, R.id.tvActor));
        // Any run of whitespace may follow the label, so a regex is used instead of equals.
        assertTrue(text(details, R.id.tvDes).matches("内容简介：\\s+Lineonetwo"));
        ImageView poster = details.findViewById(R.id.iv_poster);
        // getCreatedFromResId tells which drawable resource the poster currently shows.
        assertEquals(R.drawable.img_loading_placeholder, shadowOf(poster.getDrawable()).getCreatedFromResId());

        details.findViewById(R.id.tvDes).performClick();
        assertEquals("Lineonetwo", text(Screens.popup(home, DetailDescDialog.class), R.id.tvDesc));
        poster.performClick();
        Dialog large = ShadowDialog.getLatestDialog();
        // Tapping the poster opens a dialog whose only content child shows the very same drawable
        // object.
        assertSame(poster.getDrawable(), ((ImageView) ((ViewGroup) large.findViewById(android.R.id.content)).getChildAt(0)).getDrawable());

        // A year of 0 counts as unset, so a dialog built directly hides the year row.
        video.year = 0;
        DetailsDialog noYear = new DetailsDialog(home, video);
        noYear.show();
        assertEquals(View.GONE, noYear.findViewById(R.id.tvYear).getVisibility());
    }

    @Test
    public void searchHistoryShowsOneRowPerString() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = new RecyclerView(home);
        list.setLayoutManager(new LinearLayoutManager(home));
        SearchHistoryAdapter adapter = new SearchHistoryAdapter();
        list.setAdapter(adapter);
        adapter.setNewData(List.of("a", "b"));
        Screens.idle();
        // Measuring and laying out at 1080x1920 by hand makes the detached list create its child
        // rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        assertEquals("a", text(list.getChildAt(0), R.id.service_item_tv));
        assertNotNull(list.getChildAt(1).findViewById(R.id.service_item_tv));
        assertEquals("b", text(list.getChildAt(1), R.id.service_item_tv));
    }
}
