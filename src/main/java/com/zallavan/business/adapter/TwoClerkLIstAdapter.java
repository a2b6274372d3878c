/*
 * Binds clerk records to rows showing avatar, name, staff account and a look button. newView
 * caches the views in a ViewHolder tag that holderView reads back. holderView fills the text and
 * image and reattaches the look button's listener so that it reports the current row. Taps go to
 * the OnItemClickListener given at construction.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.operatemanagercenter.GetAssetsTwoListListDto;
import com.zallavan.business.widget.listview.OnItemClickListener;
import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;
import com.library.widget.CircleImageView;

import java.util.List;

public class TwoClerkLIstAdapter extends MBaseAdapter<GetAssetsTwoListListDto>{

	/** Item点击监听 */
	private OnItemClickListener mListener;
	
	/**
	 * The raw List is expected to hold GetAssetsTwoListListDto records, and nothing here checks
	 * its element type.
	 */
	public TwoClerkLIstAdapter(Context context, List data, int resourceId, OnItemClickListener listener) {
		super(context, data, resourceId);
		this.mListener = listener;
	}
	
	@Override
	protected void holderView(View convertView, GetAssetsTwoListListDto itemObject, final int position) {
		final ViewHolder holder = (ViewHolder) convertView.getTag();
		holder.mUserName.setText("姓名："+itemObject.getNickname());
		holder.mUserAccount.setText("营业员工号: "+itemObject.getUserAccount());

		GlideUtil.loadPicture(itemObject.getAvatar(),holder.mImageView,R.mipmap.default_icon,R.mipmap.default_icon);

		// The callback receives the whole row view, not the tapped button, together with the
		// position. With a null listener the tap does nothing.
		holder.tv_look.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mListener!=null) {
					mListener.OnItemClick(convertView,position);
				}
			}
		});
	}
	
	@Override
	protected void newView(View convertView, final int position) {
		ViewHolder holder = new ViewHolder();
		holder.mImageView = (CircleImageView) convertView.findViewById(R.id.circleimage_shop_user);
		holder.mUserName   = (TextView) convertView.findViewById(R.id.user_name);
		holder.mUserAccount = (TextView) convertView.findViewById(R.id.user_account);
		holder.tv_look = (TextView) convertView.findViewById(R.id.tv_look);
		convertView.setTag(holder);
	}
	
	
	class ViewHolder{
		CircleImageView mImageView;
		TextView mUserName;
		TextView mUserAccount;
		TextView tv_look;
 	}
	

}
