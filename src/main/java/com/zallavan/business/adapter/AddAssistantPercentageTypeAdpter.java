/*
 * Fills a list row with the name of one shop business type. newView finds tv_name once and stores
 * it in a ViewHolder as the row's tag, and holderView reads that tag back on every bind, so
 * holderView relies on newView having run for that view first.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.shopmanage.GetShopBusinessTypeListDto;
import com.library.adapter.MBaseAdapter;

import java.util.List;

/**
 * 类描述:服务人员分成比例
 */
public class AddAssistantPercentageTypeAdpter extends MBaseAdapter<GetShopBusinessTypeListDto> {

    public AddAssistantPercentageTypeAdpter(Context context, List data, int resourceId) {
        super(context, data, resourceId);
    }

    @Override
    protected void newView(View convertView, int position) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, GetShopBusinessTypeListDto contentBean, int position) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();

        // Prefixing an empty string turns a null name into the text "null" instead of passing null
        // to setText.
        viewHolder.tv_name.setText("" + contentBean.getCat_name());
    }

    class ViewHolder {
        TextView tv_name;
    }
}
