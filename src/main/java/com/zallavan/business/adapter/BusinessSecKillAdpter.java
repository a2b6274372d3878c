/*
 * Lists seckill activities, one row per GetSeckillListDto, and turns row actions into callbacks on
 * the Option supplied at construction. newView caches the row's views in a ViewHolder tag.
 * holderView first hides every status badge and action, then fills in name, prices, counts, times
 * and time slot. It then uses verifyStatus, and the disabled flag for approved items, to reveal
 * one badge and the matching actions. Delete, on-sale, off-sale and re-verify clicks only pass the
 * row position to Option, leaving the actual work to the host.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.marketing.GetSeckillListDto;
import com.library.adapter.MBaseAdapter;
import com.library.utils.DateUtil;

import java.util.List;

/**
 * 我创建的秒杀活动adapter
 */
public class BusinessSecKillAdpter extends MBaseAdapter<GetSeckillListDto> {

    /**
     * Receives the four row actions; it is stored as given and called from each click listener.
     */
    private Option option;

    /**
     * Labels for the four time slots, looked up by the item's timeSlot value from 0 to 3.
     */
    private String[] timeSheets = {"10点场（10:00~14:00）", "14点场（14:00~18:00）", "18点场（18:00~0:00）", "0点场（0:00~2:00）"};

    public BusinessSecKillAdpter(Context tx, List data, int resource, Option option) {
        super(tx, data, resource);
        this.option = option;
    }

    @Override
    protected void newView(View convertView, int position) {
        ViewHolder holder = new ViewHolder();
        holder.tv_activity_name = (TextView) convertView.findViewById(R.id.tv_activity_name);
        holder.tv_verifying = (TextView) convertView.findViewById(R.id.tv_verifying);
        holder.tv_pass = (TextView) convertView.findViewById(R.id.tv_pass);
        holder.tv_going = (TextView) convertView.findViewById(R.id.tv_going);
        holder.tv_refuse = (TextView) convertView.findViewById(R.id.tv_refuse);
        holder.tv_good_name = (TextView) convertView.findViewById(R.id.tv_good_name);
        holder.tv_activity_price = (TextView) convertView.findViewById(R.id.tv_activity_price);
        holder.tv_total_price = (TextView) convertView.findViewById(R.id.tv_total_price);
        holder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
        holder.tv_limit_count = (TextView) convertView.findViewById(R.id.tv_limit_count);
        holder.tv_start_time = (TextView) convertView.findViewById(R.id.tv_start_time);
        holder.tv_end_time = (TextView) convertView.findViewById(R.id.tv_end_time);
        holder.tv_time_sheet = (TextView) convertView.findViewById(R.id.tv_time_sheet);
        holder.tv_refuse_season = (TextView) convertView.findViewById(R.id.tv_refuse_season);
        holder.tv_create_time = (TextView) convertView.findViewById(R.id.tv_create_time);
        holder.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
        holder.iv_onsale = (ImageView) convertView.findViewById(R.id.iv_onsale);
        holder.iv_offsale = (ImageView) convertView.findViewById(R.id.iv_offsale);
        holder.iv_reverify = (ImageView) convertView.findViewById(R.id.iv_reverify);
        holder.ll_edit = (LinearLayout) convertView.findViewById(R.id.ll_edit);
        convertView.setTag(holder);
    }

