/*
 * Lists the products of one sale order, each row showing the item title, a quantity line and a
 * unit price prefixed with ￥; SaleDetailsAdapter creates it for the nested list inside each order
 * card.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.operatemanagercenter.GetSellDetailListDto;
import com.library.adapter.MBaseAdapter;

import java.util.List;

public class SaleDetailInnerAdapter extends MBaseAdapter<GetSellDetailListDto.TradeOrderItemListBean> {

    public SaleDetailInnerAdapter(Context context, List<GetSellDetailListDto.TradeOrderItemListBean> data, int resourceId) {
        super(context, data, resourceId);
    }

    @Override
    protected void holderView(View convertView, GetSellDetailListDto.TradeOrderItemListBean itemObject, int position) {
        // The holder is the one newView stored as the tag. Quantity and price are joined to fixed
        // prefixes by string concatenation, so any numeric type shows as plain text, e.g. a
        // quantity of 3 shows as 数量:3.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.productName.setText(itemObject.getTitle());
        holder.productNum.setText("数量:" + itemObject.getNum());
        holder.unitPrice.setText("单价:￥" + itemObject.getPrice());
    }


    @Override
    protected void newView(View convertView, int position) {
        // Only three child views are cached, because each nested row carries just a title, a
        // quantity and a price.
        ViewHolder holder = new ViewHolder();
        holder.productName = (TextView) convertView.findViewById(R.id.product_name);
        holder.productNum = (TextView) convertView.findViewById(R.id.product_num);
        holder.unitPrice = (TextView) convertView.findViewById(R.id.unit_price);
        convertView.setTag(holder);
    }


    class ViewHolder {
        TextView productName;
        TextView productNum;
        TextView unitPrice;
    }
}
