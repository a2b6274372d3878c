/*
 * Lists members of a clerk team, one AssetsTeamListDto per row with avatar, nickname and account.
 * It forwards two row actions to an Option given at construction. newView caches the views in a
 * ViewHolder tag that holderView reads back. The news and see icons call Option with the row
 * position, so the host decides what each action does.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.marketing.AssetsTeamListDto;
import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;

import java.util.List;

/**
 * 二级店员的二级店员
 */
public class BusinessTwoClerkLowerLevelAdpter extends MBaseAdapter<AssetsTeamListDto> {

    /**
     * Receives the news and see clicks; it is called from the listeners set in holderView.
     */
    private Option option;

    public BusinessTwoClerkLowerLevelAdpter(Context tx, List data, int resource, Option option) {
        super(tx, data, resource);
        this.option = option;
    }


    @Override
    protected void newView(View convertView, int position) {
        ViewHolder holder = new ViewHolder();

        holder.tv_level = (TextView) convertView.findViewById(R.id.tv_level);
        holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);

        holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
        holder.iv_news = (ImageView) convertView.findViewById(R.id.iv_news);
        holder.iv_see = (ImageView) convertView.findViewById(R.id.iv_see);

        convertView.setTag(holder);
    }

    @Override
    protected void holderView(View convertView, AssetsTeamListDto contentBean, final int position) {
        ViewHolder holder = (ViewHolder) convertView.getTag();


        // The avatar is loaded into iv_icon, with default_icon passed for both of the helper's
        // drawable arguments.
        GlideUtil.loadPicture(contentBean.getAvatar(), holder.iv_icon, R.mipmap.default_icon, R.mipmap.default_icon);

        holder.tv_level.setText("LV: ");
        // The name line comes from nickname and the 工号 line from user_account.
        holder.tv_name.setText("名称: " + contentBean.getNickname());
        holder.tv_number.setText("工号: " + contentBean.getUser_account());

        // New listeners on each bind keep the captured position matched to the item the row shows
        // now.
        holder.iv_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.news(position);
            }
        });
        holder.iv_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.see(position);
            }
        });
    }

    class ViewHolder {

        TextView tv_level;
        TextView tv_name;
        TextView tv_number;

        ImageView iv_icon;
        ImageView iv_news;
        ImageView iv_see;
    }

    /**
     * Each method gets the clicked row's adapter position so the host can look up the member.
     */
    public interface Option {

        void news(int position);

        void see(int position);
    }

}
