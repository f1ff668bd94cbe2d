/*
 * Bridges a Unity game, or an HTML host that supplies an a_2 callback, to ad, icon, dialog and
 * exit helpers through static entry points. setHandleName builds the shared callback that every
 * showAd overload passes along. That callback sends success results either to htmlCallback or to
 * the Unity GameObject named by handleName. The banner, full-ad, video and share entry points each
 * drop repeat calls for about two seconds before posting work to the UI thread. init(Activity)
 * records start timestamps, detects the first launch and reports a game-start record, but only
 * once per process.
 */
package com.talvaro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import com.a.a.b_2;
import com.b.a.a.a.b.b;
import com.b.a.a.a.c.c;
import com.b.a.a.a.h.d;
import com.b.a.a.a.h.e;
import com.b.a.a.a.h.f;
import com.b.a.a.a.h.h;
import com.unity3d.player.UnityPlayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

/**
 * Unity和Java交互类
 */
public class UnityCallOffSep {

    /**
     * Written only by showExitDialog. closeApp prefers it over the Activity returned by
     * com.b.a.a.a.a_2.a().
     */
    private static Activity unityActivity;
    private static Context mContext;
    /**
     * Built by setHandleName and handed to every showAd overload. It stays null until
     * setHandleName(Activity, String) has run, either directly or through initJava.
     */
    public static b callback;
    // 接收Unity消息的GameObject名称
    public static String handleName;
    /**
     * Set by initJava. When non-null, success results go to htmlCallback.a() instead of
     * UnitySendMessage.
     */
    private static a_2 htmlCallback;

    /**
     * Set before init's setup work runs, so a second init(Activity) returns at once even if the
     * first one threw inside its try block. The init overloads that take extra strings neither
     * read nor set it.
     */
    private static boolean isInit = false;
    private static boolean isShowAllAd = false;
    /**
     * Each of these debounce flags is raised by its show method and cleared by a background thread
     * 2000 ms later. The share, banner, full-ad and video flags are independent, so a banner and a
     * full ad can both go out within the same window.
     */
    private static boolean isShowShare = false;
    private static boolean isShowAd = false;
    private static boolean isShowVideo = false;
    private static boolean isShowBanner = false;
    public static String userName;
    public static String vipName;

    public static int first_start_time = -1;
    public static int next_show_time = -1;
    public static int index;
    /**
     * rewardAdStartTime, adStartTime and videoStartTime are all stamped with the init instant.
     */
    public static long rewardAdStartTime;
    public static long video_next_show_time = 0;
    public static int check_install = 1;
    public static long game_startTimeStamp; //游戏开始的时间戳. 毫秒
    /**
     * Assigned only on the first launch of the app's data, when the login flag is absent. On later
     * launches it keeps its default of 0 in this process.
     */
    public static long firstLoginTime; //游戏首次登录的时间戳. 毫秒

    public static long video_init_delay;//视频首次展示时间间隔
    public static long video_init_amount = 2L;//视频首次展示需要的数量，默认为2

    public static long ad_init_delay;//所有广告首次展示时间间隔
    public static long ad_init_amount = 2L;//所有广告首次展示需要的数量，默认为2

    /**
     * Read by the callback's limit handler: for ad types other than 1, a value of 0 triggers
     * e.a().b().
     */
    public static long evaluate_Delays;//五星好评时间间隔

    public static long shareCount = 1L;//分享次数，初始值1

    public static long shareDelays;//分享时间间隔

    /**
     * Of these three fields, setVip touches only isVip.
     */
    public static boolean isSuperVip;
    public static boolean isVip;
    public static int vipLevel;

    public static long adStartTime;

    public static long videoStartTime;

    /**
     * All constructors are private and none stores its argument, so callers work through the
     * static members.
     */
    private UnityCallOffSep() {

    }

    private UnityCallOffSep(Context context) {

    }

    private UnityCallOffSep(String vipName) {

    }

    /**
     * Stores the HTML callback before setHandleName builds the ad callback, then runs the one-time
     * init. The handle name is left empty until setHandleName is called again with a GameObject
     * name.
     */
    public static void initJava(final Activity activity, a_2 htmlCallback) {
        UnityCallOffSep.htmlCallback = htmlCallback;
        setHandleName(activity, "");
        init(activity);
    }

