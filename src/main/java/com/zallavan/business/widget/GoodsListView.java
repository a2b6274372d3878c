/*
 * Vertical list of order items: setData discards any existing rows and inflates one row per item.
 * Each row gets its title, price, quantity, SKU text and a Glide-loaded picture, with a default
 * icon as placeholder and error image. Two flags decide whether each row shows its status label
 * and whether it gets this view as click listener. They are read as each row is built, so they
 * must be set before setData to take effect. The click handler reads the goodsId tag of the tapped
 * row.
 */
package com.zallavan.business.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zallavan.business.R;
import com.zallavan.business.dto.ordermanager.GetGoodsOrderListDto;
import com.library.utils.GlideUtil;
import com.library.utils.StringUtil;

import java.util.List;

/**
 * 类说明:商品列表
 */

public class GoodsListView extends LinearLayoutCompat implements View.OnClickListener {

    private LayoutInflater inflater = null;
    private boolean isNeedClick = true;
    private boolean isNeedItemStatus = true;

    public GoodsListView(Context context) {
        this(context, null);
    }

    public GoodsListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
        setDividerDrawable(getResources().getDrawable(R.drawable.shape_divider));
        setOrientation(VERTICAL);
    }

    /**
     * 设置数据
     */
    public void setData(List<GetGoodsOrderListDto.TradeOrderItemListBean> list) {
        removeAllViews();
        // A null or empty list leaves the view empty, since rows were already removed above.
        if (list == null || list.size() == 0) return;
        for (GetGoodsOrderListDto.TradeOrderItemListBean item : list) {
            addChildView(item);
        }
    }

    /**
     * 添加子条目
     */
    private void addChildView(GetGoodsOrderListDto.TradeOrderItemListBean goods) {
        // Inflated with attachToRoot false so the row gets this parent's layout params but is
        // added explicitly at the end of addChildView.
        View v = inflater.inflate(R.layout.item_order_list_goods_details, this, false);
        TextView title = (TextView) v.findViewById(R.id.title);
        TextView money = (TextView) v.findViewById(R.id.goods_money);
        TextView number = (TextView) v.findViewById(R.id.buy_number);
        TextView info = (TextView) v.findViewById(R.id.goods_info);
        TextView status = (TextView) v.findViewById(R.id.status);
        ImageView goodsImg = (ImageView) v.findViewById(R.id.goods_img);
        title.setText(goods.getTitle());

        // For a price of 12.5 this shows ￥12.5; the quantity line below shows x3 for a count of 3.
        money.setText(StringUtil.toString("￥" + goods.getPrice()));
        number.setText(StringUtil.toString("x" + goods.getNum()));
        info.setText(goods.getSkuInfo());

        GlideUtil.loadPicture(goods.getPic(), goodsImg, R.mipmap.default_icon, R.mipmap.default_icon);

        // The status label is only ever made visible here; when the flag is off its visibility is
        // whatever the row layout declares.
        if (isNeedItemStatus)
            status.setVisibility(VISIBLE);

        //是否需要点击
        if (isNeedClick)
            v.setOnClickListener(this);

        addView(v);
    }

    @Override
    public void onClick(View v) {
        long goodsId = StringUtil.toLong(v.getTag(R.id.goodsId));
        // A tag that converts to -1 shows a short toast and stops.
        if (goodsId == -1) {
            Toast.makeText(getContext(), "商品Id为-1", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /**
     * 是否需要点击
     */
    public void setNeedClick(boolean needClick) {
        isNeedClick = needClick;
    }

    /**
     * 是否需要item状态显示
     */
    public void setNeedItemStatus(boolean needItemStatus) {
        isNeedItemStatus = needItemStatus;
    }


}
