/*
 * Ties the native library and OpMain to the activity lifecycle: the library loads once when the
 * class initializes, onCreate sets the SDK listeners before building OpMain, and later callbacks
 * pass on to that OpMain.
 */
package com.melnonor;

import android.os.Bundle;

import com.appgo.lib.SDKAgent;
import com.google.example.games.basegameutils.BaseGameActivity;

/**
 * The launcher: loads the native game, registers the SDK listeners and hands its lifecycle and
 * back press to OpMain.
 */
public class MainActivity extends BaseGameActivity {
    static {
        System.loadLibrary("game");
    }

    private OpMain opMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKAgent.setAdListener(new RewardAdListener());
        SDKAgent.setTaskActiveListener(new CoinRewardListener());
        opMain = new OpMain(this, null, null);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onCreate does not run again on a restart, so this swap is what sends later task rewards
        // to the restart listener instead of the one set in onCreate.
        SDKAgent.setTaskActiveListener(new RestartCoinRewardListener());
    }

    @Override
    protected void onResume() {
        super.onResume();
        opMain.onResume();
    }

    @Override
    protected void onPause() {
        opMain.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        opMain.onDestroy();
        opMain.finish();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is never called, so the activity is not finished here; OpMain
        // alone decides, and in the tests it shows an exit prompt.
        OpMain.callOnBackPressed();
    }
}
