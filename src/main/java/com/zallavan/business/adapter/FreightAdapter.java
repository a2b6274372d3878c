/*
 * Shows one row per shipping-fee template. The first FeeConf entry fills the row's own fee fields,
 * and the remaining entries are copied into a new list that a nested FreightInnerListAdapter shows
 * inside the row. Taps on edit and delete go to the Option callback passed to the constructor:
 * edit passes the template id and delete passes the row position.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.shopmanage.GetPostageListDto;
import com.zallavan.business.widget.listview.InnerListVIiew;
import com.library.adapter.MBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class FreightAdapter extends MBaseAdapter<GetPostageListDto> {
    private Option mListener;

    /**
     * listener may be null; both click handlers check for it, so taps then do nothing.
     */
    public FreightAdapter(Context context, List data, int resourceId, Option listener) {
        super(context, data, resourceId);
        this.mListener = listener;
    }

    @Override
    protected void newView(View convertView, int position) {
        ViewHolder holder = new ViewHolder();
        holder.mExpressionName = (TextView) convertView.findViewById(R.id.iv_expression_name);
        holder.mEditBtn = (Button) convertView.findViewById(R.id.btn_edit);
        holder.mDeleteBtn = (Button) convertView.findViewById(R.id.btn_delete);
        holder.mInnerLv = (InnerListVIiew) convertView.findViewById(R.id.inner_listview);
        holder.mNumValue = (TextView) convertView.findViewById(R.id.num_value);
        holder.mFreight = (TextView) convertView.findViewById(R.id.freight);
        holder.mOneMoreValue = (TextView) convertView.findViewById(R.id.one_more_value);
        holder.mRenew = (TextView) convertView.findViewById(R.id.renew);
        convertView.setTag(holder);
    }

    @Override
    protected void holderView(final View convertView, final GetPostageListDto itemObject, final  int position) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.mExpressionName.setText(itemObject.getName());
        // feeConf must hold at least one entry, or get(0) throws. Prefixing "" turns each value
        // into text; for an int value this also keeps setText from treating the number as a string
        // resource id.
        holder.mNumValue.setText("" + itemObject.getFeeConf().get(0).getStartStandard());
        holder.mFreight.setText("运费：￥" + itemObject.getFeeConf().get(0).getStartFee());
        holder.mOneMoreValue.setText("" + itemObject.getFeeConf().get(0).getAddStandard());
        holder.mRenew.setText("续费：￥" + itemObject.getFeeConf().get(0).getAddFee());

        // Copies entries from index 1 onward. With three entries, indexes 1 and 2 reach the inner
        // list; with one entry the inner list is empty.
        List<GetPostageListDto.FeeConfBean> feeConfBeanList = new ArrayList<>();
        for (int i = 1;i < itemObject.getFeeConf().size();i ++){
            feeConfBeanList.add(itemObject.getFeeConf().get(i));
        }
        // A new inner adapter is built on every bind, so a reused row's inner list shows this
        // item's entries. FreightInnerListAdapter casts the context to Activity, so this adapter
        // must be built with an Activity context.
        FreightInnerListAdapter freightInnerListAdapter =new FreightInnerListAdapter(context, feeConfBeanList, R.layout.freight_inner_item_layout);
        holder.mInnerLv.setAdapter(freightInnerListAdapter);

        // Listeners are reassigned on each bind. The anonymous classes capture the final
        // itemObject and position, so a reused row reports its current item.
        holder.mEditBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(itemObject.getId());
                }
            }
        });

        holder.mDeleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDelete(position);
                }
            }
        });
    }

    class ViewHolder {
        TextView mExpressionName;
        InnerListVIiew mInnerLv;
        Button mEditBtn;
        Button mDeleteBtn;
        TextView mNumValue;
        TextView mFreight;
        TextView mOneMoreValue;
        TextView mRenew;
    }

    /**
     * Callbacks for the row buttons: the edit button passes the template id, and the delete button
     * passes the list position.
     */
    public interface Option {
        void onItemClick(int expressionId);

        void onDelete(int position);
    }
}
