/*
 * Sets up process-wide state at startup. It keeps a static handle to the application, initialises
 * Hawk storage and installs one Picasso instance. currentVod carries the active play record from
 * the episode drawer to the screen that casts it.
 */
package com.github.tvbox.osc.base;

import android.app.Application;

import androidx.base.ca;

import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;

public class App extends Application {
    public static App instance;
    /** The play record being played. */
    public ca currentVod;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that code reaching the application through App.instance sees a live object.
        instance = this;
        // Hawk has to be initialised before any Hawk.put or Hawk.get, so it happens here at
        // process start.
        Hawk.init(this).build();
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(this).build());
        } catch (IllegalStateException alreadySet) {
            // a host that makes the application again (tests) keeps the first instance
        }
    }
}
