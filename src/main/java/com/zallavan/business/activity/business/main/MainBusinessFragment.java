/*
 * Drives the shop owner's or clerk's home screen. init picks which sections are visible from the
 * "type_store_clerk" argument, and every onResume fetches the shop summary and checks for an app
 * update. The summary callback fills the title and the open/closed switch, and for a frozen shop
 * it shows a non-cancellable dialog offering logout or a dial-out. Taps arrive through onClick,
 * which opens other screens, toggles shop status via shopChangeStatus (closing needs confirmation
 * first), or asks for camera permission and resumes in onRequestPermissionsResult. Shared fields
 * such as isShopOpen, shopName and addGoodScanPending link these paths.
 */
package com.zallavan.business.activity.business.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.activity.auth.LoginActivity;
import com.zallavan.business.activity.business.main.clerk.BecClerkActivity;
import com.zallavan.business.activity.business.main.financial.FinancialManageActivity;
import com.zallavan.business.activity.business.main.gather.AddGoodActivity;
import com.zallavan.business.activity.business.main.gather.CustomGatherActivity;
import com.zallavan.business.activity.business.main.marketing.MarketingManagerMainActivity;
import com.zallavan.business.activity.business.main.product.QRCaptureActivity;
import com.zallavan.business.activity.business.main.shop.ShopAdminAcitivity;
import com.zallavan.business.activity.business.main.shop.SwitchShopActivity;
import com.zallavan.business.activity.oneclerk.home.TwoClerkManageActivity;
import com.zallavan.business.activity.oneclerk.home.TwoScanJoinActivity;
import com.zallavan.business.activity.oneclerk.home.financialmanage.FinancialActivity;
import com.zallavan.business.api.CommonApi;
import com.zallavan.business.api.HomeApi;
import com.zallavan.business.dialog.CommitDialog;
import com.zallavan.business.dto.home.CheckVersionDto;
import com.zallavan.business.dto.home.ShopIndexDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.utils.EaseUtil;
import com.zallavan.business.utils.EventBusConstants;
import com.zallavan.business.utils.JPushUtil;
import com.zallavan.business.utils.UpdateApkManagerUtil;
import com.library.activity.BasicFragment;
import com.library.dto.MessageEvent;
import com.library.utils.AppConstants;
import com.library.utils.StringUtil;