    @Override
    protected void holderView(View convertView, final GetSeckillListDto contentBean, final int position) {
        ViewHolder holder = (ViewHolder) convertView.getTag();

        // Every bind starts with all badges, actions and the edit bar hidden, because the same
        // convertView may already show another item's state. Only the verifyStatus branch below
        // turns views back on.
        holder.tv_verifying.setVisibility(View.GONE);
        holder.tv_pass.setVisibility(View.GONE);
        holder.tv_going.setVisibility(View.GONE);
        holder.tv_refuse.setVisibility(View.GONE);
        holder.tv_refuse_season.setVisibility(View.GONE);
        holder.iv_delete.setVisibility(View.GONE);
        holder.iv_onsale.setVisibility(View.GONE);
        holder.iv_offsale.setVisibility(View.GONE);
        holder.iv_reverify.setVisibility(View.GONE);
        holder.ll_edit.setVisibility(View.GONE);

        holder.tv_activity_name.setText(DateUtil.parseToString(contentBean.getActivityName(), "yyyy-MM-dd HH:mm"));
        holder.tv_activity_name.setText(contentBean.getActivityName());
        holder.tv_good_name.setText("商品名称:  " + contentBean.getTitle());
        holder.tv_activity_price.setText("￥" + contentBean.getActivityPrice());
        holder.tv_total_price.setText("￥" + contentBean.getPrice());

        // setFlags replaces the paint's flags with strike-through plus anti-aliasing, so the
        // original price appears crossed out next to the activity price.
        holder.tv_total_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Shows sold against offered quantity; for example, salesCount 3 and activityQuantity 10
        // give 3份/10份.
        holder.tv_count.setText(contentBean.getSalesCount() + "份/" + contentBean.getActivityQuantity() + "份");
        holder.tv_limit_count.setText(contentBean.getLimitQuantity() + "份");
        holder.tv_start_time.setText(contentBean.getStartTime());
        holder.tv_end_time.setText(contentBean.getEndTime());
        holder.tv_create_time.setText(contentBean.getCreatedTime());

        // Picks the label whose index equals timeSlot; for example, timeSlot 2 matches only i == 2
        // and shows 18点场（18:00~0:00）.
        if (contentBean.getTimeSlot() <= timeSheets.length) {
            for (int i = 0; i < timeSheets.length; i++) {
                if (contentBean.getTimeSlot() == i) {
                    holder.tv_time_sheet.setText(timeSheets[contentBean.getTimeSlot()]);
                }
            }
        }


        // verifyStatus 0 shows only the tv_verifying badge and offers no actions.
        if (contentBean.getVerifyStatus() == 0) {
            holder.tv_verifying.setVisibility(View.VISIBLE);

            holder.ll_edit.setVisibility(View.GONE);

        } else if (contentBean.getVerifyStatus() == 1) {

            // verifyStatus 1 shows the pass badge, delete and the edit bar. The disabled flag then
            // picks a single toggle: offsale when disabled is 0, onsale otherwise, so the two
            // never show together.
            holder.iv_delete.setVisibility(View.VISIBLE);
            holder.tv_pass.setVisibility(View.VISIBLE);
            holder.ll_edit.setVisibility(View.VISIBLE);
            if (contentBean.getDisabled() == 0) {
                //未禁用

                holder.iv_offsale.setVisibility(View.VISIBLE);
            } else {
                //禁用

                holder.iv_onsale.setVisibility(View.VISIBLE);
            }


        } else if (contentBean.getVerifyStatus() == 2) {
            // verifyStatus 2 shows the refuse badge and the reason line, with delete and reverify
            // in the edit bar.
            holder.tv_refuse.setVisibility(View.VISIBLE);

            holder.ll_edit.setVisibility(View.VISIBLE);

            holder.iv_delete.setVisibility(View.VISIBLE);
            holder.iv_reverify.setVisibility(View.VISIBLE);
            holder.tv_refuse_season.setVisibility(View.VISIBLE);
            holder.tv_refuse_season.setText("");

        } else {
            // Any other verifyStatus value shows the going badge with delete and offsale only.
            holder.tv_going.setVisibility(View.VISIBLE);

            holder.ll_edit.setVisibility(View.VISIBLE);
            holder.iv_delete.setVisibility(View.VISIBLE);
            holder.iv_offsale.setVisibility(View.VISIBLE);
        }

        // Listeners are reassigned on every bind, so the captured position belongs to the item
        // this row shows now. Views left GONE above cannot be clicked.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.delete(position);
            }
        });

        holder.iv_onsale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.onsale(position);

            }
        });
        holder.iv_offsale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.offsale(position);

            }
        });
        holder.iv_reverify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.reverify(position);

            }
        });
    }


    /**
     * Holds the views found once in newView so holderView can reach them through the row tag.
     */
    class ViewHolder {

        TextView tv_activity_name;
        TextView tv_verifying;
        TextView tv_pass;
        TextView tv_going;
        TextView tv_refuse;
        TextView tv_good_name;
        TextView tv_activity_price;
        TextView tv_total_price;
        TextView tv_count;
        TextView tv_limit_count;
        TextView tv_start_time;
        TextView tv_end_time;
        TextView tv_time_sheet;
        TextView tv_refuse_season;
        TextView tv_create_time;

        ImageView iv_delete;
        ImageView iv_onsale;
        ImageView iv_offsale;
        ImageView iv_reverify;
        LinearLayout ll_edit;
    }


    /**
     * Callbacks the host implements; each receives the adapter position of the clicked row, which
     * the host can use to look up the activity.
     */
    public interface Option {
        void delete(int position);

        void onsale(int position);

        void offsale(int position);

        void reverify(int position);
    }

}
