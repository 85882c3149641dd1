package com.common.utils;

/**
 * Stand-in for the Google Play billing helper. It connects to no store, so nothing is ever paid.
 */
public class GooglePlayBillingUtil {
    private static final GooglePlayBillingUtil instance = new GooglePlayBillingUtil();

    public static GooglePlayBillingUtil getInstance() {
        return instance;
    }

    public void init(String publicKey, String skus) {
        System.out.println("GooglePlayBillingUtil init");
    }

    public void onDestroy() {
        System.out.println("GooglePlayBillingUtil onDestroy");
    }
}
