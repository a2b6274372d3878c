/*
 * ListView adapter base over a caller-owned list. getView inflates resourceId only when there is
 * no recycled view and calls newView once for that new row; holderView then binds
 * data.get(position) on every call, on new rows and recycled rows alike.
 */
package com.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView适配器基类：每行由resourceId布局生成，新生成时调用newView，每次绑定时调用holderView
 */
public abstract class MBaseAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> data;
    private final int resourceId;

    public MBaseAdapter(Context context, List<T> data, int resourceId) {
        this.context = context;
        this.data = data;
        this.resourceId = resourceId;
    }

    /**
     * 行布局刚生成时调用一次，子类在这里查找控件并放入tag
     */
    protected abstract void newView(View convertView, int position);

    /**
     * 每次显示一行时调用，item为data.get(position)
     */
    protected abstract void holderView(View convertView, T item, int position);

    /**
     * 当前的数据列表（改动后需notifyDataSetChanged）
     */
    public List<T> getData() {
        // Returns the same list the adapter reads, so changes to it show after
        // notifyDataSetChanged.
        return data;
    }

    public void setData(List<T> data) {
        // Does not refresh the list view; callers must call notifyDataSetChanged themselves.
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // newView runs only for rows inflated here; recycled rows keep whatever newView stored on
        // them.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(resourceId, parent, false);
            newView(convertView, position);
        }
        // Always passes data.get(position), whether the row is new or recycled.
        holderView(convertView, getItem(position), position);
        return convertView;
    }
}
