/*
 * Shows a merchant's group-buy campaigns as list rows and forwards the row buttons to an Option
 * callback. newView caches the child views in a ViewHolder tag. holderView first hides every badge
 * and button, then fills in the date, name and joined/target count. It picks the visible badge and
 * buttons from the audit status and, for approved entries, from the sale status. The callbacks
 * receive only the row position.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.marketing.GetGoListDto;
import com.library.adapter.MBaseAdapter;

import java.util.List;

/**
 * # 我的拼购
 */

public class BusinessFightPurchaseAdpter extends MBaseAdapter<GetGoListDto> {

    /**
     * Click receiver supplied by the constructor and shared by all rows.
     */
    private Option option;

    public BusinessFightPurchaseAdpter(Context context, List<GetGoListDto> data, int resourceId, Option option) {
        super(context, data, resourceId);
        this.option = option;
    }

    /**
     * Called for a newly created row; holderView casts the tag set here, so a view must pass
     * through this method before it is bound.
     */
    @Override
    protected void newView(View convertView, int position) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
        viewHolder.tv_verifying = (TextView) convertView.findViewById(R.id.tv_verifying);
        viewHolder.tv_going = (TextView) convertView.findViewById(R.id.tv_going);
        viewHolder.tv_announcing = (TextView) convertView.findViewById(R.id.tv_announcing);
        viewHolder.tv_announced = (TextView) convertView.findViewById(R.id.tv_announced);
        viewHolder.tv_offsale = (TextView) convertView.findViewById(R.id.tv_offsale);
        viewHolder.tv_refuse = (TextView) convertView.findViewById(R.id.tv_refuse);
        viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        viewHolder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
        viewHolder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
        viewHolder.iv_offsale  = (ImageView) convertView.findViewById(R.id.iv_offsale);
        viewHolder.iv_reverify  = (ImageView) convertView.findViewById(R.id.iv_reverify);
        viewHolder.iv_edit  = (ImageView) convertView.findViewById(R.id.iv_edit);
        viewHolder.ll_edit = (LinearLayout) convertView.findViewById(R.id.ll_edit);

        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, GetGoListDto contentBean, final int position) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();

        // Everything that depends on status starts hidden, including the action bar, because rows
        // are reused. A status not matched below leaves the row with no badge and no actions.
        viewHolder.tv_verifying.setVisibility(View.GONE);
        viewHolder.tv_going.setVisibility(View.GONE);
        viewHolder.tv_announcing.setVisibility(View.GONE);
        viewHolder.tv_announced.setVisibility(View.GONE);
        viewHolder.tv_offsale.setVisibility(View.GONE);
        viewHolder.tv_refuse.setVisibility(View.GONE);
        viewHolder.iv_offsale.setVisibility(View.GONE);
        viewHolder.iv_reverify.setVisibility(View.GONE);
        viewHolder.iv_edit.setVisibility(View.GONE);
        viewHolder.ll_edit.setVisibility(View.GONE);

        viewHolder.tv_time.setText(contentBean.getCreateDate());
        viewHolder.tv_name.setText("商品名称:  "+contentBean.getName());
        // Progress reads as joined over target: 3 joined of a target of 10 gives "3份/10份".
        viewHolder.tv_count.setText(contentBean.getJoined()+"份/"+contentBean.getTarget()+"份");


        // The audit codes here differ from the coupon and red-packet rows. Code 2 is pending and
        // shows only its badge, with no action bar. Code 0 is rejected and shows the reverify
        // button. Code 1 is approved and then branches on getStatus.
        if (contentBean.getAuditStatus()==2){//审核中
            viewHolder.tv_verifying.setVisibility(View.VISIBLE);
            viewHolder.ll_edit.setVisibility(View.GONE);
        }else if (contentBean.getAuditStatus()==0){//0为审核未通过
            viewHolder.tv_refuse.setVisibility(View.VISIBLE);
            viewHolder.ll_edit.setVisibility(View.VISIBLE);
            viewHolder.iv_reverify.setVisibility(View.VISIBLE);
            viewHolder.iv_edit.setVisibility(View.GONE);
        }else if (contentBean.getAuditStatus()==1){//1为审核通过
            // For approved entries, sale status 1 shows the in-progress badge with the off-sale
            // button. Status 2 shows the announcing badge, and both 3 and 4 show the announced
            // badge. Status 5 shows the off-sale badge. Statuses 2 to 5 open the action bar
            // without making any button in it visible.
            if (contentBean.getStatus()==1){
                viewHolder.tv_going.setVisibility(View.VISIBLE);
                viewHolder.ll_edit.setVisibility(View.VISIBLE);
                viewHolder.iv_offsale.setVisibility(View.VISIBLE);
                viewHolder.iv_edit.setVisibility(View.GONE);
            }else if (contentBean.getStatus()==2){
                viewHolder.tv_announcing.setVisibility(View.VISIBLE);
                viewHolder.ll_edit.setVisibility(View.VISIBLE);
                viewHolder.iv_edit.setVisibility(View.GONE);
            }else if (contentBean.getStatus()==3){
                viewHolder.tv_announced.setVisibility(View.VISIBLE);
                viewHolder.ll_edit.setVisibility(View.VISIBLE);
                viewHolder.iv_edit.setVisibility(View.GONE);
            }else if (contentBean.getStatus()==4){
                viewHolder.tv_announced.setVisibility(View.VISIBLE);
                viewHolder.ll_edit.setVisibility(View.VISIBLE);
                viewHolder.iv_edit.setVisibility(View.GONE);
            }else if (contentBean.getStatus()==5){
                viewHolder.tv_offsale.setVisibility(View.VISIBLE);
                viewHolder.ll_edit.setVisibility(View.VISIBLE);
                viewHolder.iv_edit.setVisibility(View.GONE);
            }

        }

        //点击事件
        viewHolder.iv_offsale.setOnClickListener(new View.OnClickListener() {
            // Listeners are attached again on every bind, so each one captures the position of the
            // item now shown in this row; position is final for that capture.
            @Override
            public void onClick(View v) {
                option.offsale(position);
            }
        });

        viewHolder.iv_reverify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.reverify(position);
            }
        });

        viewHolder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option.edit(position);
            }
        });

    }

    /**
     * Implemented by the hosting screen; each method receives the adapter position of the tapped
     * row, not the item itself.
     */
    public interface Option {
        void offsale(int position);
        void reverify(int position);
        void edit(int position);
    }

    /**
     * Holds the row's child views, looked up once in newView.
     */
    class ViewHolder {
        TextView tv_time, tv_verifying, tv_going, tv_announcing, tv_announced, tv_offsale,
                tv_refuse, tv_name, tv_money, tv_count;

        ImageView iv_offsale, iv_reverify, iv_edit;
        LinearLayout ll_edit;
    }
}
