package com.zallavan.business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of short texts (such as order codes) that starts collapsed: it shows the first
 * COLLAPSED_COUNT texts of the list it is built with. add shows more texts, remove hides texts
 * again.
 */
public class GridViewAdapter extends BaseAdapter {

    private static final int COLLAPSED_COUNT = 8;

    private final Context context;
    private final List<String> shown = new ArrayList<>();

    public GridViewAdapter(List<String> datas, Context context) {
        this.context = context;
        shown.addAll(datas.subList(0, Math.min(COLLAPSED_COUNT, datas.size())));
    }

    /**
     * Shows the given texts after the ones shown; texts already shown are not repeated, so the
     * full list expands a collapsed grid.
     */
    public void add(List<String> datas) {
        for (String text : datas) {
            if (!shown.contains(text)) {
                shown.add(text);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Hides the given texts.
     */
    public void remove(List<String> datas) {
        shown.removeAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public String getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView text = (TextView) convertView;
        if (text == null) {
            text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setSingleLine();
            text.setTextColor(Color.parseColor("#4A4A4A"));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                    context.getResources().getDisplayMetrics()));
            text.setPadding(0, padding, 0, padding);
        }
        text.setText(shown.get(position));
        return text;
    }
}
