/*
 * Row used when adding a product to pick one value of a specification or attribute: it shows a
 * title and lays the values out as tappable chips in a FlexboxLayout. setTypeDatas records the
 * property id and value list and adds one chip per value, each tagged with its value id. Tapping a
 * chip restores the previous chip to the normal colours and highlights the tapped one. It then
 * reports the property id and value id to the listener, so at most one chip is highlighted at a
 * time.
 */
package com.zallavan.business.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zallavan.business.R;
import com.zallavan.business.dto.shopmanage.ValuesDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明:添加商品中的规格和属性
 */

public class GoodsTypeView extends LinearLayout {

    @InjectView(R.id.title)
    TextView mTitle;
    @InjectView(R.id.type_layout)
    FlexboxLayout mTypeLayout;

    /**
     * The currently highlighted chip, or null before the first tap.
     */
    private TextView select = null;
    private String defaultColor = "#4A4A4A";
    private String selectedColor = "#FFFFFF";
    private List<ValuesDto> values = null;
    private GoodsTypeView.OnValueListener listener = null;
    /**
     * Stays -1 until setTypeDatas runs, and is what the listener receives as the property id.
     */
    private long propId = -1;

    private OnClickListener typeListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is a boxed long set in addType, so the cast unboxes it.
            long valueId = (long) v.getTag(R.id.valueId);

            if (select != null) {
                select.setTextColor(Color.parseColor(defaultColor));
                select.setBackgroundResource(R.drawable.bg_type_normal);
            }
            select = (TextView) v;
            select.setTextColor(Color.parseColor(selectedColor));
            select.setBackgroundResource(R.drawable.bg_type_selected);
            if (listener != null) listener.onValue(propId, valueId);
        }
    };

    public GoodsTypeView(Context context) {
        this(context, null);
    }

    public GoodsTypeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View v = LayoutInflater.from(context).inflate(R.layout.view_goods_type, this);
        ButterKnife.inject(this, v);
        values = new ArrayList<>();
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * 设置类型
     */
    public void setTypeDatas(long propId, List<ValuesDto> types) {
        // A null types list throws at addAll; the new chips are appended to whatever mTypeLayout
        // already holds.
        this.values.clear();
        this.values.addAll(types);
        this.propId = propId;
        for (ValuesDto item : types) {
            addType(item.getValueId(), item.getValue());
        }
    }

    /**
     * 添加类型 动态添加
     *
     * @param id   属性id
     * @param type 类型
     */
    private void addType(long id, String type) {
        TextView text = new TextView(getContext());
        // These raw layout and padding numbers are pixels, while setTextSize(13) below is in
        // scaled pixels.
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 50);
        text.setPadding(20, 0, 20, 0);
        text.setBackgroundResource(R.drawable.bg_type_normal);
        text.setText(type);
        text.setTextColor(Color.parseColor(defaultColor));
        text.setTextSize(13);
        text.setGravity(Gravity.CENTER);
        params.rightMargin = 20;
        text.setLayoutParams(params);
        // All chips share one listener, which finds the chosen value through the valueId tag.
        text.setOnClickListener(typeListener);
        text.setTag(R.id.valueId, id);
        mTypeLayout.addView(text);
    }

    /**
     * 添加属性值监听器
     */
    public void setOnValueListener(GoodsTypeView.OnValueListener listener) {
        this.listener = listener;
    }

    /**
     * 属性监听
     */
    public interface OnValueListener {
        /**
         * 属性值
         *
         * @param propId  属性名 id
         * @param valueId 属性值 id
         */
        void onValue(long propId, long valueId);
    }
}
