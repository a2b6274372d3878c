/*
 * Shows each second-level applicant request as a row with the parent name, nickname and mobile
 * number, plus accept and refuse buttons. newView keeps the views in a ViewHolder tag and
 * holderView fills them. holderView also wires both buttons to the OnItemTwoChoiceListener given
 * at construction, passing the row view, its position and the request id.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.marketing.GetAssetsTwoApplyListDto;
import com.zallavan.business.widget.listview.OnItemTwoChoiceListener;
import com.library.adapter.MBaseAdapter;

import java.util.List;

public class TwoExamineAdpter extends MBaseAdapter<GetAssetsTwoApplyListDto>
{

    /**
     * This may be null. Clicks are then ignored by the null checks in holderView.
     */
    private OnItemTwoChoiceListener mListener;


    public TwoExamineAdpter(Context context, List<GetAssetsTwoApplyListDto> data,
                            int resourceId, OnItemTwoChoiceListener listener) {
        super(context, data, resourceId);
        this.mListener = listener;
    }

    class ViewHolder {
        TextView mSubLevel;
        TextView applyName;
        TextView telPhone;
        Button mOk;
        Button mRefuse;
    }

    @Override
    protected void newView(View convertView, int position) {
        ViewHolder holder = new ViewHolder();
        holder.mSubLevel = (TextView) convertView.findViewById(R.id.examine_sublevel);
        holder.applyName = (TextView) convertView.findViewById(R.id.examine_applyname);
        holder.telPhone = (TextView) convertView.findViewById(R.id.examine_telphone);
        holder.mOk = (Button) convertView.findViewById(R.id.ok_btn);
        holder.mRefuse = (Button) convertView.findViewById(R.id.refuse_btn);
        convertView.setTag(holder);
    }

    @Override
    protected void holderView(final View convertView, final GetAssetsTwoApplyListDto itemObject, final int position) {
        final ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.mSubLevel.setText(itemObject.getParentAssetsName());
        viewHolder.applyName.setText(itemObject.getNickname());
        viewHolder.telPhone.setText(itemObject.getMobile());
        // The id is captured on each bind, so the click handlers report the item that is bound
        // now.
        final long twoId = itemObject.getId();
        // The handlers are replaced on every bind. Without this, a recycled row view would still
        // report the position and id of the item it showed before.
        viewHolder.mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.OnOk(convertView, position, twoId);
                }
            }
        });
        // Refuse calls OnCancel with the same row view, position and id that accept passes to
        // OnOk.
        viewHolder.mRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.OnCancel(convertView, position, twoId);
                }
            }
        });
    }

}
