/*
 * Single-choice list of SKUs from GetShopGoodsSkuListDto, each row showing spec text and a tick
 * for the checked item. holderView reads the ViewHolder that newView tagged on the row.
 * initChecked clears every item's check flag so one SKU can then be marked.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.goodmanager.GetShopGoodsSkuListDto;
import com.library.adapter.MBaseAdapter;
import com.library.utils.StringUtil;

import java.util.List;

/**
 * 商品规格单选列表
 */
public class ChoseSpecAdpter extends MBaseAdapter<GetShopGoodsSkuListDto> {
    public ChoseSpecAdpter(Context tx, List data, int resource) {
        super(tx, data, resource);
    }

    @Override
    protected void newView(View convertView, int position) {
        ViewHolder holder = new ViewHolder();
        holder.mTextView = (TextView) convertView.findViewById(R.id.tv_chose_one);
        holder.mImageView = (ImageView) convertView.findViewById(R.id.iv_chose_one);
        convertView.setTag(holder);
    }

    @Override
    protected void holderView(View convertView, GetShopGoodsSkuListDto itemObject, final int position) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // Falls back to the goods title when specInfo is empty, so a product without specs shows
        // its title instead.
        if (StringUtil.isEmpty(itemObject.getSpecInfo())) {
            holder.mTextView.setText(itemObject.getTitle());
        } else {
            holder.mTextView.setText(itemObject.getSpecInfo());
        }
        // Assigned on each bind in both directions, so the tick always reflects the current item's
        // flag.
        holder.mImageView.setVisibility(itemObject.isCheck() ? View.VISIBLE : View.GONE);
    }


    // 单选
    public void initChecked() {
        // A null data list is skipped; only flags change here, and the rows are not refreshed.
        if (data != null) {
            for (GetShopGoodsSkuListDto d : data) {
                d.setCheck(false);
            }
        }
    }

    class ViewHolder {
        TextView mTextView;

        ImageView mImageView;
    }
}
