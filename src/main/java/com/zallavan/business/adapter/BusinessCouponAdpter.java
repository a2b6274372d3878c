/*
 * Shows a merchant's coupons as list rows and routes the row buttons back to the hosting screen
 * through the Option callback. newView caches the child views in a ViewHolder kept as the row's
 * tag. holderView reads that tag and writes the coupon's name, prefix, amounts, counts, dates and
 * description. It then picks the status badge and action buttons from getCouponStatus. The delete,
 * reverify and edit buttons report only the row position, so the Option implementation must map it
 * back to its own copy of the data list.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.marketing.GetCouponListDto;
import com.library.adapter.MBaseAdapter;

import java.util.List;

/**
 * # 我的优惠券
 */

public class BusinessCouponAdpter extends MBaseAdapter<GetCouponListDto> {

    /**
     * Receiver of the row button clicks, supplied by the constructor and shared by every row this
     * adapter binds.
     */
    private Option option;

    public BusinessCouponAdpter(Context context, List<GetCouponListDto> data, int resourceId, Option option) {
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
        viewHolder.tv_coupon_name = (TextView) convertView.findViewById(R.id.tv_coupon_name);
        viewHolder.tv_verifying = (TextView) convertView.findViewById(R.id.tv_verifying);
        viewHolder.tv_pass = (TextView) convertView.findViewById(R.id.tv_pass);
        viewHolder.tv_refuse = (TextView) convertView.findViewById(R.id.tv_refuse);
        viewHolder.tv_prefix = (TextView) convertView.findViewById(R.id.tv_prefix);
        viewHolder.tv_condition_money = (TextView) convertView.findViewById(R.id.tv_condition_money);
        viewHolder.tv_used = (TextView) convertView.findViewById(R.id.tv_used);
        viewHolder.tv_send_count = (TextView) convertView.findViewById(R.id.tv_send_count);
        viewHolder.tv_receive_count = (TextView) convertView.findViewById(R.id.tv_receive_count);
        viewHolder.tv_effect_time = (TextView) convertView.findViewById(R.id.tv_effect_time);
        viewHolder.tv_red_packet_time = (TextView) convertView.findViewById(R.id.tv_red_packet_time);
        viewHolder.tv_description = (TextView) convertView.findViewById(R.id.tv_description);
        viewHolder.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
        viewHolder.iv_reverify = (ImageView) convertView.findViewById(R.id.iv_reverify);
        viewHolder.iv_edit = (ImageView) convertView.findViewById(R.id.iv_edit);
        viewHolder.ll_edit = (LinearLayout) convertView.findViewById(R.id.ll_edit);
        viewHolder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);

        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, GetCouponListDto contentBean, final int position) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();

        // Rows may be reused from a coupon in another state, so the badges and action buttons are
        // hidden first and only those for this coupon's status are shown below; without this a row
        // could keep the previous coupon's badge or buttons.
        viewHolder.tv_verifying.setVisibility(View.GONE);
        viewHolder.tv_pass.setVisibility(View.GONE);
        viewHolder.tv_refuse.setVisibility(View.GONE);
        viewHolder.iv_reverify.setVisibility(View.GONE);
        viewHolder.iv_delete.setVisibility(View.GONE);
        viewHolder.iv_edit.setVisibility(View.GONE);

        viewHolder.tv_coupon_name.setText(contentBean.getCouponName());
        viewHolder.tv_prefix.setText(contentBean.getCouponPrefix());
        // Amounts are shown with a yuan sign in front: a deduct amount of 5 and a limit of 50 give
        // "￥5" and "￥50".
        viewHolder.tv_money.setText("￥"+contentBean.getDeductMoney());
        viewHolder.tv_condition_money.setText("￥"+contentBean.getLimitMoney());
        // Prefixing an empty string turns the numeric count into text, so setText shows the digits
        // instead of taking the number as a string-resource id.
        viewHolder.tv_used.setText(""+contentBean.getUesdQuantity());
        viewHolder.tv_send_count.setText(""+contentBean.getCirculation());
        viewHolder.tv_receive_count.setText(""+contentBean.getSendQuantity());
        // The validity period is the start and end values joined by "至", giving "start至end".
        viewHolder.tv_effect_time.setText(contentBean.getCanuseStartTime()+"至"+contentBean.getCanuseEndTime());
        viewHolder.tv_red_packet_time.setText(""+contentBean.getCreatedTime());
        viewHolder.tv_description.setText("优惠券描述:  "+contentBean.getCouponDesc());

        // Status 0 shows only the pending badge and hides the action bar. Status 1 shows the
        // approved badge with the delete and edit buttons. Status 2 shows the rejected badge with
        // the reverify, delete and edit buttons.
        if (contentBean.getCouponStatus()==0){//审核中
            viewHolder.tv_verifying.setVisibility(View.VISIBLE);
            viewHolder.ll_edit.setVisibility(View.GONE);
        }else if (contentBean.getCouponStatus()==1){//审核通过
            viewHolder.ll_edit.setVisibility(View.VISIBLE);
            viewHolder.tv_pass.setVisibility(View.VISIBLE);
            viewHolder.iv_reverify.setVisibility(View.GONE);
            viewHolder.iv_delete.setVisibility(View.VISIBLE);
            viewHolder.iv_edit.setVisibility(View.VISIBLE);
        }else if (contentBean.getCouponStatus()==2){//2:已拒绝
            viewHolder.ll_edit.setVisibility(View.VISIBLE);
            viewHolder.tv_refuse.setVisibility(View.VISIBLE);
            viewHolder.iv_reverify.setVisibility(View.VISIBLE);
            viewHolder.iv_delete.setVisibility(View.VISIBLE);
            viewHolder.iv_edit.setVisibility(View.VISIBLE);
        }

        //点击事件
        viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            // Listeners are attached again on every bind, so each one captures the position of the
            // item now shown in this row; position is declared final for that capture.
            @Override
            public void onClick(View v) {
                option.delete(position);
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
     * Implemented by the hosting screen; each method receives the adapter position of the row
     * whose button was tapped.
     */
    public interface Option {
        void delete(int position);
        void reverify(int position);
        void edit(int position);
    }

    /**
     * Holds the row's child views, looked up once in newView and reused on every bind.
     */
    class ViewHolder {
        TextView tv_coupon_name, tv_verifying, tv_pass, tv_refuse, tv_prefix, tv_condition_money, tv_used, tv_send_count,
                tv_receive_count, tv_effect_time, tv_red_packet_time, tv_description,tv_money;
        ImageView iv_delete, iv_reverify, iv_edit;
        LinearLayout ll_edit;
    }
}
