/*
 * Full-screen image viewer. open passes a start index and a URL list in the Intent. onCreate
 * builds a black FrameLayout in code, with a ViewPager and a bottom page counter, and jumps to the
 * start page. The adapter makes one ImageView per URL and loads it through GlideUtil. Turning a
 * page updates the counter, and tapping an image closes the screen.
 */
package com.library.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.utils.Dp2PxUtil;
import com.library.utils.GlideUtil;

import java.util.ArrayList;

/**
 * 大图浏览：左右翻页查看全部图片，点击图片关闭
 */
public class ImageActivity extends Activity {
    /**
     * Extra keys shared by open and onCreate; both must use the same strings.
     */
    private static final String KEY_INDEX = "index";
    private static final String KEY_URLS = "urls";

    private ArrayList<String> urls;
    private TextView indicator;

    /**
     * 从第index张开始浏览urls中的图片
     */
    public static void open(Context context, int index, ArrayList<String> urls) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra(KEY_INDEX, index);
        intent.putStringArrayListExtra(KEY_URLS, urls);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        urls = getIntent().getStringArrayListExtra(KEY_URLS);
        // A missing index extra defaults to the first image.
        int index = getIntent().getIntExtra(KEY_INDEX, 0);

        // The layout is built in code, so this screen needs no layout resource.
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Keeps the counter 24dp above the bottom edge, converted to pixels for the screen
        // density.
        indicatorParams.bottomMargin = Dp2PxUtil.dip2px(this, 24);
        root.addView(indicator, indicatorParams);
        setContentView(root);

        pager.setAdapter(new ImagePagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // false jumps straight to the page without scrolling; the ViewPager clamps an index
        // outside the list to the nearest valid page.
        pager.setCurrentItem(index, false);
        // Shows the counter for the page the pager actually settled on, because the listener may
        // not fire for this first placement.
        showIndicator(pager.getCurrentItem());
    }

    private void showIndicator(int position) {
        // Pages are shown counting from 1, so position 0 of 3 URLs reads "1/3"; an empty list
        // shows an empty label.
        indicator.setText(urls.isEmpty() ? "" : (position + 1) + "/" + urls.size());
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its own ImageView, so a view matches only its own object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a new ImageView; destroyItem removes it when the page leaves the
            // pager's range.
            ImageView imageView = new ImageView(ImageActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping any image closes the viewer.
                    finish();
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // The image loads asynchronously, and the view is returned straight away.
            GlideUtil.loadPicture(urls.get(position), imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view releases a page the pager no longer keeps.
            container.removeView((View) object);
        }
    }
}
