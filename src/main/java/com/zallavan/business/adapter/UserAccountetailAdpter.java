/*
 * Binds account detail records to list rows. Each row shows the order number, deal amount, pay
 * type, fee, service charge, first and second clerk amounts, discount, red packet and coupon
 * income and outgo, settlement balance and time. newView looks up the fourteen TextViews once and
 * stores them in a ViewHolder tag. holderView reads that tag back, turns the string pay code into
 * a fixed Chinese label and writes every other value as text.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.operatemanagercenter.GetAccountDetailsListDto;
import com.library.adapter.MBaseAdapter;

import java.util.List;

/**
 * Description 账户明细列表
 */

public class UserAccountetailAdpter extends MBaseAdapter<GetAccountDetailsListDto>
{


    /**
     * Hands the items and the row layout id to MBaseAdapter. The raw List must hold
     * GetAccountDetailsListDto items, because holderView receives each item as that type.
     */
    public UserAccountetailAdpter(Context context, List data, int resourceId) {
        super(context, data, resourceId);
    }

    /**
     * One instance belongs to each row view and is kept in its tag. The field names match the
     * layout ids used in newView.
     */
    class ViewHolder {
        TextView tv_order_id;
        TextView tv_deal_money;
        TextView tv_pay_type;
        TextView tv_poundage_money;
        TextView tv_server_money;
        TextView tv_one_clerk_percentage;
        TextView tv_two_clerk_money;
        TextView tv_balance_money;
        TextView tv_time;
        TextView tv_discount_money;
        TextView tv_redpacket_money;
        TextView tv_coupon_money;
        TextView tv_redpacket_out_money;
        TextView tv_coupon_out_money;
    }


    @Override
    protected void newView(View convertView, int position) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tv_order_id = (TextView) convertView.findViewById(R.id.tv_order_id);
        viewHolder.tv_deal_money = (TextView) convertView.findViewById(R.id.tv_deal_money);
        viewHolder.tv_pay_type = (TextView) convertView.findViewById(R.id.tv_pay_type);
        viewHolder.tv_poundage_money = (TextView) convertView.findViewById(R.id.tv_poundage_money);
        viewHolder.tv_server_money = (TextView) convertView.findViewById(R.id.tv_server_money);
        viewHolder.tv_one_clerk_percentage = (TextView) convertView.findViewById(R.id.tv_one_clerk_percentage);
        viewHolder.tv_two_clerk_money = (TextView) convertView.findViewById(R.id.tv_two_clerk_money);
        viewHolder.tv_balance_money = (TextView) convertView.findViewById(R.id.tv_balance_money);
        viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
        viewHolder.tv_discount_money = (TextView) convertView.findViewById(R.id.tv_discount_money);
        viewHolder.tv_redpacket_money = (TextView) convertView.findViewById(R.id.tv_redpacket_money);
        viewHolder.tv_coupon_money = (TextView) convertView.findViewById(R.id.tv_coupon_money);
        viewHolder.tv_redpacket_out_money = (TextView) convertView.findViewById(R.id.tv_redpacket_out_money);
        viewHolder.tv_coupon_out_money = (TextView) convertView.findViewById(R.id.tv_coupon_out_money);
        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, GetAccountDetailsListDto listBean, int position) {

        // This needs the tag that newView set on this same view.
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        // This value and the next go to setText unchanged, unlike the later fields, which are
        // joined with an empty string.
        viewHolder.tv_order_id.setText(listBean.getExchangeBn());
        viewHolder.tv_deal_money.setText(listBean.getExchangeAmount());
        // The pay type comes as a string and must be numeric. Integer.parseInt throws
        // NumberFormatException for null or non-numeric text. Only codes 0 to 10 have labels; any
        // other code leaves this field empty.
        switch (Integer.parseInt(listBean.getExchangePayType())) {
            case 0:
                viewHolder.tv_pay_type.setText("钱包");
                break;
            case 1:
                viewHolder.tv_pay_type.setText("支付宝");
                break;
            case 2:
                viewHolder.tv_pay_type.setText("微信支付");
                break;
            case 3:
                viewHolder.tv_pay_type.setText("银联支付");
                break;
            case 4:
                viewHolder.tv_pay_type.setText("支付宝手机网页");
                break;
            case 5:
                viewHolder.tv_pay_type.setText("支付宝线下支付");
                break;
            case 6:
                viewHolder.tv_pay_type.setText("微信线下支付");
                break;
            case 7:
                viewHolder.tv_pay_type.setText("银联线下支付");
                break;
            case 8:
                viewHolder.tv_pay_type.setText("现金支付");
                break;
            case 9:
                viewHolder.tv_pay_type.setText("银联网页支付");
                break;
            case 10:
                viewHolder.tv_pay_type.setText("微信公众号支付");
                break;
            default:
                // The empty text must be set explicitly, because a recycled row would otherwise
                // keep the label of the record it showed before. For example, code 11 clears the
                // field.
                viewHolder.tv_pay_type.setText("");
                break;

        }
        // The fee and commission also go to setText unchanged, like the order number and deal
        // amount.
        viewHolder.tv_poundage_money.setText(listBean.getExchangeCost());
        viewHolder.tv_server_money.setText(listBean.getCommision());
        // Joining with an empty string turns the value into a String, so setText shows it as text.
        // If the getter returns an int, a bare value would select TextView.setText(int), which
        // treats it as a string resource id. A null object shows as null.
        viewHolder.tv_one_clerk_percentage.setText(listBean.getOneAssetsPrice() + "");
        viewHolder.tv_two_clerk_money.setText(listBean.getTwoAssetsPrice() + "");
        viewHolder.tv_discount_money.setText(listBean.getDiscountFee() + "");
        viewHolder.tv_redpacket_money.setText(listBean.getHongbaoComeIn() + "");
        viewHolder.tv_coupon_money.setText(listBean.getCouponsComeIn() + "");
        // The balance field is filled from the settlement income value.
        viewHolder.tv_balance_money.setText(listBean.getSettlementComeIn() + "");
        viewHolder.tv_redpacket_out_money.setText(listBean.getHongbaoComeOut() + "");
        viewHolder.tv_coupon_out_money.setText(listBean.getCouponsComeOut() + "");
        // The creation date is shown as it is returned, with no formatting here.
        viewHolder.tv_time.setText(listBean.getCreateDate() + "");

    }
}
