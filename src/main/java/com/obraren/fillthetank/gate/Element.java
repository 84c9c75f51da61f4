package com.obraren.fillthetank.gate;

/**
 * Pooled level element (Helpers.elementPool); it carries no state of its own.
 */
public class Element {
}
