/*
 * Logs each reward callback, then forwards its coin amount unchanged to OpMain.coinsReward; the
 * context is unused.
 */
package com.melnonor;

import android.content.Context;

import com.appgo.lib.TaskActiveListener;

final class CoinRewardListener implements TaskActiveListener {
    @Override
    public void onReward(Context context, int coin) {

        System.out.println("opmain onReward is coming1 ");
        OpMain.coinsReward(coin);
    }
}
