/*
 * Binds barcode search results to list rows, each showing a product image, name, price and
 * barcode. newView looks up the row's child views once and stores them in a ViewHolder on the
 * row's tag. holderView later reads that tag back and fills it from one GetGoodListByBarcodeDto,
 * so holderView relies on newView having tagged the same view first.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.gather.GetGoodListByBarcodeDto;
import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;

import java.util.List;

/**
 * 条码搜索商品列表
 */
public class BusinessSearchCodeGoodAdpter extends MBaseAdapter<GetGoodListByBarcodeDto> {
    public BusinessSearchCodeGoodAdpter(Context tx, List data, int resource) {
        super(tx, data, resource);
    }

    @Override
    protected void newView(View convertView, int position) {
        // Caching the lookups in the tag means binding an item does not repeat findViewById.
        ViewHolder holder = new ViewHolder();
        holder.tv_good_name = (TextView) convertView.findViewById(R.id.tv_good_name);
        holder.tv_good_price = (TextView) convertView.findViewById(R.id.tv_good_price);
        holder.tv_good_code = (TextView) convertView.findViewById(R.id.tv_good_code);
        holder.iv_good_icon = (ImageView) convertView.findViewById(R.id.iv_good_icon);
        holder.iv_chose = (ImageView) convertView.findViewById(R.id.iv_chose);
        convertView.setTag(holder);
    }

    @Override
    protected void holderView(View convertView, GetGoodListByBarcodeDto getGoodListByBarcodeDto, final int position) {

        // The image comes from default_image, with default_icon passed for both of the helper's
        // drawable arguments. Each text field gets its Chinese label as a prefix, so a price of
        // 12.5 shows as 价格:  ￥12.5.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        GlideUtil.loadPicture(getGoodListByBarcodeDto.getDefault_image(), holder.iv_good_icon, R.mipmap.default_icon, R.mipmap.default_icon);
        holder.tv_good_name.setText("商品名称:  " + getGoodListByBarcodeDto.getTitle());
        holder.tv_good_price.setText("价格:  ￥" + getGoodListByBarcodeDto.getPrice());
        holder.tv_good_code.setText("条形码:  " + getGoodListByBarcodeDto.getBarcode());
    }

    /**
     * Holds the views found once in newView so holderView can reach them through the row tag.
     */
    class ViewHolder {

        TextView tv_good_name;
        TextView tv_good_price;
        TextView tv_good_code;
        ImageView iv_good_icon;
        ImageView iv_chose;
    }
}
