/*
 * Supplies one plain TextView per entry for a spinner; BaseAdapter's default getDropDownView calls
 * getView, so the closed spinner and the drop-down rows both come from getView.
 */
package com.zallavan.business.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Spinner adapter over a list of texts: the closed spinner and each drop-down row show one text.
 */
public class MSpinnerAdapter extends BaseAdapter {

    /**
     * Kept by reference, not copied; later edits to the caller's list show after
     * notifyDataSetChanged.
     */
    private final List<String> items;

    public MSpinnerAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because getView only ever returns TextViews; a recycled view only gets
        // its text replaced.
        TextView text = (TextView) convertView;
        if (text == null) {
            text = new TextView(parent.getContext());
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setSingleLine();
            text.setTextColor(Color.parseColor("#333333"));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // 10dp becomes pixels by screen density, for example 20px on each side at density 2.
            int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    parent.getContext().getResources().getDisplayMetrics()));
            text.setPadding(padding, padding, padding, padding);
        }
        text.setText(items.get(position));
        return text;
    }
}
