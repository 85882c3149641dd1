/*
 * Logs the coin count of each reward callback, then passes it unchanged to OpMain.coinsReward; the
 * context is unused.
 */
package com.melnonor;

import android.content.Context;

import com.appgo.lib.TaskActiveListener;

final class RestartCoinRewardListener implements TaskActiveListener {
    @Override
    public void onReward(Context context, int coin) {

        System.out.println(" restart coins is " + coin);
        OpMain.coinsReward(coin);
    }
}
