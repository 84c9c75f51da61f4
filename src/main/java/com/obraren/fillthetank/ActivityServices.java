/*
 * Wraps an Android Activity as the Notifier that MainGame installs as Notifier.instance.
 */
package com.obraren.fillthetank;

import android.app.Activity;

import com.obraren.fillthetank.callbacks.Notifier;

public class ActivityServices extends Notifier {

    private Activity activity;

    public ActivityServices(Activity activity){
        this.activity = activity;
    }

}
