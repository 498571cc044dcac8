/*
 * Robolectric tests of the splash screen, the home screen and the home drawer. They cover the
 * splash delay, config loading, the menu key, the counters that reveal hidden entries, the screen
 * each entry opens and the poster setting. A Before step turns show_menu_pic off, so drawers
 * opened here request no poster unless a test turns it back on.
 */
package com.github.tvbox.osc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.base.ApiConfig;
import androidx.base.PlayHistory;
import androidx.base.ca;

import com.github.tvbox.osc.popup.HomeDrawerPopup;
import com.github.tvbox.osc.ui.activity.ApiManagerActivity;
import com.github.tvbox.osc.ui.activity.EpgManagerActivity;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.github.tvbox.osc.ui.activity.LiveManagerActivity;
import com.github.tvbox.osc.ui.activity.MultiApiManagerActivity;
import com.github.tvbox.osc.ui.activity.SplashActivity;
import com.github.tvbox.osc.ui.dialog.DetailDescDialog;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void noPosterRequests() {
        Hawk.put("show_menu_pic", false);
    }

    /**
     * Builds a fresh HomeActivity each time and opens its drawer through the menu view.
     */
    private HomeDrawerPopup openDrawer() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvMenu).performClick();
        return Screens.popup(home, HomeDrawerPopup.class);
    }

    @Test
    public void splashMovesOnToHomeAfter300msAndSwallowsBack() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Back on the splash is consumed, because onKeyDown returns true.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // At 299 ms nothing has started; one more millisecond reaches 300 and Home starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(Screens.follow(splash) instanceof HomeActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeLoadsTheConfigAndOpensTheDrawerFromButtonAndMenuKey() throws Exception {
        File config = File.createTempFile("config", ".json");
        // The notice field becomes ApiConfig's notice, which the drawer's api_notice entry shows.
        Files.writeString(config.toPath(), "{\"sites\":[{\"key\":\"a\",\"name\":\"A\"},{\"key\":\"b\",\"name\":\"B\"}],\"notice\":\"hello\"}");
        Hawk.put("api_url", config.getPath());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Screens.waitFor(() -> "hello".equals(ApiConfig.get().notice));
        assertEquals("B", ApiConfig.get().getSource("b").name);
        // With no home site chosen, the first site "a" is used as the home source.
        assertEquals("a", ApiConfig.get().getHomeSourceBean().key);

        home.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        HomeDrawerPopup drawer = Screens.popup(home, HomeDrawerPopup.class);
        assertEquals("当前版本(v:1.0.0)", ((TextView) drawer.findViewById(R.id.currentVersion)).getText().toString());
        drawer.findViewById(R.id.api_notice).performClick();
        DetailDescDialog notice = Screens.popup(home, DetailDescDialog.class);
        assertEquals("hello", ((TextView) notice.findViewById(R.id.tvDesc)).getText().toString());
        // Opening the notice closes the home drawer, so none is found afterwards.
        assertNull(Screens.popup(home, HomeDrawerPopup.class));
    }

    @Test
    public void countersGateTheTwoHiddenEntries() {
        // Counts of 51 and 11 show both hidden entries. On the next drawer, with the look count at
        // 50, both are hidden.
        Hawk.put("yykz_detail_look_count", 51);
        Hawk.put("ad_show_count", 11);
        HomeDrawerPopup drawer = openDrawer();
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.shone).getVisibility());
        View nameText = drawer.findViewById(R.id.nameText);
        assertEquals(View.VISIBLE, nameText.getVisibility());
        // Clicking nameText stores "4" under ad_splash and hides the entry.
        nameText.performClick();
        assertEquals("4", Hawk.get("ad_splash"));
        assertEquals(View.GONE, nameText.getVisibility());

        Hawk.put("yykz_detail_look_count", 50);
        drawer = openDrawer();
        assertEquals(View.GONE, drawer.findViewById(R.id.shone).getVisibility());
        assertEquals(View.GONE, drawer.findViewById(R.id.nameText).getVisibility());
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        // entries[i] must open screens[i], matched by index; backCache restarts Home itself.
        int[] entries = {R.id.homeSetting, R.id.current_name, R.id.liveSetting, R.id.api_website, R.id.backCache};
        Class<?>[] screens = {ApiManagerActivity.class, MultiApiManagerActivity.class, LiveManagerActivity.class, EpgManagerActivity.class, HomeActivity.class};
        for (int i = 0; i < entries.length; i++) {
            HomeDrawerPopup drawer = openDrawer();
            drawer.findViewById(entries[i]).performClick();
            assertFalse(drawer.isShow());
            assertTrue(screens[i].isInstance(Screens.follow(drawer.activity)));
        }
        HomeDrawerPopup drawer = openDrawer();
        drawer.findViewById(R.id.backCache).performClick();
        // backCache starts Home with useCache set to true, which HomeActivity passes on to
        // loadConfig.
        assertTrue(shadowOf(drawer.activity).getNextStartedActivity().getBooleanExtra("useCache", false));
    }

    @Test
    public void playRecordWithoutHistoryOnlySaysSo() {
        openDrawer().findViewById(R.id.allPlayRecord).performClick();
        // With an empty history, the entry shows only a toast and opens no drawer.
        assertEquals("暂无播放记录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void posterIsRequestedOnlyWhenTheMenuPictureIsOn() {
        ca record = new ca();
        record.name = "V";
        // The file does not exist. A non-null drawable shows a poster was requested only while the
        // setting is on.
        record.pic = "file:///nonexistent/poster.jpg";
        PlayHistory.save(null, record);
        Hawk.put("show_menu_pic", true);
        assertNotNull(((ImageView) openDrawer().findViewById(R.id.ivThumb)).getDrawable());
        Hawk.put("show_menu_pic", false);
        assertNull(((ImageView) openDrawer().findViewById(R.id.ivThumb)).getDrawable());
    }
}
