/*
 * Shows one card per sale order, with its shop, order number, order time, goods total, discount,
 * amount paid and payment method. Each card nests that order's line items in an InnerListVIiew
 * through a SaleDetailInnerAdapter. Numeric pay codes are turned into display names through the
 * PayType enum. newView stores the looked-up views as the row's tag, and holderView reads them
 * back and binds them each time the card is shown.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.operatemanagercenter.GetSellDetailListDto;
import com.zallavan.business.enums.PayType;
import com.zallavan.business.widget.listview.InnerListVIiew;
import com.zallavan.business.widget.listview.OnItemClickListener;
import com.library.adapter.MBaseAdapter;

import java.util.List;

public class SaleDetailsAdapter extends MBaseAdapter<GetSellDetailListDto> {

    private OnItemClickListener mListener;

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public SaleDetailsAdapter(Context context, List<GetSellDetailListDto> data, int resourceId) {
        super(context, data, resourceId);

    }

    @Override
    protected void holderView(View convertView, GetSellDetailListDto itemObject, final int position) {
        final ViewHolder holder = (ViewHolder) convertView.getTag();
        // Labels are built by string concatenation, so each getter value appears in its string
        // form; e.g. a total fee whose string form is 12.5 shows as ￥12.5.
        holder.subOne.setText("订单归属：" + itemObject.getShopName());
        holder.orderNo.setText("订单编号：" + itemObject.getBn());
        holder.orderPlaceTime.setText("下单时间：" + itemObject.getCreatedTime());
        holder.goodPrice.setText("￥" + itemObject.getTotalFee()+"");
        holder.artPriceAdjust.setText("￥" + itemObject.getDiscountFee());
        holder.realCollection.setText("￥" + itemObject.getPayment()+"");
        // Maps the numeric pay code to a PayType name. Code 3 and anything outside 0 to 9 match no
        // named case, so the label is cleared rather than keeping a recycled row's text.
        switch (itemObject.getPayType()){
            // For example, a pay code of 5 shows the ALIPAY_OFFLINE name and 8 shows the CASH
            // name.
            case 0:
                holder.paymentMethod.setText(PayType.WALLET.getPayTypeName());
                break;
            case 1:
                holder.paymentMethod.setText(PayType.ALIPAY.getPayTypeName());
                break;
            case 2:
                holder.paymentMethod.setText(PayType.WECHAT.getPayTypeName());
                break;
            case 4:
                holder.paymentMethod.setText(PayType.ALIPAY_PAGE.getPayTypeName());
                break;
            case 5:
                holder.paymentMethod.setText(PayType.ALIPAY_OFFLINE.getPayTypeName());
                break;
            case 6:
                holder.paymentMethod.setText(PayType.WECHAT_OFFLINE.getPayTypeName());
                break;
            case 7:
                holder.paymentMethod.setText(PayType.UNIONPAY_OFFLINE.getPayTypeName());
                break;
            case 8:
                holder.paymentMethod.setText(PayType.CASH.getPayTypeName());
                break;
            case 9:
                holder.paymentMethod.setText(PayType.UNIONPAY_PAGE.getPayTypeName());
                break;
            default:
                holder.paymentMethod.setText("");
                break;
        }

        // A new inner adapter over this order's item list is built on every bind, so a recycled
        // card never keeps an earlier order's items; the cost is one adapter allocation per bind.
        List<GetSellDetailListDto.TradeOrderItemListBean> tradeOrderItemList = itemObject.getTradeOrderItemList();
        SaleDetailInnerAdapter adpter = new SaleDetailInnerAdapter(context, tradeOrderItemList, R.layout.sale_detail_inner_item);
        holder.innerLv.setAdapter(adpter);
    }


    @Override
    protected void newView(View convertView, int position) {
        ViewHolder holder = new ViewHolder();
        holder.orderNo = (TextView) convertView.findViewById(R.id.order_no_tv);
        holder.orderPlaceTime = (TextView) convertView.findViewById(R.id.place_order_time);
        holder.goodPrice = (TextView) convertView.findViewById(R.id.good_price);
        holder.artPriceAdjust = (TextView) convertView.findViewById(R.id.art_price_adjust);
        holder.realCollection = (TextView) convertView.findViewById(R.id.real_collection);
        holder.paymentMethod = (TextView) convertView.findViewById(R.id.payment_method);
        holder.subOne = (TextView) convertView.findViewById(R.id.sub_one);
        // The nested list view is cached with the other views, so each bind only swaps its
        // adapter.
        holder.innerLv = (InnerListVIiew) convertView.findViewById(R.id.inner_listview);
        convertView.setTag(holder);
    }

    class ViewHolder {
        TextView orderNo;
        TextView orderPlaceTime;
        TextView goodPrice;
        TextView artPriceAdjust;
        TextView realCollection;
        TextView paymentMethod;
        TextView subOne;

        InnerListVIiew innerLv;
    }
}
