/*
 * Binds one group-buy product row. newView caches the name, price, spec and icon views in a
 * ViewHolder tag, and holderView fills them from a GetProductListDto. It loads the picture through
 * GlideUtil, passing the default icon for both resource arguments.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.marketing.GetProductListDto;
import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;
import com.library.utils.StringUtil;

import java.util.List;

/**
 * # 我的商品adpter
 */

public class BusinessFightPurchaseGoodAdpter extends MBaseAdapter<GetProductListDto> {

    public BusinessFightPurchaseGoodAdpter(Context context, List<GetProductListDto> data, int resourceId) {
        super(context, data, resourceId);
    }

    /**
     * Called for a newly created row; holderView casts the tag set here.
     */
    @Override
    protected void newView(View convertView, int position) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tv_good_name = (TextView) convertView.findViewById(R.id.tv_good_name);
        viewHolder.tv_good_price  = (TextView) convertView.findViewById(R.id.tv_good_price);
        viewHolder.tv_good_spes  = (TextView) convertView.findViewById(R.id.tv_good_spes);
        viewHolder.iv_good_icon  = (ImageView) convertView.findViewById(R.id.iv_good_icon);

        convertView.setTag(viewHolder);

    }

    @Override
    protected void holderView(View convertView, GetProductListDto fightPurchaseGood, int position) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();

        //常规属性赋值
        GlideUtil.loadPicture(fightPurchaseGood.getDefault_image(),viewHolder.iv_good_icon,R.mipmap.default_icon,R.mipmap.default_icon);
        viewHolder.tv_good_name.setText("商品名称: "+fightPurchaseGood.getTitle());
        // A spec that StringUtil.isEmpty reports as empty is shown as "无" rather than as a bare
        // label; a spec of "红色" gives "商品规格: 红色".
        if (StringUtil.isEmpty(fightPurchaseGood.getSpec_info())){
            viewHolder.tv_good_spes.setText("商品规格: "+"无");
        }else {
            viewHolder.tv_good_spes.setText("商品规格: "+fightPurchaseGood.getSpec_info());
        }
        // The price gets a yuan sign: 9.9 gives "商品价格: ￥9.9".
        viewHolder.tv_good_price.setText("商品价格: ￥"+fightPurchaseGood.getPrice());

    }

    /**
     * Holds the row's child views, looked up once in newView.
     */
    class ViewHolder {
        TextView tv_good_name, tv_good_price, tv_good_spes;
        ImageView iv_good_icon;
    }
}
