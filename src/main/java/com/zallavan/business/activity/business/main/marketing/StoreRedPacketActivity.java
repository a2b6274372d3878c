/*
 * Shows a merchant's red packet list and lets the user search it, page through it, delete, edit or
 * share an entry. init creates the marketing API and sets up two refresh layouts, then loads page
 * 1. getHongBaoList fetches a page, merges it into redPacketList and posts to handler, which
 * switches between the list and the empty view and either rebuilds or notifies the adapter.
 * pageNum is shared by pull-up paging, both response callbacks and the handler. The adapter calls
 * back through Option, and share first fetches a share URL and then shows either a QR-code dialog
 * or a platform share sheet.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.zallavan.business.R;
import com.zallavan.business.adapter.BusinessRedPacketAdpter;
import com.zallavan.business.api.MarketingApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dialog.IOSAlertDialog;
import com.zallavan.business.dto.marketing.GetHongBaoListDto;
import com.zallavan.business.dto.marketing.GethouBaoShareUrlDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.CommomUtil;
import com.zallavan.business.utils.EventBusConstants;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.library.dto.MessageEvent;
import com.library.utils.Dp2PxUtil;
import com.library.utils.QRCodeUtil;
import com.library.utils.StringUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商家红包
 */
public class StoreRedPacketActivity extends BaseActivity implements BusinessRedPacketAdpter.Option, RefreshLayout.OnRefreshListener {
    @InjectView(R.id.refresh)
    RefreshLayout refresh;
    @InjectView(R.id.lv_store_red_packet)
    ListView lv_store_red_packet;

