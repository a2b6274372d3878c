/*
 * Binds one row of a staff finance list from a GetEmployeesFinancialListDto with the same holder
 * pattern: newView finds the widgets and attaches a ViewHolder as the view's tag, and holderView
 * casts that tag back and fills it, so newView must run on a view first. It looks up the same view
 * ids as ClerkSaleVolAdapter and uses the same payment-code mapping. Here the order owner is read
 * from belong rather than level, and the commission comes from getOneAssetsPrice.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.clerk.GetEmployeesFinancialListDto;
import com.zallavan.business.enums.PayType;
import com.zallavan.business.widget.listview.OnItemClickListener;
import com.library.adapter.MBaseAdapter;

import java.util.List;

public class FinanceDetailsInnerAdapter extends MBaseAdapter<GetEmployeesFinancialListDto> {
    private OnItemClickListener mListener;

    public void setListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * The list parameter is a raw List, so the compiler does not check that its elements are
     * GetEmployeesFinancialListDto.
     */
    public FinanceDetailsInnerAdapter(Context context, List data, int resourceId) {
        super(context, data, resourceId);
    }

    /**
     * Sets every TextView on each call, so a reused view carries no text from an earlier row. Both
     * the goods amount and the deal amount are read from getPayment, and the manual price
     * adjustment shows getDiscountFee.
     */
    @Override
    protected void holderView(View convertView, GetEmployeesFinancialListDto itemObject, int position) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.orderNo.setText("订单编号：" + itemObject.getBn());
        holder.goodPrice.setText("商品金额(元)：￥" + itemObject.getPayment());
        holder.art_redpacket_price.setText("红包金额（元）:￥" + itemObject.getHongbaoPrice());
        holder.art_coupon_price.setText("优惠券金额（元）:￥" + itemObject.getCouponPrice());
        holder.goodPrice.setText("商品金额(元)：￥" + itemObject.getPayment());
        holder.orderPlaceTime.setText("下单时间：" + itemObject.getCreatedTime());
        // For a belong value other than 1 or 2, level shows the nickname without a role.
        if (itemObject.getBelong() == 1) {
            holder.level.setText("订单归属：" + itemObject.getNickname() + "(店内营业员)");
        } else if (itemObject.getBelong() == 2) {
            holder.level.setText("订单归属：" + itemObject.getNickname() + "(营业员工号)");
        } else {
            holder.level.setText("订单归属：" + itemObject.getNickname());
        }
        holder.artPriceAdjust.setText("人工调价(元)：￥" + itemObject.getDiscountFee());
        holder.turnOverAmount.setText("成交金额(元)：￥" + itemObject.getPayment());
        // The commission comes from getOneAssetsPrice, not from getAssetsPrice as in
        // ClerkSaleVolAdapter.
        holder.commssionAmount.setText("提成金额(元)：￥" + itemObject.getOneAssetsPrice());

        // Same code set as ClerkSaleVolAdapter. Code 3 and unlisted values show no method name.
        switch (itemObject.getPayType()) {
            case 0://余额支付
                holder.paymentMethod.setText("付款方式：" + PayType.WALLET.getPayTypeName());
                break;
            case 1://支付宝
                holder.paymentMethod.setText("付款方式：" + PayType.ALIPAY.getPayTypeName());
                break;
            case 2://微信支付
                holder.paymentMethod.setText("付款方式：" + PayType.WECHAT.getPayTypeName());
                break;
            case 4://支付宝wap支付
                holder.paymentMethod.setText("付款方式：" + PayType.ALIPAY_PAGE.getPayTypeName());
                break;
            case 5://支付宝扫码付款
                holder.paymentMethod.setText("付款方式：" + PayType.ALIPAY_OFFLINE.getPayTypeName());
                break;
            case 6://微信扫码付款
                holder.paymentMethod.setText("付款方式：" + PayType.WECHAT_OFFLINE.getPayTypeName());
                break;
            case 7://银联扫码付款
                holder.paymentMethod.setText("付款方式：" + PayType.UNIONPAY_OFFLINE.getPayTypeName());
                break;

            case 8://现金支付
                holder.paymentMethod.setText("付款方式：" + PayType.CASH.getPayTypeName());
                break;
            case 9://银联wap支付
                holder.paymentMethod.setText("付款方式：" + PayType.UNIONPAY_PAGE.getPayTypeName());
                break;
            default:
                holder.paymentMethod.setText("付款方式：");
                break;
        }
    }

    /**
     * The lookup order has no effect. The view with id sub_one is stored in the field named level.
     */
    @Override
    protected void newView(View convertView, int position) {
        ViewHolder holder = new ViewHolder();
        holder.orderNo = (TextView) convertView.findViewById(R.id.order_no_tv);
        holder.orderPlaceTime = (TextView) convertView.findViewById(R.id.place_order_time);
        holder.goodPrice = (TextView) convertView.findViewById(R.id.good_price);
        holder.artPriceAdjust = (TextView) convertView.findViewById(R.id.art_price_adjust);
        holder.art_redpacket_price = (TextView) convertView.findViewById(R.id.art_redpacket_price);
        holder.art_coupon_price = (TextView) convertView.findViewById(R.id.art_coupon_price);
        holder.turnOverAmount = (TextView) convertView.findViewById(R.id.turnover_amount);
        holder.commssionAmount = (TextView) convertView.findViewById(R.id.commssion_amount);
        holder.paymentMethod = (TextView) convertView.findViewById(R.id.payment_method);
        holder.level = (TextView) convertView.findViewById(R.id.sub_one);
        convertView.setTag(holder);
    }

    /**
     * level holds the order-owner text built from belong and nickname, not a numeric level.
     */
    class ViewHolder {

        TextView orderNo;//编号
        TextView orderPlaceTime;//下单时间
        TextView goodPrice;//商品金额
        TextView artPriceAdjust;//人工调价
        TextView art_redpacket_price;//红包金额
        TextView art_coupon_price;//优惠券金额
        TextView turnOverAmount;//成交金额
        TextView commssionAmount;//提成金额
        TextView paymentMethod;//付款方式
        TextView level;//订单归属
    }
}
