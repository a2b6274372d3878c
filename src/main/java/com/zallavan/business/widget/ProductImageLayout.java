/*
 * Picker strip for product images: addImage appends a path to imageList and a matching
 * RefundImageItem thumbnail to imageLayout, and the add button hides once the count reaches three.
 * Tapping add only notifies the registered callback; images arrive through addImage. Each item's
 * delete button removes its own thumbnail and path and recomputes the add button's visibility.
 * imageList and imageLayout's children are kept in the same order, which lets delete find a child
 * by its list index.
 */
package com.zallavan.business.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.library.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 添加图片的layout
 */

public class ProductImageLayout extends LinearLayout {
    @InjectView(R.id.imageLayout)
    LinearLayout imageLayout;
    @InjectView(R.id.add)
    ImageView add;

    private List<String> imageList;
    private AddImageCallback addImageCallback;

    public ProductImageLayout(Context context) {
        this(context, null);
    }

    public ProductImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_product_image, this, true);
        ButterKnife.inject(this, view);
        imageList = new ArrayList<>();
    }

    public void addImage(String image) {
        imageList.add(image);
        RefundImageItem refundImageItem = new RefundImageItem(getContext());
        refundImageItem.setInfo(image);
        imageLayout.addView(refundImageItem);
        // Example: the third addImage makes the size 3 and hides the button.
        add.setVisibility(imageList.size() == 3 ? GONE : VISIBLE);
    }

    @OnClick(R.id.add)
    public void onClick() {
        if (addImageCallback != null) {
            addImageCallback.addImage();
        }
    }

    public List<String> getImageList() {
        // Returns the live list rather than a copy, so it reflects later adds and deletes.
        return imageList;
    }

    public void setAddImageCallback(AddImageCallback addImageCallback) {
        this.addImageCallback = addImageCallback;
    }

    public interface AddImageCallback {
        void addImage();
    }

    /**
     * Non-static inner class so delete can reach the outer list, container and add button.
     */
    class RefundImageItem extends FrameLayout {

        @InjectView(R.id.image)
        ImageView image;
        private String imageStr;

        public RefundImageItem(Context context) {
            this(context, null);
        }

        public RefundImageItem(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public RefundImageItem(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init();
        }

        private void init() {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_product_image_item, this, true);
            ButterKnife.inject(this, view);
        }

        public void setInfo(String imageStr) {
            GlideUtil.loadPicture(imageStr, image, R.mipmap.default_icon, R.mipmap.default_icon);
            this.imageStr = imageStr;
        }

        @OnClick(R.id.delete)
        public void onClick() {
            // The index must be read before the path is removed from the list; with duplicate
            // paths, indexOf finds the first match.
            imageLayout.removeViewAt(imageList.indexOf(imageStr));
            imageList.remove(imageStr);
            add.setVisibility(imageList.size() == 3 ? GONE : VISIBLE);
        }
    }

}
