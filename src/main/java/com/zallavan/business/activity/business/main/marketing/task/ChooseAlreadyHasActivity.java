/*
 * Lets the user pick an existing product or an existing activity for a task, and passes the pick
 * back through EventBus. onGetBundle reads the mode (1 for products, 2 for activities), and init
 * uses it to choose the title, the adapter and the first request. Both list requests share
 * pageNum: pull-down reloads page 1, and pull-up moves pageNum on. Their callbacks replace the
 * adapter data on page 1 or append it otherwise, and on page 1 they switch between the list and
 * the empty view. Tapping a row posts that item under a key for its mode and closes the screen.
 */
package com.zallavan.business.activity.business.main.marketing.task;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.zallavan.business.R;
import com.zallavan.business.api.MarketingApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.marketing.GetGoListOfTaskDto;
import com.zallavan.business.dto.marketing.GetGoodsListOfTaskDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.EventBusConstants;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.zallavan.business.widget.recyclerview.BaseAdapterHelper;
import com.zallavan.business.widget.recyclerview.LinearItemDecoration;
import com.zallavan.business.widget.recyclerview.QuickAdapter;
import com.library.dto.MessageEvent;
import com.library.utils.GlideUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 任务发布移动商品选择已有商品
 */
public class ChooseAlreadyHasActivity extends BaseActivity implements RefreshLayout.OnRefreshListener {


