/*
 * Lists transfer accounts in a RecyclerView, building each row as a DragHolder that stacks an
 * account view over a background view. The data list is owned by the adapter and changed only
 * through replaceAll, addAll and delete, each of which notifies the RecyclerView. onBindViewHolder
 * copies one item into the row's views and wires its delete view and body. On a tap, the matching
 * caller-set callback receives the item, or nothing happens if no callback is set.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zallavan.business.R;
import com.zallavan.business.dto.settlementmanager.GetTransferAccountListDto;
import com.library.utils.Dp2PxUtil;

import java.util.ArrayList;
import java.util.List;

public class AccountOneAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * Row source: the position in this list equals the adapter position, and its size is the item
     * count.
     */
    private ArrayList<GetTransferAccountListDto> data;


    public AccountOneAdapter(Context context) {
        this.context = context;
        data = new ArrayList<>();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation uses no parent, so the explicit 78 dp height, converted to pixels, is what
        // sizes both views.
        View mybg = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_collection_menu, null);
        mybg.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Dp2PxUtil.dip2px(context, 78)));
        View topView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_out_account, null);
        topView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dp2PxUtil.dip2px(context, 78)));
        // Returns the RecyclerView holder obtained from the DragHolder, which was built with 2 as
        // mTrackingEdges.
        return new DragHolder(context, mybg, topView, 2).getDragViewHolder();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final GetTransferAccountListDto accountDto = data.get(position);
        // Recovers this adapter's DragHolder from the RecyclerView holder that onCreateViewHolder
        // returned.
        DragHolder dragHolder = (DragHolder) RecyclerDragHolder.getHolder(holder);

        dragHolder.account_logo.setImageResource(accountDto.getImageResource());
        dragHolder.title.setText(accountDto.getAccountTitle());
        dragHolder.content.setText(accountDto.getAccountContent());

        dragHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is looked up at tap time, so after an earlier row is deleted this
                // row still resolves to its own item. A row being removed returns NO_POSITION and
                // is ignored.
                final int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION)
                    return;
                final GetTransferAccountListDto accountDto = data.get(pos);
                if(deleteCallback != null)
                    deleteCallback.delete(accountDto,pos);
            }
        });

        dragHolder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION)
                    return;
                final GetTransferAccountListDto accountDto = data.get(pos);
                if(onClickListener != null)
                    onClickListener.onClick(accountDto);
            }
        });
    }

    /**
     * Swaps the contents of data for elem and refreshes all rows.
     */
    public void replaceAll(List<GetTransferAccountListDto> elem) {
        data.clear();
        data.addAll(elem);

        notifyDataSetChanged();
    }

    /**
     * New items go after the existing ones; the full list is then refreshed.
     */
    public void addAll(List<GetTransferAccountListDto> elem) {
        data.addAll(elem);

        notifyDataSetChanged();
    }


    /**
     * Index must be in 0..size-1, or ArrayList.remove throws and nothing is notified. On success,
     * only that row's removal is animated.
     */
    public void delete(int position) {
        data.remove(position);

        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    //########################################################################################
    private DeleteCallback deleteCallback;
    public void setDeleteCallback(DeleteCallback deleteCallback) {
        this.deleteCallback = deleteCallback;
    }

    /**
     * Gets the item and its adapter position as of the tap, matching the index delete expects.
     */
    public interface DeleteCallback {
        void delete(GetTransferAccountListDto accountDto, int position);
    }

    //########################################################################################
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Gets the item whose row body was tapped.
     */
    public interface OnClickListener {
        void onClick(GetTransferAccountListDto accountDto);
    }

    /**
     * 自己定义的类该类（Holder）必须继承RecyclerDragHolder
     */
    class DragHolder extends RecyclerDragHolder {
        /**
         * Assigned when initView runs ButterKnife.inject; null before that.
         */
        @InjectView(R.id.account_logo)
        ImageView account_logo;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.content)
        TextView content;
        @InjectView(R.id.containerView)
        RelativeLayout containerView;
        @InjectView(R.id.delete)
        TextView delete;

        public DragHolder(Context context, View bgView, View topView) {
            super(context, bgView, topView);
        }

        public DragHolder(Context context, View bgView, View topView, int mTrackingEdges) {
            super(context, bgView, topView, mTrackingEdges);
        }

        /**
         * @param itemView 覆写RecyclerDragHolder本方法若是不能使用ButterKnife框架接管Holder直接定义View
         */
        @Override
        public void initView(View itemView) {
            // Fills the annotated fields via AccountOneAdapter$DragHolder$$ViewInjector; a missing
            // id in itemView fails here.
            ButterKnife.inject(this, itemView);
        }
    }
}
