/*
 * Lets the user pick a product category in two levels: business types on the left and the child
 * categories of one type on the right. Each list is paged and refreshed through its own
 * RefreshLayout. init sets up both lists and loads page 1 of the left one, whose success loads the
 * children of its first row. Tapping a left row reloads the right list, and tapping a right row
 * records the chosen category. In SHOP_MODE, next step returns catId and catName to the caller;
 * otherwise it opens ProductStepTwoActivity with the id. The screen closes itself when a
 * BSS_ACTIVITY_FINISH event arrives.
 */
package com.zallavan.business.activity.business.main.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.api.GoodManageApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.goodmanager.GetCategoryCatByOfChildrenListDto;
import com.zallavan.business.dto.goodmanager.PostGoodInfoDto;
import com.zallavan.business.dto.shopmanage.GetShopBusinessTypeListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.EventBusConstants;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.zallavan.business.widget.recyclerview.BaseAdapterHelper;
import com.zallavan.business.widget.recyclerview.LinearItemDecoration;
import com.zallavan.business.widget.recyclerview.OnItemClickListener;
import com.zallavan.business.widget.recyclerview.QuickAdapter;
import com.library.activity.BasicActivity;
import com.library.dto.MessageEvent;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择商品类型页
 */

public class ProductTypeActivity extends BaseActivity {
    /**
     * mType sets the title, the button text and which branch onClick takes.
     */
    private int mType = ADD_MODE;//判断模式.
    private static final int ADD_MODE = 0X11;
    private static final int MODIFY_MODE = 0X22;
    private static final int SHOP_MODE = 0X33;

    @InjectView(R.id.refresh_left)
    RefreshLayout refresh_left;
    @InjectView(R.id.refresh_right)
    RefreshLayout refresh_right;
    @InjectView(R.id.activity_title)
    TextView activityTitle;
    @InjectView(R.id.group_recycler_view)
    RecyclerView groupRecyclerView;
    @InjectView(R.id.item_recycler_view)
    RecyclerView itemRecyclerView;
    @InjectView(R.id.next_step)
    Button nextStep;

    private GoodManageApi goodManageApi;
    private QuickAdapter<GetShopBusinessTypeListDto> groupAdapter;
    private QuickAdapter<GetCategoryCatByOfChildrenListDto> itemAdapter;
    /**
     * Both hold category ids, not list positions; -1 means nothing is chosen. onClick refuses to
     * go on while itemSelect is -1.
     */
    private int groupSelect = -1;
    private int itemSelect = -1;
    /**
     * Read only in SHOP_MODE, where it becomes the catName extra of the result.
     */
    private String itemSelectName = "";
    /**
     * pageNumLeft and pageNumRight hold the page most recently asked for. A pull-up raises them
     * before the request, and a failure lowers them back.
     */
    private int pageNumLeft = 1;//下一页码数 默认为1
    private int pageMaxLeft = 10; //一页的最大显示数
    private int pageNumRight = 1;//下一页码数 默认为1
    private int pageMaxRight = 10; //一页的最大显示数

    /**
     * Backing lists for the two adapters: page 1 replaces their contents, later pages append, and
     * the whole list is then given to replaceAll.
     */
    private List<GetShopBusinessTypeListDto> getShopBusinessTypeListDtoList = new ArrayList<>();
    private List<GetCategoryCatByOfChildrenListDto> getCategoryCatByOfChildrenListDtoArrayList = new ArrayList<>();

    /**
     * Clicking a group loads its children from page 1 and drops the item selection of the group
     * before. The left list is redrawn so convert() re-checks only the row whose id matches
     * groupSelect.
     */
    private OnItemClickListener groupOnItemClick = new OnItemClickListener<GetShopBusinessTypeListDto>() {
        @Override
        public void onItemClick(View view, int position, GetShopBusinessTypeListDto item) {
            //第一层级的点击事件.
            //记录点击.
            groupSelect = item.getId();
            itemSelect = -1;
            getCategoryCatByOfChildrenList(item.getId(), 1);
            groupAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemLongClick(View view, int position, GetShopBusinessTypeListDto item) {

        }
    };

    /**
     * Records the chosen child's id and name. The redraw lets convert() check only the row whose
     * id equals itemSelect.
     */
    private OnItemClickListener itemOnItemClick = new OnItemClickListener<GetCategoryCatByOfChildrenListDto>() {
        @Override
        public void onItemClick(View view, int position, GetCategoryCatByOfChildrenListDto item) {
            //第二级列表点击.
            //记录id;
            itemSelect = item.getId();
            itemAdapter.notifyDataSetChanged();
            itemSelectName = item.getCat_name();
        }

        @Override
        public void onItemLongClick(View view, int position, GetCategoryCatByOfChildrenListDto item) {

        }
    };


    /**
     * 添加商品进.
     *
     * @param activity
     */
    public static void add(BasicActivity activity) {
        // The mode travels in the bundle under "TYPE" and is read back in onGetBundle.
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", ADD_MODE);
        activity.startActivity(bundle, ProductTypeActivity.class);
    }

    /**
     * 修改商品类型进.
     *
     * @param activity
     */
    public static void modify(BaseActivity activity) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", MODIFY_MODE);
        activity.startActivity(bundle, ProductTypeActivity.class);
    }

