package com.b.a.a.a.i;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Stand-in for the ad SDK's list dialog: an AlertDialog listing the strings.
 */
public class a_2 {

    private AlertDialog dialog;

    public void a(Activity activity, ArrayList<String> items) {
        dialog = new AlertDialog.Builder(activity)
                .setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, items), null)
                .show();
    }

    public void a(AdapterView.OnItemClickListener listener) {
        dialog.getListView().setOnItemClickListener(listener);
    }

    public void a() {
        dialog.dismiss();
    }
}
