/*
 * Listener installed as Listener.instance whose onEvent ignores every event.
 */
package com.obraren.fillthetank;

import com.obraren.fillthetank.callbacks.Listener;

public class NoOpAds extends Listener {

    @Override
    public void onEvent() {
    }
}
