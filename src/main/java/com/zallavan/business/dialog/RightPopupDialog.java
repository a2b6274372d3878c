/*
 * Shows a menu of text items with optional icons in a full-screen PopupWindow, placed below an
 * anchor view when there is room and above it otherwise. The constructor inflates the popup and
 * finds its list and container. init() must then fill the list and measure the popup, because
 * show() places it by that measured size, which is 0 before init(). Tapping an item sends its
 * position to the optional Callback and closes the popup; a tap on the container view closes it
 * without a callback.
 */
package com.zallavan.business.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.support.annotation.ColorInt;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.zallavan.business.R;
import com.zallavan.business.widget.recyclerview.BaseAdapterHelper;
import com.zallavan.business.widget.recyclerview.MyLinearLayoutManager;
import com.zallavan.business.widget.recyclerview.OnItemClickListener;
import com.zallavan.business.widget.recyclerview.QuickAdapter;
import com.library.utils.LogUtil;

import java.util.List;

public class RightPopupDialog implements View.OnClickListener, OnItemClickListener<RightPopupDialog.MenuItem> {
    private RecyclerView recyclerView;

    private Context context;

    private Callback callback;

    private View popuView;

    private PopupWindow popupWindow;

    /**
     * Measured size of the whole popup view, set by init() and read by show().
     */
    private int popuViewWidth;
    private int popuViewHeight;
    private View container;
    private QuickAdapter<MenuItem> menuAdapter;


    public RightPopupDialog(Context context) {
        this.context = context;
        popuView = View.inflate(context, R.layout.dialog_right_popup, null);
        popupWindow = new PopupWindow(popuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A background drawable is set so the PopupWindow can treat outside touches as dismissal;
        // the transparent colour keeps it invisible.
        Drawable d = new PaintDrawable(context.getResources().getColor(R.color.transparent));
        popupWindow.setBackgroundDrawable(d);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        initDialog();

    }

    private void initDialog() {
        recyclerView = (RecyclerView) popuView.findViewById(R.id.recycler_view);
        container = popuView.findViewById(R.id.containerView);
        container.setOnClickListener(this);

    }

    public void show(View view) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Raw display size is used. The room check measures from the anchor's bottom to the
        // screen's bottom edge.
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        LogUtil.d("height-location[1]:" + (height - location[1]));
        LogUtil.d("popuViewHeight:" + popuViewHeight);
        // enough room below the anchor: drop down, otherwise show centred above it
        if (height - location[1] - view.getHeight() > popuViewHeight) {
            popupWindow.showAsDropDown(view, 5, 0);
        } else {
            LogUtil.d("popuView.getWidth():" + popuViewWidth);
            LogUtil.d("popuView.getHeight():" + popuViewHeight);
            LogUtil.d("location[1]:" + location[1]);
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                    location[0] + view.getWidth() / 2 - popuViewWidth / 2,
                    location[1] - popuViewHeight);
        }
    }


    public void init(List<MenuItem> menuItems) {
        menuAdapter = new QuickAdapter<MenuItem>(context, R.layout.item_right_popup) {
            @Override
            protected void convert(BaseAdapterHelper helper, MenuItem item) {
                ImageView imageView = helper.getImageView(R.id.image);
                // An imageRes of -1 marks a text-only item, whose icon view is hidden; any other
                // value is shown as a drawable resource.
                if (item.imageRes == -1) {
                    imageView.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(item.imageRes);
                }
                helper.setText(R.id.item, item.item);
            }
        };
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerView.addItemDecoration(new PopupLinearItemDecoration(context.getResources().getColor(R.color.white)));
        recyclerView.setAdapter(menuAdapter);

        menuAdapter.replaceAll(menuItems);
        menuAdapter.setOnItemClickListener(this);


        // Both specs are UNSPECIFIED, so the popup view takes whatever size its content asks for;
        // that size is what show() uses for placement.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        popuView.measure(w, h);
        popuViewWidth = popuView.getMeasuredWidth();
        popuViewHeight = popuView.getMeasuredHeight();
    }





    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }


    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(View view, int position, MenuItem item) {
        if (callback != null) {
            // Only the position is passed on; the popup closes whether or not a callback is set.
            callback.callback(position);
        }
        popupWindow.dismiss();
    }

    @Override
    public void onItemLongClick(View view, int position, MenuItem item) {

    }

    /**
     * A menu entry: item is the displayed text and imageRes the icon resource, or -1 for none. The
     * field default is always replaced by the constructor argument.
     */
    public static class MenuItem {
        public MenuItem(String item, int imageRes) {
            this.item = item;
            this.imageRes = imageRes;
        }

        public String item;
        public int imageRes = -1;
    }

    public interface Callback {
        void callback(int position);
    }

    class PopupLinearItemDecoration extends RecyclerView.ItemDecoration {

        private
        @ColorInt
        int color;

        public PopupLinearItemDecoration(@ColorInt int color) {
            this.color = color;
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            drawVerticalByColor(c, parent);
        }

        private void drawVerticalByColor(Canvas c, RecyclerView parent) {
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight();

            final int childCount = parent.getChildCount();
            // The loop stops one short of the child count, so a line is drawn under each attached
            // child except the last.
            for (int i = 0; i < childCount - 1; i++) {
                final View child = parent.getChildAt(i);

                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();
                // The line starts just below the child, including its bottom margin and current
                // vertical translation, so it moves with the item. For a child with bottom 120,
                // margin 0 and translation 0, the rectangle covers the single pixel row from 120
                // to 121.
                final int top = child.getBottom() + params.bottomMargin +
                        Math.round(ViewCompat.getTranslationY(child));
                final int bottom = top + 1;
                Paint paint = new Paint();
                paint.setColor(color);

                c.drawRect(left, top, right, bottom, paint);
            }
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Every item, the last included, gets one pixel of space below it, matching the 1 px
            // line that onDraw draws.
            outRect.set(0, 0, 0, 1);
        }
    }
}
