/*
 * Binds marketing task records to rows showing title, type label, product image, reward, join and
 * finish counts against the people quota, time limit and date range, plus status badges and action
 * icons. newView caches the child views in a ViewHolder tag that holderView reads back. holderView
 * first hides every badge, icon and optional section, then turns on only those the item's
 * checkStatus calls for, so a recycled row keeps no visibility from its previous item. The
 * publish, look and reverify icons pass the row position to the Option callback, which carries out
 * every action.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.marketing.GetTaskListDto;
import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;

import java.util.List;

public class TaskScheduleAdapter extends MBaseAdapter<GetTaskListDto> {

	/**
	 * Set by the constructor, but the click handlers read it only when a tap happens, so if this
	 * public field is reassigned later, rows that are already bound use the new value.
	 */
	public TaskScheduleAdapter.Option option;
	
	public TaskScheduleAdapter(Context context, List<GetTaskListDto> data, int resourceId, Option option) {
		super(context, data, resourceId);
		this.option = option;
	}
	@Override
	protected void newView(View convertView, int position) {
		ViewHolder holder = new ViewHolder();
		holder.tv_task_name = (TextView)convertView.findViewById(R.id.tv_task_name);
		holder.tv_task_type = (TextView)convertView.findViewById(R.id.tv_task_type);
		holder.tv_bonus = (TextView)convertView.findViewById(R.id.tv_bonus);
		holder.tv_receive_cout = (TextView)convertView.findViewById(R.id.tv_receive_cout);
		holder.tv_complete_situation = (TextView)convertView.findViewById(R.id.tv_complete_situation);
		holder.tv_task_limit = (TextView)convertView.findViewById(R.id.tv_task_limit);
		holder.tv_verifying = (TextView)convertView.findViewById(R.id.tv_verifying);
		holder.tv_pass = (TextView)convertView.findViewById(R.id.tv_pass);
		holder.tv_going = (TextView)convertView.findViewById(R.id.tv_going);
		holder.tv_refuse = (TextView)convertView.findViewById(R.id.tv_refuse);
		holder.tv_receive_time = (TextView)convertView.findViewById(R.id.tv_receive_time); 
		holder.product_image = (ImageView)convertView.findViewById(R.id.product_image);
		holder.iv_public = (ImageView)convertView.findViewById(R.id.iv_public);
		holder.iv_look = (ImageView)convertView.findViewById(R.id.iv_look);
		holder.iv_reverify  = (ImageView)convertView.findViewById(R.id.iv_reverify);
		holder.ll_complete_situation = (LinearLayout)convertView.findViewById(R.id.ll_complete_situation);
		holder.ll_receive_time = (LinearLayout)convertView.findViewById(R.id.ll_receive_time);
		
		convertView.setTag(holder);
	}

	@Override
	protected void holderView(View convertView, GetTaskListDto itemObject, int position) {
		ViewHolder viewHolder = (ViewHolder) convertView.getTag();
		// This reset has to come before the switch, because each case only turns views on. Without
		// it, a row recycled from a status 1 item would still show the publish icon after being
		// bound to a status 3 item.
		viewHolder.tv_verifying.setVisibility(View.GONE);
		viewHolder.tv_pass.setVisibility(View.GONE);
		viewHolder.tv_going.setVisibility(View.GONE);
		viewHolder.tv_refuse.setVisibility(View.GONE);
		viewHolder.iv_public.setVisibility(View.GONE);
		viewHolder.iv_look.setVisibility(View.GONE);
		viewHolder.iv_reverify.setVisibility(View.GONE);
		viewHolder.ll_complete_situation.setVisibility(View.GONE);
		viewHolder.ll_receive_time.setVisibility(View.GONE);
		viewHolder.tv_task_name.setText(itemObject.getTitle());
		// Only types 1 to 3 set a type label. Any other type clears the label in this pass.
		if(itemObject.getType() == 1) {
			viewHolder.tv_task_type.setText("产品销售");
			GlideUtil.loadPicture(itemObject.getDefaultImage(),viewHolder.product_image,R.mipmap.default_icon,R.mipmap.default_icon);
		}else if(itemObject.getType() == 2) {
			viewHolder.tv_task_type.setText("全民拼购");
			GlideUtil.loadPicture(itemObject.getDefaultImage(),viewHolder.product_image,R.mipmap.default_icon,R.mipmap.default_icon);
		}else if(itemObject.getType() == 3) {
			viewHolder.tv_task_type.setText("赏金互动");
			// Type 3 is the only branch that uses the three-argument loadPicture with the bounty
			// icon. The other branches pass default_icon twice to the four-argument overload.
			GlideUtil.loadPicture(itemObject.getDefaultImage(),viewHolder.product_image,R.mipmap.bounty_task_icon);
		}else {
			viewHolder.tv_task_type.setText("");
			GlideUtil.loadPicture(itemObject.getDefaultImage(),viewHolder.product_image,R.mipmap.default_icon,R.mipmap.default_icon);
		}
		// The reward goes after the currency sign exactly as its string form reads, so that form
		// decides which decimals appear.
		viewHolder.tv_bonus.setText("￥"+itemObject.getReward());
		// Both counts are measured against getPeople(). For example, 3 joined out of 10 renders as
		// 3人/10人.
		viewHolder.tv_receive_cout.setText(itemObject.getJoinPeople() +"人/"+itemObject.getPeople()+"人");
		viewHolder.tv_complete_situation.setText(itemObject.getFinishPeople() +"人/"+itemObject.getPeople()+"人");
		viewHolder.tv_complete_situation.setText(itemObject.getFinishPeople() +"人/"+itemObject.getPeople()+"人");
		viewHolder.tv_task_limit.setText(itemObject.getLimitTime() +"天");
		// The date range is set for every item, but its section ll_receive_time is made visible
		// only for statuses 1, 2 and 3.
		viewHolder.tv_receive_time.setText(itemObject.getStartTime()+"至"+itemObject.getEndTime());
		// checkStatus 1通过，2拒绝，3审核中，5执行中
		switch (itemObject.getCheckStatus()) {
		case 1:
			viewHolder.ll_receive_time.setVisibility(View.VISIBLE);
			viewHolder.iv_public.setVisibility(View.VISIBLE);
			viewHolder.iv_look.setVisibility(View.VISIBLE);
			viewHolder.tv_pass.setVisibility(View.VISIBLE);
			break;
		case 2:
			viewHolder.ll_receive_time.setVisibility(View.VISIBLE);
			viewHolder.tv_refuse.setVisibility(View.VISIBLE);
			viewHolder.iv_reverify.setVisibility(View.VISIBLE);
			break;
		case 3:
			viewHolder.ll_receive_time.setVisibility(View.VISIBLE);
			viewHolder.tv_verifying.setVisibility(View.VISIBLE);
			viewHolder.iv_look.setVisibility(View.VISIBLE);
			break;
		// Status 5 is the only case that shows the completion section, and it leaves the receive
		// time section hidden.
		case 5:
			viewHolder.ll_complete_situation.setVisibility(View.VISIBLE);
			viewHolder.iv_look.setVisibility(View.VISIBLE);
			viewHolder.tv_going.setVisibility(View.VISIBLE);
			break;
		// Any status without a case, such as 4, shows only the look icon, with no badge and no
		// time or completion section.
		default:
			viewHolder.iv_look.setVisibility(View.VISIBLE);
			break;
		}
		
		// All three listeners are reattached on every bind, hidden icons included, so each one
		// captures this row's position. A GONE icon takes no taps, so only the visible icons fire.
		viewHolder.iv_public.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				option.publish(position);
			}
		});
		viewHolder.iv_look.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				option.look(position);
			}
		});
		viewHolder.iv_reverify.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				option.reverify(position);
			}
		});
		
	}
	
	class ViewHolder{
		ImageView product_image;
		TextView tv_task_name;
		TextView tv_task_type;
		TextView tv_bonus;
		TextView tv_complete_situation;
		TextView tv_receive_cout;
		TextView tv_task_limit;
		TextView tv_verifying;
		TextView tv_pass;
		TextView tv_refuse;
		TextView tv_going;
		ImageView iv_public;
		ImageView iv_look;
		ImageView iv_reverify;
		LinearLayout ll_complete_situation;
		LinearLayout ll_receive_time;
		TextView tv_receive_time;
	}
	
	/**
	 * Each callback gets the tapped row's position. publish is visible only for status 1, reverify
	 * only for status 2, and look for every status except 2.
	 */
	public interface Option{
		void publish(int position);
		void look(int position);
		void reverify(int position);
	}
}
