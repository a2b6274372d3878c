// Stand-in for the chat UI kit's base fragment: a title line, and the initView/setUpView steps once the view exists.
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.easeui.utils.EaseCommonUtils;

/**
 * 聊天界面库的Fragment基类：视图建好后（onActivityCreated）依次调用initView()和setUpView()。
 */
public abstract class EaseBaseFragment extends Fragment {

    /**
     * The title line at the top, made by the subclass in onCreateView with newTitleBar.
     */
    protected TextView titleBar;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        setUpView();
    }

    public void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
    }

    /**
     * A title line for the subclass's view.
     */
    protected TextView newTitleBar(Context context) {
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        int padding = EaseCommonUtils.dp(context, 12);
        title.setPadding(padding, padding, padding, padding);
        return title;
    }

    /**
     * The id the app's resources give to name, so that the app finds a view of this kit by
     * R.id.name; no id when the app has none.
     */
    protected static int appViewId(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.NO_ID;
    }

    /**
     * Binds the views (called first).
     */
    protected abstract void initView();

    /**
     * Fills the views with data (called after initView).
     */
    protected abstract void setUpView();
}
