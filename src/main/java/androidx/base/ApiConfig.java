/*
 * Holds one shared copy of the source config. loadConfig fetches JSON text from the stored api_url
 * on a background thread, parses the sites array into SourceBean entries, reads the notice, and
 * then swaps these in. Readers such as getSource, getHomeSourceBean and the notice drawer see
 * whatever the last finished load published, or the empty defaults before that. The fields are
 * volatile so the main thread sees values written by the loader thread.
 */
package androidx.base;

import com.orhanobut.hawk.Hawk;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The source config loaded from api_url: {"sites":[{"key","name"}],"notice":"…"}. */
public class ApiConfig {
    private static final ApiConfig INSTANCE = new ApiConfig();

    /**
     * Last text that parsed fully. It is set only after the sites loop succeeds, so useCache never
     * replays text that failed.
     */
    private volatile String configText;
    public volatile List<SourceBean> sites = new ArrayList<>();
    public volatile String notice = "";

    public static ApiConfig get() {
        return INSTANCE;
    }

    /** Loads the config from api_url (http or file) off the main thread; useCache reuses the last text. */
    public void loadConfig(boolean useCache) {
        String apiUrl = Hawk.get("api_url", "");
        // With no url stored there is nothing to load, unless useCache is set and cached text can
        // stand in.
        if (apiUrl.isEmpty() && !(useCache && configText != null)) {
            return;
        }
        new Thread(() -> {
            try {
                String text = useCache && configText != null ? configText : read(apiUrl);
                JSONObject config = new JSONObject(text);
                List<SourceBean> loaded = new ArrayList<>();
                JSONArray array = config.optJSONArray("sites");
                // A missing sites array gives an empty list. optString gives "" for a missing key
                // or name, so site keys are never null after a load.
                for (int i = 0; array != null && i < array.length(); i++) {
                    SourceBean site = new SourceBean();
                    site.key = array.getJSONObject(i).optString("key");
                    site.name = array.getJSONObject(i).optString("name");
                    loaded.add(site);
                }
                // Results are published only after the whole parse succeeds. On any exception, the
                // previous text, notice and sites all stay as they were.
                configText = text;
                notice = config.optString("notice");
                // The list is replaced rather than filled in place, so a reader looping over the
                // old list is not disturbed.
                sites = loaded;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    private static String read(String apiUrl) throws Exception {
        String address = apiUrl.contains("://") ? apiUrl : "file://" + apiUrl;
        try (InputStream in = new URL(address).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }

    /** The site with this key, or an empty bean. */
    public SourceBean getSource(String key) {
        for (SourceBean site : sites) {
            if (site.key.equals(key)) {
                return site;
            }
        }
        return new SourceBean();
    }

    /** The site chosen as home (home_api), else the first, else an empty bean. */
    public SourceBean getHomeSourceBean() {
        SourceBean home = getSource(Hawk.get("home_api", ""));
        // A bean without a key means no site matched home_api, so the first loaded site is used.
        // With no sites, the keyless bean is returned.
        if (home.key == null && !sites.isEmpty()) {
            return sites.get(0);
        }
        return home;
    }
}