    /**
     * 修改店铺经营类型.
     */
    public static void shop(BaseActivity activity, int REQUEST_CODE) {
        // Uses startForResult so the caller gets catId and catName back under REQUEST_CODE.
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", SHOP_MODE);
        activity.startForResult(bundle, REQUEST_CODE, ProductTypeActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            // If the bundle lacks "TYPE", getInt returns 0, which matches none of the three modes.
            // No title is then set, and onClick takes the product branch.
            mType = bundle.getInt("TYPE");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_product_type;
    }

    @Override
    protected void init() {
        // The API and both adapters must exist before the load at the end of init, because its
        // callbacks use them.
        goodManageApi = Http.http.createApi(GoodManageApi.class);
        RefreshLayoutSet.set(refresh_left);
        // BOTH allows pull-down and pull-up at first; each load narrows this to TOP once the last
        // page is reached.
        refresh_left.setDirection(RefreshLayoutDirection.BOTH);
        refresh_left.setOnRefreshListener(leftRefreshListener);
        RefreshLayoutSet.set(refresh_right);
        refresh_right.setDirection(RefreshLayoutDirection.BOTH);
        refresh_right.setOnRefreshListener(rightRefreshListener);

        // SHOP_MODE also relabels the button, since it finishes the screen rather than going to a
        // next step.
        if (mType == ADD_MODE) {
            activityTitle.setText(getString(R.string.add_product));
        } else if (mType == MODIFY_MODE) {
            activityTitle.setText(getString(R.string.product_edit_type));
        } else if (mType == SHOP_MODE) {
            activityTitle.setText(getString(R.string.shop_type));
            nextStep.setText(getString(R.string.complete));
        }

        groupAdapter = new QuickAdapter<GetShopBusinessTypeListDto>(context, R.layout.item_product_type_group) {
            @Override
            protected void convert(BaseAdapterHelper helper, GetShopBusinessTypeListDto item) {
                CheckBox check = helper.getView(R.id.check);
                // The checked state is recomputed from the ids on every bind, so reused rows do
                // not keep a stale check after scrolling or replaceAll.
                check.setChecked(item.getId() == groupSelect ? true : false);
                check.setText(item.getCat_name());
            }
        };
        groupRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        groupAdapter.setOnItemClickListener(groupOnItemClick);
        groupRecyclerView.setAdapter(groupAdapter);

        itemAdapter = new QuickAdapter<GetCategoryCatByOfChildrenListDto>(context, R.layout.item_product_type_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, GetCategoryCatByOfChildrenListDto item) {
                CheckBox check = helper.getView(R.id.check);
                check.setChecked(item.getId() == itemSelect ? true : false);
                check.setText(item.getCat_name());
            }
        };
        itemRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Thin colore9 dividers are drawn between child rows only; the group list has none.
        itemRecyclerView.addItemDecoration(new LinearItemDecoration(getResources().getColor(R.color.colore9), 1, 0, 0));
        itemAdapter.setOnItemClickListener(itemOnItemClick);
        itemRecyclerView.setAdapter(itemAdapter);
        // Page 1 of the left list; on success it also loads the first group's children.
        getShopBusinessTypeList(1);
    }

    @OnClick(R.id.next_step)
    public void onClick() {
        if (itemSelect == -1) {
            showMessage("请先选择商品分类");
        } else {
            // For example, in SHOP_MODE with child 42 picked, the result carries catId 42 and that
            // child's name.
            if (mType == SHOP_MODE) {
                Intent intent = new Intent();
                intent.putExtra("catId", itemSelect);
                intent.putExtra("catName", itemSelectName);
                finishResult(intent);
            } else {
                // Other modes hand only the chosen id to the next step, inside a new
                // PostGoodInfoDto.
                PostGoodInfoDto postGoodInfoDto = new PostGoodInfoDto();
                postGoodInfoDto.setCat_id(itemSelect);
                ProductStepTwoActivity.open(context, 0x11, postGoodInfoDto);
            }
        }
    }

    private RefreshLayout.OnRefreshListener leftRefreshListener = new RefreshLayout.OnRefreshListener() {
        @Override
        public void onPullDownToRefresh() {
            // Both selections are cleared, since the reloaded lists may no longer hold those ids.
            groupSelect = -1;
            itemSelect = -1;
            getShopBusinessTypeList(1);
        }

        @Override
        public void onPullUpToRefresh() {
            // For example, with page 2 loaded, a pull-up asks for page 3; if that fails, fail()
            // sets the page back to 2.
            pageNumLeft = pageNumLeft + 1;
            getShopBusinessTypeList(pageNumLeft);
        }
    };

