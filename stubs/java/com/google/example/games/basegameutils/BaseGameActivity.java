package com.google.example.games.basegameutils;

import android.app.Activity;

/**
 * Stand-in for the Play Games sign-in base activity: a plain Activity, with no sign-in.
 */
public class BaseGameActivity extends Activity {
}