    public static void init(Activity activity) {
        if (isInit) {
            return;
        }
        isInit = true;
        adStartTime = System.currentTimeMillis();
        videoStartTime = System.currentTimeMillis();
        rewardAdStartTime = System.currentTimeMillis();
        // An empty string returned for the key means it has never been written, which marks the
        // first launch. commit() writes synchronously, so the flag is on disk before init
        // continues.
        SharedPreferences sp = activity.getSharedPreferences("user_login_file", Context.MODE_PRIVATE);
        String loginTag = sp.getString("user_login_key", "");
        if ("".equals(loginTag)) {
            sp.edit().putString("user_login_key", "true").commit();
            firstLoginTime = System.currentTimeMillis();
        }
        try {
            game_startTimeStamp = System.currentTimeMillis();
            // The pattern gives a dash-separated date joined by a dash to a colon-separated time,
            // in the device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
            String str_now_time = sdf.format(new Date(game_startTimeStamp));
            // 统计gameStart
            com.b.a.a.a.g.a_2 activateData = new com.b.a.a.a.g.a_2();
            // The record carries type 1 plus the start time twice, once as the formatted string
            // and once as raw milliseconds, through the two d overloads.
            activateData.a(1);
            activateData.d(str_now_time);
            activateData.d(game_startTimeStamp);
            // The activity-taking setup calls run before the record is sent, and the j-package
            // setup runs last. Any exception is logged and swallowed, so init never throws.
            com.b.a.a.a_2.a(activity);
            com.b.a.a.a_2.c("init");
            com.b.a.a.a.a_2.a(activity);
            c.a(activity);
            com.b.a.a.a.g.b.a(activity, activateData);
            com.b.a.a.a.j.a_2.a().a(activity);
        } catch (Exception e) {
            com.b.a.a.a_2.a(e);
        }
    }

