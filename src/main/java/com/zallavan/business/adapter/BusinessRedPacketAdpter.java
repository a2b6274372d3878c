/*
 * Shows a merchant's red packets as list rows and forwards the delete, share, reverify and edit
 * taps to an Option callback by row position. newView caches the child views in a ViewHolder tag.
 * holderView resets the status badges and buttons and fills in the name, prefix, amount, remaining
 * count, dates and description. It then picks the visible badge and buttons from getHongbaoStatus.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.marketing.GetHongBaoListDto;
import com.library.adapter.MBaseAdapter;

import java.util.List;

/**
 * # 我的红包
 */

public class BusinessRedPacketAdpter extends MBaseAdapter<GetHongBaoListDto> {

    /**
     * Click receiver supplied by the constructor and shared by all rows.
     */
    private Option option;

    public BusinessRedPacketAdpter(Context context, List<GetHongBaoListDto> data, int resourceId, Option option) {
        super(context, data, resourceId);
        this.option = option;
    }

    /**
     * Called for a newly created row; holderView casts the tag set here, so it depends on this
     * having run for the same view.
     */
    @Override
    protected void newView(View convertView, int position) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        viewHolder.tv_verifying = (TextView) convertView.findViewById(R.id.tv_verifying);
        viewHolder.tv_pass = (TextView) convertView.findViewById(R.id.tv_pass);
        viewHolder.tv_refuse = (TextView) convertView.findViewById(R.id.tv_refuse);
        viewHolder.tv_prefix = (TextView) convertView.findViewById(R.id.tv_prefix);
        viewHolder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
        viewHolder.tv_left_count = (TextView) convertView.findViewById(R.id.tv_left_count);
        viewHolder.tv_effect_time = (TextView) convertView.findViewById(R.id.tv_effect_time);
        viewHolder.tv_create_time = (TextView) convertView.findViewById(R.id.tv_create_time);
        viewHolder.tv_description = (TextView) convertView.findViewById(R.id.tv_description);
        viewHolder.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
        viewHolder.iv_share = (ImageView) convertView.findViewById(R.id.iv_share);
        viewHolder.iv_reverify = (ImageView) convertView.findViewById(R.id.iv_reverify);
        viewHolder.iv_edit = (ImageView) convertView.findViewById(R.id.iv_edit);
        viewHolder.ll_edit = (LinearLayout) convertView.findViewById(R.id.ll_edit);

        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, GetHongBaoListDto contentBean, final int position) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();

        // Reused rows are reset before binding. Unlike the coupon row, the action bar starts
        // visible here and only status 0 hides it. The share button is not part of this reset;
        // only the status 1 branch shows it and only the status 2 branch hides it.
        viewHolder.tv_verifying.setVisibility(View.GONE);
        viewHolder.tv_pass.setVisibility(View.GONE);
        viewHolder.tv_refuse.setVisibility(View.GONE);
        viewHolder.iv_reverify.setVisibility(View.GONE);
        viewHolder.iv_delete.setVisibility(View.GONE);
        viewHolder.iv_edit.setVisibility(View.GONE);
        viewHolder.ll_edit.setVisibility(View.VISIBLE);

        viewHolder.tv_name.setText(contentBean.getHongbaoName());
        viewHolder.tv_prefix.setText(contentBean.getHongbaoPrefix());
        viewHolder.tv_money.setText("￥"+contentBean.getDeductMoney());
        // Remaining count is circulation minus sent quantity: 100 issued and 30 sent shows "70".
        // The parentheses make the subtraction happen on numbers before the result is turned into
        // text.
        viewHolder.tv_left_count.setText(""+(contentBean.getCirculation()-contentBean.getSendQuantity()));
        viewHolder.tv_effect_time.setText(contentBean.getCanuseStartTime()+"至"+contentBean.getCanuseEndTime());
        viewHolder.tv_create_time.setText(contentBean.getCreatedTime());
        viewHolder.tv_description.setText("红包描述:  "+contentBean.getHongbaoDesc());

        // Status 0 shows only the pending badge and hides the action bar. Status 1 shows the
        // approved badge with share, delete and edit. Status 2 shows the rejected badge with
        // reverify, delete and edit.
        if (contentBean.getHongbaoStatus()==0){//审核中
            viewHolder.tv_verifying.setVisibility(View.VISIBLE);
            viewHolder.ll_edit.setVisibility(View.GONE);
        }else if (contentBean.getHongbaoStatus()==1){//审核通过
            viewHolder.iv_reverify.setVisibility(View.GONE);
            viewHolder.tv_pass.setVisibility(View.VISIBLE);
            viewHolder.iv_share.setVisibility(View.VISIBLE);
            viewHolder.iv_delete.setVisibility(View.VISIBLE);
            viewHolder.iv_edit.setVisibility(View.VISIBLE);
        }else if (contentBean.getHongbaoStatus()==2){//2:已拒绝
            viewHolder.iv_share.setVisibility(View.GONE);
            viewHolder.tv_refuse.setVisibility(View.VISIBLE);
            viewHolder.iv_reverify.setVisibility(View.VISIBLE);
            viewHolder.iv_delete.setVisibility(View.VISIBLE);
            viewHolder.iv_edit.setVisibility(View.VISIBLE);
        }

        //点击事件
        viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            // Listeners are attached again on every bind, so each one captures the position of the
            // item now shown in this row; position is final for that capture.
            @Override
            public void onClick(View v) {
                option.delete(position);
            }
        });

        viewHolder.iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.share(position);
            }
        });

        viewHolder.iv_reverify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.reverify(position);
            }
        });

        viewHolder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.edit(position);
            }
        });
    }

    /**
     * Implemented by the hosting screen; each method receives the adapter position of the tapped
     * row.
     */
    public interface Option {
        void delete(int position);
        void share(int position);
        void reverify(int position);
        void edit(int position);
    }

    /**
     * Holds the row's child views, looked up once in newView and reused on every bind.
     */
    class ViewHolder {
        TextView tv_name, tv_verifying, tv_pass, tv_refuse, tv_prefix, tv_money, tv_left_count,
                tv_effect_time, tv_create_time, tv_description;
        ImageView iv_delete, iv_share, iv_reverify, iv_edit;
        LinearLayout ll_edit;
    }
}
