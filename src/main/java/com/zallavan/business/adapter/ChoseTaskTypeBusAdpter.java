/*
 * Single-choice list of task types from ChooseTaskTypeDto, showing each name with a tick when its
 * check flag is set. newView caches the label and tick in a ViewHolder tag, and holderView reads
 * it back. initChecked resets every flag so the caller can then mark one type.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.business.ChooseTaskTypeDto;
import com.library.adapter.MBaseAdapter;

import java.util.List;

/**
 * 选择任务类型列表
 */
public class ChoseTaskTypeBusAdpter extends MBaseAdapter<ChooseTaskTypeDto> {
    public ChoseTaskTypeBusAdpter(Context tx, List data, int resource) {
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
    protected void holderView(View convertView, ChooseTaskTypeDto itemObject, final int position) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.mTextView.setText(itemObject.getName());
        // Visibility is assigned on each bind, so a reused row's tick always matches the current
        // item's flag.
        holder.mImageView.setVisibility(itemObject.isCheck() ? View.VISIBLE : View.GONE);
    }


    // 单选
    public void initChecked() {
        // Guards against a null list; the method clears flags only and does not refresh the rows
        // itself.
        if (data != null) {
            for (ChooseTaskTypeDto d : data) {
                d.setCheck(false);
            }
        }
    }

    class ViewHolder {
        TextView mTextView;

        ImageView mImageView;
    }
}
