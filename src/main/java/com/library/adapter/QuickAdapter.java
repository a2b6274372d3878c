/*
 * ListView adapter with one row layout that keeps its own copy of the data. replaceAll swaps in
 * new items and refreshes, and getView gets a BaseAdapterHelper for the row, which it creates or
 * recycles, and hands it to convert with the row's item.
 */
package com.library.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一行布局的ListView适配器，数据保存在自己的列表中
 */
public abstract class QuickAdapter<T> extends BaseAdapter {
    private final Context context;
    private final int layoutResId;
    /**
     * This list belongs to the adapter; only replaceAll changes it.
     */
    private final List<T> data = new ArrayList<>();

    public QuickAdapter(Context context, int layoutResId) {
        this.context = context;
        this.layoutResId = layoutResId;
    }

    /**
     * 绑定一行
     */
    protected abstract void convert(BaseAdapterHelper helper, T item);

    /**
     * 用elements替换全部数据并刷新
     */
    public void replaceAll(List<T> elements) {
        // Copies the elements, so later changes to the caller's list do not reach the adapter;
        // passing null leaves the adapter empty.
        data.clear();
        if (elements != null) {
            data.addAll(elements);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Creates the row or reuses the helper stored on the recycled view.
        BaseAdapterHelper helper = BaseAdapterHelper.get(context, convertView, parent, layoutResId);
        convert(helper, getItem(position));
        // Returns the helper's own row view, which is the recycled view when there was one.
        return helper.getView();
    }
}
