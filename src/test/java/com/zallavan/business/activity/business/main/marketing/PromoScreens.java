package com.zallavan.business.activity.business.main.marketing;

import static com.zallavan.business.AppHost.open;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zallavan.business.AppHost;
import com.zallavan.business.R;
import com.zallavan.business.widget.wheel.WheelView;

import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * The way to the marketing screens for the promotion job tests: the merchant logs in, taps the
 * marketing tile of the home tab and then a tile of the marketing hub.
 */
public final class PromoScreens {

    private PromoScreens() {
    }

    /**
     * The marketing hub, opened from the home tab of the merchant 13800000001.
     */
    public static Activity hub() {
        Activity home = AppHost.next(AppHost.login("13800000001", "abc123"));
        home.findViewById(R.id.iv_yxgl).performClick();
        Activity hub = AppHost.next(home);
        assertEquals(MarketingManagerMainActivity.class, hub.getClass());
        return hub;
    }

    /**
     * Taps the view and opens the screen it starts, with its answers handled.
     */

    /**
     * The shown row of the list, laid out as the screen lays it out.
     */
    public static View row(Activity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.getChildAt(position);
    }

    /**
     * The text of a view in a shown row.
     */
    public static String rowText(Activity activity, int listId, int position, int viewId) {
        return ((TextView) row(activity, listId, position).findViewById(viewId)).getText().toString();
    }

    /**
     * Today as the lists write a date, e.g. 2026-12-17.
     */
    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * Taps a button of a row.
     */
    public static void tap(Activity activity, int listId, int position, int buttonId) {
        row(activity, listId, position).findViewById(buttonId).performClick();
        AppHost.idle(0);
    }

    /**
     * Taps the button with the given text in the dialog shown last.
     */
    public static void press(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(text)) {
                view.performClick();
            }
        }
        AppHost.idle(0);
    }

    /**
     * A finger that drags the list up from its bottom edge, as far as a pull-up to load the next
     * page needs.
     */
    public static void pullUp(View refresh) {
        float x = refresh.getWidth() / 2f;
        float bottom = refresh.getHeight() - 1;
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, bottom, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, bottom - 50, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x, 0, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, x, 0, 0));
        AppHost.idle(0);
    }

    /**
     * Turns the year wheel of the date dialog shown last one year on and confirms it; the month
     * and day wheels go back to their first item when the year turns.
     *
     * @return the date the screen shows for it, e.g. "2027-1-1"
     */
    public static String pickNextYear() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView year = dialog.findViewById(R.id.wv_year);
        year.setCurrentItem(year.getCurrentItem() + 1);
        dialog.findViewById(R.id.tv_done).performClick();
        AppHost.idle(0);
        return (Calendar.getInstance().get(Calendar.YEAR) + 1) + "-1-1";
    }

    /**
     * Turns the wheel of the one-wheel dialog shown last to the item and confirms it.
     */
    public static void pickItem(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.wv_single)).setCurrentItem(index);
        dialog.findViewById(R.id.tv_done).performClick();
        AppHost.idle(0);
    }
}
