/*
 * Shows a paged list of shop products in one of two modes, chosen by the TYPE argument that the
 * two factory methods set. On-line mode loads getGoodsViewList and shows view counts; off-shelf
 * mode loads getGoodsSellList and shows sold quantities. Pull-down reloads page 1, and pull-up
 * asks for the next page through the shared pageNum field, which is rolled back when a request
 * fails. Each row's button opens a three-item popup that can take the good off sale, open a sort
 * dialog, or open a share sheet that sends the product's title and image through ShareSDK. A
 * successful off-sale call removes the row and posts an EventBus message so the fragment of the
 * other mode reloads page 1.
 */
package com.zallavan.business.activity.business.main.financial;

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
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.zallavan.business.R;
import com.zallavan.business.api.OperateManageApi;
import com.zallavan.business.api.ProductManagerApi;
import com.zallavan.business.dialog.RightPopupDialog;
import com.zallavan.business.dto.operatemanagercenter.GetGoodsViewListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.EventBusConstants;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.zallavan.business.widget.DialogSort1;
import com.zallavan.business.widget.recyclerview.BaseAdapterHelper;
import com.zallavan.business.widget.recyclerview.LinearItemDecoration;
import com.zallavan.business.widget.recyclerview.QuickAdapter;
import com.library.activity.BasicFragment;
import com.library.dto.MessageEvent;
import com.library.utils.CheckUtil;
import com.library.utils.GlideUtil;
import com.library.utils.StringUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//产品排行
public class ProductRankFragment extends BasicFragment implements RefreshLayout.OnRefreshListener {

