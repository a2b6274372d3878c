/*
 * Customizes the ShareSDK authorization page when it is created. It hides the ShareSDK logo and
 * gives the title bar a black background, a left-aligned title and the app's back icon. It also
 * replaces the default pop-up animation with a 500 ms slide in from the left.
 */
package com.zallavan.business.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;

import cn.sharesdk.framework.TitleLayout;
import cn.sharesdk.framework.authorize.AuthorizeAdapter;

import com.zallavan.business.R;

public class ShareAdapter extends AuthorizeAdapter {

	@Override
	public void onCreate() {
		hideShareSDKLogo();

		TitleLayout llTitle = getTitleLayout();
		llTitle.setBackgroundColor(Color.BLACK);
		llTitle.getTvTitle().setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		llTitle.getBtnBack().setImageResource(R.drawable.nav_back);

		disablePopUpAnimation();
		View rv = (View) getBodyView().getParent();
		// A start X of -1 relative to the view itself puts the page one full width to the left,
		// and it slides to X 0; Y stays at 0 throughout.
		TranslateAnimation ta = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, -1f,
				TranslateAnimation.RELATIVE_TO_SELF, 0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0f);
		ta.setDuration(500);
		rv.setAnimation(ta);
	}

}
