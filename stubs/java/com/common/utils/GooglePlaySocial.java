package com.common.utils;

/**
 * Stand-in for the Google Play sign-in helper. The game sets launch before init(); no sign-in is made.
 */
public class GooglePlaySocial {
    public static boolean launch;
    private static final GooglePlaySocial instance = new GooglePlaySocial();

    public static GooglePlaySocial getInstance() {
        return instance;
    }

    public void init() {
        System.out.println("GooglePlaySocial init, launch " + launch);
    }
}
