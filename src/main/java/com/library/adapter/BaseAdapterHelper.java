/*
 * Row holder for QuickAdapter. get either inflates a new row and attaches a helper to it as the
 * view tag, or returns the helper already attached to a recycled row. The setters find a child
 * view by id once, cache it in the row's SparseArray, and return this so that calls can be
 * chained.
 */
package com.library.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * QuickAdapter的行控件助手，缓存行内控件，设置方法可链式调用
 */
public class BaseAdapterHelper {
    /**
     * Caches child views by id for this row only; rows do not share entries.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private BaseAdapterHelper(View convertView) {
        this.convertView = convertView;
        // Stores the helper in the row's tag so that get can recover it when the ListView recycles
        // the row.
        convertView.setTag(this);
    }

    /**
     * 复用convertView上的助手，没有时生成新的行
     */
    static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new BaseAdapterHelper(LayoutInflater.from(context).inflate(layoutId, parent, false));
        }
        // Any recycled view must be a row built by this helper, or the cast fails.
        return (BaseAdapterHelper) convertView.getTag();
    }

    View getView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V retrieveView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // A missing id gives null; null is what gets cached, so the next call searches again
            // and the setter fails on null.
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public BaseAdapterHelper setText(int viewId, String value) {
        TextView view = retrieveView(viewId);
        view.setText(value);
        return this;
    }

    public BaseAdapterHelper setTextColor(int viewId, int textColor) {
        TextView view = retrieveView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    /**
     * @param visibility View.VISIBLE / INVISIBLE / GONE
     */
    public BaseAdapterHelper setVisible(int viewId, int visibility) {
        // Works on any view type, because setVisibility is defined on View.
        retrieveView(viewId).setVisibility(visibility);
        return this;
    }
}
