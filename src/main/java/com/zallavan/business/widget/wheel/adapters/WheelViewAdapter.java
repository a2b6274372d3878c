/*
 * Declares what a wheel view needs from its data source: an item count, a view per index or for an
 * empty slot given a reusable convertView, and data-change observer registration.
 */
package com.zallavan.business.widget.wheel.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel view adapter interface.
 *
 */
public interface WheelViewAdapter {
	 int getItemsCount();

	 View getItem(int index, View convertView, ViewGroup parent);

	 View getEmptyItem(View convertView, ViewGroup parent);

	 void registerDataSetObserver(DataSetObserver observer);

	 void unregisterDataSetObserver(DataSetObserver observer);
}
