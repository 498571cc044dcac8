/*
 * Lets the episode drawer hand a pick back to the screen that hosts it.
 */
package com.github.tvbox.osc.popup;

import android.os.Bundle;

/** Told when an episode is picked in the episode drawer; App.instance.currentVod holds the record. */
public interface OnEpisodeListener {
    void onEpisodeSelected(Bundle bundle);
}
