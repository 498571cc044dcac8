/*
 * Builds the home side drawer. It shows the app's version name and reveals two hidden entries once
 * Hawk counters pass set thresholds. It gives each menu entry a listener object built with this
 * popup, and loads a poster into ivThumb. The poster is the picture of the newest play history
 * entry, or a fixed remote image when there is none. When show_menu_pic is false, no image is
 * requested. Exceptions from the version lookup and the image setup are logged, and the rest of
 * the drawer still works.
 */
package com.github.tvbox.osc.popup;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.base.AdSplashOffListener;
import androidx.base.BackCacheListener;
import androidx.base.ImageOptions;
import androidx.base.Md5Utils;
import androidx.base.NoticeListener;
import androidx.base.OpenApiManagerListener;
import androidx.base.OpenEpgManagerListener;
import androidx.base.OpenLiveManagerListener;
import androidx.base.OpenMultiApiManagerListener;
import androidx.base.PlayHistory;
import androidx.base.PlayRecordListener;
import androidx.base.ShowDetailsListener;
import androidx.base.UrlUtils;
import androidx.base.ca;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.lxj.xpopup.core.DrawerPopupView;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class HomeDrawerPopup extends DrawerPopupView {
    public final BaseActivity activity;
    /**
     * Default for the int counters read from Hawk, so a missing key reads as 0 and keeps both
     * entries hidden.
     */
    public static final int defaultValue = 0;

    public HomeDrawerPopup(@NonNull BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void onCreate() {
        RecyclerView parseRecyclerView = findViewById(R.id.api_list);
        TextView currentVersion = findViewById(R.id.currentVersion);
        // A missing package shows an empty version; the outer catch logs any other failure so the
        // drawer still builds.
        try {
            PackageManager packageManager = activity.getPackageManager();
            String versionName;
            try {
                versionName = packageManager.getPackageInfo(activity.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                versionName = "";
            }
            currentVersion.setText("当前版本(v:" + versionName + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView shone = findViewById(R.id.shone);
        // Shown only once this counter exceeds 50; otherwise the layout's visibility stays. Hawk
        // must hold an int here or reading it throws.
        int yykz_detail_look_count_sp = Hawk.get("yykz_detail_look_count", defaultValue);
        if (yykz_detail_look_count_sp > 50) {
            shone.setVisibility(View.VISIBLE);
        }
        TextView nameText = findViewById(R.id.nameText);
        int ad_show_count = Hawk.get("ad_show_count", defaultValue);
        // nameText is shown only when ad_show_count is above 10 and the ad_splash setting, default
        // "0", is not "4".
        if (ad_show_count > 10 && !Hawk.get("ad_splash", "0").equals("4")) {
            nameText.setVisibility(View.VISIBLE);
        }
        nameText.setOnClickListener(new AdSplashOffListener(this));
        findViewById(R.id.backCache).setOnClickListener(new BackCacheListener(this));
        findViewById(R.id.allPlayRecord).setOnClickListener(new PlayRecordListener(this));
        findViewById(R.id.current_name).setOnClickListener(new OpenMultiApiManagerListener(this));
        findViewById(R.id.homeSetting).setOnClickListener(new OpenApiManagerListener(this));
        findViewById(R.id.liveSetting).setOnClickListener(new OpenLiveManagerListener(this));
        findViewById(R.id.api_website).setOnClickListener(new OpenEpgManagerListener(this));
        shone.setOnClickListener(new ShowDetailsListener(this));
        findViewById(R.id.api_notice).setOnClickListener(new NoticeListener(this));
        try {
            // Returning here skips only the image; every listener is already attached above, so
            // each entry still works.
            boolean pic = Hawk.get("show_menu_pic", true);
            if (!pic) {
                return;
            }
            // Asks for one entry; the loop keeps only the first picture, and an empty list leaves
            // the poster empty so the fallback is used.
            List<ca> hisList = PlayHistory.newest(1);
            String poster = "";
            for (int j = 0; j < hisList.size(); j++) {
                if (j == 0) {
                    poster = hisList.get(j).pic;
                }
            }
            if (poster.equals("")) {
                poster = "https://www.dmoe.cc/random.php";
            }
            RequestCreator imageRequest = Picasso.get().load(UrlUtils.checkUrl(poster));
            // The transform takes an MD5 hash of the raw poster string, while the load uses the
            // UrlUtils.checkUrl form of it.
            ImageOptions imageOptions = new ImageOptions(Md5Utils.hash(poster));
            imageOptions.centerCrop = true;
            imageOptions.setMargins(AutoSizeUtils.mm2px(activity, 0.0F), 0);
            imageRequest.transform(imageOptions);
            // The same drawable serves as placeholder and error image, so a failed load looks like
            // one still in progress.
            imageRequest.placeholder(R.drawable.img_loading_placeholder);
            imageRequest.error(R.drawable.img_loading_placeholder);
            ImageView imageView = findViewById(R.id.ivThumb);
            imageRequest.into(imageView, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.home_drawer;
    }
}
