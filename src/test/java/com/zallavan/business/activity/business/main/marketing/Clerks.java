package com.zallavan.business.activity.business.main.marketing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zallavan.business.AppHost;
import com.zallavan.business.R;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The ways into the clerk screens that the marketing job tests share: the merchant's marketing
 * hub, the clerk manager's tabs, list rows, confirm dialogs and the clerk picker.
 */
final class Clerks {

    private Clerks() {
    }

    /**
     * The marketing hub, opened from the home tile of the logged-in merchant.
     */
    static MarketingManagerMainActivity hub() {
        Activity main = AppHost.next(AppHost.login("13800000001", "abc123"));
        AppHost.click(main, R.id.iv_yxgl);
        return AppHost.next(main);
    }

    /**
     * The clerk manager (hub tile 营业员管理) on the given tab.
     */
    static AssistantManageActivity manage(int tab) {
        MarketingManagerMainActivity hub = hub();
        AppHost.click(hub, R.id.ll_salesman);
        AssistantManageActivity manage = AppHost.next(hub);
        ((ViewPager) manage.findViewById(R.id.view_pager)).setCurrentItem(tab);
        AppHost.idle(0);
        return manage;
    }

    /**
     * The row of the list as the list shows it (the rows below the fold included).
     */
    static View row(ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        return adapter.getView(position, null, list);
    }

    static List<String> rowTexts(ListView list, int position) {
        return AppHost.texts(row(list, position));
    }

    /**
     * Taps the row's view with the given id.
     */
    static void tapRow(ListView list, int position, int id) {
        row(list, position).findViewById(id).performClick();
        AppHost.idle(0);
    }

    /**
     * Taps the button of the latest dialog that shows the given text.
     */
    static void confirm(String button) {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
        AppHost.idle(0);
    }

    private static boolean tap(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Picks the clerk at the position in the picker that the opener started, and hands the
     * picker's result back to the opener, as the system would.
     */
    static void pick(Activity opener, int position) {
        Activity picker = AppHost.next(opener);
        AppHost.idle(0);
        ListView list = picker.findViewById(R.id.lv_choose_one);
        list.performItemClick(row(list, position), position, position);
        AppHost.idle(0);
        shadowOf(opener).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        AppHost.idle(0);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
