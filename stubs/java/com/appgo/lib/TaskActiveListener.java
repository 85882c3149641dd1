package com.appgo.lib;

import android.content.Context;

/**
 * Stand-in for the ad SDK's task reward callback, registered with SDKAgent.setTaskActiveListener.
 */
public interface TaskActiveListener {
    void onReward(Context context, int coin);
}
