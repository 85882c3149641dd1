package com.appgo.lib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the ad and analytics SDK. It prints each lifecycle call, keeps the listeners that the
 * game registers for the SDK to call, and reads online parameters and the coin currency from this
 * machine: the app's SharedPreferences file "online_params".
 */
public class SDKAgent {
    private static Context context;
    private static AdListener adListener;
    private static TaskActiveListener taskActiveListener;

    public static void setUntiyZoneId(String zoneId) {
        System.out.println("SDKAgent setUntiyZoneId " + zoneId);
    }

    public static void onCreate(Activity activity) {
        context = activity.getApplicationContext();
        System.out.println("SDKAgent onCreate");
    }

    public static void onResume(Activity activity) {
        System.out.println("SDKAgent onResume");
    }

    public static void onPause(Activity activity) {
        System.out.println("SDKAgent onPause");
    }

    public static void exit(Activity activity) {
        System.out.println("SDKAgent exit");
    }

    public static void iconClick() {
        System.out.println("SDKAgent iconClick");
    }

    public static void setUmengAnalyticsType(int type) {
    }

    public static void setFacebookAnalytics(boolean enabled) {
    }

    public static void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public static void setTaskActiveListener(TaskActiveListener listener) {
        taskActiveListener = listener;
    }

    public static String getOnlineParam(String name) {
        return onlineParams().getString(name, null);
    }

    public static float getCoinCurrency() {
        return onlineParams().getFloat("coin_currency", 1f);
    }

    private static SharedPreferences onlineParams() {
        return context.getSharedPreferences("online_params", Context.MODE_PRIVATE);
    }
}
