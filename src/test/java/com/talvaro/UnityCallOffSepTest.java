/*
 * Robolectric tests for UnityCallOffSep that check its results through the Android log, toasts,
 * dialogs and the activity's content view. A reward meant for the game appears as a log line such
 * as AdManager.handleResult(1), and logged() counts those lines. setUp resets the statics of
 * UnityCallOffSep and of the SDK classes that the tests change, because init, the callbacks and
 * the share and settings flags keep their values from one test to the next. Most tests call init
 * first so that the SDK has a current activity on which to play ads and show toasts.
 */
package com.talvaro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ListView;

import com.b.a.a.a.h.d;
import com.b.a.a.a.h.f;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UnityCallOffSepTest {

    /**
     * The line logged for one reward: game object AdManager, method handleResult, message 1.
     * startWithHandle sets up this game object name.
     */
    private static final String REWARD = "AdManager.handleResult(1)";

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // setup() takes the activity through create, start and resume, so it has a content view
        // for the icon and dialog tests.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // UnityCallOffSep and the SDK keep their state in statics that outlive each test.
        setStatic("isInit", false);
        setStatic("htmlCallback", null);
        setStatic("unityActivity", null);
        // d.a counts the shares made today. At 0 a share can still be made, so each test starts
        // under the daily limit.
        d.a = 0;
        // While c_3 is false only ad type 1 earns a reward, as rewardGoesToTheLastHandleName
        // shows.
        f.a().c_3 = false;
        // At 0 a limit-reached result for a type other than 1 asks for the rating prompt. At 1 it
        // does not.
        UnityCallOffSep.evaluate_Delays = 0;
    }

    /**
     * Writes a private static of UnityCallOffSep by reflection. A name that matches no declared
     * field makes getDeclaredField throw NoSuchFieldException.
     */
    private static void setStatic(String name, Object value) throws Exception {
        Field field = UnityCallOffSep.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Counts the log lines, under any tag, whose message equals msg exactly. SDK lines such as
     * "banner closed" and the reward lines can therefore be counted the same way.
     */
    private static int logged(String msg) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (msg.equals(item.msg)) {
                count++;
            }
        }
        return count;
    }

    private void startWithHandle() {
        UnityCallOffSep.init(activity);
        UnityCallOffSep.setHandleName(activity, "AdManager");
    }

    @Test
    public void initStoresTheLoginMarkerOnFirstLaunchAndRunsOnce() throws Exception {
        // init writes the first-launch marker to these preferences, and the test reads them back.
        SharedPreferences sp = activity.getSharedPreferences("user_login_file", Context.MODE_PRIVATE);
        // firstLoginTime is static and survives earlier tests, so it is set to 0 here to show that
        // init sets it.
        UnityCallOffSep.firstLoginTime = 0;
        UnityCallOffSep.init(activity);
        assertEquals("true", sp.getString("user_login_key", ""));
        assertTrue(UnityCallOffSep.firstLoginTime > 0);
        assertSame(activity, com.b.a.a.a.a_2.a());
        // A video counts as ready once the SDK has a current activity, which init has just set.
        assertTrue(UnityCallOffSep.checkVideoIsReadyToPlay());

        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        // With isInit still true, this second init must do nothing: the cleared marker stays
        // absent, firstLoginTime stays 0 and the SDK keeps the first activity.
        sp.edit().clear().commit();
        UnityCallOffSep.firstLoginTime = 0;
        UnityCallOffSep.init(second);
        assertFalse(sp.contains("user_login_key"));
        assertEquals(0, UnityCallOffSep.firstLoginTime);
        assertSame(activity, com.b.a.a.a.a_2.a());

        // A later launch finds the marker and leaves firstLoginTime unset.
        setStatic("isInit", false);
        sp.edit().putString("user_login_key", "true").commit();
        // Once isInit is reset, init runs again and moves the SDK to the new activity.
        UnityCallOffSep.init(second);
        assertEquals(0, UnityCallOffSep.firstLoginTime);
        assertSame(second, com.b.a.a.a.a_2.a());
    }

    @Test
    public void rewardGoesToTheLastHandleName() {
        UnityCallOffSep.init(activity);
        // A later setHandleName replaces the earlier name, so the old game object gets no reward.
        UnityCallOffSep.setHandleName(activity, "Old");
        UnityCallOffSep.setHandleName(activity, "AdManager");
        UnityCallOffSep.showAd(activity, "1");
        assertEquals(1, logged(REWARD));
        assertEquals(0, logged("Old.handleResult(1)"));

        // Every showAd overload ends in the same reward, so the count goes up from 1 to 4.
        UnityCallOffSep.showAd(activity, "1", "a");
        UnityCallOffSep.showAd(activity, "1", "a", "b");
        UnityCallOffSep.showAd(activity, "1", 0);
        assertEquals(4, logged(REWARD));

        // Type 2 earns nothing while c_3 is false. The count stays at 4 until the flag is set,
        // then goes to 5.
        UnityCallOffSep.showAd(activity, "2");
        assertEquals(4, logged(REWARD));
        f.a().c_3 = true;
        UnityCallOffSep.showAd(activity, "2");
        assertEquals(5, logged(REWARD));

        // The test expects a non-numeric ad type to throw NumberFormatException out of showAd.
        try {
            UnityCallOffSep.showAd(activity, "video");
            fail();
        } catch (NumberFormatException expected) {
        }
    }

    @Test
    public void initJavaSendsTheRewardToTheHtmlCallback() {
        final int[] rewards = {0};
        // With an HTML callback from initJava, a reward calls a_2.a instead of messaging the game.
        // Nothing is logged under the tag Unity.
        UnityCallOffSep.initJava(activity, new a_2() {
            @Override
            public void a() {
                rewards[0]++;
            }
        });
        UnityCallOffSep.showAd(activity, "1");
        assertEquals(1, rewards[0]);
        f.a().c_3 = true;
        UnityCallOffSep.showAd(activity, "2");
        assertEquals(2, rewards[0]);
        assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());
    }

    @Test
    public void limitReachedToastsForType1AndAsksForRatingOtherwise() {
        startWithHandle();
        // Limit reached for type 1 shows the toast only when no share can be made today. With d.a
        // at 1 it shows the toast; with d.a at 0 no new toast appears and the shown count stays at
        // 1.
        d.a = 1;
        UnityCallOffSep.callback.e(1);
        assertEquals("please try later!", ShadowToast.getTextOfLatestToast());
        d.a = 0;
        UnityCallOffSep.callback.e(1);
        assertEquals(1, ShadowToast.shownToastCount());

        // Limit reached for any other type asks for the rating prompt only while evaluate_Delays
        // is 0. With evaluate_Delays at 1 the count stays at 1.
        UnityCallOffSep.callback.e(2);
        assertEquals(1, logged("rating prompt requested"));
        UnityCallOffSep.evaluate_Delays = 1;
        UnityCallOffSep.callback.e(2);
        assertEquals(1, logged("rating prompt requested"));
    }

    @Test
    public void secondAdWithinTwoSecondsIsDropped() {
        startWithHandle();
        // The second call of each pair comes right after the first and adds no reward. Each
        // method's first call still rewards, even straight after another method's ad, so the total
        // goes 1, 2, 3.
        UnityCallOffSep.showVideo(activity, "1");
        UnityCallOffSep.showVideo(activity, "1");
        assertEquals(1, logged(REWARD));
        UnityCallOffSep.showBanner(activity, "1");
        UnityCallOffSep.showBanner(activity, "1");
        assertEquals(2, logged(REWARD));
        UnityCallOffSep.showFullAd(activity, "1");
        UnityCallOffSep.showFullAd(activity, "1");
        assertEquals(3, logged(REWARD));
    }

    @Test
    public void shareFbToastsOnlyOnceTodaysShareIsMade() throws InterruptedException {
        UnityCallOffSep.init(activity);
        // With no share made today, shareFb shows no toast.
        UnityCallOffSep.shareFb(activity);
        assertEquals(0, ShadowToast.shownToastCount());

        // The 2.5 s pause puts the second call outside the two-second gap in which a repeated call
        // is dropped.
        Thread.sleep(2500);
        d.a = 1;
        UnityCallOffSep.shareFb(activity);
        assertEquals("Completed today’s sharing!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closeBannerAdTellsTheSdkInEveryForm() {
        // Each of the four overloads, whatever its extra strings, closes the SDK banner, which
        // logs "banner closed" once.
        UnityCallOffSep.closeBannerAd(activity);
        UnityCallOffSep.closeBannerAd(activity, "a");
        UnityCallOffSep.closeBannerAd(activity, "a", "b");
        UnityCallOffSep.closeBannerAd(activity, "a", "b", "c");
        assertEquals(4, logged("banner closed"));
    }

    @Test
    public void exitDialogCancelKeepsTheGameRunning() {
        UnityCallOffSep.showExitDialog(activity, "Quit the game?");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Quit the game?", shadowOf(dialog).getMessage().toString());
        assertEquals("ok", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dismissal is queued on the main looper. Idling runs it before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Cancel must leave the activity running.
        assertFalse(activity.isFinishing());
    }

    @Test
    @SuppressWarnings("removal")
    public void closeAppFinishesTheGameWithoutTheExitDialog() {
        UnityCallOffSep.init(activity);
        // closeApp queues its work on the main looper and has not run it yet. This is why the
        // security manager can be installed afterwards and still catch the exit.
        UnityCallOffSep.closeApp();
        // Turns System.exit into an exception so the test JVM survives it.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // Idling runs the queued close. The test needs finish() to have run by the time the
            // exit call throws.
            shadowOf(Looper.getMainLooper()).idle();
        } catch (SecurityException expected) {
        } finally {
            // Removed in finally; otherwise any later System.exit in this JVM would throw.
            System.setSecurityManager(null);
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toastShowsTheMessage() {
        UnityCallOffSep.init(activity);
        UnityCallOffSep.toast("Reward received");
        assertEquals("Reward received", ShadowToast.getTextOfLatestToast());
        // The extra arguments of the three-argument toast leave the shown text unchanged.
        UnityCallOffSep.toast("Try again", "a", 1);
        assertEquals("Try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alertDialogListsTheMessageAndClosesOnClick() {
        UnityCallOffSep.init(activity);
        UnityCallOffSep.showAlertDialog("Watch a video?");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = dialog.getListView();
        assertEquals("Watch a video?", list.getAdapter().getItem(0));
        // Clicking the listed message closes the dialog.
        list.performItemClick(null, 0, 0);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void iconIsAddedAndRemoved() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        int before = content.getChildCount();
        // The icon adds exactly one child to the content view, and hiddenIcon removes that same
        // child.
        UnityCallOffSep.showIcon(activity, Gravity.BOTTOM | Gravity.END, 10, 20, 64, true);
        assertEquals(before + 1, content.getChildCount());
        UnityCallOffSep.hiddenIcon();
        assertEquals(before, content.getChildCount());
    }

    @Test
    public void videoIconClicksHitOnlyTheShowingIcon() {
        UnityCallOffSep.init(activity);
        // The image does not load, but the icon still takes a 100 by 50 area at x 10, y 20,
        // covering x 10 to 110 and y 20 to 70. (60, 40) hits it and (60, 80) misses.
        UnityCallOffSep.showVideoIcon("/missing.png", "Video", 100, 50, 10, 20, false);
        assertTrue(UnityCallOffSep.checkVideoIconClick(60, 40));
        assertFalse(UnityCallOffSep.checkVideoIconClick(60, 80));

        // The second icon replaces the first. It is a square of ratio 2 times level 30, 60 pixels,
        // from (10, 20): (65, 75) lies inside x 10 to 70 and y 20 to 80, and (75, 40) lies to its
        // right.
        UnityCallOffSep.showVideoIcon2("/missing.png", "Video", 2, 30, 10, 20, true);
        assertTrue(UnityCallOffSep.checkVideoIconClickDouble(65, 75));
        assertFalse(UnityCallOffSep.checkVideoIconClickDouble(75, 40));

        // After hiding, a point that hit the first icon no longer counts as a click.
        UnityCallOffSep.hiddenVideoIcon();
        assertFalse(UnityCallOffSep.checkVideoIconClick(60, 40));
    }
}
