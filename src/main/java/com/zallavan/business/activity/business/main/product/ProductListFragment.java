/*
 * Shows a product list in one of two modes, on sale or off the shelf, fixed by the TYPE argument
 * that the two factories set. init builds the row adapter for that mode and loads page 1. Pulling
 * down reloads page 1 and pulling up fetches the next page; both fetch methods share pageNum and
 * swap between the list and the empty view. Row buttons open popup menus that change shelf state,
 * delete, sort, edit or share one product. The static isChange flag switches rows to a
 * multi-select mode used by the batch calls, and changes end in page-1 reloads, often through
 * EventBus posts that other instances also receive.
 */
package com.zallavan.business.activity.business.main.product;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zallavan.business.api.ProductManagerApi;
import com.zallavan.business.dialog.IOSAlertDialog;
import com.zallavan.business.dialog.RightPopupDialog;
import com.zallavan.business.dto.goodmanager.PostGoodInfoDto;
import com.zallavan.business.dto.productmanager.GetGoodsQrcodeDto;
import com.zallavan.business.dto.productmanager.GetShopGoodsSalesListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.CommomUtil;
import com.zallavan.business.utils.EventBusConstants;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.zallavan.business.widget.DialogSort;
import com.zallavan.business.widget.recyclerview.BaseAdapterHelper;
import com.zallavan.business.widget.recyclerview.LinearItemDecoration;
import com.zallavan.business.widget.recyclerview.OnItemClickListener;
import com.zallavan.business.widget.recyclerview.QuickAdapter;
import com.library.activity.BasicFragment;
import com.library.dto.MessageEvent;
import com.library.utils.CheckUtil;
import com.library.utils.Dp2PxUtil;
import com.library.utils.GlideUtil;
import com.library.utils.QRCodeUtil;
import com.library.utils.StringUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品列表
 */


