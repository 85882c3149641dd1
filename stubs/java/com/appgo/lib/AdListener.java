package com.appgo.lib;

import com.appgo.lib.model.AdBase;

/**
 * Stand-in for the ad SDK's ad event callback, registered with SDKAgent.setAdListener.
 */
public interface AdListener {
    void adLoadSucceeded(AdBase ad);

    void adClicked(AdBase ad);

    void adClosed(AdBase ad);

    void adShown(AdBase ad);

    void rewarded(AdBase ad);

    void noAdFound(AdBase ad);
}
