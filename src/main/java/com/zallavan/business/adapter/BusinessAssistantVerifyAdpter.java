/*
 * Shows pending assistant applications as rows: parent assistant name, applicant nickname, mobile
 * number and apply time, with refuse and pass icons. Each icon passes the row position to the
 * Option given to the constructor. newView caches the child views in a ViewHolder tag, and
 * holderView reads it back, relying on newView having run on that view first.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.marketing.GetAssetsTwoApplyListDto;
import com.library.adapter.MBaseAdapter;

import java.util.List;

public class BusinessAssistantVerifyAdpter extends MBaseAdapter<GetAssetsTwoApplyListDto> {
    /**
     * Set once in the constructor and called by both icons; it must not be null when an icon is
     * tapped.
     */
    private Option option;
    public interface Option{
        void pass(int position);
        void refuse(int position);
    }

    /**
     * The raw list must hold GetAssetsTwoApplyListDto items, because holderView's parameter type
     * casts each element as it is bound.
     */
    public BusinessAssistantVerifyAdpter(Context context, List data, int item_id, Option option) {
        super(context, data, item_id);
        this.option=option;
    }

    @Override
    protected void newView(View convertView, int position) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tv_level_name = (TextView) convertView.findViewById(R.id.tv_level_name);
        viewHolder.tv_apply_name = (TextView) convertView.findViewById(R.id.tv_apply_name);
        viewHolder.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
        viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
        viewHolder.iv_refuse = (ImageView) convertView.findViewById(R.id.iv_refuse);
        viewHolder.iv_pass = (ImageView) convertView.findViewById(R.id.iv_pass);
        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, GetAssetsTwoApplyListDto assistantVerify, int position) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.tv_level_name.setText(assistantVerify.getParentAssetsName());
        viewHolder.tv_apply_name.setText(assistantVerify.getNickname());
        viewHolder.tv_phone.setText(assistantVerify.getMobile());
        viewHolder.tv_time.setText(assistantVerify.getApplyTime());

        // Both listeners are set on every bind, so a recycled row reports its current position.
        // Which layout id calls which method is fixed here: swapping the iv_refuse and iv_pass ids
        // would swap the decisions.
        viewHolder.iv_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.refuse(position);
            }
        });

        viewHolder.iv_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.pass(position);
            }
        });
    }

    class ViewHolder {
        TextView tv_level_name;
        TextView tv_apply_name;
        TextView tv_phone;
        TextView tv_time;
        ImageView iv_refuse;
        ImageView iv_pass;
    }
}