    /**
     * A second call within about 2 s of the first is dropped. The toast appears only when
     * d.a().c() is false and the static d.a is nonzero.
     */
    public static void shareFb(final Activity activity) {
        if (isShowShare) {
            return;
        }
        isShowShare = true;
        // The sleep runs off the UI thread, so only the flag reset is delayed, never the share
        // logic.
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    isShowShare = false;
                } catch (Exception e) {
                    com.b.a.a.a_2.a(e);
                }
            }
        }.start();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (!d.a().c() && d.a != 0) {
                    toast("Completed today’s sharing!");
                }
            }
        });
    }

    /**
     * Same work as the overloads that take one to three extra strings, which ignore those strings.
     */
    public static void closeBannerAd(Activity activity) {
        com.b.a.a.a_2.c("closeBannerAd");
        com.b.a.a.a.a_2.c();
    }

    /**
     * Dropped if another banner request arrived within about 2 s. Otherwise showAd runs on the UI
     * thread with the same adType string.
     */
    public static void showBanner(final Activity activity, final String adType) {
        if (isShowBanner) {
            return;
        }
        isShowBanner = true;
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    isShowBanner = false;
                } catch (Exception e) {
                    com.b.a.a.a_2.a(e);
                }
            }
        }.start();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                showAd(activity, adType);
            }
        });
    }

    /**
     * Same debounce-then-post pattern as showBanner, but with its own flag, so full ads are not
     * blocked by a pending banner.
     */
    public static void showFullAd(final Activity activity, final String adType) {
        if (isShowAd) {
            return;
        }
        isShowAd = true;
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    isShowAd = false;
                } catch (Exception e) {
                    com.b.a.a.a_2.a(e);
                }
            }
        }.start();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                showAd(activity, adType);
            }
        });
    }

    /**
     * Same pattern with the video flag. The ad type alone decides what showAd asks for.
     */
    public static void showVideo(final Activity activity, final String adType) {
        if (isShowVideo) {
            return;
        }
        isShowVideo = true;
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    isShowVideo = false;
                } catch (Exception e) {
                    com.b.a.a.a_2.a(e);
                }
            }
        }.start();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                showAd(activity, adType);
            }
        });
    }

    /**
     * 通知api调用广告展示
     *
     * @param activity 未使用
     * @param adType   广告类型, 数字字符串
     */
    public static void showAd(Activity activity, String adType) {
        // Integer.parseInt turns "2" into 2, but throws NumberFormatException for "" or
        // non-digits. Nothing here catches it, so it reaches the caller, or the UI thread when
        // posted by a show method.
        com.b.a.a.a_2.c("showAd() ---> " + adType);
        com.b.a.a.a.a_2.a(Integer.parseInt(adType), callback);
    }

    /**
     * 设置Unity OR HTML
     *
     * @param activity   未使用
     * @param handleName Unity端接收结果的GameObject名称
     */
    public static void setHandleName(Activity activity, String handleName) {
        // Stored before the callback is built. The callback reads this static field at delivery
        // time, so a later rename also redirects results of ads already requested.
        UnityCallOffSep.handleName = handleName;
        callback = new b() {

            @Override
            public void a(int adType) {
                com.b.a.a.a_2.c("success ---> " + adType);
                // When f.a().c_3 is true, a success for any ad type is delivered. Otherwise only
                // type 1 is delivered, so a type-2 success is just logged. Unity receives "1" on
                // its handleResult method.
                if (f.a().c_3) {
                    if (htmlCallback != null) {
                        htmlCallback.a();
                    } else {
                        UnityPlayer.UnitySendMessage(UnityCallOffSep.handleName, "handleResult", "1");
                    }
                } else {
                    if (adType == 1) {
                        if (htmlCallback != null) {
                            htmlCallback.a();
                        } else {
                            UnityPlayer.UnitySendMessage(UnityCallOffSep.handleName, "handleResult", "1");
                        }
                    }
                }
            }

            // The b, c and d handlers only log the ad type and notify no receiver.
            @Override
            public void b(int adType) {
                com.b.a.a.a_2.c("fail ---> " + adType);
            }

            @Override
            public void c(int adType) {
                com.b.a.a.a_2.c("nodata ---> " + adType);
            }

            @Override
            public void d(int adType) {
                com.b.a.a.a_2.c("playing ---> " + adType);
            }

            @Override
            public void e(int adType) {
                // A type-1 limit shows a toast only when d.a().c() is false. Any other type calls
                // e.a().b() only while evaluate_Delays is 0.
                com.b.a.a.a_2.c("OnLimit ---> " + adType);
                if (adType == 1) {
                    if (!d.a().c()) {
                        toast("please try later!");
                    }
                } else {
                    if (evaluate_Delays == 0) {
                        e.a().b();
                    }
                }
            }
        };
    }


    // 创建退出对话框
    public static void showExitDialog(final Activity activity, String exitMessage) {
        // Stored so closeApp can finish this activity later. Before this has run, closeApp
        // finishes the SDK's current activity, which init sets.
        unityActivity = activity;
        // The builder is set up on the calling thread, and only show() is posted to the UI thread.
        AlertDialog.Builder exitDialog = new AlertDialog.Builder(activity);
        // 设置对话框消息
        exitDialog.setMessage(exitMessage);
        // 添加选择按钮并注册监听
        exitDialog.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // 退出主界面
                try {
                    // Runs inside the button listener on the UI thread, so c.a() is followed by a
                    // 1000–1999 ms pause (nextInt(1000) yields 0–999) before the activity
                    // finishes.
                    c.a();
                    Thread.sleep(1000 + new Random().nextInt(1000));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                activity.finish();
                // Ends the whole process right after finish(), so no later code in this listener
                // or app runs.
                System.exit(0);
            }
        });
        // 添加退出按钮
        exitDialog.setNegativeButton("cancel", new DialogInterface.OnClickListener() {

            // The empty handler still gives the dialog its cancel button.
            public void onClick(DialogInterface dialog, int which) {// 响应事件
                // 取消对话框，继续游戏
            }
        });
        // 显示对话框
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // Posted because showExitDialog may be called from Unity's thread rather than the
                // UI thread.
                exitDialog.show();
            }
        });
    }

    /**
     * Same as the overloads at the end of the class, which ignore their extra arguments.
     */
    public static void toast(String msg) {
        com.b.a.a.a.a_2.a(msg);
    }

    public static void showAlertDialog(final String msg) {
        // The Activity from com.b.a.a.a.a_2.a() is used both to reach the UI thread and to host
        // the dialog, which shows a one-item list holding msg.
        com.b.a.a.a.a_2.a().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ArrayList<String> msgs = new ArrayList<String>();
                msgs.add(msg);
                final com.b.a.a.a.i.a_2 dialog = new com.b.a.a.a.i.a_2();
                dialog.a(com.b.a.a.a.a_2.a(), msgs);
                dialog.a(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Clicking the single row calls dialog.a() on the same dialog instance.
                        dialog.a();
                    }
                });
            }
        });
    }

    public static void setVip() {
        isVip = true;
    }

    public static void linkTo(Activity activity, String url) {
        MoreGame(activity, url);
    }

    public void UnityCallOffSepBiz() {
        int sum = 0;
        for (int i = 0; i < 20; i++) {
            sum += i;
        }
        System.out.println(sum);
    }

    @SuppressWarnings("unused")
    private static String MoreGame(Activity activity, String urlData) {
        return "";
    }

    public static void closeApp() {
        // Posting to the main looper lets this be called from any thread. If neither the stored
        // nor the SDK Activity exists, the post does nothing and the process keeps running.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Activity activity = unityActivity != null ? unityActivity : com.b.a.a.a.a_2.a();
                if (activity != null) {
                    activity.finish();
                    System.exit(0);
                }
            }
        });
    }

    /**
     * 通知api 要显示Icon
     *
     * @param context 上下文
     * @param gravity 位置
     * @param right   距离右边的边距
     * @param bottom  距离底部的边距
     * @param size    显示尺寸大小
     * @param sdkType sdk标记
     */
    public static void showIcon(Context context, int gravity, int right, int bottom, int size, boolean sdkType) {
        // Arguments are passed unchanged, including the right and bottom margins and the sdkType
        // flag.
        b_2.a(context, gravity, right, bottom, size, sdkType);
    }


    public static void hiddenIcon() {
        b_2.a();
    }

    /**
     * 广告显示视频icon
     *
     * @param videoIconPath 视频彩蛋图片地址
     * @param text          文本内容
     */
    public static void showVideoIcon(String videoIconPath, String text, int imageSizeWidth, int imageSizeHeight, int positionX, int positionY, boolean toUserMove) {
        // If com.b.a.a.a.a_2.a() is null, nothing is shown and no work is posted. The Activity is
        // fetched again inside the runnable for h.a.
        com.b.a.a.a_2.a("showVideoIcon");
        if (com.b.a.a.a.a_2.a() != null) {
            com.b.a.a.a.a_2.a().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    h.a(com.b.a.a.a.a_2.a()).a(videoIconPath, text, imageSizeWidth, imageSizeHeight, positionX, positionY, toUserMove);
                }
            });
        }
    }

    /**
     * 广告显示视频icon（另一种样式）
     *
     * @param videoIconPath 视频彩蛋图片地址
     * @param text          文本内容
     */
    public static void showVideoIcon2(String videoIconPath, String text, int screenRatio, int sizeLevel, int positionX, int positionY, boolean isLandscape){
        // Logs the same tag as showVideoIcon, but calls h's b variant with ratio, size level and
        // orientation instead of pixel sizes.
        com.b.a.a.a_2.a("showVideoIcon");
        if (com.b.a.a.a.a_2.a() != null) {
            com.b.a.a.a.a_2.a().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    h.a(com.b.a.a.a.a_2.a()).b(videoIconPath, text, screenRatio, sizeLevel, positionX, positionY, isLandscape);
                }
            });
        }
    }


    /**
     * 校验是否点击的是视频彩蛋
     *
     * @param clickX 点击区域x值
     * @param clickY 点击区域y值
     * @return 是否点击的是视频彩蛋
     */
    public static boolean checkVideoIconClick( float clickX, float clickY) {
        // Runs on the calling thread without posting and returns false when there is no Activity.
        // Otherwise it returns h's a(clickX, clickY) result.
        com.b.a.a.a_2.a("点击区域:[" + clickX + "," + clickY + "]");
        if (com.b.a.a.a.a_2.a() != null) {
            return h.a(com.b.a.a.a.a_2.a()).a( clickX, clickY);
        }
        return false;
    }



    /**
     * Same as checkVideoIconClick but asks h's b method, so it matches the icon drawn by
     * showVideoIcon2's path.
     */
    public static boolean checkVideoIconClickDouble( float clickX, float clickY){
        com.b.a.a.a_2.a("点击区域:[" +  clickX + "," + clickY + "]");
        if (com.b.a.a.a.a_2.a() != null) {
            return h.a(com.b.a.a.a.a_2.a()).b( clickX, clickY);
        }
        return false;
    }

    /**
     * 隐藏视频icon
     */
    public static void hiddenVideoIcon() {
        // Like the show methods, this does nothing when no Activity is available.
        com.b.a.a.a_2.a("hiddenVideoIcon");
        if (com.b.a.a.a.a_2.a() != null) {
            com.b.a.a.a.a_2.a().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    h.a(com.b.a.a.a.a_2.a()).c();
                }
            });
        }
    }

    /**
     * 校验视频是否已准备就绪
     *
     * @return 是否已准备就绪
     */
    public static boolean checkVideoIsReadyToPlay() {
        // Returns f.a().c() directly, on the calling thread.
        return f.a().c();
    }

    public static void closeBannerAd(Activity activity, String arg1) {
        com.b.a.a.a_2.c("closeBannerAd");
        com.b.a.a.a.a_2.c();
    }

    public static void closeBannerAd(Activity activity, String arg1, String arg2) {
        com.b.a.a.a_2.c("closeBannerAd");
        com.b.a.a.a.a_2.c();
    }

    public static void closeBannerAd(Activity activity, String arg1, String arg2, String arg3) {
        com.b.a.a.a_2.c("closeBannerAd");
        com.b.a.a.a.a_2.c();
    }

    /**
     * This overload and the next two ignore their strings and run only the four setup calls. They
     * skip the isInit guard, the timestamps, the first-launch check and the game-start report.
     */
    public static void init(Activity activity, String arg1) {
        try {
            com.b.a.a.a_2.a(activity);
            com.b.a.a.a_2.c("init");
            com.b.a.a.a.a_2.a(activity);
            c.a(activity);
        } catch (Exception e) {
            com.b.a.a.a_2.a(e);
        }
    }

    public static void init(Activity activity, String arg1, String arg2) {
        try {
            com.b.a.a.a_2.a(activity);
            com.b.a.a.a_2.c("init");
            com.b.a.a.a.a_2.a(activity);
            c.a(activity);
        } catch (Exception e) {
            com.b.a.a.a_2.a(e);
        }
    }

    public static void init(Activity activity, String arg1, String arg2, String arg3) {
        try {
            com.b.a.a.a_2.a(activity);
            com.b.a.a.a_2.c("init");
            com.b.a.a.a.a_2.a(activity);
            c.a(activity);
        } catch (Exception e) {
            com.b.a.a.a_2.a(e);
        }
    }

    /**
     * These showAd overloads ignore their extra argument and share the single-argument version's
     * parsing and callback.
     */
    public static void showAd(Activity activity, String adType, String arg2) {
        com.b.a.a.a_2.c("showAd() ---> " + adType);
        com.b.a.a.a.a_2.a(Integer.parseInt(adType), callback);
    }

    public static void showAd(Activity activity, String adType, String arg2, String arg3) {
        com.b.a.a.a_2.c("showAd() ---> " + adType);
        com.b.a.a.a.a_2.a(Integer.parseInt(adType), callback);
    }

    public static void showAd(Activity activity, String adType, int arg2) {
        com.b.a.a.a_2.c("showAd() ---> " + adType);
        com.b.a.a.a.a_2.a(Integer.parseInt(adType), callback);
    }

    public static void toast(String msg, String arg1) {
        com.b.a.a.a.a_2.a(msg);
    }

    public static void toast(String msg, String arg1, int arg2) {
        com.b.a.a.a.a_2.a(msg);
    }

    public static void toast(String msg, String arg1, String arg2) {
        com.b.a.a.a.a_2.a(msg);
    }

    public static void buyGoods(String goodsName, int count, String extra) {
    }

    public static void consumeGoods(String goodsName, int count, String extra) {
    }

    public static void endGameLevels(int level, int result) {
    }

    public static void gameRelive() {
    }

    public static void homePage() {
    }

    public static void playLevelTime(int level, int time, int result) {
    }

    public static void quitGameLevels(int level, int result) {
    }

    public static void roleChange() {
    }

    public static void setHandleName(Activity activity, String handleName, String arg2) {
    }

    public static void setHandleName(Activity activity, String handleName, String arg2, int arg3) {
    }

    public static void startGameLevels(int level, int mode) {
    }

    public static void startGameLevels(int level, int mode, String extra) {
    }
}
