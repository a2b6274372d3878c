/*
 * Binds one inventory item into a list row. newView caches the row's widgets in a ViewHolder tag,
 * and holderView fills them with the title, three prices, the stock count and the formatted
 * modification time. holderView casts the tag, so newView must run on a view first.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.business.InventoryDetailsDto;
import com.library.adapter.MBaseAdapter;
import com.library.utils.DateUtil;

import java.util.List;

public class InventoryDetailAdapter extends MBaseAdapter<InventoryDetailsDto.ListBean> {
    public InventoryDetailAdapter(Context context, List<InventoryDetailsDto.ListBean> data, int resourceId) {
        super(context, data, resourceId);
    }

    @Override
    protected void holderView(View convertView, InventoryDetailsDto.ListBean itemObject, int position) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.productName.setText(itemObject.getTitle());
        // Appending "" turns each value into text; for an int value this also keeps setText from
        // treating it as a resource id. platformPrice shows the cost price, originPrice shows the
        // price, and stockPrice shows the market price.
        holder.platformPrice.setText(itemObject.getCostPrice()+"");
        holder.originPrice.setText(itemObject.getPrice()+"");
        holder.stockPrice.setText(itemObject.getMktPrice()+"");
        holder.stock.setText(itemObject.getStore()+"");
        // The raw modification time is passed through DateUtil.parseToyyyymmddhhmm before it is
        // displayed.
        holder.date.setText(DateUtil.parseToyyyymmddhhmm(itemObject.getModifiedTime()));
    }

    @Override
    protected void newView(View convertView, int position) {
        // Every id must exist in the layout given as resourceId; otherwise findViewById returns
        // null and holderView throws on that field.
        ViewHolder holder = new ViewHolder();
        holder.productImage = (ImageView) convertView.findViewById(R.id.product_image);
        holder.productName = (TextView) convertView.findViewById(R.id.product_name);
        holder.platformPrice = (TextView) convertView.findViewById(R.id.platform_price);
        holder.originPrice = (TextView) convertView.findViewById(R.id.origin_price);
        holder.stockPrice = (TextView) convertView.findViewById(R.id.stock_price);
        holder.stock = (TextView) convertView.findViewById(R.id.stock);
        holder.date = (TextView) convertView.findViewById(R.id.date);

        convertView.setTag(holder);
    }

    class ViewHolder{
        ImageView productImage;
        TextView productName;
        TextView platformPrice;
        TextView originPrice;
        TextView stockPrice;
        TextView stock;
        TextView date;
    }
}