public class MainBusinessFragment extends BasicFragment {
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.iv_switch)
    ImageView ivSwitch;

    @InjectView(R.id.ll_shop_market)
    LinearLayout mSMLayout;
    @InjectView(R.id.clerk_finace_colleague)
    LinearLayout mFinColl;
    @InjectView(R.id.ll_finace_becclerk)
    LinearLayout mFinBec;
    @InjectView(R.id.clerk_invitation_btn)
    Button mInvitation;
    private boolean init;
    /**
     * Set by the iv_sk tap and cleared by the iv_smrk tap. After a camera grant,
     * onRequestPermissionsResult uses it to open the screen of whichever button asked.
     */
    private boolean addGoodScanPending;
    private HomeApi api;
    private CommitDialog commitDialog;
    private String shopName = "";

    private String apkDownUrl = "";
    /**
     * These values are compared with the "type_store_clerk" argument in init. Any other value,
     * including the 0 that getInt returns for a missing key, leaves the layout's default
     * visibility.
     */
    public static final int TYPE_CLERK = 0x1111;
    public static final int TYPE_BUSSINESS = 0x1112;
    private int type;
    /**
     * Created with the fragment, so it binds to the Looper of the constructing thread. Any
     * message, whatever its what, shows the update dialog for the current apkDownUrl, which
     * getVersion sets before sending.
     */
    private Handler updateHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            UpdateApkManagerUtil updateManagerUtil = new UpdateApkManagerUtil(getActivity(), apkDownUrl);
            updateManagerUtil.showNoticeDialog();
            return false;
        }
    });
    /**
     * Runs when the close-shop confirmation is accepted. Status 1 asks the server to close, after
     * which shopChangeStatus's success shows the switch as off; cancel changes nothing.
     */
    private CommitDialog.Callback commitCallback = new CommitDialog.Callback() {
        @Override
        public void commit() {
            shopChangeStatus(1);
        }

        @Override
        public void cancel() {
        }
    };
    /**
     * Last known open state, from shopIndex or a successful status change. onClick uses it to
     * decide whether a switch tap closes the shop (with confirmation) or opens it.
     */
    private boolean isShopOpen;
    private int localVersion = 0;
    private TextView tv_confirm;
    private TextView tv_call;
    private TextView tv_phone;
    private Dialog frozenDialog;
    private TelephonyManager mTelephonyManager;

    @Override
    protected int getViewId() {
        return R.layout.fragment_main_business_layout;
    }

    @Override
    public void onResume() {
        // Both requests run on every resume, so returning from another screen refreshes the title,
        // the switch state and the frozen check.
        super.onResume();
        shopIndex();
        getVersion();
    }

    @Override
    protected void init() {
        api = Http.http.createApi(HomeApi.class);
        mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (getArguments() != null) {
            // Clerk mode hides the shop/marketing section and the switch and shows the invitation
            // button. Business mode shows the reverse.
            if (getArguments().getInt("type_store_clerk") == TYPE_CLERK) {
                mSMLayout.setVisibility(View.GONE);
                mFinColl.setVisibility(View.VISIBLE);
                mFinBec.setVisibility(View.GONE);
                mInvitation.setVisibility(View.VISIBLE);
                ivSwitch.setVisibility(View.GONE);
            } else if (getArguments().getInt("type_store_clerk") == TYPE_BUSSINESS) {
                mSMLayout.setVisibility(View.VISIBLE);
                mFinColl.setVisibility(View.GONE);
                mFinBec.setVisibility(View.VISIBLE);
                mInvitation.setVisibility(View.GONE);
                // This guard builds the confirm dialog once, even if init runs again on the same
                // instance.
                if (!init) {
                    init = true;
                    commitDialog = new CommitDialog(context);
                    commitDialog.setTitle("提示");
                    commitDialog.setContent("确认要关闭店铺吗？");
                    commitDialog.setCancelColor(getResources().getColor(R.color.colormain));
                    commitDialog.setCallback(commitCallback);
                }
            }
        }
    }

    private void getVersion() {
        showLoadingDialog();
        try {
            localVersion = getVersionCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Http.http.createApi(CommonApi.class).check(
                Hawk.get("user_token", ""),
                "2"
        ).enqueue(new CallBack<CheckVersionDto>() {
            @Override
            public void success(CheckVersionDto response) {
                dismissLoadingDialog();
                // VERSION arrives as a string and is parsed as a decimal integer. For example, a
                // local 12 with server "13" posts the update message, while server "12" does
                // nothing.
                if (localVersion < Integer.valueOf(response.getVERSION()).intValue()) {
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

    private int getVersionCode() throws Exception {
        PackageManager packageManager = getActivity().getPackageManager();
        // Flags 0 asks for no extra package data. If this throws, including when the fragment is
        // detached, getVersion catches it and localVersion keeps its previous value, 0 at first,
        // so any server version above 0 prompts an update.
        PackageInfo packInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
        int versionCode = packInfo.versionCode;
        return versionCode;
    }

    @OnClick({R.id.title, R.id.qr_code, R.id.iv_switch, R.id.iv_sk, R.id.iv_smrk, R.id.iv_dpgl, R.id.iv_yxgl, R.id.iv_cwgl, R.id.iv_cwyyy, R.id.iv_custom_gather,
            R.id.colleague_clerk, R.id.iv_cwgl_clerk, R.id.clerk_invitation_btn})
    public void onClick(View view) {
        // Every id in the @OnClick list reaches this switch through the injector's debouncing
        // listeners. Unmatched ids fall to default and are ignored.
        switch (view.getId()) {
            case R.id.colleague_clerk://店员
                startActivity(null, TwoClerkManageActivity.class);
                break;
            case R.id.title:
                String shopBranch = Hawk.get("shop_branch");
                // The switch-shop screen opens only when the stored "switch_branch" flag is 1.
                // With no stored value the default 0 makes the title tap do nothing.
                int switchBranch = Hawk.get("switch_branch", 0);
                if (switchBranch == 1) {
                    startActivity(null, SwitchShopActivity.class);
                }
                break;
            case R.id.qr_code://二维码
                Bundle bundle = new Bundle();
                // shopName is whatever the last successful shopIndex stored, or empty before one
                // succeeds.
                bundle.putString("shopName", shopName);
                startActivity(bundle, QRCodeActivity.class);
                break;
            case R.id.iv_switch:
                // An open shop needs confirmation before closing (commitDialog, then
                // shopChangeStatus(1)). A closed shop is reopened at once with status 0.
                if (isShopOpen) {
                    commitDialog.show();
                } else {
                    shopChangeStatus(0);
                }
                break;
            case R.id.iv_sk: {
                // The requester is recorded before asking because the grant comes back
                // asynchronously.
                addGoodScanPending = true;
                // 相机权限
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    //1 是权限标识请求码
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    AppConstants.SCAN_TIPS = "将扫描框对准商品二维码即可添加商品";
                    startActivity(null, AddGoodActivity.class);
                }
                break;
            }
            case R.id.iv_smrk:{
                Hawk.put("product_code","");
                addGoodScanPending = false;
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    //1 是权限标识请求码
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    AppConstants.SCAN_TIPS = "将扫描框对准商品二维码即可添加入库";
                    QRCaptureActivity.open(getActivity(),5000);
                }
                break;
            }
            case R.id.iv_dpgl://店铺管理
                startActivity(null, ShopAdminAcitivity.class);
                break;
            case R.id.iv_yxgl://营销管理
                startActivity(null, MarketingManagerMainActivity.class);
                break;
            case R.id.iv_cwgl://财务管理
                startActivity(null, FinancialManageActivity.class);
                break;
            case R.id.iv_cwyyy:
                startActivity(null, BecClerkActivity.class);
                break;
            case R.id.iv_cwgl_clerk:
                Bundle b = new Bundle();
                b.putString("assetsAccount", shopName);
                startActivity(b, FinancialActivity.class);
                break;
            case R.id.iv_custom_gather://自主收款
                startActivity(null, CustomGatherActivity.class);
                break;
            case R.id.clerk_invitation_btn:
                startActivity(null, TwoScanJoinActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled here. After a grant it continues with the screen of the
        // button that asked for the camera. Code 3 from the call button gets no
        // follow-up, so the user has to tap again.
        if (1 == requestCode) {
            // 如果请求被拒绝，那么通常grantResults数组为空
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // addGoodScanPending decides the follow-up: true reopens the add-goods screen and
                // false reopens the inbound scan, each with the same tip text the direct click
                // path sets.
                if (addGoodScanPending) {
                    AppConstants.SCAN_TIPS = "将扫描框对准商品二维码即可添加商品";
                    startActivity(null, AddGoodActivity.class);
                    return;
                }
                AppConstants.SCAN_TIPS = "将扫描框对准商品二维码即可添加入库";
                QRCaptureActivity.open(getActivity(),5000);

            }
        }
    }

    private void shopIndex() {
        context.showLoadingDialog();
        // The token read from Hawk defaults to an empty string when absent, and the request is
        // still sent.
        api.shopIndex(Hawk.get("user_token", "")).enqueue(new CallBack<ShopIndexDto>() {
            @Override
            public void success(ShopIndexDto response) {
                context.dismissLoadingDialog();
                shopName = response.getShopName();
                Hawk.put("login_user_id", response.getId());
                Hawk.put("bss_shop_icon", response.getAvatar());
                // Names longer than 8 chars are cut to their first 8 and suffixed with "...". A
                // 10-char name, for example, shows as its first 8 chars plus the ellipsis.
                if (shopName.length() <= 8) {
                    title.setText(shopName);
                } else {
                    title.setText(shopName.substring(0, 8) + "...");
                }
                isShopOpen = response.isStatus();
                if (isShopOpen) {
                    ivSwitch.setImageResource(R.drawable.on_shouye1);
                } else {
                    ivSwitch.setImageResource(R.drawable.off_shouye1);
                }
                // A frozen shop shows the blocking dialog. If a later resume reports the shop
                // unfrozen, an open dialog is dismissed.
                if (response.isFrozen()) {
                    showFrozenDialog(response);
                } else {
                    if (frozenDialog != null && frozenDialog.isShowing()) {
                        frozenDialog.dismiss();
                    }
                }
            }

            @Override
            public void fail(int code) {
                context.dismissLoadingDialog();
            }
        });
    }

    private void showFrozenDialog(ShopIndexDto response) {
        // The dialog and its views are built on the first frozen response only; later calls
        // re-show the cached dialog.
        if (frozenDialog == null) {
            LinearLayout ll_playLive = (LinearLayout) LayoutInflater.from(getActivity()).inflate(
                    R.layout.dialog_frozen, null);// 得到加载view

            tv_confirm = (TextView) ll_playLive.findViewById(R.id.tv_confirm);
            tv_call = (TextView) ll_playLive.findViewById(R.id.tv_call);
            tv_phone = (TextView) ll_playLive.findViewById(R.id.tv_phone);
            tv_phone.setText(response.getPhone());

            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //退出
                    frozenDialog.dismiss();
                    // Logout clears the stored login flags, push alias, session keys and the
                    // in-memory Http session, and leaves the chat service. Only then does it close
                    // this screen and open login.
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

                }
            });

            tv_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //拨打电话
                    frozenDialog.dismiss();
                    // The first two checks end the tap with a message: a device without telephony,
                    // then a missing hotline number. Only after both pass is the permission
                    // checked.
                    if (mTelephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
                        showMessage("该设备不允许打电话");
                        return;
                    }
                    if (StringUtil.isEmpty(response.getPhone())) {
                        showMessage("获取商服热线失败");
                        return;
                    }
                    if (ContextCompat.checkSelfPermission(context,
                            Manifest.permission.CALL_PHONE) !=
                            PackageManager.PERMISSION_GRANTED) {
                        //3 是权限标识请求码
                        ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CALL_PHONE}, 3);
                    } else {
                        Intent intent = new Intent();
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call.
                        intent.setAction(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + response.getPhone()));
                        startActivityForResult(intent, 0);
                    }
                }
            });

            //对话框
            frozenDialog = new Dialog(getActivity());
            frozenDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window windowDialog = frozenDialog.getWindow();

            // The window content is set after show(). With both back-press and outside-touch
            // cancelling turned off, only the two buttons close the dialog.
            frozenDialog.show();
            windowDialog.setContentView(ll_playLive);
            frozenDialog.setCanceledOnTouchOutside(false);
            frozenDialog.setCancelable(false);
            // 设置显示大小等参数
            WindowManager.LayoutParams localLayoutParams = windowDialog.getAttributes();
            WindowManager m = getActivity().getWindowManager();
            Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
            //高度
            int height_dialog = (int) (d.getHeight() * 0.5);
            //宽度
            int width_dialog = (int) (d.getWidth() * 0.8);
            localLayoutParams.gravity = Gravity.CENTER; // 设置对话框显示居中
            localLayoutParams.width = width_dialog;// 宽度为屏幕80%
            localLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;// 高度自适应
            // Applying the attributes after show() resizes the visible window. On a
            // 1080-pixel-wide display, for example, width_dialog is (int)(1080 * 0.8) = 864.
            windowDialog.setAttributes(localLayoutParams);
        } else {
            frozenDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a loading dialog still showing from a request that was in flight when the
        // fragment was destroyed.
        context.dismissLoadingDialog();
    }

    /**
     * Status 1 closes the shop and 0 opens it, as the success branch shows. The icon and
     * isShopOpen change only after the server confirms; a failure just hides the loading dialog.
     */
    private void shopChangeStatus(Integer status) {
        context.showLoadingDialog();
        api.SetShopStatus(Hawk.get("user_token", ""), status).enqueue(new CallBack<Object>() {
            @Override
            public void success(Object response) {
                context.dismissLoadingDialog();
                showMessage("操作成功");
                if (status == 1) {
                    isShopOpen = false;
                    ivSwitch.setImageResource(R.drawable.off_shouye1);
                } else {
                    isShopOpen = true;
                    ivSwitch.setImageResource(R.drawable.on_shouye1);
                }
            }

            @Override
            public void fail(int code) {
                context.dismissLoadingDialog();
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        if (event.getEventCode() == EventBusConstants.BSS_MAIN_REFRESH) {
        }
    }

}
