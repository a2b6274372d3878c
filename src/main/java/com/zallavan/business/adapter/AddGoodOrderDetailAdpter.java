/*
 * Shows order items whose counts can be edited in place, and reports every change to an Option
 * callback that owns the data. newView caches each row's views in a ViewHolder. holderView, run on
 * each bind, shows the delete and plus/minus controls and enables the count box only when the
 * item's edit flag is set. Clicks and typed counts reach Option with the position the row was
 * bound at. The adapter never changes an item itself, so Option must update the list and redraw.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.gather.GetOrderItemListDto;
import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;
import com.library.utils.StringUtil;

import java.util.List;

public class AddGoodOrderDetailAdpter extends MBaseAdapter<GetOrderItemListDto.OrderItemListBean> {
    /**
     * Receives every user action on a row; it must not be null, because each listener calls it
     * without a check.
     */
    private Option option;

    public AddGoodOrderDetailAdpter(Context context, List data, int resourceId,Option option) {
        super(context, data, resourceId);
        this.option=option;
    }

    @Override
    protected void newView(View convertView, int position) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tv_good_name = (TextView) convertView.findViewById(R.id.tv_good_name);
        viewHolder.tv_good_price = (TextView) convertView.findViewById(R.id.tv_good_price);
        viewHolder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
        viewHolder.iv_good_icon = (ImageView) convertView.findViewById(R.id.iv_good_icon);
        viewHolder.iv_subtract = (ImageView) convertView.findViewById(R.id.iv_subtract);
        viewHolder.iv_add = (ImageView) convertView.findViewById(R.id.iv_add);
        viewHolder.et_good_count = (EditText) convertView.findViewById(R.id.et_good_count);
        viewHolder.ll_content = (LinearLayout) convertView.findViewById(R.id.ll_content);
        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, final GetOrderItemListDto.OrderItemListBean orderItemListBean, final int position) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        // Each view state is set in both branches because rows are reused. In edit mode,
        // requestFocus moves focus to this row's count box every time the row binds.
        if(orderItemListBean.isEdit()){
            viewHolder.tv_delete.setVisibility(View.VISIBLE);
            viewHolder.iv_subtract.setVisibility(View.VISIBLE);
            viewHolder.iv_add.setVisibility(View.VISIBLE);

            viewHolder.et_good_count.setFocusable(true);
            viewHolder.et_good_count.setFocusableInTouchMode(true);
            viewHolder.et_good_count.requestFocus();
            viewHolder.et_good_count.setEnabled(true);
        }else{
            viewHolder.tv_delete.setVisibility(View.GONE);
            viewHolder.iv_subtract.setVisibility(View.GONE);
            viewHolder.iv_add.setVisibility(View.GONE);

            viewHolder.et_good_count.setFocusable(false);
            viewHolder.et_good_count.setFocusableInTouchMode(false);
            viewHolder.et_good_count.setEnabled(false);
        }
        GlideUtil.loadPicture(orderItemListBean.getImage(),viewHolder.iv_good_icon, R.mipmap.default_icon,R.mipmap.default_icon);
        viewHolder.tv_good_name.setText("商品名称: "+orderItemListBean.getTitle());
        viewHolder.tv_good_price.setText("价格: ￥:"+orderItemListBean.getPrice());
        // The previous watcher is removed before setText, so filling the box does not make the
        // last bound row's watcher save this item's count under that row's position.
        if(viewHolder.countWatcher!=null){
            viewHolder.et_good_count.removeTextChangedListener(viewHolder.countWatcher);
        }
        viewHolder.et_good_count.setText(""+orderItemListBean.getNum());
        // A new watcher is built on each bind so that it captures the current position, and it is
        // kept on the holder so the next bind can remove it.
        viewHolder.countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box is saved as a count of 0. Text like "12" is saved as 12. Text that
                // is not a valid int, including values above Integer.MAX_VALUE, is not saved.
                if(StringUtil.isEmpty(s.toString())){
                    option.saveData(position,0);
                }else{
                    try {
                        option.saveData(position,Integer.parseInt(s.toString()));
                    } catch (NumberFormatException e) {
                        // not a valid int; keep the last saved count
                    }
                }
            }
        };
        // Added after setText, so the bind itself triggers no saveData call.
        viewHolder.et_good_count.addTextChangedListener(viewHolder.countWatcher);
        // All four listeners use the position captured at bind time; for example, a row bound at 3
        // reports 3 until it is bound again, so Option should redraw after changing the list.
        viewHolder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.itemClick(position);
            }
        });
        viewHolder.iv_subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.subtract(position);
            }
        });
        viewHolder.iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.add(position);
            }
        });

        viewHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.delete(position);
            }
        });


    }

    class ViewHolder {
        ImageView iv_good_icon,iv_subtract, iv_add;
        TextView tv_good_name, tv_good_price, tv_delete;
        EditText et_good_count;
        /**
         * Watcher currently attached to et_good_count; it is null until the first bind.
         */
        TextWatcher countWatcher;
        LinearLayout ll_content;
    }

    /**
     * Callbacks keyed by list position. saveData receives the parsed count, or 0 when the box is
     * empty.
     */
    public interface Option {
        void delete(int position);
        void subtract(int position);
        void add(int position);
        void itemClick(int position);
        void saveData(int position,int count);
    }
}
