/*
 * Shows a welcome image, loads area data, starts JPush, and after one second routes the user. If
 * is_login is stored as true, the user goes to MainActivity in staff or business mode according to
 * is_login_CLERK, with a push type taken from a JPush message in the launch intent's extra bundle.
 * Otherwise LoginActivity opens. The splash then finishes.
 */
package com.zallavan.business.activity.auth;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.InjectView;

import cn.jpush.android.api.JPushInterface;

import com.zallavan.business.R;
import com.zallavan.business.activity.business.MainActivity;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.utils.AreaXmlUtil;
import com.zallavan.business.utils.JPushUtil;
import com.library.utils.AppConstants;
import com.library.utils.LogUtil;

public class SplashActivity extends BaseActivity {
    /**
     * 17 and 19 are the store_clerk values that LoginActivity also uses for business and staff
     * sessions.
     */
    private static final int TYPE_LOGIN_BUSINESS = 17;//商家登录
    private static final int TYPE_LOGIN_ONECLERK = 19;//员工登录
    @InjectView(R.id.iv_welcome)
    ImageView iv_welcome;

    private void startHandler() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (Hawk.get("is_login", false)) {
                    Bundle extraBundle = getIntent().getBundleExtra(AppConstants.EXTRA_BUNDLE);
                    String pushType = "";
                    if (extraBundle != null) {
                        // pushType is the second comma-separated field of the message. For
                        // example, "a,7,b" gives "7", while a message with no comma leaves it
                        // empty.
                        String[] split = extraBundle.getString(JPushInterface.EXTRA_MESSAGE).split(",");
                        for (int i = 0; i < split.length; i++) {
                            if (i == 1) {
                                pushType = split[i];
                            }
                        }
                    }
                    // LoginActivity writes is_login_CLERK: true for staff accounts and false for
                    // business accounts.
                    if (Hawk.get("is_login_CLERK", false)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("store_clerk", TYPE_LOGIN_ONECLERK);
                        bundle.putString("pushType", pushType);
                        AppConstants.PUSH_TYPE = pushType;
                        startActivity(bundle, MainActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("store_clerk", TYPE_LOGIN_BUSINESS);
                        bundle.putString("pushType", pushType);
                        LogUtil.d("pushType:" + pushType);

                        AppConstants.PUSH_TYPE = pushType;
                        startActivity(bundle, MainActivity.class);
                    }
                } else {
                    startActivity(null, LoginActivity.class);
                }
                // Finishing after either route keeps the splash out of the back stack.
                finish();
            }
        }, 1000);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Back presses are ignored while the splash waits to route.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    public int getViewId() {
        return R.layout.activity_splash;
    }

    @Override
    public void init() {
        iv_welcome.setImageResource(R.mipmap.welcome2);
        AreaXmlUtil.init(getApplicationContext());
        // Push setup is wrapped, so an exception there still lets startHandler run and routing
        // happen.
        try {
            //初始化极光推送
            JPushInterface.init(getApplicationContext());
            JPushUtil.init(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        startHandler();
    }
}
