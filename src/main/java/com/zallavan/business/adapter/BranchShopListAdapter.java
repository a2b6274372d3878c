/*
 * Shows the store list as rows: shop name, creation time and a status icon chosen from the shop's
 * review code. newView caches the three child views as the view's tag, and holderView reads that
 * tag back, so it relies on newView having run on the same view.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.shopmanage.StoreListDto;
import com.library.adapter.MBaseAdapter;

import java.util.List;

public class BranchShopListAdapter extends MBaseAdapter<StoreListDto> {

    public BranchShopListAdapter(Context context, List<StoreListDto> list, int item_id) {
        super(context, list, item_id);

    }

    @Override
    protected void newView(View convertView, int position) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
        viewHolder.iv_status = (ImageView) convertView.findViewById(R.id.iv_status);
        convertView.setTag(viewHolder);

    }

    @Override
    protected void holderView(View convertView, StoreListDto itemObject, int position) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.tv_name.setText(itemObject.getShopName());
        viewHolder.tv_time.setText(itemObject.getCreateTime());

        //审核状态 2:审核中, 1/4:通过, 其他:失败
        if (itemObject.getShopBranch() == 2) {
            viewHolder.iv_status.setImageResource(R.mipmap.pending_icon);
        } else if (itemObject.getShopBranch() == 1 || itemObject.getShopBranch() == 4) {
            viewHolder.iv_status.setImageResource(R.mipmap.pass_icon);
        } else {
            viewHolder.iv_status.setImageResource(R.mipmap.fail_icon);
        }
    }

    /**
     * Child views found once in newView and reused on each bind.
     */
    class ViewHolder {
        TextView tv_name;
        TextView tv_time;
        ImageView iv_status;
    }
}
