/*
 * Fills one row of a staff sales list from a GetAssetsSalesListDto. newView looks up each TextView
 * once and stores them in a ViewHolder as the row view's tag, and holderView later casts that tag
 * back and writes the order's labels and amounts into it. Because holderView reads the tag,
 * newView must have run on a view before holderView binds it. Each amount is joined as text to a
 * fixed label and currency sign, and the numeric payment code is mapped to a PayType name.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.operatemanagercenter.GetAssetsSalesListDto;
import com.zallavan.business.enums.PayType;
import com.zallavan.business.widget.listview.OnItemClickListener;
import com.library.adapter.MBaseAdapter;

import java.util.List;

/**
 * 员工销售量
 */
public class ClerkSaleVolAdapter extends MBaseAdapter<GetAssetsSalesListDto> {

    private OnItemClickListener mListener;

    public void setListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    public ClerkSaleVolAdapter(Context context, List<GetAssetsSalesListDto> data, int resourceId) {
        super(context, data, resourceId);
    }

    /**
     * Writes every TextView on each call, so a reused view never shows text from the row it held
     * before. Level 1 and level 2 each add a role suffix after the nickname, and any other level,
     * 0 included, shows the nickname alone. For example, level 2 with nickname "A" gives the owner
     * label, then "A", then the second suffix.
     */
    @Override
    protected void holderView(View convertView, GetAssetsSalesListDto itemObject, int position) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (itemObject.getLevel() == 1) {
            holder.subOne.setText("订单归属：" + itemObject.getNickname() + "(店内营业员)");
        } else if (itemObject.getLevel() == 2) {
            holder.subOne.setText("订单归属：" + itemObject.getNickname() + "(营业员工号)");
        } else {
            holder.subOne.setText("订单归属：" + itemObject.getNickname());
        }

        // Values are joined to their labels by string concatenation without any number formatting,
        // so each one shows exactly as its string form gives it.
        holder.orderNo.setText("订单编号：" + itemObject.getBn());
        holder.orderPlaceTime.setText("下单时间：" + itemObject.getCreatedTime());
        holder.goodPrice.setText("商品金额(元)：￥" + itemObject.getTotalFee());
        holder.artPriceAdjust.setText("人工调价(元)：￥" + itemObject.getAdjustFee());
        holder.turnOverAmount.setText("成交金额(元)：￥" + itemObject.getPayment());
        // The commission shown here comes from getAssetsPrice.
        holder.commssionAmount.setText("提成金额(元)：￥" + itemObject.getAssetsPrice());

        holder.art_redpacket_price.setText("红包金额(元)：￥" + itemObject.getHongbaoPrice());
        holder.art_coupon_price.setText("优惠券金额(元)：￥" + itemObject.getCouponPrice());

        // Code 3 and any value not listed fall to default, which shows the label with no method
        // name so paymentMethod never keeps text from an earlier row.
        switch (itemObject.getPayType()){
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
     * Each widget is looked up once per view and kept in the holder tag, so holderView avoids
     * repeated findViewById searches. Every id must exist in the layout given as resourceId;
     * otherwise findViewById returns null and holderView throws when it writes to that field.
     */
    @Override
    protected void newView(View convertView, int position) {
        ViewHolder holder = new ViewHolder();
        holder.orderNo = (TextView) convertView.findViewById(R.id.order_no_tv);
        holder.orderPlaceTime = (TextView) convertView.findViewById(R.id.place_order_time);
        holder.goodPrice = (TextView) convertView.findViewById(R.id.good_price);
        holder.artPriceAdjust = (TextView) convertView.findViewById(R.id.art_price_adjust);
        holder.turnOverAmount = (TextView) convertView.findViewById(R.id.turnover_amount);
        holder.commssionAmount = (TextView) convertView.findViewById(R.id.commssion_amount);
        holder.paymentMethod = (TextView) convertView.findViewById(R.id.payment_method);
        holder.subOne = (TextView) convertView.findViewById(R.id.sub_one);

        holder.art_redpacket_price = (TextView) convertView.findViewById(R.id.art_redpacket_price);
        holder.art_coupon_price = (TextView) convertView.findViewById(R.id.art_coupon_price);

        convertView.setTag(holder);
    }

    /**
     * Caches one row's widgets. subOne holds the order-owner label that holderView builds from
     * level and nickname.
     */
    class ViewHolder{
        TextView orderNo;//编号
        TextView orderPlaceTime;//下单时间
        TextView goodPrice;//商品金额
        TextView artPriceAdjust;//人工调价
        TextView turnOverAmount;//成交金额
        TextView commssionAmount;//提成金额
        TextView paymentMethod;//付款方式
        TextView subOne;//订单归属

        TextView art_redpacket_price;//红包金额
        TextView art_coupon_price;//优惠券金额
    }
}
