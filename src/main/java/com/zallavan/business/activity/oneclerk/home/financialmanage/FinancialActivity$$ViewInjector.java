/*
 * Binds a FinancialActivity's views and click handlers to its layout. inject finds each required
 * view by resource id in source, casts it to the field's type and stores it on target. It also
 * gives two views debouncing click listeners that pass the clicked view to target.OnClick. reset
 * nulls the same twelve fields, so target keeps no view references after teardown.
 */
package com.zallavan.business.activity.oneclerk.home.financialmanage;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;
import com.zallavan.business.widget.listview.InnerListVIiew;
import com.library.widget.CircleImageView;
import com.library.widget.refreshlayout.RefreshLayout;

/**
 * The type parameter lets the same binder serve FinancialActivity or any subclass of it, and every
 * field it writes must be reachable from this package.
 */
public class FinancialActivity$$ViewInjector<T extends com.zallavan.business.activity.oneclerk.home.financialmanage.FinancialActivity> implements butterknife.ButterKnife.Injector<T> {
    /**
     * Each lookup uses findRequiredView, so a layout missing any of these ids stops injection at
     * that step instead of leaving a null field. The quoted text names the field or method in that
     * failure.
     */
    @Override
    public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each castView reads it right after its
        // matching find, so the find/cast pairs must stay adjacent.
        View view;
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        // castView infers the target type from the field being assigned, here RefreshLayout, so
        // changing a field's declared type changes the cast with it.
        target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
        view = finder.findRequiredView(source, R.id.circleimage_user, "field 'avatar'");
        target.avatar = finder.castView(view, R.id.circleimage_user, "field 'avatar'");
        view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
        target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
        view = finder.findRequiredView(source, R.id.user_account, "field 'userAccount'");
        target.userAccount = finder.castView(view, R.id.user_account, "field 'userAccount'");
        view = finder.findRequiredView(source, R.id.withdrawals_amount, "field 'totalAmount'");
        target.totalAmount = finder.castView(view, R.id.withdrawals_amount, "field 'totalAmount'");
        view = finder.findRequiredView(source, R.id.royalty_amount, "field 'royaltyAmount'");
        target.royaltyAmount = finder.castView(view, R.id.royalty_amount, "field 'royaltyAmount'");
        view = finder.findRequiredView(source, R.id.discount_rest_limit, "field 'discount_rest'");
        target.discount_rest = finder.castView(view, R.id.discount_rest_limit, "field 'discount_rest'");
        view = finder.findRequiredView(source, R.id.month_remain_limit, "field 'monthRemain'");
        target.monthRemain = finder.castView(view, R.id.month_remain_limit, "field 'monthRemain'");
        view = finder.findRequiredView(source, R.id.two_clerk_count, "field 'twoClerkCount'");
        target.twoClerkCount = finder.castView(view, R.id.two_clerk_count, "field 'twoClerkCount'");
        view = finder.findRequiredView(source, R.id.proportion_twosales_commission, "field 'percentOfTwo'");
        target.percentOfTwo = finder.castView(view, R.id.proportion_twosales_commission, "field 'percentOfTwo'");
        view = finder.findRequiredView(source, R.id.inner_listview, "field 'mInnerListVIiew'");
        target.mInnerListVIiew = finder.castView(view, R.id.inner_listview, "field 'mInnerListVIiew'");
        view = finder.findRequiredView(source, R.id.scrollview, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, R.id.scrollview, "field 'mScrollView'");
        // The click bindings store no field; the view is only needed long enough to attach the
        // listener.
        view = finder.findRequiredView(source, R.id.turn_record, "method 'OnClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.OnClick(p0);
                    }
                });
        // The same OnClick method handles both buttons and tells them apart by view id.
        view = finder.findRequiredView(source, R.id.btn_withdrawals, "method 'OnClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.OnClick(p0);
                    }
                });
    }

    /**
     * reset clears only the field references; the click listeners attached in inject stay on the
     * views.
     */
    @Override
    public void reset(T target) {
        target.refresh = null;
        target.avatar = null;
        target.userName = null;
        target.userAccount = null;
        target.totalAmount = null;
        target.royaltyAmount = null;
        target.discount_rest = null;
        target.monthRemain = null;
        target.twoClerkCount = null;
        target.percentOfTwo = null;
        target.mInnerListVIiew = null;
        target.mScrollView = null;
    }
}
