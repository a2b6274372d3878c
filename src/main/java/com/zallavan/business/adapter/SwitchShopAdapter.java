/*
 * Shows a list of stores as rows that hold only the shop name. newView caches the single name
 * TextView in a ViewHolder tag, and holderView reads that tag back to set the name, so a view must
 * go through newView before it is bound.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.shopmanage.StoreListDto;
import com.library.adapter.MBaseAdapter;

import java.util.List;

public class SwitchShopAdapter extends MBaseAdapter<StoreListDto> {

	public SwitchShopAdapter(Context context, List<StoreListDto> data, int resourceId) {
		super(context, data, resourceId);
	}
	
	@Override
	protected void newView(View convertView, int position) {
		ViewHolder holder = new ViewHolder();
		holder.tv_name = (TextView)convertView.findViewById(R.id.tv_name);
		convertView.setTag(holder);
	}

	@Override
	protected void holderView(View convertView, StoreListDto itemObject, int position) {
		ViewHolder holder = (ViewHolder)convertView.getTag();
		
		holder.tv_name.setText(itemObject.getShopName());
	}
	
	class ViewHolder {
		TextView tv_name;
		
	}

}