    @InjectView(R.id.et_prefix)
    EditText et_prefix;
    @InjectView(R.id.et_name)
    EditText et_name;
    /**
     * A second RefreshLayout shown in place of the list when it is empty, so pull-down reload
     * still works with no rows.
     */
    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;
    /**
     * Created anew on each showShareDialog call; the share-sheet click handlers dismiss whichever
     * instance is current.
     */
    private AlertDialog ShareDialog;
    private LinearLayout ll_qq, ll_wechat, ll_wechat_circle, ll_qq_space, ll_user;
    private TextView tv_cancel, tv_user_share;
    private MarketingApi marketingApi = null;
    private BusinessRedPacketAdpter businessRedPacketAdpter;
    /**
     * This is the page last requested. getHongBaoList(1) resets it to 1, and a failed later page
     * is taken back. onPullUpToRefresh increments it before it asks for the next page.
     */
    private int pageNum = 1;
    private int pageMax = 10;
    /**
     * Backing list handed to the adapter; positions passed to the Option callbacks index into it.
     */
    private List<GetHongBaoListDto> redPacketList = new ArrayList<>();
    private IOSAlertDialog instructionDialog;
    private IOSAlertDialog deleteDialog;
    private AlertDialog inviteDialog;
    private ImageView iv_qrcode, iv_invite_cancel;
    /**
     * Search filters sent with every page request, so paging stays within the current search; null
     * when the search box was blank.
     */
    private String hongBaoName;
    private String hongBaoPrefix;
    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bussiness_store_red_packet;
    }

    @Override
    protected void init() {
        // The API must exist before the first getHongBaoList call below.
        marketingApi = Http.http.createApi(MarketingApi.class);
        RefreshLayoutSet.set(refresh);
        // The list starts with both pull directions; a success response narrows it to pull-down
        // once the last page is reached.
        refresh.setDirection(RefreshLayoutDirection.BOTH);
        refresh.setOnRefreshListener(this);
        RefreshLayoutSet.set(emptyView);
        emptyView.setDirection(RefreshLayoutDirection.TOP);
        emptyView.setOnRefreshListener(this);
        getHongBaoList(1);

    }

    //获取商家红包列表
    private void getHongBaoList(int pageNum) {
        showLoadingDialog();
        // Only page 1 writes the field. For other pages the argument is ignored and the caller
        // must already have moved pageNum, as onPullUpToRefresh does; for example,
        // getHongBaoList(3) with pageNum at 2 requests page 2.
        if (pageNum == 1) {
            this.pageNum = pageNum;
        }
        // Captured so the callbacks can tell whether pageNum changed while the request was in
        // flight. Example: pull up to page 2, then a search resets pageNum to 1, and the late
        // page-2 response finds 2 != 1 and is dropped.
        final int requestPage = this.pageNum;
        marketingApi.getHongBaoList(Hawk.get("user_token", ""), this.pageNum, hongBaoPrefix, hongBaoName).enqueue(new PageCallBack<List<GetHongBaoListDto>>() {
            @Override
            public void success(List<GetHongBaoListDto> response, int curPage, int totalPage) {
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);
                // A response for a page other than the current one is outdated and is not applied.
                if (requestPage != StoreRedPacketActivity.this.pageNum) {
                    handler.sendEmptyMessage(0);
                    return;
                }
                // Example: curPage 3 of totalPage 3 switches to TOP, which disables pull-up. A
                // response with totalPage 0 also lands here.
                if (curPage>= totalPage) {
                    refresh.setDirection(RefreshLayoutDirection.TOP);
                } else {
                    refresh.setDirection(RefreshLayoutDirection.BOTH);
                }
                // Uses the page that was requested. Page 1 replaces the list and later pages append
                // to it.
                if (requestPage == 1) {
                    redPacketList.clear();
                    redPacketList.addAll(response);
                } else {
                    redPacketList.addAll(response);
                }

                handler.sendEmptyMessage(0);
            }


            @Override
            public void fail(int code) {
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);
                // Rolls back the pull-up increment so the next pull-up asks for the same page
                // again. For example, a failed page 3 leaves pageNum at 2, and the next pull-up
                // requests 3 again. The rollback is skipped if pageNum was reset in between, and a
                // failed page 1 leaves the list unchanged.
                if (requestPage != 1 && StoreRedPacketActivity.this.pageNum == requestPage) {
                    StoreRedPacketActivity.this.pageNum--;
                }
                handler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * Every list change ends with an empty message to this handler, which redraws from
     * redPacketList; msg.what is not checked. The handler is built during activity construction,
     * so it uses that thread's looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refresh.setRefreshing(false);
            dismissLoadingDialog();
            if(redPacketList.size()==0){
                refresh.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }else {
                refresh.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
            // While pageNum is 1, a new adapter is built even if one exists. This covers first
            // load, search, pull-down, change events and deletes made on page 1. On later pages
            // the handler only notifies, so appended rows appear.
            if (businessRedPacketAdpter != null && pageNum != 1) {
                businessRedPacketAdpter.notifyDataSetChanged();
            } else {
                businessRedPacketAdpter = new BusinessRedPacketAdpter(StoreRedPacketActivity.this, redPacketList, R.layout.item_bussiness_store_red_packet, StoreRedPacketActivity.this);
                lv_store_red_packet.setAdapter(businessRedPacketAdpter);
            }
        }
    };


    @OnClick({R.id.tv_search, R.id.iv_instruction, R.id.tv_add, R.id.iv_add})
    @Override
    public void onClick(View v) {
        // Dispatches by view id for the four views bound in the injector.
        switch (v.getId()) {
            case R.id.tv_search:
                //搜索
                hongBaoPrefix = et_prefix.getText().toString().trim();
                hongBaoName = et_name.getText().toString().trim();
                // Blank search boxes become null instead of empty strings before being sent as
                // filters.
                if (StringUtil.isEmpty(hongBaoPrefix)) {
                    hongBaoPrefix = null;
                }
                if (StringUtil.isEmpty(hongBaoName)) {
                    hongBaoName = null;
                }
                // Restarts from page 1, so the search results replace the current list.
                getHongBaoList(1);
                break;
            case R.id.iv_instruction:
                //说明
                showInstruction();
                break;
            case R.id.iv_add:
            case R.id.tv_add:
                //添加
                startActivity(null,AddRedPacketActivity.class);
                break;

        }
    }

    private void showInstruction() {
        // Built once and reused on later taps; its button has no action beyond closing.
        if (instructionDialog == null) {
            instructionDialog = new IOSAlertDialog(this).builder().setTitle("提示").setMsg("商家可选择红包的优惠金额，再选择发放的数量，结算出红包总金额，并且在商家账号中进行扣款，如发放的红包已到达结束时间，而未被使用，系统将会把红包剩余金额T+1退回到商户的账户余额。").setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            instructionDialog.show();
        } else {
            instructionDialog.show();
        }
    }


    @Override
    public void delete(final int position) {
        // A new confirmation dialog is built on each call. Only the positive button triggers the
        // delete request.
        deleteDialog = new IOSAlertDialog(this).builder().setTitle("提示").setMsg("确定删除").setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hongBaoDelete(position);
            }
        });
        deleteDialog.show();
    }
    //删除红包
    private void hongBaoDelete(final int position) {
        showLoadingDialog();
        // The id is read at the given position when the request is sent. On success that same
        // index is removed locally instead of reloading, and the handler redraws. On failure only
        // the loading dialog is closed.
        marketingApi.hongBaoDelete(Hawk.get("user_token", ""), redPacketList.get(position).getId()).enqueue(new CallBack<Object>() {
            @Override
            public void success(Object response) {
                dismissLoadingDialog();
                showMessage("操作成功");
                redPacketList.remove(position);
                handler.sendEmptyMessage(0);
            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Required by the Option interface; has no effect on this screen.
     */
    @Override
    public void reverify(int position) {

    }

    @Override
    public void share(final int position) {
        shareLink(position);
    }

    @Override
    public void edit(int position) {
        Bundle bundle = new Bundle();
        // Only the packet id is passed, under the key "id".
        bundle.putInt("id", redPacketList.get(position).getId());
        startActivity(bundle,EditRedPacketActivity.class);
    }

    /**
     * 分享
     */
    private void shareLink(final int position) {
        showLoadingDialog();
        // The share URL is looked up by the packet's prefix, and the dialog type is chosen only
        // after it arrives.
        marketingApi.gethouBaoShareUrl(Hawk.get("user_token", ""), redPacketList.get(position).getHongbaoPrefix()).enqueue(new CallBack<GethouBaoShareUrlDto>() {
            @Override
            public void success(GethouBaoShareUrlDto response) {
                dismissLoadingDialog();
                // CommomUtil.isNewPos() decides between the QR-code dialog and the share sheet.
                if (CommomUtil.isNewPos()) {
                    showPosShareDialog(position, response);
                } else {
                    showShareDialog(position, response);
                }
            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
            }
        });
    }

    private void showPosShareDialog(final int position, final GethouBaoShareUrlDto gethouBaoShareUrlDto) {

        LinearLayout shareDialogLayout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.dialog_pos_redpacket, null);
        iv_qrcode = (ImageView) shareDialogLayout.findViewById(R.id.iv_qrcode);
        iv_invite_cancel = (ImageView) shareDialogLayout.findViewById(R.id.iv_cancel);
        tv_user_share = (TextView) shareDialogLayout.findViewById(R.id.tv_user_share);
        // Encodes the share URL as a 120dp square QR code, with the size converted to pixels for
        // this device.
        iv_qrcode.setImageBitmap(QRCodeUtil.initQrCode(gethouBaoShareUrlDto.getShareurl(), Dp2PxUtil.dip2px(context, 120), Dp2PxUtil.dip2px(context, 120)));

        // Same hand-off as the share sheet's user option: dismiss, then open
        // StoreRedPacketShareActivity with hongbaoStatus 0 and the packet under "redPacket".
        tv_user_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inviteDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("hongbaoStatus", 0);
                bundle.putSerializable("redPacket", (Serializable) redPacketList.get(position));
                startActivity(bundle, StoreRedPacketShareActivity.class);
            }
        });
        iv_invite_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inviteDialog.dismiss();
            }
        });
        // The layout is put on the window after show(), so it replaces the content AlertDialog
        // installs when first shown. The same order is used in showShareDialog.
        inviteDialog = new AlertDialog.Builder(context, R.style.MyDialogTheme)
                .create();
        inviteDialog.show();
        Window shareDialogLayoutWindow = inviteDialog.getWindow();
        shareDialogLayoutWindow.setContentView(shareDialogLayout);
        inviteDialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams wlp = shareDialogLayoutWindow
                .getAttributes();
        // Fills the screen, and a touch outside the content cancels the dialog.
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        shareDialogLayoutWindow.setAttributes(wlp);

    }

    private void showShareDialog(final int position, final GethouBaoShareUrlDto gethouBaoShareUrlDto) {
        LinearLayout shareDialogLayout = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.dialog_bussiness_red_packet_share, null);
        ll_qq = (LinearLayout) shareDialogLayout.findViewById(R.id.ll_qq);
        ll_wechat = (LinearLayout) shareDialogLayout.findViewById(R.id.ll_wechat);
        ll_wechat_circle = (LinearLayout) shareDialogLayout.findViewById(R.id.ll_wechat_circle);
        ll_qq_space = (LinearLayout) shareDialogLayout.findViewById(R.id.ll_qq_space);
        ll_user = (LinearLayout) shareDialogLayout.findViewById(R.id.ll_user);
        tv_cancel = (TextView) shareDialogLayout.findViewById(R.id.tv_cancel);
        // The QQ zone option is hidden, so its listener below cannot be reached from this layout.
        // The share-to-user option is shown.
        ll_qq_space.setVisibility(View.GONE);
        ll_user.setVisibility(View.VISIBLE);
        // Decoded once per dialog and shared by all platform share params.
        final Bitmap image = BitmapFactory.decodeResource(getResources(), R.mipmap.red_packet);

        //QQ分享
        ll_qq.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each platform handler dismisses the sheet first, then builds the share params.
                // QQ and QQ zone take the link through setTitleUrl, while WeChat and WeChat
                // moments use setUrl.
                ShareDialog.dismiss();

                QQ.ShareParams sp = new QQ.ShareParams();
                sp.setShareType(Platform.SHARE_WEBPAGE);//设置分享类型
                sp.setTitle(gethouBaoShareUrlDto.getTitle());
                sp.setText(gethouBaoShareUrlDto.getContent());
                sp.setImageData(image);

                sp.setTitleUrl(gethouBaoShareUrlDto.getShareurl());

                //调用分享接口
                Platform pf = ShareSDK.getPlatform(QQ.NAME);
                pf.setPlatformActionListener(shareListener);
                pf.share(sp);


            }
        });


        //QQ空间分享
        ll_qq_space.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ShareDialog.dismiss();
                QZone.ShareParams sp = new QZone.ShareParams();
                sp.setShareType(Platform.SHARE_WEBPAGE);//设置分享类型
                sp.setTitle(gethouBaoShareUrlDto.getTitle());
                sp.setText(gethouBaoShareUrlDto.getContent());
                sp.setImageData(image);

                sp.setTitleUrl(gethouBaoShareUrlDto.getShareurl());

                //调用分享接口
                Platform pf = ShareSDK.getPlatform(QZone.NAME);
                pf.setPlatformActionListener(shareListener);
                pf.share(sp);

            }
        });


