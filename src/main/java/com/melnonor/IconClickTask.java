/*
 * Runnable that calls SDKAgent.iconClick; clickIcon posts it to the UI thread.
 */
package com.melnonor;

import com.appgo.lib.SDKAgent;

final class IconClickTask implements Runnable {
    @Override
    public void run() {
        SDKAgent.iconClick();
    }
}
