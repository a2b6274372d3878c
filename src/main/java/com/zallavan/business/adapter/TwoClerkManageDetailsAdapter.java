/*
 * Binds each colleague order record to a list row showing order number, order time, goods amount,
 * manual price adjustment, deal amount, commission and pay method. newView looks up the seven
 * TextViews once and stores them in a ViewHolder as the row view's tag. holderView reads that tag
 * back and fills the fields, so newView must already have run on the same view. Money values get a
 * label and the ￥ sign, and the pay method is resolved from a numeric code through PayType.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.clerk.GetColleaguesOrderListDto;
import com.zallavan.business.enums.PayType;
import com.zallavan.business.widget.listview.OnItemClickListener;
import com.library.adapter.MBaseAdapter;

import java.util.List;

/**
 * Description  二级事务员管理列表 事务员管理详情
 */

public class TwoClerkManageDetailsAdapter extends MBaseAdapter<GetColleaguesOrderListDto>
{

    private OnItemClickListener mListener;

    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Passes the items and the row layout id to MBaseAdapter. The raw List must hold
     * GetColleaguesOrderListDto items, because holderView receives each item as that type.
     */
    public TwoClerkManageDetailsAdapter(Context context, List data, int resourceId) {
        super(context, data, resourceId);
    }

    /**
     * Holds the row's TextViews so that binding does not search the view tree each time. One
     * instance is kept in each row view's tag.
     */
    class ViewHolder {
        TextView orderNo;//订单编号
        TextView orderPlaceTime;//下单时间
        TextView goodPrice;//商品金额
        TextView artPriceAdjust;//人工调价
        TextView turnOverAmount;//成交金额
        TextView commssionAmount;//提成金额
        TextView paymentMethod;//付款方式
    }

    @Override
    protected void holderView(View convertView, GetColleaguesOrderListDto itemObject, final int position) {
        // This cast only works if newView stored a ViewHolder in this view's tag.
        final ViewHolder holder = (ViewHolder) convertView.getTag();
        // Each field is built by string concatenation, so a null value from the DTO shows as the
        // text null after the label.
        holder.orderNo.setText("订单编号：" + itemObject.getBn());
        holder.orderPlaceTime.setText("下单时间：" + itemObject.getCreatedTime());
        holder.goodPrice.setText("商品金额(元)：￥" + itemObject.getTotalFee());
        holder.artPriceAdjust.setText("人工调价(元)：￥" + itemObject.getAdjustFee());
        holder.turnOverAmount.setText("成交金额(元)：￥" + itemObject.getPayment());
        holder.commssionAmount.setText("提成金额(元)：￥" + itemObject.getTwoAssetsPrice());
        // Numeric pay codes map to PayType names. Any other code shows the label with no name.
        switch (itemObject.getPayType()) {
            case 0://钱包
                holder.paymentMethod.setText("付款方式：" + PayType.WALLET.getPayTypeName());
                break;
            case 1://支付宝
                holder.paymentMethod.setText("付款方式：" + PayType.ALIPAY.getPayTypeName());
                break;
            case 2://微信
                holder.paymentMethod.setText("付款方式：" + PayType.WECHAT.getPayTypeName());
                break;
            case 4://支付宝手机网页
                holder.paymentMethod.setText("付款方式：" + PayType.ALIPAY_PAGE.getPayTypeName());
                break;
            case 5://支付宝线下支付
                holder.paymentMethod.setText("付款方式：" + PayType.ALIPAY_OFFLINE.getPayTypeName());
                break;
            case 6://微信线下支付
                holder.paymentMethod.setText("付款方式：" + PayType.WECHAT_OFFLINE.getPayTypeName());
                break;
            case 7://银联线下支付
                holder.paymentMethod.setText("付款方式：" + PayType.UNIONPAY_OFFLINE.getPayTypeName());
                break;
            case 8://现金支付
                holder.paymentMethod.setText("付款方式：" + PayType.CASH.getPayTypeName());
                break;
            case 9://银联手机网页支付
                holder.paymentMethod.setText("付款方式：" + PayType.UNIONPAY_PAGE.getPayTypeName());
                break;
            // Every branch sets the text, so a reused row never keeps the previous order's pay
            // method. Code 3 has no case and lands here: payType 3 displays only 付款方式： with no
            // name.
            default:
                holder.paymentMethod.setText("付款方式：");
                break;
        }

    }

    @Override
    protected void newView(View convertView, int position) {
        // Runs the findViewById lookups once per row view. The setTag at the end is what
        // holderView reads later.
        ViewHolder holder = new ViewHolder();
        holder.orderNo = (TextView) convertView.findViewById(R.id.order_no_tv);
        holder.orderPlaceTime = (TextView) convertView.findViewById(R.id.place_order_time);
        holder.goodPrice = (TextView) convertView.findViewById(R.id.good_price);
        holder.artPriceAdjust = (TextView) convertView.findViewById(R.id.art_price_adjust);
        holder.turnOverAmount = (TextView) convertView.findViewById(R.id.turnover_amount);
        holder.commssionAmount = (TextView) convertView.findViewById(R.id.commssion_amount);
        holder.paymentMethod = (TextView) convertView.findViewById(R.id.payment_method);
        convertView.setTag(holder);
    }

}
