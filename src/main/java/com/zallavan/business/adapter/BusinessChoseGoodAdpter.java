/*
 * Binds one product row of a chooser list. newView looks up the row's name, price, barcode, icon
 * and check widgets once and keeps them in a ViewHolder set as the view's tag. holderView then
 * reads that tag back to fill the row from a GetGoodListDto, loading the product picture through
 * GlideUtil with the default icon for both resource arguments.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.gather.GetGoodListDto;
import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;

import java.util.List;

/**
 * # 我的商品adpter
 */

public class BusinessChoseGoodAdpter extends MBaseAdapter<GetGoodListDto> {

    public BusinessChoseGoodAdpter(Context context, List<GetGoodListDto> data, int resourceId) {
        super(context, data, resourceId);
    }

    /**
     * Runs for a newly created row view; holderView casts the tag set here, so a view must pass
     * through this method before it is bound.
     */
    @Override
    protected void newView(View convertView, int position) {
        BusinessChoseGoodAdpter.ViewHolder viewHolder = new BusinessChoseGoodAdpter.ViewHolder();
        viewHolder.tv_good_name = (TextView) convertView.findViewById(R.id.tv_good_name);
        viewHolder.tv_good_price  = (TextView) convertView.findViewById(R.id.tv_good_price);
        viewHolder.tv_good_code  = (TextView) convertView.findViewById(R.id.tv_good_code);
        viewHolder.iv_good_icon  = (ImageView) convertView.findViewById(R.id.iv_good_icon);
        viewHolder.iv_chose  = (ImageView) convertView.findViewById(R.id.iv_chose);

        convertView.setTag(viewHolder);

    }

    @Override
    protected void holderView(View convertView, GetGoodListDto gatherGoodDto, int position) {
        BusinessChoseGoodAdpter.ViewHolder viewHolder = (BusinessChoseGoodAdpter.ViewHolder) convertView.getTag();

        //常规属性赋值
        GlideUtil.loadPicture(gatherGoodDto.getDefault_image(),viewHolder.iv_good_icon,R.mipmap.default_icon,R.mipmap.default_icon);
        // Each label is joined to its value through an extra space, so the value sits two spaces
        // after the colon: a price of 12.5 gives "价格:  ￥12.5".
        viewHolder.tv_good_name.setText("商品名称: "+" "+gatherGoodDto.getTitle());
        viewHolder.tv_good_price.setText("价格: "+" ￥"+gatherGoodDto.getPrice());
        viewHolder.tv_good_code.setText("条形码: "+" "+gatherGoodDto.getBarcode());

    }

    /**
     * Caches the row's child views so rebinding a row skips repeated findViewById lookups.
     */
    class ViewHolder {
        TextView tv_good_name, tv_good_price, tv_good_code;
        ImageView iv_good_icon, iv_chose;
    }
}