//微信分享
        ll_wechat.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ShareDialog.dismiss();
                Wechat.ShareParams sp = new Wechat.ShareParams();
                sp.setShareType(Platform.SHARE_WEBPAGE);//设置分享类型
                sp.setTitle(gethouBaoShareUrlDto.getTitle());
                sp.setText(gethouBaoShareUrlDto.getContent());
                sp.setImageData(image);
                sp.setUrl(gethouBaoShareUrlDto.getShareurl());

                //调用分享接口
                Platform pf = ShareSDK.getPlatform(Wechat.NAME);
                pf.setPlatformActionListener(shareListener);
                pf.share(sp);

            }
        });


//微信朋友圈分享
        ll_wechat_circle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ShareDialog.dismiss();
                WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
                sp.setShareType(Platform.SHARE_WEBPAGE);//设置分享类型
                sp.setTitle(gethouBaoShareUrlDto.getTitle());
                sp.setText(gethouBaoShareUrlDto.getContent());
                sp.setImageData(image);

                sp.setUrl(gethouBaoShareUrlDto.getShareurl());

                //调用分享接口
                Platform pf = ShareSDK.getPlatform(WechatMoments.NAME);
                pf.setPlatformActionListener(shareListener);
                pf.share(sp);

            }
        });

//分享给用户
        ll_user.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens the in-app share screen with the selected packet instead of an outside
                // platform.
                ShareDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("hongbaoStatus", 0);
                bundle.putSerializable("redPacket", (Serializable) redPacketList.get(position));
                startActivity(bundle, StoreRedPacketShareActivity.class);
            }
        });

        //取消分享
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ShareDialog.dismiss();

            }
        });

        ShareDialog = new AlertDialog.Builder(this, R.style.MyDialogTheme)
                .create();

        ShareDialog.show();

        Window shareDialogLayoutWindow = ShareDialog.getWindow();


        shareDialogLayoutWindow.setContentView(shareDialogLayout);
        // Unlike the QR-code dialog, an outside touch does not close this one; the cancel row or a
        // choice does.
        ShareDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams wlp = shareDialogLayoutWindow
                .getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Anchored at the bottom at full width, and only as tall as its content.
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        shareDialogLayoutWindow.setAttributes(wlp);

    }

    // 第三方平台分享 回调方法
    private PlatformActionListener shareListener = new PlatformActionListener() {
        // Shared by all four platform handlers; each outcome only shows a message.
        public void onComplete(Platform platform, int action,
                               HashMap<String, Object> arg2) {
            showMessage("分享成功");
        }

        public void onError(Platform platform, int action, Throwable t) {

            // The error is matched by its string form, which is "null" if t is null, so the check
            // never throws. Any other error shows the generic failure text.
            if((t + "").contains("WechatClientNotExistException")){
                showMessage("未安装微信客户端");
            }else {
                showMessage("分享失败");
            }
        }

        public void onCancel(Platform platform, int action) {
            showMessage("取消分享");
        }
    };

    @Override
    protected boolean isBindEventBusHere() {
        // Subscribes this screen to event-bus delivery, which onEventComing relies on.
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // Another screen signalling a red packet change triggers a reload from page 1.
        if (event.getEventCode() == EventBusConstants.BUSSINESS_RED_PACKET_CHANGE) {
            getHongBaoList(1);
        }
    }

    @Override
    public void onPullDownToRefresh() {
        // Pull-down always resets to page 1, replacing the list.
        getHongBaoList(1);
    }

    @Override
    public void onPullUpToRefresh() {
        // Incremented before the request; the fail callback takes it back if that page fails.
        pageNum++;
        getHongBaoList(pageNum);
    }
}
