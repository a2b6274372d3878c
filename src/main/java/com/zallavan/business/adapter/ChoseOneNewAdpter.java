/*
 * Single-choice list of people from GetAssetsListDto, showing name, account and a tick for the
 * checked item. The tick follows each item's check flag. initChecked clears that flag on every
 * item, so a caller can then mark just one and only that row shows the tick on the next bind.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.marketing.GetAssetsListDto;
import com.library.adapter.MBaseAdapter;

import java.util.List;

/**
 * 单选列表
 */
public class ChoseOneNewAdpter extends MBaseAdapter<GetAssetsListDto> {
    public ChoseOneNewAdpter(Context tx, List data, int resource) {
        super(tx, data, resource);
    }

    @Override
    protected void newView(View convertView, int position) {
        ViewHolder holder = new ViewHolder();
        holder.mTextView = (TextView) convertView.findViewById(R.id.tv_chose_one_name);
        holder.tv_chose_one_useraccount = (TextView) convertView.findViewById(R.id.tv_chose_one_useraccount);
        holder.mImageView = (ImageView) convertView.findViewById(R.id.iv_chose_one);
        convertView.setTag(holder);
    }

    @Override
    protected void holderView(View convertView, GetAssetsListDto itemObject, final int position) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.mTextView.setText("姓名：" + itemObject.getNickname());
        holder.tv_chose_one_useraccount.setText("工号：" + itemObject.getUserAccount());
        // Visibility is set on every bind in both directions, so a reused row does not keep a tick
        // from its previous item.
        holder.mImageView.setVisibility(itemObject.isCheck() ? View.VISIBLE : View.GONE);
    }

    // 单选
    public void initChecked() {
        // data is the list held by the base adapter, and a null list is skipped. The method only
        // changes flags and leaves any redraw to the caller.
        if (data != null) {
            for (GetAssetsListDto d : data) {
                d.setCheck(false);
            }
        }
    }

    class ViewHolder {
        TextView mTextView;
        TextView tv_chose_one_useraccount;
        ImageView mImageView;
    }
}
