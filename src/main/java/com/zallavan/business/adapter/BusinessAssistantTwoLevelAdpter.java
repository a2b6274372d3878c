/*
 * Shows the second-level entries of an assets-details record as rows with an avatar, name and work
 * number, plus five text buttons: lower level, delete, switch, edit and percentage detail. Each
 * button passes the row position to the matching Option method, so the host decides what each
 * action does. newView caches the child views in a ViewHolder tag, and holderView reads it back,
 * relying on newView having run on the same view.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.marketing.GetAssetsDetailsDto;
import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;

import java.util.List;

public class BusinessAssistantTwoLevelAdpter extends MBaseAdapter<GetAssetsDetailsDto.LevelTwoListBean> {
    /**
     * Set once in the constructor; every button listener calls it, so it must not be null when a
     * button is tapped.
     */
    private Option option;

    /**
     * Each method gets the position of the row that was bound when the listener was set; the host
     * maps that position back to its own list.
     */
    public interface Option {
        void checkLowerLevel(int position);

        void delete(int position);

        void switchTo(int position);

        void edit(int position);

        void percentageDetail(int position);

    }

    /**
     * The raw list must hold LevelTwoListBean items, because holderView's parameter type casts
     * each element as it is bound.
     */
    public BusinessAssistantTwoLevelAdpter(Context context, List data, int item_id, Option option) {
        super(context, data, item_id);
        this.option = option;
    }

    @Override
    protected void newView(View convertView, int position) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
        viewHolder.tv_level = (TextView) convertView.findViewById(R.id.tv_level);
        viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        viewHolder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
        viewHolder.tv_check_lower_level = (TextView) convertView.findViewById(R.id.tv_check_lower_level);
        viewHolder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
        viewHolder.tv_switch_to = (TextView) convertView.findViewById(R.id.tv_switch_to);
        viewHolder.tv_edit = (TextView) convertView.findViewById(R.id.tv_edit);
        viewHolder.tv_percentage_detail = (TextView) convertView.findViewById(R.id.tv_percentage_detail);
        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, GetAssetsDetailsDto.LevelTwoListBean contentBean, int position) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        GlideUtil.loadPicture(contentBean.getAvatar(), viewHolder.iv_icon, R.mipmap.default_icon, R.mipmap.default_icon);
        // The level label is fixed text; no level value from the record is added to it.
        viewHolder.tv_level.setText("LV: ");
        viewHolder.tv_name.setText("名称: " + contentBean.getNickname());
        viewHolder.tv_number.setText("工号: " + contentBean.getUserAccount());
        // All five listeners are set anew on each bind, so a recycled row never keeps an earlier
        // row's position.
        viewHolder.tv_check_lower_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.checkLowerLevel(position);
            }
        });


        viewHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.delete(position);
            }
        });

        viewHolder.tv_switch_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.switchTo(position);
            }
        });

        viewHolder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.edit(position);
            }
        });

        viewHolder.tv_percentage_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.percentageDetail(position);
            }
        });

    }

    class ViewHolder {
        ImageView iv_icon;
        TextView tv_level;
        TextView tv_name;
        TextView tv_number;
        TextView tv_check_lower_level;
        TextView tv_delete;
        TextView tv_switch_to;
        TextView tv_edit;
        TextView tv_percentage_detail;
    }
}
