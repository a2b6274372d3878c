/*
 * Shows one summary row per GetGoFormsListDto record: time, sales total, Alipay, WeChat and wallet
 * totals, item count, fees and a collected amount, plus a print action. It looks up the same view
 * ids as the order-form adapter but hides the union, cash, discount and coupon sections on every
 * bind. newView stores the looked-up views as the row's tag, and holderView reads them back and
 * writes the record's values into them. Tapping the print text calls Option.printForm with the
 * row's position.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.operatemanagercenter.GetGoFormsListDto;
import com.library.adapter.MBaseAdapter;

import java.util.List;

public class PrintFormFightpurseDetailAdpter extends MBaseAdapter<GetGoFormsListDto> {
    /**
     * Print callback, invoked without a null check from the print text's click handler.
     */
    private Option option;

    public PrintFormFightpurseDetailAdpter(Context context, List data, int resourceId, Option option) {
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
        TextView tv_mission_money;              //任务金额
        TextView tv_sale_count;                 //销售数量
        TextView tv_deal_cost;                  //交易手续费
        TextView tv_earn_money;                 //收款金额
        TextView tv_print_form;                 //打印订单
        LinearLayout ll_ali;
        LinearLayout ll_wechat;
        LinearLayout ll_union;
        LinearLayout ll_cash;
        LinearLayout ll_discount;
        LinearLayout ll_coupon_money;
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

        // The section containers are looked up so that whole label-and-value rows can be hidden,
        // not only their text.
        viewHolder.ll_ali = (LinearLayout) convertView.findViewById(R.id.ll_ali);
        viewHolder.ll_wechat = (LinearLayout) convertView.findViewById(R.id.ll_wechat);
        viewHolder.ll_union = (LinearLayout) convertView.findViewById(R.id.ll_union);
        viewHolder.ll_cash = (LinearLayout) convertView.findViewById(R.id.ll_cash);
        viewHolder.ll_discount = (LinearLayout) convertView.findViewById(R.id.ll_discount);

        viewHolder.tv_mission_money = (TextView) convertView.findViewById(R.id.tv_mission_money);
        viewHolder.tv_sale_count = (TextView) convertView.findViewById(R.id.tv_sale_count);
        viewHolder.tv_deal_cost = (TextView) convertView.findViewById(R.id.tv_deal_cost);
        viewHolder.tv_earn_money = (TextView) convertView.findViewById(R.id.tv_earn_money);
        viewHolder.ll_coupon_money = (LinearLayout) convertView.findViewById(R.id.ll_coupon_money);
        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, GetGoFormsListDto listBean, final int position) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        // Concatenating with an empty string turns each value into a String, so numbers show as
        // text instead of going to the resource-id setText overload.
        viewHolder.tv_time.setText(listBean.getCreatedTime() + "");
        viewHolder.tv_total_money.setText(listBean.getTotalPrice() + "");
        viewHolder.tv_ali_money.setText(listBean.getAliPayTotalPrice() + "");
        viewHolder.tv_wechcat_money.setText(listBean.getWeixinPayTotalPrice() + "");
        viewHolder.tv_wallet_money.setText(listBean.getWalletTotalPrice() + "");

        // These four sections are hidden on every bind, so they stay hidden on recycled views; the
        // Alipay and WeChat sections are not touched and keep the layout's visibility.
        viewHolder.ll_union.setVisibility(View.GONE);
        viewHolder.ll_cash.setVisibility(View.GONE);
        viewHolder.ll_discount.setVisibility(View.GONE);
        viewHolder.ll_coupon_money.setVisibility(View.GONE);

        // The mission amount reads no record value and is always written blank.
        viewHolder.tv_mission_money.setText("");

        viewHolder.tv_wallet_money.setText(listBean.getWalletTotalPrice() + "");
        viewHolder.tv_sale_count.setText(listBean.getNumTotal() + "");
        viewHolder.tv_deal_cost.setText(listBean.getExchangeCostTotalPrice() + "");
        // The collected amount here comes from getSumTotalPrice, where the order-form adapter uses
        // getPaymentTotalPrice.
        viewHolder.tv_earn_money.setText(listBean.getSumTotalPrice() + "");
        // A new listener on each bind captures the current position, so a recycled row prints the
        // record it now shows.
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
