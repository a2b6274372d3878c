/*
 * Binds colleague records to rows with avatar, name and mobile number, plus three action buttons
 * whose taps call checkLowerLevel, see and news on Option. newView caches the views in a
 * ViewHolder tag that holderView reads back. holderView sets the texts, loads the avatar and
 * reattaches all three listeners so each one reports this row's position. Option decides what
 * every action does.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.clerk.GetColleaguesListDto;
import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;
import com.library.utils.StringUtil;
import com.library.widget.CircleImageView;

import java.util.List;

public class TwoClerkManageAdapter extends MBaseAdapter<GetColleaguesListDto>{
	/**
	 * Every click handler dereferences this with no null check, so it must be non-null whenever
	 * rows can be tapped.
	 */
	private Option option;
	
	public TwoClerkManageAdapter(Context context, List data, int resourceId, Option option) {
		super(context, data, resourceId);
		this.option = option;
	}
	
	@Override
	protected void holderView(View convertView, GetColleaguesListDto itemObject, final int position) {
		final ViewHolder holder = (ViewHolder) convertView.getTag();
		// A nickname that StringUtil.isEmpty rejects shows a fixed not-set label instead, so the
		// name slot is never blank.
		if(StringUtil.isEmpty(itemObject.getNickname())){
			holder.mUserName.setText("未设置");
		}else{
			holder.mUserName.setText(itemObject.getNickname());
		}
		// The mobile number fills the account slot with no fallback, unlike the nickname above.
		holder.mUserAccount.setText(itemObject.getMobile());
		
		GlideUtil.loadPicture(itemObject.getAvatar(),holder.mImageView,R.mipmap.default_icon,R.mipmap.default_icon);
		
		holder.tv_check_lower_level.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				option.checkLowerLevel(position);
			}
		});
		
		holder.btn_look.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				option.see(position);
			}
		});
		
		holder.btn_message.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				option.news(position);
			}
		});
	}
	
	@Override
	protected void newView(View convertView, final int position) {
		ViewHolder holder = new ViewHolder();
		holder.mImageView = (CircleImageView) convertView.findViewById(R.id.circleimage_shop_user);
		holder.mUserName   = (TextView) convertView.findViewById(R.id.user_name);
		holder.mUserAccount = (TextView) convertView.findViewById(R.id.user_account);
		holder.tv_check_lower_level  = (TextView) convertView.findViewById(R.id.tv_check_lower_level);
		holder.btn_look = (TextView) convertView.findViewById(R.id.btn_look);
		holder.btn_message = (TextView) convertView.findViewById(R.id.btn_message);
		convertView.setTag(holder);
	}
	
	
	class ViewHolder{
		CircleImageView mImageView;
		TextView mUserName;
		TextView mUserAccount;
		TextView tv_check_lower_level;
		TextView btn_look;
		TextView btn_message;
	}
	
	public interface Option{
		void checkLowerLevel(int position);
		void see(int position);
		void news(int position);
	}
}
