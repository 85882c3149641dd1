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
     * Needs a live OpMain instance. The cast applies before the multiplication, so a currency of
     * 1.5 would give 1 × 50 = 50 coins, not 75.
     */
    @Override
    public void rewarded(AdBase ad) {

        OpMain.getOpMain().getMainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                OpMain.coinsReward((int) SDKAgent.getCoinCurrency() * 50);
            }
        });
    }

    @Override
    public void noAdFound(AdBase ad) {

    }
}
