package com.talvaro;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the Unity host's part: calls the plug-in as the game's scripts would and prints the log,
 * where "Unity" lines are what the game receives.
 * Run: mvn -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityCallOffSep.init(activity);
        UnityCallOffSep.setHandleName(activity, "AdManager");
        UnityCallOffSep.showAd(activity, "1");
        UnityCallOffSep.toast("Reward received");
    }
}
