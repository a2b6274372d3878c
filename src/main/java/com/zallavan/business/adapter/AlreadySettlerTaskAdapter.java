/*
 * Shows ended tasks as list rows and reports delete taps back to the host. newView finds each
 * row's child views once and stores them in a ViewHolder as the view's tag. holderView reads that
 * tag back, so it relies on newView having run on the same view first. The task type picks the
 * type label and the image, checkStatus picks the completion label, and the delete icon passes the
 * row position to the Option given to the constructor.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.marketing.GetEndTasksListDto;
import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;

import java.util.List;

public class AlreadySettlerTaskAdapter extends MBaseAdapter<GetEndTasksListDto> {
    public AlreadySettlerTaskAdapter(Context context, List<GetEndTasksListDto> list, int item_id,Option option) {
        super(context, list, item_id);
        this.option=option;
    }
    public Option option;
    /**
     * Callback the host implements; delete receives the position of the row that was bound when
     * its listener was set.
     */
    public interface Option{
        void delete(int position);
    }

    @Override
    protected void newView(View convertView, int position) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tv_task_name = (TextView) convertView.findViewById(R.id.tv_task_name);
        viewHolder.tv_task_type = (TextView) convertView.findViewById(R.id.tv_task_type);
        viewHolder.tv_bonus = (TextView) convertView.findViewById(R.id.tv_bonus);
        viewHolder.tv_receive_cout = (TextView) convertView.findViewById(R.id.tv_receive_cout);
        viewHolder.tv_complete_situation = (TextView) convertView.findViewById(R.id.tv_complete_situation);
        viewHolder.tv_receive_time = (TextView) convertView.findViewById(R.id.tv_receive_time);
        viewHolder.product_image = (ImageView) convertView.findViewById(R.id.product_image);
        viewHolder.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, GetEndTasksListDto itemObject, int position) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.tv_task_name.setText(itemObject.getTitle());
        // Types 1 and 2 load the task's default image, with the default icon as both fallbacks.
        // Type 3 and any other value show the bounty icon instead of an item image, and an unknown
        // type clears the label so a recycled row keeps no old text.
        if (itemObject.getType()==1){
            viewHolder.tv_task_type.setText("产品销售");
            GlideUtil.loadPicture(itemObject.getDefaultImage(), viewHolder.product_image, R.mipmap.default_icon, R.mipmap.default_icon);
        }else if (itemObject.getType()==2){
            viewHolder.tv_task_type.setText("全民拼购");
            GlideUtil.loadPicture(itemObject.getDefaultImage(), viewHolder.product_image, R.mipmap.default_icon, R.mipmap.default_icon);
        }else if (itemObject.getType()==3){
            viewHolder.tv_task_type.setText("赏金互动");
            GlideUtil.loadPicture("", viewHolder.product_image, R.mipmap.bounty_task_icon, R.mipmap.bounty_task_icon);
        }else {
            viewHolder.tv_task_type.setText("");
            GlideUtil.loadPicture("", viewHolder.product_image, R.mipmap.bounty_task_icon, R.mipmap.bounty_task_icon);
        }
        // A new listener is set on every bind, so a recycled row reports its current position, not
        // the one it showed before.
        viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.delete(position);
            }
        });

        // The reward's string form is added after a yuan sign with no rounding; the start and end
        // times are joined with a "至" separator.
        viewHolder.tv_bonus.setText("￥"+itemObject.getReward());
        viewHolder.tv_receive_time.setText(itemObject.getStartTime()+"至"+itemObject.getEndTime());
        // Status 4 shows completed and 6 shows terminated; 7 and every unlisted value show not
        // completed, so a rebind always overwrites the label.
        switch (itemObject.getCheckStatus()){
            case 4:
                viewHolder.tv_complete_situation.setText("已完成");
                break;
            case 6:
                viewHolder.tv_complete_situation.setText("终止");
                break;
            case 7:
                viewHolder.tv_complete_situation.setText("未完成");
                break;
            default:
                viewHolder.tv_complete_situation.setText("未完成");
                break;
        }
    }

    /**
     * Child views found once in newView and reused on each bind.
     */
    class ViewHolder {
        TextView tv_task_name;
        TextView tv_task_type;
        TextView tv_bonus;
        TextView tv_receive_cout;
        TextView tv_complete_situation;
        TextView tv_receive_time;
        ImageView product_image;
        ImageView iv_delete;


    }
}
