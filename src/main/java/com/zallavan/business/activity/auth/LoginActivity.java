/*
 * Drives the login screen for both business accounts and staff accounts. init fills in the last
 * account, adjusts the layout for staff mode and for POS devices, and starts a one-shot location
 * fix. onResume asks the server for the newest app version every time the screen is shown. The
 * login button runs clerkLogin, which validates input, calls the login API, saves the token and
 * role flags through Hawk, logs into the chat account through EaseUtil and, for accounts allowed
 * in, replaces any running MainActivity. The flags written here, is_login and is_login_CLERK, are
 * what SplashActivity reads on the next launch.
 */
package com.zallavan.business.activity.auth;

import android.Manifest;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.device.DeviceManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.zallavan.business.R;
import com.zallavan.business.activity.business.MainActivity;
import com.zallavan.business.activity.business.auth.AccountActivity;
import com.zallavan.business.activity.business.auth.AuditingActivity;
import com.zallavan.business.activity.business.auth.RegisterActivity;
import com.zallavan.business.activity.business.user.SystemSettingAcitivity;
import com.zallavan.business.api.AuthApi;
import com.zallavan.business.api.CommonApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.auth.LoginAccountDto;
import com.zallavan.business.dto.home.CheckVersionDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.utils.BMapUtil;
import com.zallavan.business.utils.CommomUtil;
import com.zallavan.business.utils.EaseUtil;
import com.zallavan.business.utils.JPushUtil;
import com.zallavan.business.utils.UpdateApkManagerUtil;
import com.library.dto.MessageEvent;
import com.library.utils.AppConstants;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;
import com.library.utils.UserType;

import java.util.ArrayList;

/**
 * 登录界面
 */

public class LoginActivity extends BaseActivity {
    /**
     * Phone number input. It is filled from the saved login_account value, and filled again when a
     * 500023 event arrives.
     */
    @InjectView(R.id.phone_et)
    EditText mPhoneEt;
    /**
     * Password input. It is checked for 6 to 16 alphanumeric characters when focus leaves it and
     * again on submit.
     */
    @InjectView(R.id.password_et)
    EditText mPasswordEt;
    //切换登录布局(员工登录界面专用)
    @InjectView(R.id.ll_clerk_login)
    LinearLayout mClerkLayout;

    @InjectView(R.id.modify_password_btn)
    TextView mModify_password_tv;
    @InjectView(R.id.register_btn)
    TextView register_btn;
    /**
     * Settings icon. It is shown only when CommomUtil.isNewPos() is true; otherwise it is
     * INVISIBLE, so it still takes its space in the layout.
     */
    @InjectView(R.id.iv_setting)
    ImageView iv_setting;
    /**
     * Login mode: 17 for business, the default, and 19 for staff. Only init reads it, to hide
     * mClerkLayout when it is 19.
     */
    private int type = 17;//默认为商家登录
    private static final String KEY_TYPE = "key_type";
    private static final int TYPE_LOGIN_BUSINESS = 17;//商家登录
    private static final int TYPE_LOGIN_ONECLERK = 19;//员工登录

    /**
     * Download URL from the last version check. It is set just before updateHandler is signalled,
     * so the dialog built in the callback reads the new value.
     */
    private String apkDownUrl = "";
    //弹出版本更新提示
    private Handler updateHandler = new Handler(new Handler.Callback() {
        // Builds the update dialog from whatever apkDownUrl holds, on the thread that created the
        // activity. Returning false lets the Handler fall through to its own handleMessage, which
        // does nothing more here.
        @Override
        public boolean handleMessage(Message msg) {
            UpdateApkManagerUtil updateManagerUtil = new UpdateApkManagerUtil(LoginActivity.this, apkDownUrl);
            updateManagerUtil.showNoticeDialog();
            return false;
        }
    });


