package com.zallavan.business.activity.business.main.marketing;

import static com.zallavan.business.AppHost.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
     * The screen that the given one started, once its first answers are in.
     */
    static <T extends Activity> T open(Activity from) {
        T next = AppHost.next(from);
        AppHost.idle(0);
        return next;
    }

    /**
     * The clerk manager (hub tile 营业员管理) on the given tab.
     */
    static AssistantManageActivity manage(int tab) {
        MarketingManagerMainActivity hub = hub();
        AppHost.click(hub, R.id.ll_salesman);
        AssistantManageActivity manage = open(hub);
        tab(manage, tab);
        return manage;
    }

    /**
     * Taps the manager's tab title.
     */
    static void tab(AssistantManageActivity manage, int tab) {
        tap(manage.findViewById(R.id.tab_layout), TABS[tab]);
        // The pager scrolls to the page as it draws, which a test does not: one frame after the
        // scroll's time.
        AppHost.idle(1000);
        manage.findViewById(R.id.view_pager).computeScroll();
        AppHost.idle(0);
    }

    private static final String[] TABS = {"店内营业员", "营业员工号", "待审核", "提成"};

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

    /**
     * Taps the screen's view that shows the given text (buttons bound in XML have no id).
     */
    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
        AppHost.idle(0);
    }

    /**
     * The detail of the in-store clerk at the position of the manager's first tab.
     */
    static AssistantOneLevelDetailActivity oneLevelDetail(int position) {
        AssistantManageActivity manage = manage(0);
        tapRow(manage.findViewById(R.id.lv_one_level), position, R.id.iv_see);
        return open(manage);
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
        Activity picker = open(opener);
        ListView list = picker.findViewById(R.id.lv_choose_one);
        list.performItemClick(row(list, position), position, position);
        AppHost.idle(0);
        shadowOf(opener).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        AppHost.idle(0);
    }

}
