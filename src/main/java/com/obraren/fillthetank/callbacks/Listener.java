package com.obraren.fillthetank.callbacks;

/**
 * Holds one shared Listener; instance stays null until assigned.
 */
public abstract class Listener
{
   ///<editor-fold desc="Singleton logic">
   public static Listener instance;
   //</editor-fold>

   public abstract void onEvent();
}