    /**
     * Used by other screens to reopen login in staff mode. It stores 19 under KEY_TYPE, so
     * onGetBundle sets type to 19 and init hides mClerkLayout.
     */
    public static void open(BaseActivity context) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, TYPE_LOGIN_ONECLERK);
        context.startActivity(bundle, LoginActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // With no bundle, type keeps its default of 17. A bundle without KEY_TYPE makes getInt
        // return 0, which is not 19, so the layout stays as in business mode.
        if (bundle != null) {
            type = bundle.getInt(KEY_TYPE);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The version check runs on every resume. Returning from another screen checks again and
        // shows the dialog again if the server still reports a newer version.
        getVersion();
    }

    @Override
    protected void init() {
        // The focus listeners give early hints only; clerkLogin repeats the same checks on submit.
        mPhoneEt.setOnFocusChangeListener(phoneFocusListener);
        mPasswordEt.setOnFocusChangeListener(passwordFocusListener);
        // Fills in the account that a successful login saved, or nothing on first use. The cursor
        // is then moved to the end of that text.
        mPhoneEt.setText(Hawk.get("login_account", ""));
        mPhoneEt.setSelection(mPhoneEt.getText().toString().length());
        // Clears the stored role, so a USER_TYPE left from an earlier session does not remain
        // until a new login writes it again.
        Hawk.remove("USER_TYPE");
        //如果是从其他界面跳转过来
        if (type == TYPE_LOGIN_ONECLERK) {
            //切换布局
            mClerkLayout.setVisibility(View.GONE);
        }
        //重置密码、注册文字改成橙色
        mModify_password_tv.setTextColor(getResources().getColor(R.color.orange_main));
        register_btn.setTextColor(getResources().getColor(R.color.orange_main));

        // When isNewPos() is true, the status bar is turned off through DeviceManager and the
        // settings icon is shown, so that onSettingClick can open SystemSettingAcitivity.
        if (CommomUtil.isNewPos()) {
            DeviceManager deviceManager = new DeviceManager();
            deviceManager.enableStatusBar(false);
            iv_setting.setVisibility(View.VISIBLE);
        } else {
            iv_setting.setVisibility(View.INVISIBLE);
        }

        // Location is tried once per init. If permissions are missing, this call only raises the
        // permission request.
        initLocation();
    }

    private void getVersion() {
        // The loading dialog opened here is closed in both the success and the fail callback.
        showLoadingDialog();
        try {
            // If reading the package info fails, localVersion keeps its earlier value, which is 0
            // on the first run, so any positive server version would bring up the update prompt.
            localVersion = getVersionCode();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sends the stored user token, or an empty string if there is none, together with the
        // fixed argument "2" to CommonApi.check.
        Http.http.createApi(CommonApi.class)
                .check(Hawk.get("user_token", ""), "2")
                .enqueue(new CallBack<CheckVersionDto>() {
                    @Override
                    public void success(CheckVersionDto response) {
                        dismissLoadingDialog();
                        // The server's VERSION string is parsed and compared with the local
                        // versionCode. For example, with local 12 and server "13", 12 < 13, so the
                        // URL is kept and message 0 goes to updateHandler; with server "12"
                        // nothing is shown.
                        if (localVersion < Integer.valueOf(response.getVERSION())) {
                            apkDownUrl = response.getURL();
                            updateHandler.sendEmptyMessage(0);
                        }
                    }

                    @Override
                    public void fail(int code) {
                        dismissLoadingDialog();
                    }
                });
    }

    //本地版本号
    private int localVersion = 0;


    //获取当前本地apk的versionCode
    private int getVersionCode() throws Exception {
        // Reads the versionCode of this app's own package; flags 0 asks for no extra package
        // details.
        int versionCode = 0;
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        versionCode = packInfo.versionCode;
        return versionCode;
    }

    private String addr = "";
    private Double currentLat = 0.0;
    private Double currentLng = 0.0;

    /**
     * 初始化定位
     */
    private void initLocation() {
        // Location starts only when all four permissions are already granted: coarse location,
        // fine location, phone state and external storage. If any one is missing, the code takes
        // the request branch.
        boolean isLocationPermission = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        if (isLocationPermission) {
            // BMapUtil is a shared instance. The callback stops location at once, so only the
            // first result is used.
            BMapUtil.getInstance().startLocation(context, new BMapUtil.CallBack() {
                @Override
                public void callBack(boolean success) {
                    BMapUtil.getInstance().stopLocation();

                    // On success, street plus street number goes into addr and the coordinates
                    // into currentLat and currentLng. On failure these keep their previous values,
                    // which are "" and 0.0 on first use.
                    if (success) {
                        StringUtil.toString(BMapUtil.getInstance().getDistrict());
                        String locStreet = StringUtil.toString(BMapUtil.getInstance().getStreet() + BMapUtil.getInstance().getStreetNumber());
                        LoginActivity.this.addr = locStreet;
                        LoginActivity.this.currentLat = BMapUtil.getInstance().getGeoLat();
                        LoginActivity.this.currentLng = BMapUtil.getInstance().getGeoLng();
                    } else {
                        showMessage("定位失败");
                    }
                }
            });
        } else {
            // Requests the same four permissions with request code 0.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE}, 0);
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        //回填手机号
        if (event.getEventCode() == 500023) {
            String phone = (String) event.getData();
            mPhoneEt.setText(phone);
        }
    }


    @Override
    public void onClick(View view) {
        // Login for both account kinds goes through clerkLogin. Any other view ID falls through
        // the switch and does nothing.
        switch (view.getId()) {
            case R.id.modify_password_btn:
                AccountActivity.toModifyPassword(this);
                break;
            case R.id.login_btn:
                clerkLogin();
                break;
            case R.id.register_btn:
                AccountActivity.toRegister(this);
                break;
        }
    }

    /**
     * Public and taking a View, which is the signature an android:onClick layout attribute needs.
     * It opens the settings screen with no bundle.
     */
    public void onSettingClick(View v) {
        startActivity(null, SystemSettingAcitivity.class);
    }

    /**
     * 账号登录（员工与商家）
     */
    private void clerkLogin() {
        // Checks run in order and stop at the first failure: empty phone, then empty password,
        // then a password that is not 6 to 16 alphanumeric characters. For example, a filled phone
        // with password "abc12" (5 characters) shows the length message, and no request is sent.
        final String loginPhone = mPhoneEt.getText().toString();
        final String password = mPasswordEt.getText().toString();

        if (CheckUtil.isNull(loginPhone)) {
            showMessage("请输入手机号码");
        } else if (CheckUtil.isNull(password)) {
            showMessage("请输入密码");
        } else if (CheckUtil.isAlphanumericRange(password, 6, 16) == false) {
            showMessage("密码限制6到16位，不能包含特殊字符");
        } else {
            showLoadingDialog();
            Http.http.createApi(AuthApi.class)
                    .loginAccount(loginPhone, password)
                    .enqueue(new CallBack<LoginAccountDto>() {
                        @Override
                        public void success(final LoginAccountDto response) {
                            // The token and mobile are saved for every successful response, before
                            // the account type is checked.
                            Hawk.put("user_token", response.getToken());
                            Hawk.put("login_mobile", loginPhone);
                            //普通员工
                            if (response.getAccountType() == 2) {
                                // For staff (type 2), both login flags are set before the chat
                                // login finishes, so they stay true even if it fails.
                                // SplashActivity reads them to open MainActivity in staff mode on
                                // the next start.
                                Hawk.put("is_login", true);
                                Hawk.put("is_login_CLERK", true);

                                // The chat login is asynchronous. Both of its callbacks switch to
                                // the UI thread before closing the dialog and starting activities.
                                EaseUtil.getInstance().login(response.getIM(), "123456",
                                        new EaseUtil.Callback() {
                                            @Override
                                            public void success() {
                                                LoginActivity.this.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        dismissLoadingDialog();

                                                        // The push alias is the account's IM value. On this
                                                        // path it is set only when the chat client reports a
                                                        // current user.
                                                        if (JPushUtil.get() != null && EaseUtil.getInstance() != null && EaseUtil.getInstance().getCurrentUser() != null) {
                                                            JPushUtil.get().setAlias(response.getIM());
                                                        }
                                                        // The role is kept both in memory in
                                                        // AppConstants.type and in Hawk under USER_TYPE, the
                                                        // key init clears. login_account is the value init
                                                        // fills in next time.
                                                        AppConstants.type = UserType.ONECLERK;
                                                        EaseUtil.getInstance().initOneClerkHxUserCache();
                                                        Hawk.put("USER_TYPE", UserType.ONECLERK);
                                                        Hawk.put("login_account", loginPhone);

                                                        Hawk.put("shop_branch", response.getShopBranch());
                                                        // switch_branch mirrors shop_branch as a number: "1"
                                                        // gives 1, and any other value, including null,
                                                        // gives 0.
                                                        if ("1".equals(response.getShopBranch())) {
                                                            Hawk.put("switch_branch", 1);
                                                        } else {
                                                            Hawk.put("switch_branch", 0);
                                                        }

                                                        Bundle bundle = new Bundle();
                                                        // store_clerk 19 is the staff value, the same one
                                                        // SplashActivity puts in for staff sessions.
                                                        bundle.putInt("store_clerk", 19);
                                                        // Any MainActivity already open is finished first,
                                                        // so only the newly started one remains.
                                                        if (MainActivity.instance != null) {
                                                            MainActivity.instance.finish();
                                                        }

                                                        // The staff path resets order_coming_list to an
                                                        // empty list; the business path leaves it as it is.
                                                        Hawk.put("order_coming_list", new ArrayList<>());
                                                        context.startActivity(bundle, MainActivity.class);
                                                        finish();
                                                    }
                                                });
                                            }

                                            @Override
                                            public void error(int i, String s) {
                                                LoginActivity.this.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        dismissLoadingDialog();
                                                        // A chat login failure is reported but does not
                                                        // block sign-in. The rest of this block repeats the
                                                        // success path, so the user still reaches
                                                        // MainActivity.
                                                        showMessage("聊天账号登录失败");
                                                if (JPushUtil.get() != null && EaseUtil.getInstance() != null) {
                                                    JPushUtil.get().setAlias(response.getIM());
                                                }
                                                AppConstants.type = UserType.ONECLERK;
                                                EaseUtil.getInstance().initOneClerkHxUserCache();
                                                Hawk.put("USER_TYPE", UserType.ONECLERK);
                                                Hawk.put("login_account", loginPhone);

                                                Hawk.put("shop_branch", response.getShopBranch());
                                                if ("1".equals(response.getShopBranch())) {
                                                    Hawk.put("switch_branch", 1);
                                                } else {
                                                    Hawk.put("switch_branch", 0);
                                                }

                                                Bundle bundle = new Bundle();
                                                bundle.putInt("store_clerk", 19);
                                                if (MainActivity.instance != null) {
                                                    MainActivity.instance.finish();
                                                }
                                                Hawk.put("order_coming_list", new ArrayList<>());
                                                context.startActivity(bundle, MainActivity.class);
                                                finish();
                                                    }
                                                });
                                            }
                                        });

                            } else if (response.getAccountType() == 1) {
                                //商家
                                Hawk.put("is_login_CLERK", false);
                                // Business accounts branch on review state. State 0 waits on the
                                // audit screen, 1 signs in, 2 shows the refusal with its reason,
                                // and any other value sends the user to RegisterActivity to submit
                                // review data. is_login is set only for state 1, so the other
                                // states still land on this screen at the next start.
                                if (response.getState() == 0) {
                                    dismissLoadingDialog();
                                    AuditingActivity.wait(context);
                                } else if (response.getState() == 1) {
                                    Hawk.put("is_login", true);
                                    // Same chat login flow as for staff, but with the business
                                    // role and store_clerk 17.
                                    EaseUtil.getInstance().login(response.getIM(), "123456",
                                            new EaseUtil.Callback() {
                                                @Override
                                                public void success() {

                                                    LoginActivity.this.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            dismissLoadingDialog();

                                                            if (JPushUtil.get() != null && EaseUtil.getInstance() != null && EaseUtil.getInstance().getCurrentUser() != null) {
                                                                JPushUtil.get().setAlias(response.getIM());
                                                            }
                                                            AppConstants.type = UserType.BUSINESS;
                                                            EaseUtil.getInstance().initBssHxUserCache();
                                                            Hawk.put("USER_TYPE", UserType.BUSINESS);
                                                            Hawk.put("login_account", loginPhone);

                                                            Hawk.put("shop_branch", response.getShopBranch());
                                                            if ("1".equals(response.getShopBranch())) {
                                                                Hawk.put("switch_branch", 1);
                                                            } else {
                                                                Hawk.put("switch_branch", 0);
                                                            }
                                                            Bundle bundle = new Bundle();
                                                            // 17 is the business value, matching
                                                            // SplashActivity's TYPE_LOGIN_BUSINESS.
                                                            bundle.putInt("store_clerk", 17);
                                                            if (MainActivity.instance != null) {
                                                                MainActivity.instance.finish();
                                                            }
                                                            startActivity(bundle, MainActivity.class);
                                                            finish();

                                                        }
                                                    });

                                                }

                                                @Override
                                                public void error(int i, String s) {
                                                    LoginActivity.this.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            dismissLoadingDialog();
                                                            // As in the staff path, a chat failure still
                                                            // completes business sign-in after the message is
                                                            // shown.
                                                            showMessage("聊天账号登录失败");
                                                    JPushUtil.get().setAlias(response.getIM());
                                                    AppConstants.type = UserType.BUSINESS;
                                                    EaseUtil.getInstance().initBssHxUserCache();
                                                    Hawk.put("USER_TYPE", UserType.BUSINESS);
                                                    Hawk.put("login_account", loginPhone);

                                                    Hawk.put("shop_branch", response.getShopBranch());
                                                    if ("1".equals(response.getShopBranch())) {
                                                        Hawk.put("switch_branch", 1);
                                                    } else {
                                                        Hawk.put("switch_branch", 0);
                                                    }
                                                    Bundle bundle = new Bundle();
                                                    bundle.putInt("store_clerk", 17);
                                                    if (MainActivity.instance != null) {
                                                        MainActivity.instance.finish();
                                                    }
                                                    startActivity(bundle, MainActivity.class);
                                                    finish();
                                                        }
                                                    });
                                                }
                                            });
                                } else if (response.getState() == 2) {
                                    dismissLoadingDialog();
                                    AuditingActivity.refuse(context, response.getReason(), "");
                                } else {
                                    dismissLoadingDialog();
                                    showMessage("请先填写审核资料");
                                    // Starts registration with an empty bundle. finish is not
                                    // called, so this screen stays underneath.
                                    Bundle sessionIdBundle = new Bundle();
                                    startActivity(sessionIdBundle, RegisterActivity.class);
                                }
                            }
                        }


                        @Override
                        public void fail(int code) {
                            // On request failure only the dialog is closed; the entered phone and
                            // password stay in place for a retry.
                            dismissLoadingDialog();
                        }
                    });
        }
    }

    private View.OnFocusChangeListener phoneFocusListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Shows a hint when focus leaves an empty phone field; it does not block input.
            if (!hasFocus) {
                String phone = mPhoneEt.getText().toString();
                if (CheckUtil.isNull(phone)) {
                    showMessage("请输入手机号码");
                }
            }
        }
    };

    private View.OnFocusChangeListener passwordFocusListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                String password = mPasswordEt.getText().toString();
                // Applies the same 6 to 16 alphanumeric rule as clerkLogin whenever focus leaves
                // the password field, including when the field is empty.
                if (CheckUtil.isAlphanumericRange(password, 6, 16) == false) {
                    showMessage("密码限制6到16位，不能包含特殊字符");
                }
            }
        }
    };
}
