/*
 * Shows one summary row per order-form record, listing the time, sales total, the totals per
 * payment channel, discount, mission amount, item count, fees, collected amount, and red-packet
 * and coupon income as plain text. newView looks up the fifteen child views into a ViewHolder kept
 * as the row's tag. holderView reads that holder back, fills it from the record and wires the
 * print text to Option.printForm with the row's position.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.operatemanagercenter.GetOrderFormsListDto;
import com.library.adapter.MBaseAdapter;

import java.util.List;

public class PrintFormDetailAdpter extends MBaseAdapter<GetOrderFormsListDto> {
    /**
     * Print callback; it is invoked without a null check when the print text is tapped, so one
     * must be supplied.
     */
    private Option option;

    public PrintFormDetailAdpter(Context context, List data, int resourceId, Option option) {
        super(context, data, resourceId);
        this.option = option;
    }

    class ViewHolder {
        TextView tv_time;                       //时间
        TextView tv_total_money;                //销售总额
        TextView tv_ali_money;                  //支付宝付款
        TextView tv_wechcat_money;              //微信支付
        TextView tv_union_money;                //银联付款
        TextView tv_cash_money;                 //现金收款
        TextView tv_wallet_money;               //微币付款
        TextView tv_favourable_money;           //优惠金额
        TextView tv_mission_money;              //任务金额
        TextView tv_sale_count;                 //销售数量
        TextView tv_deal_cost;                  //交易手续费
        TextView tv_earn_money;                 //收款金额
        TextView tv_redpacket_money;            //红包入金
        TextView tv_coupon_money;               //验券入金
        TextView tv_print_form;                 //打印订单
    }

    @Override
    protected void newView(View convertView, int position) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
        viewHolder.tv_print_form = (TextView) convertView.findViewById(R.id.tv_print_form);
        viewHolder.tv_total_money = (TextView) convertView.findViewById(R.id.tv_total_money);
        viewHolder.tv_ali_money = (TextView) convertView.findViewById(R.id.tv_ali_money);
        viewHolder.tv_wechcat_money = (TextView) convertView.findViewById(R.id.tv_wechcat_money);
        viewHolder.tv_union_money = (TextView) convertView.findViewById(R.id.tv_union_money);
        viewHolder.tv_cash_money = (TextView) convertView.findViewById(R.id.tv_cash_money);
        viewHolder.tv_wallet_money = (TextView) convertView.findViewById(R.id.tv_wallet_money);
        viewHolder.tv_favourable_money = (TextView) convertView.findViewById(R.id.tv_favourable_money);
        viewHolder.tv_mission_money = (TextView) convertView.findViewById(R.id.tv_mission_money);
        viewHolder.tv_sale_count = (TextView) convertView.findViewById(R.id.tv_sale_count);
        viewHolder.tv_deal_cost = (TextView) convertView.findViewById(R.id.tv_deal_cost);
        viewHolder.tv_earn_money = (TextView) convertView.findViewById(R.id.tv_earn_money);
        viewHolder.tv_redpacket_money = (TextView) convertView.findViewById(R.id.tv_redpacket_money);
        viewHolder.tv_coupon_money = (TextView) convertView.findViewById(R.id.tv_coupon_money);
        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, GetOrderFormsListDto listBean, final int position) {
        // Each value is concatenated with an empty string so setText receives a String; an int is
        // then shown as a number instead of going to the resource-id setText overload, and a null
        // object shows as null.
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.tv_time.setText(listBean.getCreatedTime() + "");
        viewHolder.tv_total_money.setText(listBean.getTotalPrice() + "");
        viewHolder.tv_ali_money.setText(listBean.getAlipayTotalPrice() + "");
        viewHolder.tv_wechcat_money.setText(listBean.getWeixinPayTotalPrice() + "");
        viewHolder.tv_union_money.setText(listBean.getUnionpayTotalPrice() + "");
        viewHolder.tv_cash_money.setText(listBean.getCashTotalPrice() + "");
        viewHolder.tv_wallet_money.setText(listBean.getWalletTotalPrice() + "");
        viewHolder.tv_favourable_money.setText(listBean.getDiscountFeeTotalPrice() + "");
        // No record value is read for the mission amount; it is written blank on every bind so a
        // recycled row shows nothing there.
        viewHolder.tv_mission_money.setText("");
        viewHolder.tv_sale_count.setText(listBean.getNumTotal() + "");
        viewHolder.tv_deal_cost.setText(listBean.getExchangeCostTotalPrice() + "");
        viewHolder.tv_earn_money.setText(listBean.getPaymentTotalPrice() + "");
        viewHolder.tv_redpacket_money.setText(listBean.getHongbaoComeInTotalPrice() + "");
        viewHolder.tv_coupon_money.setText(listBean.getCouponsComeInTotalPrice() + "");

        // A new listener is made on each bind to capture the current position, so a recycled row
        // prints the record it now shows.
        viewHolder.tv_print_form.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                option.printForm(position);
            }
        });
    }

    /**
     * Single callback, given the position holderView received for the row whose print text was
     * tapped.
     */
    public interface Option {
        void printForm(int pos);
    }
}