public class ProductListFragment extends BasicFragment implements RefreshLayout.OnRefreshListener {
    /**
     * These three views are set by the generated view injector. recyclerView shows the rows and
     * refLayout is the pull-to-refresh container for the list. emptyView is a second
     * pull-to-refresh layout, made visible in place of refLayout when page 1 comes back empty, and
     * it only supports pulling down.
     */
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.ref_layout)
    RefreshLayout refLayout;
    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;
    /**
     * Guards the one-time setup in init, so a second call does not add another divider, build
     * another adapter or start another page-1 request.
     */
    private boolean init;
    /**
     * Holds the rows of whichever list this instance shows. It is built by initOnlineAdapter or
     * initOffShelfAdapter, so it stays null until init runs, and stays null for a TYPE that
     * matches neither constant.
     */
    private QuickAdapter<GetShopGoodsSalesListDto> productAdapter;
    /**
     * Static, so one value is shared by every instance, on-sale and off-shelf alike. True shows
     * the selection radios and hides the per-row action buttons and sales text; false does the
     * opposite. Rows take the value when they are next bound.
     */
    public static boolean isChange;
    /**
     * One popup reused for every row; showOnPop and showOffPop replace its items and its callback
     * each time they open it.
     */
    private RightPopupDialog popupDialog;
    private ProductManagerApi productManagerApi;
    /**
     * Read from the TYPE argument in init; each mode branch in this class compares it against
     * ONLINE or OFF_SHELF.
     */
    private int mType = 17;//17   在售    34  下架
    private static final int ONLINE = 17;
    private static final int OFF_SHELF = 34;
    /**
     * The page most recently asked for by pull-up. A page-1 fetch resets it to 1, and a failed
     * load-more moves it back by one.
     */
    private int pageNum = 1;
    /**
     * Page-size threshold: a response shorter than this is treated as the last page and turns
     * pull-up off.
     */
    private int pageMax = 10;
    private IOSAlertDialog deleteDialog;

    /**
     * Sets the shared edit-mode flag, clears the selection of this instance's rows, then rebinds
     * them so radios and buttons follow the new mode. The null check lets it run before init has
     * built the adapter. Other instances keep their selections until their own call.
     */
    public void setDdata(boolean isChangeTwo) {
        isChange = isChangeTwo;
        if (productAdapter != null) {
            for (GetShopGoodsSalesListDto dto : productAdapter.getData()) {
                dto.setSelected(false);
            }
            productAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Both factories differ only in the TYPE value they store. init reads it back with ONLINE as
     * the default, so a fragment built without arguments also shows the on-sale list.
     */
    public static ProductListFragment getOnLineInstance() {
        final ProductListFragment fragment = new ProductListFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("TYPE", ONLINE);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The off-shelf list gets re-shelve and edit buttons per row, and a menu with edit, re-shelve,
     * delete and inventory entries.
     */
    public static ProductListFragment getOffShelfInstance() {
        final ProductListFragment fragment = new ProductListFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("TYPE", OFF_SHELF);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_product_list_business_layout;
    }

    /**
     * 全选或者全不选
     *
     * @param isAll
     */
    public void allSelected(boolean isAll) {
        for (GetShopGoodsSalesListDto dto : productAdapter.getData()) {
            dto.setSelected(isAll);
        }
        productAdapter.notifyDataSetChanged();

    }

    /**
     * popupDialog is rebuilt on every call, while the rest runs once per instance.
     * productManagerApi is created before the adapter because both adapter builders end with
     * onPullDownToRefresh, which fetches through it. mType must also be read before the adapter
     * branch, since it picks both the builder and the endpoint.
     */
    @Override
    protected void init() {
        popupDialog = new RightPopupDialog(context);
        if (!init) {
            init = true;
            productManagerApi = Http.http.createApi(ProductManagerApi.class);
            Bundle bundle = getArguments();
            if (bundle != null) {
                mType = bundle.getInt("TYPE", ONLINE);
            }
            RefreshLayoutSet.set(refLayout);
            refLayout.setDirection(RefreshLayoutDirection.BOTH);
            refLayout.setOnRefreshListener(this);
            // emptyView gets the same listener but only the TOP direction, so an empty list can be
            // pulled down to retry but never asks for a next page.
            RefreshLayoutSet.set(emptyView);
            emptyView.setDirection(RefreshLayoutDirection.TOP);
            emptyView.setOnRefreshListener(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new LinearItemDecoration(
                    getResources().getColor(R.color.colore9), 1,
                    (int) getResources().getDimension(R.dimen.px14dp), 0));
            if (mType == ONLINE) {
                initOnlineAdapter();
            } else if (mType == OFF_SHELF) {
                initOffShelfAdapter();
            }
            recyclerView.setAdapter(productAdapter);
        }
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onPullDownToRefresh() {
        // Asks for page 1 of this instance's list; the fetch method writes 1 back into pageNum
        // before the request, so a later pull-up continues with page 2. The REFRESH_CANCEL_STATUS
        // post is for other subscribers, because this class's onEventComing has no branch for that
        // code.
        if (mType == ONLINE) {
            getShopGoodsSalesList(1);
        } else if (mType == OFF_SHELF) {
            getShopGoodsStopSalesList(1);
        }
        EventBus.getDefault().post(new MessageEvent(EventBusConstants.REFRESH_CANCEL_STATUS));

    }

    /**
     * 上拉加载
     */
    @Override
    public void onPullUpToRefresh() {
        // pageNum is advanced before the request so the fetch asks for the next page, for example
        // 1 becomes 2. If that request fails, the fail handler steps it back to 1.
        pageNum++;
        if (mType == ONLINE) {
            getShopGoodsSalesList(pageNum);
        } else if (mType == OFF_SHELF) {
            getShopGoodsStopSalesList(pageNum);
        }
        EventBus.getDefault().post(new MessageEvent(EventBusConstants.REFRESH_CANCEL_STATUS));
    }

    /**
     * Builds the on-sale row adapter. Each row shows image, prices, stock, date, sales, barcode
     * and category, plus an action button that opens showOnPop. Rows are bound against the static
     * isChange flag, and item clicks toggle selection only in that mode. The method ends by
     * loading page 1.
     */
    private void initOnlineAdapter() {
        productAdapter = new QuickAdapter<GetShopGoodsSalesListDto>(context,
                R.layout.item_business_product_list) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final GetShopGoodsSalesListDto item) {
                ImageView productImage = helper.getImageView(R.id.product_image);
                TextView stock = helper.getTextView(R.id.stock);
                GlideUtil.loadPicture(item.getImage(), productImage,
                        R.mipmap.default_icon, R.mipmap.default_icon);
                helper.setText(R.id.product_name, item.getTitle());
                helper.setText(R.id.stock_price, StringUtil.toString("￥" + item.getCost_price()));
                helper.setText(R.id.platform_price, StringUtil.toString("￥" + item.getPrice()));
                helper.setText(R.id.origin_price, StringUtil.toString("￥" + item.getMkt_price()));
                // Stock below 2 is drawn in red: a real store of 1 or 0 gets color_red, 2 or more
                // the weak dark colour. Both branches set a colour because a recycled row would
                // otherwise keep the previous row's colour.
                if (item.getRealStore()<2) {
                    stock.setTextColor(getActivity().getResources().getColor(R.color.color_red));
                } else {
                    stock.setTextColor(getActivity().getResources().getColor(R.color.color_font_weak_dark));
                }
                helper.setText(R.id.stock, StringUtil.toString(item.getRealStore()));
                helper.setText(R.id.date, item.getModified_time());
                helper.setText(R.id.sales_volume, "销量：" + item.getShowQuantity());
                final ImageView radioImg = (ImageView) helper.getView(R.id.radio_checked);
                radioImg.setImageResource(item.isSelected() ? R.drawable.checked : R.drawable.unchecked);
                final TextView saleTv = helper.getTextView(R.id.sales_volume);
//                条形码
                helper.setVisible(R.id.tv_barcode, true);
                // An empty barcode shows the multi-spec label instead of an empty value.
                if (StringUtil.isEmpty(item.getBarCode())) {
                    helper.setText(R.id.tv_barcode, "条形码：多规格码");
                } else {
                    helper.setText(R.id.tv_barcode, "条形码：" + item.getBarCode());
                }
//                商品分类
                helper.setVisible(R.id.tv_catName, true);
                helper.setText(R.id.tv_catName, "商品分类：" + item.getCatName());
                Button button = helper.getButton(R.id.off_the_shelf);
                // Visibility is set in both branches on every bind, since a recycled view would
                // otherwise keep the other mode's state.
                if (!isChange) {
                    radioImg.setVisibility(View.GONE);
                    saleTv.setVisibility(View.VISIBLE);
                    button.setVisibility(View.VISIBLE);
                } else {
                    radioImg.setVisibility(View.VISIBLE);
                    saleTv.setVisibility(View.GONE);
                    button.setVisibility(View.GONE);
                }
                // A new listener is attached on each bind so the button acts on the item now bound
                // to this row, not on one from an earlier bind.
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showOnPop(item, helper);
                    }
                });
            }
        };

        productAdapter.setOnItemClickListener(new OnItemClickListener<GetShopGoodsSalesListDto>() {
            @Override
            public void onItemClick(View view, int position, GetShopGoodsSalesListDto item) {
                // Outside edit mode a row tap does nothing. In edit mode the tap flips the item's
                // flag and redraws only this row's radio image instead of rebinding the list.
                if (isChange) {
                    ImageView radioImg = (ImageView) view.findViewById(R.id.radio_checked);
                    item.setSelected(!item.isSelected());
                    radioImg.setImageResource(item.isSelected() ? R.drawable.checked : R.drawable.unchecked);
                }
            }

            @Override
            public void onItemLongClick(View view, int position, GetShopGoodsSalesListDto item) {

            }
        });
        onPullDownToRefresh();

    }

    /**
     * 下架多个商品
     * isOnSale:0 下架 1:在售
     */
    public void offManySshelf(final int isOnsale) {
        StringBuilder sb = new StringBuilder();
        List<GetShopGoodsSalesListDto> data = productAdapter.getData();
        List<GetShopGoodsSalesListDto> offDood = new ArrayList<>();
        for (GetShopGoodsSalesListDto dto : data) {
            if (dto.isSelected()) {
                // Each id is followed by a comma. With ids 5 and 9 the builder holds "5,9,", and
                // the delete below trims it to "5,9".
                sb.append(dto.getId()).append(",");
                offDood.add(dto);
            }
        }
        // A zero length means no row was selected, the only case that skips the request.
        if (sb.length() != 0) {
            sb.delete(sb.length() - 1, sb.length());
            context.showLoadingDialog();
            Http.http.createApi(ProductManagerApi.class).
                    setShopGoodsStopSales(Hawk.get("user_token", ""), sb.toString(), isOnsale).
                    enqueue(new CallBack<Object>() {
                        @Override
                        public void success(Object response) {
                            context.dismissLoadingDialog();
                            showMessage(isOnsale == 0 ? "下架成功" : "上架成功");
                            EventBus.getDefault().post(new MessageEvent(EventBusConstants.BATCH_SHELF_BUS));
                        }

                        @Override
                        public void fail(int code) {
                            // On failure this method only closes the loading dialog; the selection
                            // and the list stay as they were.
                            context.dismissLoadingDialog();
                        }
                    });
        } else {
            showMessage("请选择商品");
        }
    }

    /**
     * 删除多个商品
     */
    public void deleteManySshelf() {
        // Uses the same selection scan and comma-joined id list as offManySshelf, sent to the
        // delete endpoint. Success posts BATCH_DELETE_BUS so each subscribed list reloads page 1;
        // nothing is removed from the adapter directly.
        StringBuilder sb = new StringBuilder();
        List<GetShopGoodsSalesListDto> allDatas = productAdapter.getData();
        List<GetShopGoodsSalesListDto> deleteData = new ArrayList<>();
        for (GetShopGoodsSalesListDto dto : allDatas) {
            if (dto.isSelected()) {
                sb.append(dto.getId()).append(",");
                deleteData.add(dto);
            }
        }
        if (sb.length() != 0) {
            sb.delete(sb.length() - 1, sb.length());
            context.showLoadingDialog();
            Http.http.createApi(ProductManagerApi.class).
                    setShopGoodsDelete(Hawk.get("user_token", ""), sb.toString())
                    .enqueue(new CallBack<Object>() {
                        @Override
                        public void success(Object response) {
                            context.dismissLoadingDialog();
                            EventBus.getDefault().post(new MessageEvent(EventBusConstants.BATCH_DELETE_BUS));
                            showMessage("删除成功");
                        }

                        @Override
                        public void fail(int code) {
                            context.dismissLoadingDialog();
                        }
                    });
        } else {
            showMessage("请选择商品");
        }
    }

    /**
     * Builds the on-sale row menu and anchors it to that row's off_the_shelf button. Menu
     * positions follow the order in which items are added: 0 takes the item off sale, 1 opens the
     * sort dialog, 2 shares it. The row position is read from helper when an entry is chosen, not
     * when the menu opens.
     */
    private void showOnPop(GetShopGoodsSalesListDto item, BaseAdapterHelper helper) {
        List<RightPopupDialog.MenuItem> menuItems = new ArrayList<>();
        final RightPopupDialog.MenuItem menuItem = new RightPopupDialog.MenuItem(getString(R.string.product_off_the_shelf), R.drawable.product_off_shelf);
        menuItems.add(menuItem);
        final RightPopupDialog.MenuItem menuItem1 = new RightPopupDialog.MenuItem(getString(R.string.sort), R.drawable.product_sort);
        menuItems.add(menuItem1);
        final RightPopupDialog.MenuItem menuItem2 = new RightPopupDialog.MenuItem(getString(R.string.share), R.drawable.product_share);
        menuItems.add(menuItem2);
        popupDialog.init(menuItems);
        popupDialog.setCallback(new RightPopupDialog.Callback() {
            @Override
            public void callback(int position) {
                switch (position) {
                    case 0:
                        // isOnsale 0 asks the server to take this item off sale.
                        onsaleUpdate(0, item.getId(), helper.getAdapterPosition());
                        break;
                    case 1:
                        DialogSort dialogSort = new DialogSort(context, item);
                        dialogSort.show();
                        break;
                    case 2:
                        shareLink(helper.getAdapterPosition());
                        break;
                }
            }
        });
        popupDialog.show(helper.getButton(R.id.off_the_shelf));
    }

    /**
     * 分享链接
     *
     * @param adapterPosition
     */
    private void shareLink(int adapterPosition) {
        // Fetches the share data for the row at adapterPosition, then shows either the QR code
        // dialog or the platform share sheet, depending on CommomUtil.isNewPos. The id is read
        // from the adapter before the request is sent, so the position must still be in range when
        // the menu entry is tapped.
        showLoadingDialog();
        Http.http.createApi(ProductManagerApi.class).getGoodsQrcode(Hawk.get("user_token", ""),
                productAdapter.getData().get(adapterPosition).getId()).
                enqueue(new CallBack<GetGoodsQrcodeDto>() {
                    @Override
                    public void success(GetGoodsQrcodeDto response) {
                        dismissLoadingDialog();
                        if (CommomUtil.isNewPos()) {
                            showPosShareDialog(response);
                        } else {
                            showShareDialog(response);
                        }
                    }

                    @Override
                    public void fail(int code) {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Handles reused by the two share dialogs; each show call overwrites them, so they always
     * point at the views of the most recent dialog.
     */
    private LinearLayout ll_qq, ll_wechat, ll_wechat_circle, ll_user, ll_qq_space;
    private TextView tv_cancel;
    private AlertDialog ShareDialog;
    private AlertDialog inviteDialog;
    private ImageView iv_qrcode;
    private ImageView iv_invite_cancel;

    /**
     * Renders the share URL as a 120 dp square QR bitmap and shows it in a full-screen,
     * bottom-aligned dialog. Tapping outside it or the cancel icon closes it.
     */
    private void showPosShareDialog(GetGoodsQrcodeDto getGoodsQrcodeDto) {
        LinearLayout shareDialogLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.dialog_pos_shop_qrcode, null);
        iv_qrcode = (ImageView) shareDialogLayout.findViewById(R.id.iv_qrcode);
        iv_invite_cancel = (ImageView) shareDialogLayout.findViewById(R.id.iv_cancel);
        Bitmap bitmap = QRCodeUtil.initQrCode(getGoodsQrcodeDto.getShareUrl(), Dp2PxUtil.dip2px(context, 120),
                Dp2PxUtil.dip2px(context, 120));
        iv_qrcode.setImageBitmap(bitmap);
        // The listener reads inviteDialog only when clicked, by which time the assignment below
        // has run.
        iv_invite_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inviteDialog.dismiss();
            }
        });
        inviteDialog = new AlertDialog.Builder(context, R.style.MyDialogTheme)
                .create();
        // show() comes before setContentView because an AlertDialog installs its own content when
        // first shown, which would replace a view set earlier. The window attributes are changed
        // afterwards for the same reason.
        inviteDialog.show();
        Window shareDialogLayoutWindow = inviteDialog.getWindow();
        shareDialogLayoutWindow.setContentView(shareDialogLayout);
        inviteDialog.setCanceledOnTouchOutside(true); // 外部点击取消
        WindowManager.LayoutParams wlp = shareDialogLayoutWindow.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        shareDialogLayoutWindow.setAttributes(wlp);
    }

    /**
     * Shows a bottom sheet with one entry per share target. Each entry closes the sheet and shares
     * the fetched title, text, image and link as a web page through ShareSDK, reporting the
     * outcome through shareListener. Outside taps do not close the sheet, so only a target or the
     * cancel text does.
     */
    private void showShareDialog(GetGoodsQrcodeDto getGoodsQrcodeDto) {
        LinearLayout shareDialogLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_bussiness_red_packet_share, null);
        ll_qq = (LinearLayout) shareDialogLayout.findViewById(R.id.ll_qq);
        ll_wechat = (LinearLayout) shareDialogLayout.findViewById(R.id.ll_wechat);
        ll_wechat_circle = (LinearLayout) shareDialogLayout.findViewById(R.id.ll_wechat_circle);
        ll_user = (LinearLayout) shareDialogLayout.findViewById(R.id.ll_user);
        ll_qq_space = (LinearLayout) shareDialogLayout.findViewById(R.id.ll_qq_space);
        tv_cancel = (TextView) shareDialogLayout.findViewById(R.id.tv_cancel);
        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.dismiss();
                QQ.ShareParams sp = new QQ.ShareParams();
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle(getGoodsQrcodeDto.getTitle());
                // QQ and QZone take the link through setTitleUrl, while the two WeChat targets
                // below take it through setUrl.
                sp.setTitleUrl(getGoodsQrcodeDto.getShareUrl());
                sp.setText(getGoodsQrcodeDto.getContent());
                sp.setImageUrl(getGoodsQrcodeDto.getImage());
                Platform pf = cn.sharesdk.framework.ShareSDK.getPlatform(QQ.NAME);
                pf.setPlatformActionListener(shareListener);
                pf.share(sp);
            }
        });
        ll_qq_space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.dismiss();
                QZone.ShareParams sp = new QZone.ShareParams();
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle(getGoodsQrcodeDto.getTitle());
                sp.setTitleUrl(getGoodsQrcodeDto.getShareUrl());
                sp.setText(getGoodsQrcodeDto.getContent());
                sp.setImageUrl(getGoodsQrcodeDto.getImage());
                Platform pf = cn.sharesdk.framework.ShareSDK.getPlatform(QZone.NAME);
                pf.setPlatformActionListener(shareListener);
                pf.share(sp);
            }
        });
        ll_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.dismiss();
                Wechat.ShareParams sp = new Wechat.ShareParams();
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle(getGoodsQrcodeDto.getTitle());
                sp.setText(getGoodsQrcodeDto.getContent());
                sp.setImageUrl(getGoodsQrcodeDto.getImage());
                sp.setUrl(getGoodsQrcodeDto.getShareUrl());
                Platform pf = cn.sharesdk.framework.ShareSDK.getPlatform(Wechat.NAME);
                pf.setPlatformActionListener(shareListener);
                pf.share(sp);
            }
        });
        ll_wechat_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.dismiss();
                WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle(getGoodsQrcodeDto.getTitle());
                sp.setText(getGoodsQrcodeDto.getContent());
                sp.setImageUrl(getGoodsQrcodeDto.getImage());
                sp.setUrl(getGoodsQrcodeDto.getShareUrl());
                Platform pf = cn.sharesdk.framework.ShareSDK.getPlatform(WechatMoments.NAME);
                pf.setPlatformActionListener(shareListener);
                pf.share(sp);

            }
        });
        ll_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.dismiss();
                // ll_user also posts to WeChat Moments, but it passes only the title and content
                // from the fetched data, and setUrl is never called.
                WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle(getGoodsQrcodeDto.getTitle());
                sp.setTitleUrl("");
                sp.setText(getGoodsQrcodeDto.getContent());
                sp.setImageUrl("");
                Platform pf = cn.sharesdk.framework.ShareSDK.getPlatform(WechatMoments.NAME);
                pf.setPlatformActionListener(shareListener);
                pf.share(sp);

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.dismiss();
            }
        });

        // As in showPosShareDialog, the content and the layout attributes are applied after show()
        // so the dialog's own setup does not overwrite them.
        ShareDialog = new AlertDialog.Builder(context, R.style.MyDialogTheme)
                .create();
        ShareDialog.show();
        Window shareDialogLayoutWindow = ShareDialog.getWindow();
        shareDialogLayoutWindow.setContentView(shareDialogLayout);
        ShareDialog.setCanceledOnTouchOutside(false); // 外部点击不取消
        WindowManager.LayoutParams wlp = shareDialogLayoutWindow.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        shareDialogLayoutWindow.setAttributes(wlp);
    }

    /**
     * One result listener shared by every share target above; each outcome only shows a toast.
     */
    private PlatformActionListener shareListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            showMessage("分享成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            // The error is matched by its string form. "" + throwable turns a null throwable into
            // "null", so a missing throwable falls through to the generic failure message.
            if (("" + throwable).contains("WechatClientNotExistException")) {
                showMessage("未安装微信客户端");
            } else {
                showMessage("分享失败");
            }

        }

        @Override
        public void onCancel(Platform platform, int i) {
            showMessage("取消分享");
        }
    };


    /**
     * Builds the off-shelf row adapter with the same row content as the on-sale one. It adds a
     * re-shelve button that opens showOffPop and an edit button that opens PurchaseActivity. Item
     * clicks toggle selection in the same way, and the method also ends by loading page 1.
     */
    private void initOffShelfAdapter() {
        productAdapter = new QuickAdapter<GetShopGoodsSalesListDto>(context,
                R.layout.item_business_off_shelf_product_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, final GetShopGoodsSalesListDto item) {
                ImageView productImage = helper.getImageView(R.id.product_image);
                TextView stock = helper.getTextView(R.id.stock);
                GlideUtil.loadPicture(item.getImage(), productImage,
                        R.mipmap.default_icon, R.mipmap.default_icon);
                helper.setText(R.id.product_name, item.getTitle());
                helper.setText(R.id.stock_price, StringUtil.toString("￥" + item.getCost_price()));
                helper.setText(R.id.platform_price, StringUtil.toString("￥" + item.getPrice()));
                helper.setText(R.id.origin_price, StringUtil.toString("￥" + item.getMkt_price()));
                if (item.getRealStore()<2) {
                    stock.setTextColor(getActivity().getResources().getColor(R.color.color_red));
                } else {
                    stock.setTextColor(getActivity().getResources().getColor(R.color.color_font_weak_dark));
                }
                helper.setText(R.id.stock, StringUtil.toString(item.getRealStore()));
                helper.setText(R.id.date, item.getModified_time());
                Button reShelves = helper.getButton(R.id.re_shelves);
                final ImageView radioImg = (ImageView) helper.getView(R.id.radio_checked);
                radioImg.setImageResource(item.isSelected() ? R.drawable.checked : R.drawable.unchecked);
//                销量
                helper.setText(R.id.sales_volume, "销量：" + item.getShowQuantity());
                final TextView saleTv = helper.getTextView(R.id.sales_volume);
//                条形码
                helper.setVisible(R.id.tv_barcode, true);
                if (StringUtil.isEmpty(item.getBarCode())) {
                    helper.setText(R.id.tv_barcode, "条形码：多规格码");
                } else {
                    helper.setText(R.id.tv_barcode, "条形码：" + item.getBarCode());
                }
//                商品分类
                helper.setVisible(R.id.tv_catName, true);
                helper.setText(R.id.tv_catName, "商品分类：" + item.getCatName());
                reShelves.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showOffPop(item, helper);
                    }
                });
                Button shopEdit = helper.getButton(R.id.shop_edit);
                shopEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PostGoodInfoDto postGoodInfoDto = new PostGoodInfoDto();
                        postGoodInfoDto.setItemId(item.getId());
                        postGoodInfoDto.setCat_id(item.getCatId());
                        postGoodInfoDto.setTitle(item.getTitle());
                        postGoodInfoDto.setPrice(item.getPrice());
                        postGoodInfoDto.setMkt_price(item.getMkt_price());
                        postGoodInfoDto.setCost_price(item.getCost_price());
                        postGoodInfoDto.setStore(item.getRealStore());
                        // PurchaseActivity receives the item id and the SKU id of the tapped row.
                        PurchaseActivity.onPurchase(getActivity(), item.getId(), item.getSkuId());
                    }
                });
                // Edit mode hides both buttons and the sales text and shows the radio. Both
                // branches run on every bind so a recycled row takes the current mode.
                if (!isChange) {
                    radioImg.setVisibility(View.GONE);
                    reShelves.setVisibility(View.VISIBLE);
                    shopEdit.setVisibility(View.VISIBLE);
                    saleTv.setVisibility(View.VISIBLE);
                } else {
                    radioImg.setVisibility(View.VISIBLE);
                    reShelves.setVisibility(View.GONE);
                    shopEdit.setVisibility(View.GONE);
                    saleTv.setVisibility(View.GONE);
                }
            }
        };
        productAdapter.setOnItemClickListener(new OnItemClickListener<GetShopGoodsSalesListDto>() {
            @Override
            public void onItemClick(View view, int position, GetShopGoodsSalesListDto item) {
                if (isChange) {
                    ImageView radioImg = (ImageView) view.findViewById(R.id.radio_checked);
                    item.setSelected(!item.isSelected());
                    radioImg.setImageResource(item.isSelected() ? R.drawable.checked : R.drawable.unchecked);
                }
            }

            @Override
            public void onItemLongClick(View view, int position, GetShopGoodsSalesListDto item) {

            }
        });
        onPullDownToRefresh();
    }

    /**
     * Builds the off-shelf row menu anchored to the re_shelves button. Positions follow the add
     * order: 0 edits the product, 1 puts it back on sale, 2 asks to delete it, 3 opens its
     * inventory details.
     */
    private void showOffPop(final GetShopGoodsSalesListDto item, final BaseAdapterHelper helper) {
        List<RightPopupDialog.MenuItem> menuItems = new ArrayList<>();
        final RightPopupDialog.MenuItem menuItem = new RightPopupDialog.MenuItem(getString(R.string.shop_edit), R.drawable.freight_plus);
        menuItems.add(menuItem);
        final RightPopupDialog.MenuItem menuItem1 = new RightPopupDialog.MenuItem(getString(R.string.on_the_shelf), R.drawable.product_grounding_pop);
        menuItems.add(menuItem1);
        final RightPopupDialog.MenuItem menuItem2 = new RightPopupDialog.MenuItem(getString(R.string.delete), R.drawable.product_delete_pop);
        menuItems.add(menuItem2);
        final RightPopupDialog.MenuItem menuItem3 = new RightPopupDialog.MenuItem(getString(R.string.inventory_details), R.drawable.inventory_details_pop);
        menuItems.add(menuItem3);
        popupDialog.init(menuItems);
        popupDialog.setCallback(new RightPopupDialog.Callback() {
            @Override
            public void callback(int position) {
                switch (position) {
                    case 0:
                        // Copies the row's id, category, title, the three prices and the stock
                        // into a PostGoodInfoDto that ProductStepTwoActivity receives.
                        PostGoodInfoDto postGoodDto = new PostGoodInfoDto();
                        postGoodDto.setItemId(item.getId());
                        postGoodDto.setCat_id(item.getCatId());
                        postGoodDto.setTitle(item.getTitle());
                        postGoodDto.setPrice(item.getPrice());
                        postGoodDto.setMkt_price(item.getMkt_price());
                        postGoodDto.setCost_price(item.getCost_price());
                        postGoodDto.setStore(item.getRealStore());
                        ProductStepTwoActivity.open(context, 18, postGoodDto);
                        break;
                    case 1:
                        // isOnsale 1 puts the item back on sale.
                        onsaleUpdate(1, item.getId(), helper.getAdapterPosition());
                        break;
                    case 2://删除
                        delete(item.getId(), helper.getAdapterPosition());
                        break;
                    case 3:
                        Bundle bundle = new Bundle();
                        // The whole row is handed to InventoryDetailsActivity, serialized into the
                        // bundle under the key getShopGoodsSalesListDto.
                        bundle.putSerializable("getShopGoodsSalesListDto", item);
                        startActivity(bundle, InventoryDetailsActivity.class);
                        break;
                }
            }
        });
        popupDialog.show(helper.getButton(R.id.re_shelves));
    }

    /**
     * The id and position are captured when the menu entry is tapped, and they reach
     * setShopGoodsDelete only if the user confirms.
     */
    private void delete(final int itemId, final int adapterPosition) {
        // 每次重新创建，确保确认按钮删除的是当前选中的商品
        deleteDialog = new IOSAlertDialog(context).builder().setTitle("提示").
                setMsg("确定删除").setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setShopGoodsDelete(itemId, adapterPosition);
            }
        });
        deleteDialog.show();
    }

    /**
     * 删除商品
     *
     * @param itemId
     * @param adapterPosition
     */
    private void setShopGoodsDelete(final int itemId, final int adapterPosition) {
        // Deletes one product by sending its id as a one-id string to the same endpoint the batch
        // delete uses. On success the row at adapterPosition is dropped from the adapter and page
        // 1 is reloaded, which resets pageNum so load-more restarts after the shortened list.
        // Unlike the batch delete, no event is posted, so other instances do not reload.
        context.showLoadingDialog();
        Http.http.createApi(ProductManagerApi.class).
                setShopGoodsDelete(Hawk.get("user_token", ""), String.valueOf(itemId))
                .enqueue(new CallBack<Object>() {
                    @Override
                    public void success(Object response) {
                        context.dismissLoadingDialog();
                        showMessage("删除成功");
                        productAdapter.notifyItemRemoved(adapterPosition);
                        productAdapter.getData().remove(adapterPosition);
                        productAdapter.notifyDataSetChanged();
                        if (mType == ONLINE) {
                            getShopGoodsSalesList(1);
                        } else if (mType == OFF_SHELF) {
                            getShopGoodsStopSalesList(1);
                        }
                    }

                    @Override
                    public void fail(int code) {
                        context.dismissLoadingDialog();
                    }
                });

    }


    /**
     * 上下架
     *
     * @param isOnsale        是否在售(0:否，1:是)
     * @param itemId
     * @param adapterPosition
     */
    private void onsaleUpdate(Integer isOnsale, int itemId, final int adapterPosition) {
        // Moves one item between the lists: isOnsale 0 takes it off sale and 1 puts it on sale,
        // and the id goes as a one-id string. The toast follows mType rather than isOnsale; these
        // agree because the on-sale menu passes 0 and the off-shelf menu passes 1.
        context.showLoadingDialog();
        productManagerApi.setShopGoodsStopSales(Hawk.get("user_token", ""), itemId + "", isOnsale).enqueue(new CallBack<Object>() {
            @Override
            public void success(Object response) {
                context.dismissLoadingDialog();
                showMessage(mType == ONLINE ? "下架成功" : "上架成功");
                // The row is removed locally, then this list reloads page 1 so later pages line up
                // with the server's rows. The other list gets a 100002
                // event with its own flag, so only that list reloads page 1 to show the moved
                // item.
                productAdapter.notifyItemRemoved(adapterPosition);
                productAdapter.getData().remove(adapterPosition);
                if (mType == ONLINE) {
                    getShopGoodsSalesList(1);
                } else if (mType == OFF_SHELF) {
                    getShopGoodsStopSalesList(1);
                }
                EventBus.getDefault().post(new MessageEvent(EventBusConstants.BSS_GOOD_REFRESH,
                        mType == ONLINE ? OFF_SHELF_REFRESH : ONLINE_REFRESH));

            }

            @Override
            public void fail(int code) {
                context.dismissLoadingDialog();
            }
        });
    }

    /**
     * 在售状态的商品
     */
    private void getShopGoodsSalesList(final int pageNum) {
        // Fetches one page of on-sale items. The parameter shadows the field: a page-1 request
        // writes 1 back into the field, while other pages leave the field as the caller set it. On
        // success both spinners stop and pull-up stays on only after a full page. Page 1 replaces
        // the rows and chooses between list and empty view; later pages are appended.
        if (pageNum == 1) {
            this.pageNum = pageNum;
        }
        productManagerApi.getShopGoodsSalesList(Hawk.get("user_token", ""), pageNum).enqueue(new PageCallBack<List<GetShopGoodsSalesListDto>>() {
            @Override
            public void success(List<GetShopGoodsSalesListDto> response, int curPage, int totalPage) {
                refLayout.setRefreshing(false);
                emptyView.setRefreshing(false);
                // Fewer rows than pageMax means there is no further page. For example, 7 rows
                // switch refLayout to TOP only, while exactly 10 keep BOTH, so one more pull-up
                // may return an empty page.
                if (response.size() < pageMax) {
                    refLayout.setDirection(RefreshLayoutDirection.TOP);
                } else {
                    refLayout.setDirection(RefreshLayoutDirection.BOTH);
                }
                // Only page 1 toggles the empty view; an empty later page appends nothing and
                // leaves the list visible.
                if (pageNum == 1) {
                    productAdapter.replaceAll(response);
                    if (response.size() == 0) {
                        refLayout.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        refLayout.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    }
                } else {
                    productAdapter.addAll(response);
                }
            }

            @Override
            public void fail(int code) {
                // On failure the spinners stop and a failed load-more gives its page back. The
                // list and the pull direction stay as they were.
                refLayout.setRefreshing(false);
                emptyView.setRefreshing(false);
                // The step back applies only if no newer request changed pageNum in the meantime.
                // With pageNum at 3 and page 3 failing, it returns to 2, so the next pull-up asks
                // for page 3 again. If a refresh had already reset it to 1, it is left alone.
                if (pageNum > 1 && ProductListFragment.this.pageNum == pageNum) {
                    ProductListFragment.this.pageNum = pageNum - 1;
                }
            }
        });
    }

    /**
     * 下架状态的商品
     */
    private void getShopGoodsStopSalesList(final int pageNum) {
        // Same paging, pull-direction and empty-view handling as getShopGoodsSalesList, but
        // against the off-shelf endpoint. The two methods share pageNum, and one instance only
        // calls the method that matches its own mType.
        if (pageNum == 1) {
            this.pageNum = pageNum;
        }
        productManagerApi.getShopGoodsStopSalesList(Hawk.get("user_token", ""), pageNum).enqueue(new PageCallBack<List<GetShopGoodsSalesListDto>>() {
            @Override
            public void success(List<GetShopGoodsSalesListDto> response, int curPage, int totalPage) {
                refLayout.setRefreshing(false);
                emptyView.setRefreshing(false);
                if (response.size() < pageMax) {
                    refLayout.setDirection(RefreshLayoutDirection.TOP);
                } else {
                    refLayout.setDirection(RefreshLayoutDirection.BOTH);
                }
                if (pageNum == 1) {
                    productAdapter.replaceAll(response);
                    if (response.size() == 0) {
                        refLayout.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        refLayout.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    }
                } else {
                    productAdapter.addAll(response);
                }
            }

            @Override
            public void fail(int code) {
                refLayout.setRefreshing(false);
                emptyView.setRefreshing(false);
                if (pageNum > 1 && ProductListFragment.this.pageNum == pageNum) {
                    ProductListFragment.this.pageNum = pageNum - 1;
                }
            }
        });
    }

    /**
     * Flags carried as the data of a BSS_GOOD_REFRESH event. Each flag names the list that should
     * reload, and onEventComing reloads only when the flag matches this instance's mType.
     */
    public static final String OFF_SHELF_REFRESH = "off_shelf_refresh";
    public static final String ONLINE_REFRESH = "online_refresh";

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        if (event.getEventCode() == EventBusConstants.BSS_GOOD_REFRESH) {
            // The cast expects one of the flag strings above; event data that is not a String
            // would throw ClassCastException here.
            String flag = (String) event.getData();
            if (CheckUtil.checkEquels(flag, OFF_SHELF_REFRESH) && mType == OFF_SHELF) {
                getShopGoodsStopSalesList(1);
            } else if (CheckUtil.checkEquels(flag, ONLINE_REFRESH) && mType == ONLINE) {
                getShopGoodsSalesList(1);
            }
        } else if (event.getEventCode() == EventBusConstants.BATCH_DELETE_BUS) {
            if (mType == OFF_SHELF) {
                getShopGoodsStopSalesList(1);
            } else if (mType == ONLINE) {
                getShopGoodsSalesList(1);
            }
        } else if (event.getEventCode() == EventBusConstants.BATCH_SHELF_BUS) {
            if (mType == OFF_SHELF) {
                getShopGoodsStopSalesList(1);
            } else if (mType == ONLINE) {
                getShopGoodsSalesList(1);
            }
        } else if (event.getEventCode() == EventBusConstants.REFRESH_LIST_SORT) {
            if (mType == OFF_SHELF) {
                getShopGoodsStopSalesList(1);
            } else if (mType == ONLINE) {
                getShopGoodsSalesList(1);
            }
        }
    }
}
