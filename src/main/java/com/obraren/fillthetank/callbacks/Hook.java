/*
 * Abstract show, hide and dispose callbacks reached through a static instance; isActive() is true
 * once one is assigned.
 */
package com.obraren.fillthetank.callbacks;

public abstract class Hook
{
   public final static String tag = "c";

   ///<editor-fold desc="Singleton logic">
   public static Hook instance;
   public static Boolean isActive() { return instance != null; }
   //</editor-fold>

   public abstract void onShow();

   public abstract void onHide();

   public abstract void onDispose();
}
