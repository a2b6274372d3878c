/*
 * Binds shop visitor records to rows showing avatar, name, visit time, visit count and a checked
 * or unchecked selection icon. newView finds each row's child views once and stores them in a
 * ViewHolder as the view's tag, and holderView reads that tag back to fill the row, so a view must
 * pass through newView before it is bound. A tap on the selection icon sends only the row position
 * to Option, and the icon shows whatever isSelect holds at bind time.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.shopmanage.GetShopVisitorListDto;
import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;
import com.library.utils.StringUtil;
import com.library.widget.CircleImageView;

import java.util.List;

public class ShopUserShareAdapter extends MBaseAdapter<GetShopVisitorListDto>{
	
	/**
	 * Every tap on a selection icon calls this with no null check, so it must be non-null whenever
	 * rows can be tapped.
	 */
	private Option option;
	
	public ShopUserShareAdapter(Context context, List<GetShopVisitorListDto> data, int resourceId, Option option) {
		super(context, data, resourceId);
		this.option = option;
	}
	@Override
	protected void newView(View convertView, int position) {
		
		ViewHolder holder = new ViewHolder();
		holder.mImageView = (CircleImageView) convertView.findViewById(R.id.circleimage_shop_user);
		holder.mUserName = (TextView) convertView.findViewById(R.id.user_name);
		holder.mVisitedTimes = (TextView) convertView.findViewById(R.id.visited_times);
		holder.mVisitedTime = (TextView) convertView.findViewById(R.id.visited_time);
		holder.iv_select = (ImageView)convertView.findViewById(R.id.iv_select);
		convertView.setTag(holder);
		
	}

	@Override
	protected void holderView(View convertView, GetShopVisitorListDto itemObject, int position) {
		
		ViewHolder holder = (ViewHolder) convertView.getTag();
		
		// A nickname that StringUtil.isEmpty rejects falls back to the fixed anonymous-visitor
		// label, so the name slot is never blank.
		if(StringUtil.isEmpty(itemObject.getNickname())){
			holder.mUserName.setText("匿名访客");
		}else{
			holder.mUserName.setText(itemObject.getNickname());
		}
		
		holder.mVisitedTime.setText("浏览时间："+ itemObject.getVisitTime());
		holder.mVisitedTimes.setText("浏览次数："+ itemObject.getVisitCount());
		GlideUtil.loadPicture( itemObject.getAvatar(), holder.mImageView, R.mipmap.default_icon);
		
		holder.iv_select.setImageResource(itemObject.isSelect() ? R.drawable.checked : R.drawable.unchecked);
		
		// A new listener is set on every bind, replacing the one from the item this recycled view
		// last showed, so the captured position always matches the current row.
		holder.iv_select.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				option.select(position);
			}
		});
	}
	
	class ViewHolder{
		CircleImageView mImageView;
		TextView mUserName;
		TextView mVisitedTimes;
		TextView mVisitedTime;
		ImageView iv_select;
	}

	public interface Option{
		void select(int position);
	}
	
}
