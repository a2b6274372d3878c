/*
 * Shows the products that can be added to a seckill activity, one row per GetSeckillGoodsListDto
 * with image, name, spec and price. newView stores the row's views in a ViewHolder tag, and
 * holderView reads it back. Each bind therefore reuses the lookups made when the row was created.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.marketing.GetSeckillGoodsListDto;
import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;
import com.library.utils.StringUtil;

import java.util.List;

/**
 * 秒杀活动添加商品列表
 */
public class BusinessSecKillGoodAdpter extends MBaseAdapter<GetSeckillGoodsListDto> {
    public BusinessSecKillGoodAdpter(Context tx, List data, int resource) {
        super(tx, data, resource);
    }

    @Override
    protected void newView(View convertView, int position) {
        // Caching the four views in the tag means binding does not repeat findViewById for each
        // item.
        ViewHolder holder = new ViewHolder();
        holder.tv_good_name = (TextView) convertView.findViewById(R.id.tv_good_name);
        holder.tv_good_price = (TextView) convertView.findViewById(R.id.tv_good_price);
        holder.tv_good_spes = (TextView) convertView.findViewById(R.id.tv_good_spes);

        holder.iv_good_icon = (ImageView) convertView.findViewById(R.id.iv_good_icon);

        convertView.setTag(holder);
    }

    @Override
    protected void holderView(View convertView, GetSeckillGoodsListDto secKillGood, final int position) {

        ViewHolder holder = (ViewHolder) convertView.getTag();
        // default_image is loaded into the icon, with default_icon passed for both of the helper's
        // drawable arguments.
        GlideUtil.loadPicture(secKillGood.getDefault_image(), holder.iv_good_icon, R.mipmap.default_icon, R.mipmap.default_icon);

        holder.tv_good_name.setText("商品名称: " + secKillGood.getTitle());
        // When StringUtil.isEmpty reports spec_info empty, the spec line reads 商品规格: 无 instead of
        // showing a bare label.
        if (StringUtil.isEmpty(secKillGood.getSpec_info())) {
            holder.tv_good_spes.setText("商品规格: " + "无");
        } else {
            holder.tv_good_spes.setText("商品规格: " + secKillGood.getSpec_info());
        }

        // For example, a price of 9.9 becomes 商品价格: ￥9.9.
        holder.tv_good_price.setText("商品价格: ￥" + secKillGood.getPrice());

    }

    class ViewHolder {

        TextView tv_good_name;
        TextView tv_good_price;
        TextView tv_good_spes;

        ImageView iv_good_icon;
    }
}
