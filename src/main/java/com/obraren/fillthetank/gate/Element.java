package com.obraren.fillthetank.gate;

/**
 * Pooled level element (Helpers.capPool); it carries no state of its own.
 */
public class Element {
}
