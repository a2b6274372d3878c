/*
 * Shows ordered goods in a read-only list, with a picture, name, price and count for each item.
 * newView caches the row's views in a ViewHolder tag, and holderView fills them from an
 * OrderItemListBean on every bind. The delete label appears only when the item's edit flag is set,
 * and the count box is always made unfocusable and disabled, so counts cannot be typed here.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.gather.GetOrderItemListDto;
import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;

import java.util.List;

public class AddGoodOrderAdpter extends MBaseAdapter<GetOrderItemListDto.OrderItemListBean> {

    public AddGoodOrderAdpter(Context context, List data, int resourceId) {
        super(context, data, resourceId);
    }

    @Override
    protected void newView(View convertView, int position) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tv_good_name = (TextView) convertView.findViewById(R.id.tv_good_name);
        viewHolder.tv_good_price = (TextView) convertView.findViewById(R.id.tv_good_price);
        viewHolder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
        viewHolder.iv_good_icon = (ImageView) convertView.findViewById(R.id.iv_good_icon);
        viewHolder.et_good_count = (EditText) convertView.findViewById(R.id.et_good_count);
        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, final GetOrderItemListDto.OrderItemListBean orderItemListBean, int position) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        // Visibility is set in both branches because convertView is reused; setting only VISIBLE
        // would leave the label showing on a recycled row whose item is not in edit mode.
        if(orderItemListBean.isEdit()){
            viewHolder.tv_delete.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tv_delete.setVisibility(View.GONE);
        }
        GlideUtil.loadPicture(orderItemListBean.getImage(),viewHolder.iv_good_icon, R.mipmap.default_icon,R.mipmap.default_icon);
        viewHolder.tv_good_name.setText("商品名称: "+orderItemListBean.getTitle());
        viewHolder.tv_good_price.setText("价格: ￥:"+orderItemListBean.getPrice());
        // The count is shown as plain text; for example, a num of 3 appears as "3".
        viewHolder.et_good_count.setText(""+orderItemListBean.getNum());
        // All three calls together keep the box from taking focus by key or touch and from
        // accepting input.
        viewHolder.et_good_count.setFocusable(false);
        viewHolder.et_good_count.setFocusableInTouchMode(false);
        viewHolder.et_good_count.setEnabled(false);

    }

    class ViewHolder {
        ImageView iv_good_icon,iv_subtract, iv_add;
        TextView tv_good_name,tv_good_price, tv_delete;
        EditText et_good_count;
    }
}
