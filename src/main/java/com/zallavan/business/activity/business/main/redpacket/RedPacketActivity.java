/*
 * Builds a pull-to-refresh list of red packet rows, each row showing the amount, the shop it is
 * limited to, its usable date range and a share button. init sets up the refresh layout, list and
 * adapter, then calls hongbaoList for page 1. A share click reads the row's item from the clicked
 * view, sets a fresh callback on the one shared dialog and shows it. The chosen platform's result
 * comes back through shareListener as a short message.
 */
package com.zallavan.business.activity.business.main.redpacket;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.zallavan.business.R;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dialog.AppShareDialog;
import com.zallavan.business.dto.business.RedPacketDto;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.zallavan.business.widget.recyclerview.BaseAdapterHelper;
import com.zallavan.business.widget.recyclerview.QuickAdapter;
import com.library.utils.DateUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.HashMap;

/**
 * 红包列表
 */
public class RedPacketActivity extends BaseActivity {

    /**
     * Set by the matching view injector; its reset sets all three views back to null.
     */
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    @InjectView(R.id.ref_layout)
    RefreshLayout refLayout;

    @InjectView(R.id.empty_view)
    TextView emptyView;

    /**
     * Turns each RedPacketDto into one item_bss_red_packet row in convert.
     */
    private QuickAdapter<RedPacketDto> adapter;
    /**
     * One dialog serves all rows; each share click replaces its callback so it acts on the row
     * just clicked.
     */
    private AppShareDialog appShareDialog;

    /**
     * Current page, starting at 1; pull-up increments it before calling hongbaoList, and a page 1
     * call resets it.
     */
    private int pageNumber = 1;
    private int pageMax = 10;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_red_packet;
    }

    @Override
    protected void init() {
        appShareDialog = new AppShareDialog(context);

        RefreshLayoutSet.set(refLayout);
        // BOTH enables pull-down and pull-up, which reach onPullDownToRefresh and
        // onPullUpToRefresh below.
        refLayout.setDirection(RefreshLayoutDirection.BOTH);
        refLayout.setOnRefreshListener(onRefreshListener);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new QuickAdapter<RedPacketDto>(context, R.layout.item_bss_red_packet) {
            @Override
            protected void convert(BaseAdapterHelper helper, RedPacketDto item) {
                // The amount gets two decimals, so 3.5 becomes ￥3.50. The limit view is INVISIBLE,
                // so it still takes space. The date line joins the start and end days as
                // yyyy-MM-dd with 至 between them. The item is stored as the share button's tag for
                // shareOnClickListener.
                helper.setText(R.id.money, String.format("￥%.2f", item.getDeductMoney().doubleValue()))
                .setVisible(R.id.limit, View.INVISIBLE)
                .setText(R.id.shop_use, String.format("仅可在%s店铺使用", item.getShopName()))
                .setText(R.id.limit_time, String.format("%1$s至%2$s", DateUtil.parseToString(item.getCanuseStartTime(), "yyyy-MM-dd"),
                        DateUtil.parseToString(item.getCanuseEndTime(), "yyyy-MM-dd")))
                .setTag(R.id.share, item)
                .setOnClickListener(R.id.share, shareOnClickListener);
            }
        };
        recyclerView.setAdapter(adapter);
        // Page 1 also resets pageNumber.
        hongbaoList(1);
    }

    private void hongbaoList(int pageNum){
        // Only page 1 writes pageNumber; for later pages the pull-up handler has already advanced
        // it.
        if(pageNum == 1){
            pageNumber = pageNum;
        }
    }

    private RefreshLayout.OnRefreshListener onRefreshListener = new RefreshLayout.OnRefreshListener() {
        @Override
        public void onPullDownToRefresh() {
            hongbaoList(1);
        }

        @Override
        public void onPullUpToRefresh() {
            // Advances first, so the first pull-up passes page 2.
            pageNumber ++;
            hongbaoList(pageNumber);
        }
    };

    private View.OnClickListener shareOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the item attached in convert; a view without a tag gives null, and then no
            // dialog is shown.
            final RedPacketDto item = (RedPacketDto) v.getTag();
            if(item != null){
                // Set on every click so the callback captures this row's item rather than one from
                // an earlier click.
                appShareDialog.setCallback(new AppShareDialog.Callback() {
                    @Override
                    public void share(int shareType) {
                        String title = "分享红包";
                        String text = "我分享了一个红包，快来看看吧~";
                        String url = item.getUrl();
                        // The same logo is used as the image for every platform; a shareType
                        // outside 17 to 20 matches no branch and shares nothing.
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                        // 17: QQ, 18: QQ空间, 19: 微信, 20: 朋友圈
                        if (shareType == 17) {
                            QQ.ShareParams sp = new QQ.ShareParams();
                            sp.setShareType(Platform.SHARE_WEBPAGE);
                            sp.setTitle(title);
                            // QQ takes the link through setTitleUrl, while both WeChat branches
                            // pass it to setUrl.
                            sp.setTitleUrl(url);
                            sp.setText(text);
                            sp.setImageData(bitmap);

                            Platform qq = ShareSDK.getPlatform(QQ.NAME);
                            qq.setPlatformActionListener(shareListener);
                            qq.share(sp);
                        } else if (shareType == 18) {
                            QZone.ShareParams sp = new QZone.ShareParams();
                            sp.setShareType(Platform.SHARE_WEBPAGE);
                            sp.setTitle(title);
                            sp.setTitleUrl(url);
                            sp.setText(text);
                            sp.setImageData(bitmap);
                            // QZone also gets the app name as its site and the packet link as the
                            // site URL.
                            sp.setSite(getResources().getString(R.string.app_name));
                            sp.setSiteUrl(url);

                            Platform qZone = ShareSDK.getPlatform(QZone.NAME);
                            qZone.setPlatformActionListener(shareListener);
                            qZone.share(sp);
                        } else if (shareType == 19) {
                            Wechat.ShareParams sp = new Wechat.ShareParams();
                            sp.setShareType(Platform.SHARE_WEBPAGE);
                            sp.setTitle(title);
                            sp.setText(text);
                            sp.setImageData(bitmap);
                            sp.setUrl(url);

                            Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                            wechat.setPlatformActionListener(shareListener);
                            wechat.share(sp);
                        } else if (shareType == 20) {
                            WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
                            sp.setShareType(Platform.SHARE_WEBPAGE);
                            sp.setTitle(title);
                            sp.setText(text);
                            sp.setImageData(bitmap);
                            sp.setUrl(url);
                            Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                            wechatMoments.setPlatformActionListener(shareListener);
                            wechatMoments.share(sp);
                        }
                    }
                });
                // Shown only after the callback is replaced, so a choice in the dialog runs the
                // callback for this item.
                appShareDialog.show();
            }
        }
    };

    /**
     * One listener serves all four platforms and only turns the outcome into a short message.
     */
    private PlatformActionListener shareListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            showMessage("分享成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            // Matches the exception name in the throwable's string form; the string concatenation
            // also turns a null throwable into "null" instead of throwing.
            if((throwable + "").contains("WechatClientNotExistException")){
                showMessage("未安装微信客户端");
            }else {
                showMessage("分享失败");
            }
        }

        @Override
        public void onCancel(Platform platform, int i) {
            showMessage("取消分享");
        }
    };
}
