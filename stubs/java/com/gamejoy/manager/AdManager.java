package com.gamejoy.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.appgo.lib.ExitListener;

/**
 * Stand-in for the ad manager: it prints which ad is asked for, and its exit prompt is a plain
 * AlertDialog whose buttons call the listener's exit() and no().
 */
public class AdManager {
    public static void showVideo() {
        System.out.println("AdManager showVideo");
    }

    public static void showAdCb() {
        System.out.println("AdManager showAdCb");
    }

    public static void showMobFullAd() {
        System.out.println("AdManager showMobFullAd");
    }

    public static void showExit(Activity activity, final ExitListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.exit();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.no();
                    }
                })
                .show();
    }
}
