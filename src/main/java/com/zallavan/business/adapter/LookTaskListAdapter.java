/*
 * Renders one row per user taking part in a look task, showing the user's name, grade, account and
 * avatar, plus a status label and action icons. The shared task record mGoodsTask sets the layout
 * for every row through its check status and type. Each row's own status and agreement value then
 * pick which label shows. newView caches the child views in a ViewHolder stored as the row's tag,
 * and holderView reads that tag back, so newView must have run on a view before holderView binds
 * it. Icon taps are passed to the Option callbacks with the row's position.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.marketing.GetLookTaskDetailDto;
import com.zallavan.business.dto.marketing.GetLookTaskUserDetailDto;
import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;
import com.library.widget.CircleImageView;

import java.util.List;

public class LookTaskListAdapter extends MBaseAdapter<GetLookTaskUserDetailDto> {
    /**
     * One task record is shared by all rows, and its check status and type are read on every bind,
     * so rows already drawn keep their old layout until they are bound again.
     */
    private GetLookTaskDetailDto mGoodsTask;
    /**
     * Receiver for the four icon actions; the click handlers call it without a null check, so a
     * listener must be passed whenever the icons can be tapped.
     */
    private Option mListener;

    public LookTaskListAdapter(Context context, GetLookTaskDetailDto goodsTask, List data, int resourceId,Option option) {
        super(context, data, resourceId);
        this.mGoodsTask = goodsTask;
        this.mListener = option;
    }

    class ViewHolder {
        TextView mUserName;                 //用户名称
        TextView mUserRank;                 //用户等级
        TextView mUserAccount;              //用户账号
        CircleImageView mImageView;          //用户头像
        ImageView iv_delete;
        ImageView iv_not_agree;
        ImageView iv_agree;
        TextView tv_finished;
        TextView tv_alreadysubmit;
        CharSequence submitLabel;           //已提交标签原文
        TextView tv_going;
        TextView tv_notfinish;
        ImageView iv_task_details;
    }

    @Override
    protected void holderView(View convertView, final GetLookTaskUserDetailDto itemObject, final int position) {
        final ViewHolder holder = (ViewHolder) convertView.getTag();
        // Every label and icon is hidden first because row views are recycled; each branch below
        // turns on only what applies, and a check status outside 1 to 7 leaves the row with no
        // label or icon.
        holder.tv_finished.setVisibility(View.GONE);
        holder.tv_alreadysubmit.setVisibility(View.GONE);
        holder.tv_going.setVisibility(View.GONE);
        holder.tv_notfinish.setVisibility(View.GONE);
        holder.iv_delete.setVisibility(View.GONE);
        holder.iv_not_agree.setVisibility(View.GONE);
        holder.iv_agree.setVisibility(View.GONE);
        holder.iv_task_details.setVisibility(View.GONE);
        switch (mGoodsTask.getCheckStatus()) {//审批状态 1:未审批 2:已通过 3:已拒绝 4:已过期 5:终止 6:已截止 7.已失败
            case 1:
            case 2:
            case 3:
            case 5:
                if (mGoodsTask.getType() == 3){//分享商品
                    holder.iv_task_details.setVisibility(View.VISIBLE);
                    // For status 2, is_agree is split further: 0 shows finished, 1 not finished, 3
                    // going, and any other value shows the submitted label with the agree and
                    // disagree icons; e.g. status 2 with is_agree 2 gives the label plus both
                    // icons.
                    if (itemObject.getStatus() == 2){
                        if (itemObject.getIs_agree() == 0){
                            holder.tv_finished.setVisibility(View.VISIBLE);
                        }else if (itemObject.getIs_agree() == 1){
                            holder.tv_notfinish.setVisibility(View.VISIBLE);
                        }else if (itemObject.getIs_agree() == 3){
                            holder.tv_going.setVisibility(View.VISIBLE);
                        }else {
                            // The label's layout text is put back here because the status 4
                            // branches overwrite the same TextView with 终止, and a recycled view
                            // would otherwise still read 终止.
                            holder.tv_alreadysubmit.setText(holder.submitLabel);
                            holder.tv_alreadysubmit.setVisibility(View.VISIBLE);
                            holder.iv_not_agree.setVisibility(View.VISIBLE);
                            holder.iv_agree.setVisibility(View.VISIBLE);
                        }
                    }else if (itemObject.getStatus() == 1){
                        holder.tv_finished.setVisibility(View.VISIBLE);
                    }else if (itemObject.getStatus() == 3){
                        holder.tv_notfinish.setVisibility(View.VISIBLE);
                    }else if (itemObject.getStatus() == 4){
                        holder.tv_alreadysubmit.setText("终止");
                        holder.tv_alreadysubmit.setVisibility(View.VISIBLE);
                    }
                }else {
                    // Other task types map the user status straight to one label; a status other
                    // than 1 to 4 shows only the details icon.
                    holder.iv_task_details.setVisibility(View.VISIBLE);
                    switch (itemObject.getStatus()) {//任务状态 1:完成 2：进行中 3：未完成 4：终止
                        case 1:
                            holder.tv_finished.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            holder.tv_going.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            holder.tv_notfinish.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            holder.tv_alreadysubmit.setText("终止");
                            holder.tv_alreadysubmit.setVisibility(View.VISIBLE);
                            break;
                    }
                }
                break;
            case 4:
            case 6:
            case 7:
                // Check statuses 4, 6 and 7 offer only deletion; no status label or details icon
                // is shown for them.
                holder.iv_delete.setVisibility(View.VISIBLE);
                break;
        }
        holder.mUserName.setText(itemObject.getNickname());
        holder.mUserRank.setText(itemObject.getGrade());
        holder.mUserAccount.setText(itemObject.getUser_account());
        GlideUtil.loadPicture(itemObject.getAvatar(),holder.mImageView,R.mipmap.default_icon,R.mipmap.default_icon);
        // Listeners are reassigned on each bind, so a recycled view reports the position of the
        // row it now shows and not the one it was first bound to.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {//删除
            @Override
            public void onClick(View view) {
                mListener.delete(position);
            }
        });
        holder.iv_not_agree.setOnClickListener(new View.OnClickListener() {//不同意
            @Override
            public void onClick(View view) {
                mListener.disagree(position);
            }
        });
        holder.iv_agree.setOnClickListener(new View.OnClickListener() {//同意
            @Override
            public void onClick(View view) {
                mListener.agree(position);
            }
        });
        holder.iv_task_details.setOnClickListener(new View.OnClickListener() {//查看晒单详情
            @Override
            public void onClick(View view) {
                mListener.lookDetails(position);
            }
        });
    }

    @Override
    protected void newView(View convertView, int position) {
        ViewHolder holder = new ViewHolder();
        holder.mImageView = (CircleImageView) convertView.findViewById(R.id.circleimage_shop_user);
        holder.mUserName = (TextView) convertView.findViewById(R.id.user_name);
        holder.mUserRank = (TextView) convertView.findViewById(R.id.user_rank);
        holder.mUserAccount = (TextView) convertView.findViewById(R.id.user_account);
        holder.tv_finished = (TextView) convertView.findViewById(R.id.tv_finished);
        holder.tv_alreadysubmit = (TextView) convertView.findViewById(R.id.tv_alreadysubmit);
        // Captured once per inflated view, before any bind changes the text, so the submitted
        // label can be restored after the row has shown 终止.
        holder.submitLabel = holder.tv_alreadysubmit.getText();
        holder.tv_going = (TextView) convertView.findViewById(R.id.tv_going);
        holder.tv_notfinish = (TextView) convertView.findViewById(R.id.tv_notfinish);
        holder.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
        holder.iv_not_agree = (ImageView) convertView.findViewById(R.id.iv_not_agree);
        holder.iv_agree = (ImageView) convertView.findViewById(R.id.iv_agree);
        holder.iv_task_details = (ImageView) convertView.findViewById(R.id.iv_task_details);
        convertView.setTag(holder);
    }
    /**
     * Row actions, each given the position that holderView received for the tapped row.
     */
    public interface Option {
        void delete(int pos);
        void agree(int pos);
        void disagree(int pos);
        void lookDetails(int pos);
    }
}
