package com.melnonor;

import com.appgo.lib.AdListener;
import com.appgo.lib.SDKAgent;
import com.appgo.lib.model.AdBase;

final class RewardAdListener implements AdListener{
    @Override
    public void adLoadSucceeded(AdBase ad) {

    }

    @Override
    public void adClicked(AdBase ad) {

    }

    @Override
    public void adClosed(AdBase ad) {

    }

    @Override
    public void adShown(AdBase ad) {

    }

    /**
     * Needs a live OpMain instance. The currency is multiplied before the cast, so a currency of
     * 1.5 gives 75 coins.
     */
    @Override
    public void rewarded(AdBase ad) {

        OpMain.getOpMain().getMainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                OpMain.coinsReward((int) (SDKAgent.getCoinCurrency() * 50));
            }
        });
    }

    @Override
    public void noAdFound(AdBase ad) {

    }
}
