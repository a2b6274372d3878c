/*
 * Shows the business user's account screen: avatar, login account, service hotline, notification
 * toggle, branch-shop application status, and entries to settings, help, feedback and logout.
 * Values come from Hawk storage and from HTTP calls. getSysConf fills getSysConfDto and the
 * hotline label; noticeStatus sets notificationStatus and writes shop_branch and switch_branch
 * back to Hawk. onClick then reads that shared state: the notification branch toggles against
 * notificationStatus, the branch-shop branch routes on switch_branch and shop_branch, and the dial
 * branch needs getSysConfDto to have arrived first.
 */
package com.zallavan.business.activity.business.user;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.activity.auth.LoginActivity;
import com.zallavan.business.activity.auth.WebViewBusActivity;
import com.zallavan.business.activity.business.main.gather.UnionPaySetting;
import com.zallavan.business.activity.business.main.shop.BranchShopListActivity;
import com.zallavan.business.api.HomeApi;
import com.zallavan.business.api.HtmlApi;
import com.zallavan.business.api.SettleMentManageApi;
import com.zallavan.business.api.ShopManageApi;
import com.zallavan.business.dialog.IOSAlertDialog;
import com.zallavan.business.dto.home.NoticeStatusDto;
import com.zallavan.business.dto.settlementmanager.GetSysConfDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.utils.CommomUtil;
import com.zallavan.business.utils.EaseUtil;
import com.zallavan.business.utils.JPushUtil;
import com.zallavan.business.utils.ToastUtils;
import com.library.activity.BasicFragment;
import com.library.utils.GlideUtil;
import com.library.utils.StringUtil;
import com.library.utils.UserType;
import com.library.widget.CircleImageView;

public class UserCenterFragment extends BasicFragment {

    @InjectView(R.id.head)
    CircleImageView head;
    @InjectView(R.id.phone)
    TextView phone;
    @InjectView(R.id.iv_notification)
    ImageView iv_notification;
    @InjectView(R.id.service_phone)
    TextView servicePhone;

    @InjectView(R.id.unionpay_setting)
    LinearLayout unionpay_setting;
    @InjectView(R.id.unionpay_check_pay_version)
    LinearLayout unionpay_check_pay_version;

    /**
     * Server's notification flag, set by noticeStatus and flipped by SetUpNotifications on
     * success. True shows the offx icon and makes the next tap send 0; false shows onx and makes
     * the next tap send 1.
     */
    private boolean notificationStatus;


    //一般伙计和老板进入所看到的界面是不一致的
    public static final int TYPE_CLERK = 0x1111;

    /**
     * Fetched in init and used only to refuse dialing on a device whose phone type is none.
     */
    private TelephonyManager mTelephonyManager;
    @InjectView(R.id.ll_apply_branch_shop)
    LinearLayout ll_apply_branch_shop;

    @InjectView(R.id.tv_apply_status)
    TextView tv_apply_status;
    @InjectView(R.id.ll_notice_usercenter)
    LinearLayout ll_notice_usercenter;


    /**
     * The dialog and its three views are built on the first showPasswordDialog call and reused
     * afterwards; et_msg is cleared on each reuse.
     */
    private AlertDialog settingDialog;
    private EditText et_msg;
    private Button btn_neg;
    private Button btn_pos;


    /**
     * Stays null until getSysConf succeeds; while it is null, the phone_layout branch refuses to
     * dial.
     */
    private GetSysConfDto getSysConfDto = null;

    @Override
    protected int getViewId() {
        return R.layout.fragment_user_center_business_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, as does noticeStatus, so the avatar, notification icon and branch
        // status refresh each time the screen returns to the front.
        GlideUtil.loadPicture(Hawk.get("bss_shop_icon", ""), head, R.mipmap.default_icon,R.mipmap.default_icon);
        noticeStatus();
    }

