/*
 * Shows percentage-setting records as rows with the goods title and set and delete buttons. Each
 * button passes the row position to an Option callback. newView caches the child views in a
 * ViewHolder tag, and holderView reads it back, relying on newView having run on that view.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.marketing.GetSetingListDto;
import com.library.adapter.MBaseAdapter;

import java.util.List;

public class BusinessAssistantPercentageAdpter extends MBaseAdapter<GetSetingListDto> {
    /**
     * Set once in the constructor and called by both buttons; it must not be null before a button
     * is tapped.
     */
    private Option option;
    public interface Option{
        void set(int position);
        void delete(int position);
    }

    public BusinessAssistantPercentageAdpter(Context context, List data, int item_id,Option option) {
        super(context, data, item_id);  
        this.option=option; 
    }

    @Override
    protected void newView(View convertView, int position) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        viewHolder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
        viewHolder.tv_set = (TextView) convertView.findViewById(R.id.tv_set); 
        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, GetSetingListDto contentBean, int position) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.tv_name.setText(contentBean.getGoodTitle());
        // Replaced on each bind, so a recycled row reports the position it now shows.
        viewHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.delete(position);
            }
        });
        viewHolder.tv_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.set(position);
            }
        });

    }

    class ViewHolder {
        TextView tv_name;
        TextView tv_delete;
        TextView tv_set;
    }
}
