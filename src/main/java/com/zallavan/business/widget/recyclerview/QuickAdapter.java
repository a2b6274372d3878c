package com.zallavan.business.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over one item layout. Subclasses fill each row in convert; the list is
 * held here and changed through replaceAll, addAll and remove, or through getData followed by a
 * notify call.
 */
public abstract class QuickAdapter<T> extends RecyclerView.Adapter<BaseAdapterHelper> {

    private final Context mContext;

    private final int layoutResId;

    private final List<T> data = new ArrayList<>();

    private OnItemClickListener<T> onItemClickListener;

    public QuickAdapter(Context context, int layoutResId) {
        this.mContext = context;
        this.layoutResId = layoutResId;
    }

    @Override
    public BaseAdapterHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        final BaseAdapterHelper helper = new BaseAdapterHelper(itemView);
        // The position is read at click time, so rows moved by inserts or removals report where
        // they are now.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = helper.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, position, data.get(position));
                }
                if (position != RecyclerView.NO_POSITION) {
                    v.setTag(position);
                }
                QuickAdapter.this.onClick(v);
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = helper.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemLongClick(v, position, data.get(position));
                    return true;
                }
                return false;
            }
        });
        return helper;
    }

    @Override
    public void onBindViewHolder(BaseAdapterHelper helper, int position) {
        helper.itemView.setTag(position);
        convert(helper, data.get(position));
    }

    /**
     * A tap on a row, whose view carries its position as the tag. Subclasses override it.
     */
    public void onClick(View v) {
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Fills one row from its item.
     */
    protected abstract void convert(BaseAdapterHelper helper, T item);

    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * The adapter's own list. Changes made through it need a notify call to show.
     */
    public List<T> getData() {
        return data;
    }

    /**
     * Shows exactly the given items; the elements are copied into the adapter's list.
     */
    public void replaceAll(List<T> elements) {
        data.clear();
        data.addAll(elements);
        notifyDataSetChanged();
    }

    /**
     * Appends the given items after the current ones.
     */
    public void addAll(List<T> elements) {
        int start = data.size();
        data.addAll(elements);
        notifyItemRangeInserted(start, elements.size());
    }

    public void remove(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