    @Override
    protected void init() {
        phone.setText(Hawk.get("login_account", ""));
        // A missing USER_TYPE defaults to CONSUMER, which is not ONECLERK, so such users keep
        // every row visible.
        UserType userType = Hawk.get("USER_TYPE", UserType.CONSUMER);
        mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (userType == UserType.ONECLERK) {
            unionpay_setting.setVisibility(View.GONE);
            unionpay_check_pay_version.setVisibility(View.GONE);
            ll_apply_branch_shop.setVisibility(View.GONE);
        }

        // Re-decides the pay-version row after the clerk block. It ends visible only for a
        // non-clerk on a new POS and is hidden in every other case.
        if (CommomUtil.isNewPos() && userType != UserType.ONECLERK) {
            unionpay_check_pay_version.setVisibility(View.VISIBLE);
        } else {
            unionpay_check_pay_version.setVisibility(View.GONE);
        }

        // getInt returns 0 for a missing key, which never equals TYPE_CLERK (0x1111), so without
        // that argument the notification icon stays enabled.
        if (getArguments() != null) {
            if (getArguments().getInt("type_store_clerk") == TYPE_CLERK)
                iv_notification.setEnabled(false);
        }

        // Called once per init, not per resume, so the hotline shown is the one first loaded.
        getSysConf() ;
    }
    /**
     * Single handler for every clickable row; view.getId() picks the case, and ids not listed fall
     * to default.
     */
    @OnClick({R.id.unionpay_check_pay_version, R.id.feedback, R.id.help_center, R.id.about_us, R.id.iv_notification, R.id.logout_btn,
            R.id.phone_layout, R.id.unionpay_setting,R.id.ll_apply_branch_shop})
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.iv_notification:
                // Repeats init's clerk check: for TYPE_CLERK the break leaves the switch before
                // any request is sent.
                if (getArguments() != null) {
                    if (getArguments().getInt("type_store_clerk") == TYPE_CLERK)
                        break;
                }
                // Sends the opposite of the current state, 0 while notifications are on and 1
                // while they are off. notificationStatus itself changes only once the request
                // succeeds.
                if (notificationStatus) {
                    SetUpNotifications(0) ;
                } else {
                    SetUpNotifications(1) ;
                }

                break;
            case R.id.feedback:
                startActivity(null, FeedbackActivity.class);
                break;

            case R.id.help_center:
                WebViewBusActivity.open(context, "帮助中心", HtmlApi.ARTICLE_4,4);
                break;
            case R.id.about_us:
                WebViewBusActivity.open(context, "关于我们", HtmlApi.ARTICLE_2,2);
                break;
            case R.id.unionpay_setting:
                // An old POS goes through the password dialog to UnionPaySetting, and a new POS
                // opens SystemSettingAcitivity directly. A device that is neither does nothing on
                // this tap.
                if (CommomUtil.isOldPos()) {
                    //老版本并且入口密码123456
                    showPasswordDialog();
                } else if (CommomUtil.isNewPos()) {

                    startActivity(null, SystemSettingAcitivity.class);
                }
                break;
            case R.id.unionpay_check_pay_version:
                //新设备
                Intent intent = new Intent("com.plutuspay.cashier.open.ACTION_UPDATE");
                try {
                    startActivityForResult(intent, 0x01);
                } catch (Exception e) {

                }
                break;
            case R.id.ll_apply_branch_shop:
                // 申请分店
                //0: 未申请  1：已通过 2：待审核 4:分店版

