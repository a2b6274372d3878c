/*
 * Shows a horizontal row of star images that setStar rebuilds, using resource ids and a size read
 * from styled attributes in the constructor.
 */
package com.zallavan.business.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zallavan.business.R;

public class StarDisplayView extends LinearLayout {
    private int mStarFullResId;
    private int mStarHalfResId;
    private int mStarEmptyResId;
    private int mStarSize;

    public StarDisplayView(Context context) {
        this(context, null);
    }

    public StarDisplayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StarDisplayView);
        try {
            // Attributes are read by index 0 to 3 of the StarDisplayView styleable, so that order
            // must match; missing ids fall back to -1 and a missing size to 40 pixels.
            mStarFullResId = a.getResourceId(0, -1);
            mStarHalfResId = a.getResourceId(1, -1);
            mStarEmptyResId = a.getResourceId(2, -1);
            mStarSize = a.getDimensionPixelOffset(3,40);
        }finally {
            a.recycle();
        }

    }

    public void setStar(int num){
        removeAllViews();
        // Aims at five stars: num full stars, then 5-num empty ones, so 3 gives three full and two
        // empty. A num above 5 gives num full stars and no empty ones.
        for(int i = 1; i<= num; i++){
            addImageView(mStarFullResId);
        }
        for(int i = 1; i<= 5-num; i++){
            addImageView(mStarEmptyResId);
        }
    }

    private void addImageView(int resId){
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(resId);
        LayoutParams params = new LayoutParams(mStarSize, mStarSize);
        imageView.setLayoutParams(params);
        addView(imageView);
    }
}