    /**
     * Filled by ProductRankFragment$$ViewInjector from R.id.recycler_view, and set back to null by
     * its reset, like the two fields below.
     */
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.ref_layout)
    RefreshLayout refLayout;
    /**
     * A second RefreshLayout that is shown instead of refLayout when page 1 comes back empty;
     * init() lets it refresh by pull-down only.
     */
    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;

    /**
     * Guards the one-time setup in init(). Once true it stays true for this instance, so a later
     * init() call only recreates popupDialog.
     */
    private boolean init;

    private OperateManageApi operateManageApi;

    /**
     * Built by initOnlineAdapter or initOffShelfAdapter. Its data list is what the share handlers
     * and the off-sale removal index by adapter position.
     */
    private QuickAdapter<GetGoodsViewListDto> productAdapter;

    /**
     * Distinct mode tags, stored in the arguments under "TYPE" and compared with == throughout.
     * mType stays ONLINE when the fragment has no arguments.
     */
    private static final int ONLINE = 0X000011;
    private static final int OFF_SHELF = 0X000022;
    private int mType = ONLINE;
    /**
     * The last page requested. onPullUpToRefresh increments it before a request, a failed later
     * page decrements it, and any page-1 load resets it to 1. Example: after pages 1 to 3 are
     * loaded, pull-up asks for 4; if that fails, pageNum returns to 3, so the next pull-up asks
     * for 4 again.
     */
    private int pageNum = 1;
    private int pageMax = 10;
    /**
     * One popup shared by every row. Each button click refills it with items and a callback for
     * that row.
     */
    private RightPopupDialog popupDialog;

    /**
     * Flag strings carried as the data of BSS_GOOD_REFRESH events. Each names the mode whose
     * fragment should reload.
     */
    public final static String ONLINE_REFRESH="online_refresh";
    public final static String OFF_SHELF_REFRESH="off_shelf_refresh";

    public static boolean isChange;
    private LinearLayout ll_qq;
    private LinearLayout ll_wechat;
    private LinearLayout ll_wechat_circle;
    private LinearLayout ll_user;
    private TextView tv_cancel;
    /**
     * Holds the share dialog built most recently; every share-sheet handler dismisses the sheet
     * through this field.
     */
    private AlertDialog ShareDialog;
    /**
     * The bundle built here is what init() reads, so this factory selects on-line mode: view-list
     * loading, view counts and showOnPop.
     */
    public static ProductRankFragment getOnLineInstance() {
        ProductRankFragment fragment = new ProductRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", ONLINE);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as getOnLineInstance, but the bundle carries OFF_SHELF, which selects getGoodsSellList
     * loading, sold quantities and showOffPop.
     */
    public static ProductRankFragment getOffShelfInstance() {
        ProductRankFragment fragment = new ProductRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", OFF_SHELF);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_product_list_business_layout;
    }

    @Override
    protected void init() {
        // Created again on every init() call, so it is bound to the current context even when the
        // guarded setup below is skipped.
        popupDialog = new RightPopupDialog(context);
        if (!init) {
            init = true;
            operateManageApi = Http.http.createApi(OperateManageApi.class);
            // mType must be read before the adapter is chosen at the branch below, and
            // operateManageApi must exist before then, because each adapter builder starts the
            // page-1 request.
            Bundle bundle = getArguments();
            if (bundle != null) {
                mType = bundle.getInt("TYPE", ONLINE);
            }
            // Both layouts use this fragment as their refresh listener. refLayout starts with both
            // directions allowed, while emptyView allows pull-down only, so an empty list can be
            // retried but not paged.
            RefreshLayoutSet.set(refLayout);
            refLayout.setDirection(RefreshLayoutDirection.BOTH);
            refLayout.setOnRefreshListener(this);

            RefreshLayoutSet.set(emptyView);
            emptyView.setDirection(RefreshLayoutDirection.TOP);
            emptyView.setOnRefreshListener(this);

            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new LinearItemDecoration(getResources().getColor(R.color.colore9), 1, (int) getResources().getDimension(R.dimen.px14dp), 0));

            // Each adapter builder ends by calling onPullDownToRefresh, so page 1 is requested
            // before setAdapter runs. The response is applied later, through the callback, to the
            // adapter already stored in productAdapter.
            if (mType == ONLINE) {
                initOnlineAdapter();
            } else if (mType == OFF_SHELF) {
                initOffShelfAdapter();
            }
            recyclerView.setAdapter(productAdapter);

        }
    }

    /**
     * Reloads page 1 for the current mode; the fetch method also resets pageNum to 1.
     */
    @Override
    public void onPullDownToRefresh() {
        if (mType == ONLINE) {
            getGoodsViewList(1);
        } else if (mType == OFF_SHELF) {
            getGoodsSellList(1);
        }
    }

    /**
     * pageNum is raised before the request so that the fetch asks for the next page. Pull-up is
     * only offered while the last response reported more pages, that is while the direction is
     * BOTH.
     */
    @Override
    public void onPullUpToRefresh() {
        pageNum++;
        if (mType == ONLINE) {
            getGoodsViewList(pageNum);
        } else if (mType ==OFF_SHELF) {
            getGoodsSellList(pageNum);
        }


    }

    /**
     * On-line rows show the image (default_icon as placeholder and error image), the title, three
     * prices prefixed with "￥", stock, modified time and the view count. Each row's button opens
     * showOnPop.
     */
    private void initOnlineAdapter() {
        productAdapter = new QuickAdapter<GetGoodsViewListDto>(context, R.layout.item_business_product_list) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final GetGoodsViewListDto item) {
                ImageView productImage = helper.getImageView(R.id.product_image);
                GlideUtil.loadPicture(item.getDefaultImage(), productImage, R.mipmap.default_icon, R.mipmap.default_icon);
                helper.setText(R.id.product_name, item.getTitle());
                helper.setText(R.id.stock_price, StringUtil.toString("￥" +item.getCostPrice()));
                helper.setText(R.id.platform_price, StringUtil.toString("￥" + item.getPrice()));
                helper.setText(R.id.origin_price, StringUtil.toString("￥" +item.getMktPrice()));
                helper.setText(R.id.stock, StringUtil.toString(item.getRealStore()));
                helper.setText(R.id.date, item.getModified_time());
                TextView saleTv = helper.getTextView(R.id.sales_volume);
                saleTv.setText("浏览量：" + item.getViewVount());
                Button button =  helper.getButton(R.id.off_the_shelf);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showOnPop(item, helper);
                    }
                });
            }
        };
        // Starts the first load as part of building the adapter, so creating this adapter always
        // triggers a page-1 request.
        onPullDownToRefresh();
    }

    /**
     * The order of the menu items fixes the callback index: 0 is off sale, 1 is sort, 2 is share.
     * Adding or reordering items must be matched in the switch below.
     */
    private void showOnPop(final GetGoodsViewListDto item, final BaseAdapterHelper helper) {
        List<RightPopupDialog.MenuItem> menuItems = new ArrayList<>();
        RightPopupDialog.MenuItem menuItem = new RightPopupDialog.MenuItem(getString(R.string.product_off_the_shelf), R.drawable.product_off_shelf);
        menuItems.add(menuItem);

        RightPopupDialog.MenuItem sortItem = new RightPopupDialog.MenuItem(getString(R.string.sort), R.drawable.product_sort);
        menuItems.add(sortItem);

        RightPopupDialog.MenuItem shareItem = new RightPopupDialog.MenuItem(getString(R.string.share), R.drawable.product_share);
        menuItems.add(shareItem);

        // popupDialog is shared, so its items and its callback are set again for this row before
        // each show.
        popupDialog.init(menuItems);
        popupDialog.setCallback(new RightPopupDialog.Callback() {
            @Override
            public void callback(int position) {
                switch (position) {
                    case 0://下架
                       // The adapter position is read when the menu choice is made, so it accounts
                       // for rows removed since the bind. It can be NO_POSITION, which the success
                       // handler of onsaleUpdate and showShareDialog both check.
                       onsaleUpdate(0,item.getId(),helper.getAdapterPosition());
                        break;
                    case 1://排序
                        // The sort dialog gets this row's item. onEventComing reloads page 1
                        // whenever a REFRESH_LIST_SORT event arrives.
                        DialogSort1 dialogSort = new DialogSort1(context,item);
                        dialogSort.show();
                        break;
                    case 2://分享
                        showShareDialog(helper.getAdapterPosition());
                        break;
                }
            }
        });
       // Anchors the popup to the row's button.
       popupDialog.show(helper.getButton(R.id.off_the_shelf));
    }

    /**
     * Builds the same three items and the same actions as showOnPop, including sending 0 to
     * onsaleUpdate. Only the off-shelf adapter calls it.
     */
    private void showOffPop(final GetGoodsViewListDto item, final BaseAdapterHelper helper) {
        List<RightPopupDialog.MenuItem> menuItems = new ArrayList<>();
        RightPopupDialog.MenuItem menuItem = new RightPopupDialog.MenuItem(getString(R.string.product_off_the_shelf), R.drawable.product_off_shelf);
        menuItems.add(menuItem);

        RightPopupDialog.MenuItem sortItem = new RightPopupDialog.MenuItem(getString(R.string.sort), R.drawable.product_sort);
        menuItems.add(sortItem);

        RightPopupDialog.MenuItem shareItem = new RightPopupDialog.MenuItem(getString(R.string.share), R.drawable.product_share);
        menuItems.add(shareItem);
        popupDialog.init(menuItems);
        popupDialog.setCallback(new RightPopupDialog.Callback() {
            @Override
            public void callback(int position) {
                switch (position) {
                    case 0://下架
                        onsaleUpdate(0,item.getId(),helper.getAdapterPosition());
                        break;
                    case 1://排序
                        DialogSort1 dialogSort = new DialogSort1(context,item);
                        dialogSort.show();
                        break;
                    case 2://分享
                        showShareDialog(helper.getAdapterPosition());
                        break;
                }
            }
        });
        popupDialog.show(helper.getButton(R.id.off_the_shelf));
    }

    private void showShareDialog(final int position) {
        // Returns without showing a dialog when the row is no longer in the adapter, because every
        // share handler below indexes productAdapter's data by this position.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Inflated without a parent; it becomes the dialog window's content only after show(),
        // further down.
        LinearLayout  shareDialogLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_bussiness_red_packet_share, null);
        ll_qq = (LinearLayout)shareDialogLayout.findViewById(R.id.ll_qq);
        ll_wechat = (LinearLayout)shareDialogLayout.findViewById(R.id.ll_wechat);
        ll_wechat_circle = (LinearLayout)shareDialogLayout.findViewById(R.id.ll_wechat_circle);
        ll_user = (LinearLayout)shareDialogLayout.findViewById(R.id.ll_user);
        tv_cancel = (TextView) shareDialogLayout.findViewById(R.id.tv_cancel) ;
        //QQ
        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.dismiss();
                // Each platform handler dismisses the sheet first. It then builds share params
                // with type 4 plus the product's title and default image, read from the adapter at
                // click time, and sends them with shareListener receiving the result.
                QQ.ShareParams sp = new QQ.ShareParams();
                sp.setShareType(4);
                sp.setTitle(productAdapter.getData().get(position).getTitle());
                sp.setImageUrl(productAdapter.getData().get(position).getDefaultImage());
                Platform pf = ShareSDK.getPlatform(QQ.NAME);
                pf.setPlatformActionListener(shareListener); // 设置分享事件回调
                // 执行图文分享
                pf.share(sp);
            }
        });
        //微信好友
        ll_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.dismiss();
                Wechat.ShareParams sp = new Wechat.ShareParams();
                sp.setShareType(4);
                sp.setTitle(productAdapter.getData().get(position).getTitle());
                sp.setImageUrl(productAdapter.getData().get(position).getDefaultImage());
                Platform pf = ShareSDK.getPlatform(Wechat.NAME);
                pf.setPlatformActionListener(shareListener); // 设置分享事件回调
                // 执行图文分享
                pf.share(sp);            }
        });
        //微信朋友圈
        ll_wechat_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.dismiss();
                WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
                sp.setShareType(4);
                sp.setTitle(productAdapter.getData().get(position).getTitle());
                sp.setImageUrl(productAdapter.getData().get(position).getDefaultImage());
                Platform pf = ShareSDK.getPlatform(WechatMoments.NAME);
                pf.setPlatformActionListener(shareListener); // 设置分享事件回调
                // 执行图文分享
                pf.share(sp);            }
        });
        ll_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.dismiss();
                // This row builds exactly the same WechatMoments params as the ll_wechat_circle
                // row above.
                WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
                sp.setShareType(4);
                sp.setTitle(productAdapter.getData().get(position).getTitle());
                sp.setImageUrl(productAdapter.getData().get(position).getDefaultImage());
                Platform pf = ShareSDK.getPlatform(WechatMoments.NAME);
                pf.setPlatformActionListener(shareListener); // 设置分享事件回调
                // 执行图文分享
                pf.share(sp);            }
        });

        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.dismiss();
            }
        });
        // ShareDialog is assigned after the listeners are created. The listeners only read it on a
        // click, which comes after show(), so the field is set by then.
        ShareDialog = new AlertDialog.Builder(context,R.style.MyDialogTheme).create();
        ShareDialog.show();
        // The content view and layout params are applied to the window after show(). The result is
        // a sheet at the bottom of the screen, full width and as tall as its content.
        Window ShareDialogLayoutWindow = ShareDialog.getWindow();
        ShareDialogLayoutWindow.setContentView(shareDialogLayout);
        // Touching outside the sheet does not close it; tv_cancel or one of the share rows does.
        ShareDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams wlp = ShareDialogLayoutWindow.getAttributes();

        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        ShareDialogLayoutWindow.setAttributes(wlp);



    }

    /**
     * Binds rows the same way as initOnlineAdapter, except that it shows the sold quantity (销量)
     * and the button opens showOffPop. It also ends by requesting page 1.
     */
    private void initOffShelfAdapter() {
        productAdapter = new QuickAdapter<GetGoodsViewListDto>(context, R.layout.item_business_product_list) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final GetGoodsViewListDto item) {
                ImageView productImage = helper.getImageView(R.id.product_image);
                GlideUtil.loadPicture(item.getDefaultImage(), productImage, R.mipmap.default_icon, R.mipmap.default_icon);
                helper.setText(R.id.product_name, item.getTitle());
                helper.setText(R.id.stock_price, StringUtil.toString("￥" +item.getCostPrice()));
                helper.setText(R.id.platform_price, StringUtil.toString("￥" + item.getPrice()));
                helper.setText(R.id.origin_price, StringUtil.toString("￥" +item.getMktPrice()));
                helper.setText(R.id.stock, StringUtil.toString(item.getRealStore()));
                helper.setText(R.id.date, item.getModified_time());
                Button reShelves = helper.getButton(R.id.off_the_shelf);
                TextView saleTv=helper.getTextView(R.id.sales_volume);
                saleTv.setText("销量：" + item.getSoldQuantity());


                reShelves.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showOffPop(item, helper);
                    }
                });
            }
        };
        onPullDownToRefresh();
    }

    /**
     * 上下架
     *
     * @param isOnsale 上下架标志
     * @param itemId  商品id
     * @param position
     */
    private void onsaleUpdate(Integer isOnsale ,int itemId, final int position) {
        // A loading dialog covers the request. It is dismissed on both success and failure.
        context.showLoadingDialog();
        // Sends the stored user_token (empty string when none is stored), the item id as a string,
        // and isOnsale, which both popups pass as 0.
        Http.http.createApi(ProductManagerApi.class).setShopGoodsStopSales(
                Hawk.get("user_token", ""),
                itemId + "",
                isOnsale
        ).enqueue(new CallBack<Object>() {
            @Override
            public void success(Object response) {
                context.dismissLoadingDialog();
                // Both ranks list goods on sale, and both take the good off shelf (isOnsale=0).
                showMessage("下架成功");
                // With a valid position the row is animated out and then dropped from the backing
                // list. With NO_POSITION the list is left as it is, but the event below is still
                // posted.
                if (position != RecyclerView.NO_POSITION) {
                    productAdapter.notifyItemRemoved(position);
                    productAdapter.getData().remove(position);
                }
                // Tells the fragment of the other mode to reload. An ONLINE fragment posts
                // OFF_SHELF_REFRESH, which an OFF_SHELF fragment answers in onEventComing with
                // getGoodsSellList(1). A fragment ignores the flag that names the other mode.
                EventBus.getDefault().post(new MessageEvent<>(EventBusConstants.BSS_GOOD_REFRESH, mType == ONLINE ? OFF_SHELF_REFRESH : ONLINE_REFRESH));
            }

            @Override
            public void fail(int code) {
                context.dismissLoadingDialog();

            }
        });
    }

    private void getGoodsViewList(final int pageNum) {
        // The parameter shadows the field. Only page 1 writes the field, because later pages rely
        // on onPullUpToRefresh having already raised it.
        if (pageNum == 1) {
            this.pageNum = pageNum;
        }
        operateManageApi.getGoodsViewList(Hawk.<String>get("user_token", ""), pageNum)
                .enqueue(new PageCallBack<List<GetGoodsViewListDto>>() {
                    @Override
                    public void success(List<GetGoodsViewListDto> response, int curPage, int totalPage) {
                        refLayout.setRefreshing(false);
                        emptyView.setRefreshing(false);
                        // Example: curPage 3 with totalPage 3 sets TOP, so pull-up is disabled;
                        // curPage 1 of 3 sets BOTH.
                        if (curPage >= totalPage) {
                            refLayout.setDirection(RefreshLayoutDirection.TOP);
                        } else {
                            refLayout.setDirection(RefreshLayoutDirection.BOTH);
                        }
                        // Page 1 replaces the whole list, and an empty page 1 swaps emptyView in
                        // for refLayout. Later pages are appended, so an empty later page leaves
                        // both the list and the visibility unchanged.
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
                        // Undoes the increment from onPullUpToRefresh: a failed request for page 4
                        // leaves pageNum at 3. A failed page 1 changes nothing, and the old rows
                        // stay.
                        if (pageNum > 1) {
                            ProductRankFragment.this.pageNum--;
                        }
                    }
                });
    }

    private void getGoodsSellList(final int pageNum) {
        // Same flow as getGoodsViewList, but it loads through getGoodsSellList; off-shelf mode
        // uses it for every load.
        if (pageNum == 1) {
            this.pageNum = pageNum;
        }
        operateManageApi.getGoodsSellList(Hawk.<String>get("user_token", ""), pageNum)
                .enqueue(new PageCallBack<List<GetGoodsViewListDto>>() {
                    @Override
                    public void success(List<GetGoodsViewListDto> response, int curPage, int totalPage) {
                        refLayout.setRefreshing(false);
                        emptyView.setRefreshing(false);
                        if (curPage >= totalPage) {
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
                        if (pageNum > 1) {
                            ProductRankFragment.this.pageNum--;
                        }
                    }
                });
    }
    /**
     * Answers the base class's event-bus check with true; onEventComing below relies on events
     * being delivered.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        if (event.getEventCode() == EventBusConstants.BSS_GOOD_REFRESH) {
            String flag = (String) event.getData();
            if (CheckUtil.checkEquels(flag, OFF_SHELF_REFRESH) && mType == OFF_SHELF) {
                getGoodsSellList(1);
            } else if (CheckUtil.checkEquels(flag, ONLINE_REFRESH) && mType == ONLINE) {
                getGoodsViewList(1);
            }
        } else if (event.getEventCode() == EventBusConstants.REFRESH_LIST_SORT) {
            if (mType == OFF_SHELF) {
                getGoodsSellList(1);
            }else if (mType == ONLINE) {
                getGoodsViewList(1);
            }
        }
    }
    /**
     * 第三方分享监听类
     */
    private PlatformActionListener shareListener = new PlatformActionListener() {
        // Shows a success message once the platform reports the share complete.
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            showMessage("分享成功");
            //分享成功会调用这个方法
        }

        // String concatenation turns a null throwable into "null" instead of throwing. Only a
        // throwable whose text contains WechatClientNotExistException gets the not-installed
        // message; any other error gets the generic failure message.
        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            //分享失败会调用这个方法
            if (("" + throwable).contains("WechatClientNotExistException")) {
                showMessage("未安装微信客户端");
            } else {
                showMessage("分享失败");
            }
        }

        @Override
        public void onCancel(Platform platform, int i) {
            //分享取消会调用这个方法
            showMessage("取消分享");
        }
    };
}
