package com.obraren.fillthetank.callbacks;

/**
 * Holds one shared Notifier; instance stays null until assigned.
 */
public abstract class Notifier
{
   public final static String tag = "a";

   ///<editor-fold desc="Singleton logic">
   public static Notifier instance;
   //</editor-fold>
}
