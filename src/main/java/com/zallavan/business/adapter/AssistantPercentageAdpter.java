/*
 * Shows commission detail records as list rows: order number, date, amounts and payment method.
 * The constructor's isOneLevel flag fixes, for the adapter's lifetime, which commission field each
 * row shows. newView caches the child views in a ViewHolder tag, and holderView reads it back, so
 * binding relies on newView having tagged the same view first.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.marketing.GetCommissionDetailListDto;
import com.library.adapter.MBaseAdapter;
import com.library.utils.DateUtil;

import java.util.List;

public class AssistantPercentageAdpter extends MBaseAdapter<GetCommissionDetailListDto> {

    /**
     * Set only in the constructor; true selects getOneAssetsPrice and false selects
     * getTwoAssetsPrice.
     */
    private boolean isOneLevel;


    /**
     * The list is raw, but holderView's parameter type makes each element be cast to
     * GetCommissionDetailListDto when bound. Any other element type fails with a
     * ClassCastException.
     */
    public AssistantPercentageAdpter(Context context, List list, int item_id, boolean isOneLevel) {
        super(context, list, item_id);
        this.isOneLevel = isOneLevel;
    }

    @Override
    protected void newView(View convertView, int position) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tv_order_number = (TextView) convertView.findViewById(R.id.tv_order_number);
        viewHolder.tv_good_name = (TextView) convertView.findViewById(R.id.tv_good_name);
        viewHolder.tv_order_time = (TextView) convertView.findViewById(R.id.tv_order_time);
        viewHolder.tv_good_price = (TextView) convertView.findViewById(R.id.tv_good_price);
        viewHolder.tv_adjust_price = (TextView) convertView.findViewById(R.id.tv_adjust_price);
        viewHolder.tv_deal_price = (TextView) convertView.findViewById(R.id.tv_deal_price);
        viewHolder.tv_percentage_price = (TextView) convertView.findViewById(R.id.tv_percentage_price);
        viewHolder.tv_pay_way = (TextView) convertView.findViewById(R.id.tv_pay_way);
        convertView.setTag(viewHolder);

    }

    @Override
    protected void holderView(View convertView, GetCommissionDetailListDto contentBean, int position) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.tv_order_number.setText(contentBean.getBn());
        // The created time is shown as year-month-day only, so the time of day is dropped.
        viewHolder.tv_order_time.setText("" + DateUtil.parseToString(contentBean.getCreatedTime(), "yyyy-MM-dd"));
        // Each amount is printed as its string form after a yuan sign, with no further formatting.
        viewHolder.tv_good_price.setText("￥" + contentBean.getTotalFee());
        viewHolder.tv_adjust_price.setText("￥" + contentBean.getAdjustFee());
        viewHolder.tv_good_price.setText("￥" + contentBean.getTotalFee());
        viewHolder.tv_deal_price.setText("￥" + contentBean.getPayment());
        // One-level lists show the first-level commission and all other lists show the
        // second-level commission.
        if (isOneLevel) {
            viewHolder.tv_percentage_price.setText("￥" + contentBean.getOneAssetsPrice());
        } else {
            viewHolder.tv_percentage_price.setText("￥" + contentBean.getTwoAssetsPrice());
        }

        // Maps each payment-type code to its channel label. Code 3 has no case, so it falls to
        // default and shows the cash label, the same as code 8 and any other unlisted code.
        switch (contentBean.getPayType()) {
            case 0:
                viewHolder.tv_pay_way.setText("钱包支付");
                break;
            case 1:
                viewHolder.tv_pay_way.setText("支付宝支付");
                break;
            case 2:
                viewHolder.tv_pay_way.setText("微信支付");
                break;
            case 4:
                viewHolder.tv_pay_way.setText("支付宝手机网页支付");
                break;
            case 5:
                viewHolder.tv_pay_way.setText("支付宝线下支付");
                break;
            case 6:
                viewHolder.tv_pay_way.setText("微信线下支付");
                break;
            case 7:
                viewHolder.tv_pay_way.setText("银联线下支付");
                break;
            case 8:
                viewHolder.tv_pay_way.setText("现金支付");
                break;
            case 9:
                viewHolder.tv_pay_way.setText("银联网页支付");
                break;
            default:
                viewHolder.tv_pay_way.setText("现金支付");
                break;
        }

    }

    class ViewHolder {
        TextView tv_order_number;//订单号
        TextView tv_good_name;//商品名称
        TextView tv_order_time;//下单时间
        TextView tv_good_price;//商品价格
        TextView tv_adjust_price;//调整价格
        TextView tv_deal_price;//成交价格
        TextView tv_percentage_price;//抽成价格
        TextView tv_pay_way;//支付方式
    }
}
