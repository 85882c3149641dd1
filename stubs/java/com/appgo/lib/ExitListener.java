package com.appgo.lib;

/**
 * Stand-in for the ad SDK's exit prompt callback: exit() when the player leaves, no() when the game goes on.
 */
public interface ExitListener {
    void exit();

    void no();
}
