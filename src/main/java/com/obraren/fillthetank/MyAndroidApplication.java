/*
 * Application subclass whose onCreate keeps the platform's default startup only.
 */
package com.obraren.fillthetank;

import android.app.Application;

public class MyAndroidApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