    /**
     * Fields set by the view injector from these ids, so the field names must keep matching the
     * injector's assignments.
     */
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.ref_layout)
    RefreshLayout refLayout;
    /**
     * A second RefreshLayout shown in place of refLayout when page 1 comes back empty, so the user
     * can still pull down to retry.
     */
    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;
    @InjectView(R.id.activity_title)
    TextView activity_title;

    /**
     * getInt gives 0 when the key is missing, and 0 matches neither mode, so init, the refresh
     * listeners and the requests then do nothing.
     */
    private int mType;//1选择商品  2选择活动
    private MarketingApi marketingApi;
    private QuickAdapter<GetGoodsListOfTaskDto> productAdapter;
    private QuickAdapter<GetGoListOfTaskDto> activityAdapter;
    /**
     * The last page requested, counted from 1 and shared by both modes. Pull-up raises it, a
     * failed later page lowers it again, and a page-1 request resets it.
     */
    private int pageNum = 1;
    private int pageMax = 10;


    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            mType = bundle.getInt("good_or_activity");
        }
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_choose_already_has;
    }


    @Override
    protected void init() {
        marketingApi = Http.http.createApi(MarketingApi.class);
        RefreshLayoutSet.set(refLayout);
        // Both pull directions start enabled; a success callback turns pull-up off once the last
        // page has arrived.
        refLayout.setDirection(RefreshLayoutDirection.BOTH);
        refLayout.setOnRefreshListener(this);
        RefreshLayoutSet.set(emptyView);
        // The empty view only refreshes from the top, because with no items there is no next page
        // to load.
        emptyView.setDirection(RefreshLayoutDirection.TOP);
        emptyView.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new LinearItemDecoration(getResources().getColor(R.color.colore9), 1, (int) getResources().getDimension(R.dimen.px14dp), 0));

        // Mode 1 shows products and mode 2 shows activities; mType holds a single value, so at
        // most one of these blocks runs.
        if (mType == 1) {
            activity_title.setText("选择已有的商品");
            getProductList(1);
            initProductAdapter();
        }
        if (mType == 2) {
            activity_title.setText("选择已有的活动");
            getActivityList(1);
            initActivityAdapter();
        }
    }

    private void initActivityAdapter() {
        // Activity rows reuse the product row layout, but take the name from getName, where
        // product rows use getTitle.
        activityAdapter = new QuickAdapter<GetGoListOfTaskDto>(context, R.layout.item_bussines_task_choose_productoractivity) {
            @Override
            protected void convert(BaseAdapterHelper helper, GetGoListOfTaskDto item) {
                helper.setText(R.id.tv_good_name, "商品名称：" + item.getName());
                helper.setText(R.id.tv_good_price, "商品价格：" + item.getPrice());
                ImageView imageView = helper.getImageView(R.id.iv_good_icon);
                GlideUtil.loadPicture(item.getDefaultImage(), imageView, R.mipmap.default_icon, R.mipmap.default_icon);
            }

            @Override
            public void onClick(View v) {
                // Reads the row position from the clicked view's tag; the cast requires the tag to
                // hold an Integer.
                int pos = (int) v.getTag();
                // Posts the chosen activity under TASK_CHOOSE_ACTIVITY for any subscriber, then
                // finish closes this picker.
                EventBus.getDefault().post(new MessageEvent<>(EventBusConstants.TASK_CHOOSE_ACTIVITY, activityAdapter.getData().get(pos)));
                finish();
            }
        };
        recyclerView.setAdapter(activityAdapter);
    }

    private void initProductAdapter() {
        productAdapter = new QuickAdapter<GetGoodsListOfTaskDto>(context, R.layout.item_bussines_task_choose_productoractivity) {
            @Override
            protected void convert(BaseAdapterHelper helper, GetGoodsListOfTaskDto item) {
                helper.setText(R.id.tv_good_name, "商品名称：" + item.getTitle());
                helper.setText(R.id.tv_good_price, "商品价格：" + item.getPrice());
                ImageView imageView = helper.getImageView(R.id.iv_good_icon);
                GlideUtil.loadPicture(item.getDefaultImage(), imageView, R.mipmap.default_icon, R.mipmap.default_icon);
            }

            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                // Posts the chosen product under TASK_CHOOSE_PRODUCT, then closes the picker, the
                // same way as the activity adapter.
                EventBus.getDefault().post(new MessageEvent<>(EventBusConstants.TASK_CHOOSE_PRODUCT, productAdapter.getData().get(pos)));
                finish();
            }
        };
        recyclerView.setAdapter(productAdapter);
    }

    @Override
    public void onPullDownToRefresh() {
        if (mType == 1)
            getProductList(1);
        if (mType == 2)
            getActivityList(1);
    }

    @Override
    public void onPullUpToRefresh() {
        // pageNum is advanced before the request is made, for example from 1 to 2; if page 2
        // fails, the fail callback sets it back to 1.
        pageNum = pageNum + 1;
        if (mType == 1)
            getProductList(pageNum);
        if (mType == 2)
            getActivityList(pageNum);
    }

    /**
     * 查询商品
     */
    private void getProductList(int pageNumber) {
        // Only a pageNumber of 1 changes pageNum; any other argument is ignored, and the request
        // uses pageNum as onPullUpToRefresh already advanced it.
        showLoadingDialog();
        if (pageNumber == 1)
            pageNum = pageNumber;
        // The user token comes from Hawk, with an empty string when none is stored.
        marketingApi.getGoodsListOfTask(Hawk.get("user_token", ""), pageNum).enqueue(new PageCallBack<List<GetGoodsListOfTaskDto>>() {
            @Override
            public void success(List<GetGoodsListOfTaskDto> response, int curPage, int totalPage) {
                refLayout.setRefreshing(false);
                emptyView.setRefreshing(false);
                dismissLoadingDialog();
                // Once curPage reaches totalPage, for example page 3 of 3, pull-up is turned off
                // so no page past the last is requested; otherwise both directions stay on.
                if (curPage >= totalPage) {
                    refLayout.setDirection(RefreshLayoutDirection.TOP);
                } else {
                    refLayout.setDirection(RefreshLayoutDirection.BOTH);
                }
                // Page 1 replaces the list and chooses between the list and the empty view. Later
                // pages only append, so visibility stays as page 1 left it.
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
                // A failure clears the spinners and steps pageNum back, so the failed page is
                // asked for again. The list and pull direction stay as they were.
                if (pageNum > 1)
                    pageNum = pageNum - 1;
                refLayout.setRefreshing(false);
                emptyView.setRefreshing(false);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 查询活动
     */
    private void getActivityList(int pageNumber) {
        showLoadingDialog();
        if (pageNumber == 1)
            pageNum = pageNumber;
        // Follows the same flow as getProductList, but uses getGoListOfTask and fills
        // activityAdapter.
        marketingApi.getGoListOfTask(Hawk.get("user_token", ""), pageNum).enqueue(new PageCallBack<List<GetGoListOfTaskDto>>() {
            @Override
            public void success(List<GetGoListOfTaskDto> response, int curPage, int totalPage) {
                refLayout.setRefreshing(false);
                emptyView.setRefreshing(false);
                dismissLoadingDialog();
                if (curPage >= totalPage) {
                    refLayout.setDirection(RefreshLayoutDirection.TOP);
                } else {
                    refLayout.setDirection(RefreshLayoutDirection.BOTH);
                }
                if (pageNum == 1) {
                    activityAdapter.replaceAll(response);
                    if (response.size() == 0) {
                        refLayout.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        refLayout.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    }
                } else {
                    activityAdapter.addAll(response);
                }
            }

            @Override
            public void fail(int code) {
                // Matches the product request's failure path: pageNum only goes back down when it
                // is above 1, so page 1 is never decremented.
                if (pageNum > 1)
                    pageNum = pageNum - 1;
                refLayout.setRefreshing(false);
                emptyView.setRefreshing(false);
                dismissLoadingDialog();
            }
        });
    }


}
