package com.b.a.a.a.h;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's video icon: a plain placeholder view on the activity's content view,
 * with the image at the given path as its background when it loads, else a solid orange.
 */
public class h {

    private static h icon;

    private final Activity activity;
    private View view;

    private h(Activity activity) {
        this.activity = activity;
    }

    public static h a(Activity activity) {
        if (icon == null || icon.activity != activity) {
            icon = new h(activity);
        }
        return icon;
    }

    public void a(String path, String text, int width, int height, int x, int y, boolean toUserMove) {
        c();
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(Color.BLACK);
        Drawable image = Drawable.createFromPath(path);
        if (image != null) {
            textView.setBackground(image);
        } else {
            textView.setBackgroundColor(Color.rgb(255, 165, 0));
        }
        textView.setX(x);
        textView.setY(y);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(textView, new FrameLayout.LayoutParams(width, height));
        view = textView;
    }

    public void b(String path, String text, int screenRatio, int sizeLevel, int x, int y, boolean isLandscape) {
        a(path, text, sizeLevel * screenRatio, sizeLevel * screenRatio, x, y, false);
    }

    public boolean a(float x, float y) {
        return view != null
                && x >= view.getX() && x < view.getX() + view.getLayoutParams().width
                && y >= view.getY() && y < view.getY() + view.getLayoutParams().height;
    }

    public boolean b(float x, float y) {
        return a(x, y);
    }

    public void c() {
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
            view = null;
        }
    }
}
