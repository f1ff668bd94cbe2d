package com.a.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad SDK's floating icon: a solid blue square on the activity's content view.
 */
public class b_2 {

    private static View icon;

    public static void a(Context context, int gravity, int right, int bottom, int size, boolean sdkType) {
        a();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, gravity);
        params.rightMargin = right;
        params.bottomMargin = bottom;
        icon = new View(context);
        icon.setBackgroundColor(Color.BLUE);
        ((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).addView(icon, params);
    }

    public static void a() {
        if (icon != null) {
            ((ViewGroup) icon.getParent()).removeView(icon);
            icon = null;
        }
    }
}
