/*
 * Shows assistant records as rows with an avatar, name and work number, and adds three actions to
 * each row: check the lower level, see, and news. Each action passes the row position to the
 * matching Option method, so the host decides what it does. newView caches the child views in a
 * ViewHolder tag, and holderView reads it back, so it relies on newView having tagged the same
 * view first.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.marketing.GetAssetsListDto;
import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;

import java.util.List;

public class BusinessAssistantOneTwoLevelAdpter extends MBaseAdapter<GetAssetsListDto> {
    /**
     * Set once in the constructor; all three icon listeners call it, so it must not be null when a
     * row icon is tapped.
     */
    private Option option;
    /**
     * Each method receives the position of the row whose icon was tapped.
     */
    public interface Option{
        void checkLowerLevel(int position);
        void see(int position);
        void news(int position);
    }

    /**
     * The raw list must hold GetAssetsListDto items, because holderView's parameter type casts
     * each element as it is bound.
     */
    public BusinessAssistantOneTwoLevelAdpter(Context context, List data, int item_id, Option option) {
        super(context, data, item_id);
        this.option=option;
    }

    @Override
    protected void newView(View convertView, int position) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tv_level = (TextView) convertView.findViewById(R.id.tv_level);
        viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        viewHolder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
        viewHolder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
        viewHolder.iv_check_lower_level = (ImageView) convertView.findViewById(R.id.iv_check_lower_level);
        viewHolder.iv_news = (ImageView) convertView.findViewById(R.id.iv_news);
        viewHolder.iv_see = (ImageView) convertView.findViewById(R.id.iv_see);
        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, GetAssetsListDto contentBean, int position) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        GlideUtil.loadPicture(contentBean.getAvatar(), viewHolder.iv_icon, R.mipmap.default_icon, R.mipmap.default_icon);
        // The level label is fixed text; no level value from the record is added to it.
        viewHolder.tv_level.setText("LV: ");
        viewHolder.tv_name.setText("名称: " + contentBean.getNickname());
        viewHolder.tv_number.setText("工号: " + contentBean.getUserAccount());
        // All three listeners are set anew on each bind, so a recycled row never reports the
        // position it showed before.
        viewHolder.iv_check_lower_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.checkLowerLevel(position);
            }
        });
        viewHolder.iv_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.news(position);
            }
        });
        viewHolder.iv_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.see(position);
            }
        });
    }

    class ViewHolder {
        ImageView iv_icon;
        TextView tv_level;
        TextView tv_name;
        TextView tv_number;
        ImageView iv_check_lower_level;
        ImageView iv_news;
        ImageView iv_see;
    }
}
