/*
 * Both fields are public and not final, so any code can swap the templates.
 */
package com.melnonor.util;

/**
 * Share title and text. In both "%s" stands for the app label; in the text "%u" stands for the
 * market link.
 */
public class UMengUtil {
    public static String sShareTitle = "%s";
    public static String sShareText = "I am playing %s, get it here: %u";
}