    private void getShopBusinessTypeList(final int pageNumber) {
        showLoadingDialog();
        // pageNumber only matters when it is 1, where it resets the counter; otherwise the request
        // uses pageNumLeft as the caller already set it.
        if (pageNumber == 1) {
            pageNumLeft = pageNumber;
        }
        // The stored user token is sent with the request, or an empty string if none is stored.
        goodManageApi.getShopBusinessTypeList(Hawk.get("user_token", ""), pageNumLeft).enqueue(new PageCallBack<List<GetShopBusinessTypeListDto>>() {

            @Override
            public void success(List<GetShopBusinessTypeListDto> response, int curPage, int totalPage) {
                dismissLoadingDialog();
                refresh_left.setRefreshing(false);
                // For example, curPage 3 of totalPage 3 leaves pull-down only, so no pull-up asks
                // for a page past the last one.
                if (curPage >= totalPage) {
                    refresh_left.setDirection(RefreshLayoutDirection.TOP);
                } else {
                    refresh_left.setDirection(RefreshLayoutDirection.BOTH);
                }
                // Page 1 rebuilds the list from scratch and fills the right list with the children
                // of its first row. Later pages append to what is already shown.
                if (pageNumLeft == 1) {
                    getShopBusinessTypeListDtoList.clear();
                    getShopBusinessTypeListDtoList.addAll(response);
                    //在第一页的情况下初始化列表
                    if (response.size() > 0) {
                        // An empty first page skips this, so the right list keeps whatever it
                        // showed before.
                        getCategoryCatByOfChildrenList(response.get(0).getId(), 1);
                    }
                } else {
                    //加载更多
                    getShopBusinessTypeListDtoList.addAll(response);
                }
                // The adapter always gets the full accumulated list, not just the new page.
                groupAdapter.replaceAll(getShopBusinessTypeListDtoList);
            }

            @Override
            public void fail(int code) {
                // A failure leaves the list unchanged. A page raised on pull-up is lowered again so
                // the next pull-up asks for it once more.
                if (pageNumLeft > 1) {
                    pageNumLeft--;
                }
                dismissLoadingDialog();
                refresh_left.setRefreshing(false);
            }
        });
    }

    /**
     * The group whose children the right list shows; it is 0 until the first child load. Pull-down
     * and pull-up on the right list reuse it.
     */
    private int categoryId;//左边的分类id

    private void getCategoryCatByOfChildrenList(final int categroyId, final int pageNumber) {
        showLoadingDialog();
        if (pageNumber == 1) {
            pageNumRight = pageNumber;
        }
        // Stored before the request, so a right-side refresh asks for the same group even while
        // this request is still pending.
        categoryId = categroyId;
        goodManageApi.getCategoryCatByOfChildrenList(Hawk.get("user_token", ""),
                categroyId, pageNumRight).enqueue(
                new PageCallBack<List<GetCategoryCatByOfChildrenListDto>>() {

                    @Override
                    public void success(List<GetCategoryCatByOfChildrenListDto> response, int curPage, int totalPage) {
                        dismissLoadingDialog();
                        refresh_right.setRefreshing(false);
                        // Same paging rule as the left list: reaching the last page leaves
                        // pull-down only.
                        if (curPage >= totalPage) {
                            refresh_right.setDirection(RefreshLayoutDirection.TOP);
                        } else {
                            refresh_right.setDirection(RefreshLayoutDirection.BOTH);
                        }
                        // Page 1 replaces the children, which is what happens when a new group is
                        // tapped; later pages append.
                        if (pageNumRight == 1) {
                            getCategoryCatByOfChildrenListDtoArrayList.clear();
                            getCategoryCatByOfChildrenListDtoArrayList.addAll(response);
                        } else {
                            //加载更多
                            getCategoryCatByOfChildrenListDtoArrayList.addAll(response);
                        }
                        itemAdapter.replaceAll(getCategoryCatByOfChildrenListDtoArrayList);
                    }

                    @Override
                    public void fail(int code) {
                        // The page is lowered again only when it was raised by a pull-up, so page
                        // 1 never drops below 1.
                        if (pageNumRight > 1) {
                            pageNumRight--;
                        }
                        dismissLoadingDialog();
                        refresh_right.setRefreshing(false);
                    }
                });
    }

    private RefreshLayout.OnRefreshListener rightRefreshListener = new RefreshLayout.OnRefreshListener() {
        @Override
        public void onPullDownToRefresh() {
            // Reloads page 1 of the current group and drops the child selection; the group
            // selection stays.
            itemSelect = -1;
            getCategoryCatByOfChildrenList(categoryId, 1);
        }

        @Override
        public void onPullUpToRefresh() {
            // The counter is raised first and passed as pageNumber; fail() undoes the raise.
            pageNumRight = pageNumRight + 1;
            getCategoryCatByOfChildrenList(categoryId, pageNumRight);
        }
    };

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true subscribes this screen to the event bus, so onEventComing receives
        // events.
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // Any BSS_ACTIVITY_FINISH event closes this screen, whichever mode it was opened in.
        if (event.getEventCode() == EventBusConstants.BSS_ACTIVITY_FINISH){
            finish();
        }
    }
}
