/*
 * Shows a list of pictures from plain image strings. newView stores the row's single ImageView in
 * a ViewHolder tag, and holderView loads the item string into it with GlideUtil, passing the
 * default icon for both resource arguments.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zallavan.business.R;
import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;

import java.util.List;

/**
 * # 我的评价
 */

public class BusinessEvaluateAdpter extends MBaseAdapter<String> {

    public BusinessEvaluateAdpter(Context context, List<String> data, int resourceId) {
        super(context, data, resourceId);
    }

    @Override
    protected void newView(View convertView, int position) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, String pic, int position) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        GlideUtil.loadPicture(pic, viewHolder.iv_icon, R.mipmap.default_icon, R.mipmap.default_icon);

    }

    class ViewHolder {
        ImageView iv_icon;
    }
}
