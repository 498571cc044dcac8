/*
 * Robolectric tests of the four address-list screens: sources, multi sources, EPG and live. They
 * cover adding, editing and choosing entries, what Hawk stores, the built-in first row of the EPG
 * and live lists, refusing empty addresses, and when leaving restarts Home. The Before step
 * empties ApiConfig's sites so no loaded config affects these screens.
 */
package com.github.tvbox.osc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.base.ApiConfig;
import androidx.base.ApiItem;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.ui.activity.ApiManagerActivity;
import com.github.tvbox.osc.ui.activity.EpgManagerActivity;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.github.tvbox.osc.ui.activity.LiveManagerActivity;
import com.github.tvbox.osc.ui.activity.MultiApiManagerActivity;
import com.github.tvbox.osc.ui.dialog.ApiManagerAddPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    @Before
    public void noConfigLoaded() {
        ApiConfig.get().sites = new ArrayList<>();
    }

    /**
     * Fills the showing add or edit popup, found as a CenterPopupView, and taps save.
     */
    private static void save(Activity screen, String name, String url) {
        CenterPopupView popup = Screens.popup(screen, CenterPopupView.class);
        ((EditText) popup.findViewById(R.id.et_name)).setText(name);
        ((EditText) popup.findViewById(R.id.et_url)).setText(url);
        popup.findViewById(R.id.tvSave).performClick();
    }

    /** Adds two entries, edits the second, chooses it; returns the list stored under listKey. */
    private static List<ApiItem> addEditChoose(Class<? extends Activity> type, String listKey, String chosenKey, int builtIn) {
        Activity screen = Robolectric.buildActivity(type).setup().get();
        screen.findViewById(R.id.tvAdd).performClick();
        save(screen, "one", "http://one");
        screen.findViewById(R.id.tvAdd).performClick();
        save(screen, "two", "http://two");
        RecyclerView list = screen.findViewById(R.id.mGridView);
        Screens.idle();
        // builtIn fixed rows come first, so the second added entry is at builtIn + 1: position 1
        // for sources, 2 for EPG and live.
        list.findViewHolderForAdapterPosition(builtIn + 1).itemView.findViewById(R.id.tvEdit).performClick();
        EditText url = Screens.popup(screen, CenterPopupView.class).findViewById(R.id.et_url);
        // The edit popup opens filled with the entry's current url.
        assertEquals("http://two", url.getText().toString());
        save(screen, "two", "http://2");
        // Choosing a row stores its url under chosenKey, turns its switch on and turns the row
        // above it off.
        Screens.tapRow(list, builtIn + 1);
        assertEquals("http://2", Hawk.get(chosenKey));
        assertTrue(((SwitchCompat) list.findViewHolderForAdapterPosition(builtIn + 1).itemView.findViewById(R.id.sw_select)).isChecked());
        assertFalse(((SwitchCompat) list.findViewHolderForAdapterPosition(builtIn).itemView.findViewById(R.id.sw_select)).isChecked());
        screen.findViewById(R.id.iv_back).performClick();
        assertTrue(screen.isFinishing());
        List<ApiItem> stored = Hawk.get(listKey);
        // The stored list is the fixed rows plus the two added ones. The edit replaced the url in
        // place instead of adding a row.
        assertEquals(builtIn + 2, stored.size());
        assertEquals("http://2", stored.get(builtIn + 1).url);
        return stored;
    }

    @Test
    public void sourceListAddsEditsAndChooses() {
        addEditChoose(ApiManagerActivity.class, "yykz_api_manager_list", "api_url", 0);
        Activity screen = Robolectric.buildActivity(ApiManagerActivity.class).setup().get();
        // A popup built directly with an item opens with that item's url filled in.
        new ApiManagerAddPopup(screen, new ApiItem("a", "http://a"), 0, null, 8).show();
        assertEquals("http://a", ((EditText) Screens.popup(screen, CenterPopupView.class).findViewById(R.id.et_url)).getText().toString());
    }

    @Test
    public void epgAndLiveListsKeepTheirBuiltInEntryFirst() {
        // The built-in EPG row has an empty url and the built-in live row keeps its fixed name;
        // both stay at index 0.
        assertEquals("", addEditChoose(EpgManagerActivity.class, "yykz_epg_manager", "yykz_custom_epg_url", 1).get(0).url);
        assertEquals("默认内置直播源", addEditChoose(LiveManagerActivity.class, "yykz_live_manager_list", "yykz_custom_live_url", 1).get(0).name);
        LiveManagerActivity live = Robolectric.buildActivity(LiveManagerActivity.class).setup().get();
        Screens.idle();
        // One built-in row plus two added makes 3, and the built-in row's edit button is
        // invisible.
        assertEquals(3, live.liveManagerAdapter.getItemCount());
        assertEquals(View.INVISIBLE, live.gridView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvEdit).getVisibility());
    }

    @Test
    public void multiSourceListHasNoBuiltInEntryAndLongPressClearsTheChoice() {
        addEditChoose(MultiApiManagerActivity.class, "yykz_multi_api_manager_list", "yykz_multi_api_manager_url", 0);
        MultiApiManagerActivity multi = Robolectric.buildActivity(MultiApiManagerActivity.class).setup().get();
        // A long press on add removes the stored choice, leaving that key unset.
        multi.addButton.performLongClick();
        assertNull(Hawk.get("yykz_multi_api_manager_url"));
    }

    @Test
    public void emptyUrlIsRefused() {
        Activity screen = Robolectric.buildActivity(ApiManagerActivity.class).setup().get();
        screen.findViewById(R.id.tvAdd).performClick();
        // A blank url counts as empty: a toast appears, nothing is stored and the popup stays
        // open.
        save(screen, "one", " ");
        assertEquals("名称和地址不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(Hawk.get("yykz_api_manager_list"));
        assertTrue(Screens.popup(screen, CenterPopupView.class).isShow());
    }

    @Test
    public void backRestartsHomeOnlyWhenASourceSettingChanged() throws Exception {
        Hawk.put("yykz_api_manager_list", new ArrayList<>(List.of(new ApiItem("a", "/none/a.json"), new ApiItem("b", "/none/b.json"))));
        // api_url already matches entry a, so leaving without a change finishes and starts
        // nothing.
        Hawk.put("api_url", "/none/a.json");
        ApiManagerActivity unchanged = Robolectric.buildActivity(ApiManagerActivity.class).setup().get();
        unchanged.onBackPressed();
        assertTrue(unchanged.isFinishing());
        assertNull(shadowOf(unchanged).getNextStartedActivity());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ApiManagerActivity sources = Robolectric.buildActivity(ApiManagerActivity.class).setup().get();
        // Choosing b changes the source, so back finishes both screens and starts a new Home that
        // loads without cache.
        Screens.tapRow(sources.gridView, 1);
        sources.onBackPressed();
        assertTrue(home.isFinishing());
        assertTrue(sources.isFinishing());
        HomeActivity restarted = Screens.follow(sources);
        assertFalse(restarted.getIntent().getBooleanExtra("useCache", false));
    }
}