                String shopBranch= Hawk.get("shop_branch");
                int  switchBranch = Hawk.get("switch_branch",0) ;
                // switch_branch is 1 only when noticeStatus last saw status "1", so this test and
                // the "1" case below lead to the same list screen.
                if (switchBranch==1){
                    startActivity(null,  BranchShopListActivity.class);
                }else {
                    if ("4".equals(shopBranch)) {//已是分店不处理

                    } else if ("1".equals(shopBranch)) {
                        startActivity(null,  BranchShopListActivity.class);
                    } else if ("2".equals(shopBranch)) {
                        showMessage("您的申请正在审核，请耐心等候！");
                    } else {
                        // Built lazily and kept in applyDialog so repeated taps reuse it. Only the
                        // positive button calls ApplyOpenStores; cancel just closes the dialog.
                        if (applyDialog == null) {
                            applyDialog = new IOSAlertDialog(getActivity()).builder()
                                    .setTitle("提示").setMsg("申请分店是针对连锁店铺的管理功能，你确定要申请吗？")
                                    .setNegativeButton("取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    }).setPositiveButton("申请", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ApplyOpenStores();
                                        }
                                    });
                        }
                        applyDialog.show();
                    }
                }


                break;
            case R.id.phone_layout:
                // Checks run in order: no telephony, then no hotline yet, then the runtime
                // permission. The first failure returns from onClick with a message.
                if (mTelephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
                    showMessage("该设备不允许打电话");
                    return;
                }
                if(getSysConfDto == null){
                    showMessage("获取商服热线失败，请稍后再试");
                    return ;
                }
                // 验证是否许可权限
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 3 ties this request to onRequestPermissionsResult, which places
                    // the call once permission is granted; a denial does nothing.
                    ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CALL_PHONE}, 3);
                } else {
                    Intent intent1 = new Intent();
                    // 隐式意图
                    intent1.setAction(Intent.ACTION_DIAL);	// 设定Action的动作类型。调用部分系统的服务
                    // ACTION_DIAL opens the dialer with the hotline filled in, e.g. "tel:" plus
                    // the number from getSysConfDto.
                    intent1.setData(Uri.parse("tel:" + getSysConfDto.getTel()));
                    startActivityForResult(intent1, 0);
                }
                break;

            case R.id.logout_btn:// 退出登录

                // Removes only the session keys listed here, clears the in-memory
                // Http.user_session, drops the push alias and logs out of EaseUtil. It then closes
                // this screen and opens LoginActivity. user_token, USER_TYPE and bss_shop_icon
                // stay in Hawk.
                Hawk.remove("is_login");
                Hawk.remove("is_login_CLERK");
                Hawk.remove("login_mobile");
                JPushUtil.get().clearAlias();
                Hawk.remove("user_session");
                Hawk.remove("bss_shop_info");
                Hawk.remove("bss_shop_name");
                Http.user_session = "";
                EaseUtil.getInstance().logout(null);
                finish();
                startActivity(null, LoginActivity.class);
                break;
            default:
                break;
        }
    }

    private IOSAlertDialog applyDialog;

    /**
     * Sends the branch application with the stored token. On success it re-runs noticeStatus so
     * tv_apply_status and the Hawk branch keys reflect the new state; on failure it shows a toast
     * for the error code.
     */
    private void ApplyOpenStores() {
        showLoadingDialog();
        Http.http.createApi(ShopManageApi.class).ApplyOpenStores(Hawk.get("user_token", ""))
                .enqueue(new CallBack<Object>() {
                    @Override
                    public void success(Object response) {
                        dismissLoadingDialog();
                        showMessage("申请成功，请耐心等候");
                        noticeStatus();
                    }

                    @Override
                    public void fail(int code) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, code);
                    }
                });
    }


    /**
     * Handles only request code 3 from the phone_layout branch; grant results for any other code
     * are ignored here.
     */
    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (3 == requestCode) {
            // grantResults can be empty when the permission request is interrupted, hence the
            // length check before reading index 0.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent1 = new Intent();
                // 隐式意图
                intent1.setAction(Intent.ACTION_CALL);	// 设定Action的动作类型。调用部分系统的服务
                intent1.setData(Uri.parse("tel:" + getSysConfDto.getTel()));
                startActivityForResult(intent1, 0);
            }
        }
    }

    /**
     * On first use it inflates the input layout, wires both buttons and sizes the window. Later
     * calls only clear the text and show the same dialog again.
     */
    private void showPasswordDialog() {
        if (settingDialog == null) {
            LinearLayout payDialogLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.dialog_ios_input_view, null);
            btn_neg = (Button) payDialogLayout.findViewById(R.id.btn_neg);
            btn_pos = (Button) payDialogLayout.findViewById(R.id.btn_pos);
            et_msg = (EditText) payDialogLayout.findViewById(R.id.et_msg);
            btn_neg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    settingDialog.dismiss();
                }
            });
            btn_pos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Input is trimmed, so surrounding spaces are ignored. Empty or wrong input
                    // keeps the dialog open with a message; only the fixed string in the code
                    // dismisses it and opens UnionPaySetting.
                    String password = et_msg.getText().toString().trim();
                    if (StringUtil.isEmpty(password)) {
                        showMessage("请输入密码");
                    } else if ("123456".equals(password)) {
                        settingDialog.dismiss();
                        startActivity(null, UnionPaySetting.class);

                    } else {
                        showMessage("密码错误");
                    }
                }
            });
            settingDialog = new AlertDialog.Builder(getActivity(), R.style.MyDialogTheme).create();
            // Giving the AlertDialog a text-input view keeps it from blocking the soft keyboard,
            // which the custom layout's et_msg needs.
            settingDialog.setView(new EditText(context));
            // show() must come before setContentView: the dialog installs its own content when
            // first shown, which would replace a layout set earlier.
            settingDialog.show();
            Window payDialogLayoutWindow = settingDialog.getWindow();
            payDialogLayoutWindow.setContentView(payDialogLayout);
            settingDialog.setCanceledOnTouchOutside(false);
            WindowManager.LayoutParams wlp = payDialogLayoutWindow.getAttributes();
            wlp.gravity = Gravity.CENTER;
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            // Width is 80% of the display, e.g. 576 px on a 720 px screen; height wraps the
            // inflated layout.
            wlp.width = (int) (display.getWidth() * 0.8);
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            payDialogLayoutWindow.setAttributes(wlp);
        } else {
            et_msg.setText("");
            settingDialog.show();
        }
    }

    /**
     * Failure is ignored. getSysConfDto then stays null, the hotline label keeps its layout text,
     * and the dial branch shows its retry message.
     */
    private void getSysConf(){
        Http.http.createApi(SettleMentManageApi.class)
                .getSysConf(Hawk.get("user_token", ""))
                .enqueue(new CallBack<GetSysConfDto>() {
                    @Override
                    public void success(GetSysConfDto response) {
                            getSysConfDto = response ;
                            servicePhone.setText(StringUtil.toString("商服热线："+response.getTel()));
                    }

                    @Override
                    public void fail(int code) {

                    }
                }) ;
    }

    /**
     * Shows the shared loading dialog, then maps the response. A true notification status shows
     * offx, false shows onx. Branch status "2" means pending, "1" approved, "0" not applied, "4"
     * already a branch, and anything else rejected. Only "1" sets switch_branch to 1.
     */
    private void noticeStatus() {
        context.showLoadingDialog();
        Http.http.createApi(HomeApi.class).noticeStatus(Hawk.get("user_token", ""))
                .enqueue(new CallBack<NoticeStatusDto>() {
                    @Override
                    public void success(NoticeStatusDto response) {
                        context.dismissLoadingDialog();
                        notificationStatus = response.isStatus();
                        if (notificationStatus) {
                            iv_notification.setImageResource(R.drawable.offx);
                        } else {
                            iv_notification.setImageResource(R.drawable.onx);
                        }
                        // Saves the raw status before mapping it, so the branch-shop click can
                        // decide without a new request.
                        Hawk.put("shop_branch",response.getShopBranch()) ;
                        //0: 未申请  1：已通过 2：待审核 4:分店版 其余: 已拒绝
                        if("2".equals(response.getShopBranch())){
                            tv_apply_status.setText("待审核");
                            Hawk.put("switch_branch",0) ;
                        }else if("1".equals(response.getShopBranch())){
                            tv_apply_status.setText("已通过");
                            Hawk.put("switch_branch",1) ;
                        }else if("0".equals(response.getShopBranch())){
                            tv_apply_status.setText("未申请");
                            Hawk.put("switch_branch",0) ;
                        }else if("4".equals(response.getShopBranch())){
                            tv_apply_status.setText("已是分店");
                            Hawk.put("switch_branch",0) ;
                        }else{
                            tv_apply_status.setText("已拒绝");
                            Hawk.put("switch_branch",0) ;
                        }

                    }
                    @Override
                    public void fail(int code) {
                        context.dismissLoadingDialog();
                    }
                });
    }


    /**
     * status is the value requested from the server, 0 or 1 as chosen in onClick. Success flips
     * notificationStatus and swaps the icon with the same mapping noticeStatus uses; failure
     * leaves both unchanged and only hides the loading dialog.
     */
    private void SetUpNotifications(final int status) {
        context.showLoadingDialog();
        Http.http.createApi(HomeApi.class).SetUpNotifications(Hawk.get("user_token", ""), status)
                .enqueue(new CallBack<Object>() {
                    @Override
                    public void success(Object response) {
                        context.dismissLoadingDialog();
                        notificationStatus = !notificationStatus;
                        if (notificationStatus) {
                            iv_notification.setImageResource(R.drawable.offx);
                        } else {
                            iv_notification.setImageResource(R.drawable.onx);
                        }
                    }
                    @Override
                    public void fail(int code) {
                        context.dismissLoadingDialog();
                    }
                });
    }

}
