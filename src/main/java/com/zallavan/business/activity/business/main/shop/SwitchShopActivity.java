/*
 * Lists the stores the logged-in user can switch to, with paging and pull-to-refresh handled as on
 * the visitor screen, and logs into the chosen store when a row is tapped. A tap sends the store's
 * account to loginStoreByMobile. On success it logs into chat with the returned IM id. Whether
 * that chat login succeeds or errors, it saves the business user type, account, branch flag and
 * new token, finishes any running MainActivity, starts a new one and closes itself. A failed store
 * login only shows a toast for the error code.
 */
package com.zallavan.business.activity.business.main.shop;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnItemClick;

import com.zallavan.business.R;
import com.zallavan.business.activity.business.MainActivity;
import com.zallavan.business.adapter.SwitchShopAdapter;
import com.zallavan.business.api.ShopManageApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.auth.LoginAccountDto;
import com.zallavan.business.dto.shopmanage.StoreListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.EaseUtil;
import com.zallavan.business.utils.JPushUtil;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.zallavan.business.utils.ToastUtils;
import com.library.utils.AppConstants;
import com.library.utils.UserType;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class SwitchShopActivity extends BaseActivity implements RefreshLayout.OnRefreshListener {

    @InjectView(R.id.refresh)
    RefreshLayout refresh;
    @InjectView(R.id.lv_switch_shop)
    ListView mListView;
    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;

    private ShopManageApi shopManageApi;
    /**
     * Page currently requested. It is reset to 1 on reload, raised on pull-up and lowered again if
     * that request fails.
     */
    private int pageNum = 1;
    private int pageMax = 10;
    /**
     * Rows shown by the adapter. onItemClick indexes this same list, so a click position maps to
     * an entry here.
     */
    private List<StoreListDto> storeListDtoList = new ArrayList<StoreListDto>();
    private SwitchShopAdapter switchShopAdapter;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_switch_shop;
    }

    @Override
    protected void init() {
        shopManageApi = Http.http.createApi(ShopManageApi.class);

        // The list layout allows both directions, while emptyView allows only pull-down.
        RefreshLayoutSet.set(refresh);
        refresh.setDirection(RefreshLayoutDirection.BOTH);
        refresh.setOnRefreshListener(this);

        RefreshLayoutSet.set(emptyView);
        emptyView.setDirection(RefreshLayoutDirection.TOP);
        emptyView.setOnRefreshListener(this);

        initData(1);
    }

    @OnItemClick(R.id.lv_switch_shop)
    public void onItemClick(final int position) {
        showLoadingDialog();
        // Held final so the nested callbacks can still read the store's account after the request
        // returns.
        final StoreListDto store = storeListDtoList.get(position);
        // The account is made into a String by concatenating an empty string. The request carries
        // the current token, which is replaced later by the one in the response.
        Http.http.createApi(ShopManageApi.class).loginStoreByMobile(Hawk.get("user_token", ""), store.getAccount() + "")
                .enqueue(new CallBack<LoginAccountDto>() {
                    @Override
                    public void success(final LoginAccountDto response) {
                        dismissLoadingDialog();
                        // Clears the saved shop name as soon as the store login succeeds, before
                        // the chat login starts.
                        Hawk.put("bss_shop_name", "");
                        // Both chat callbacks below move to the UI thread with runOnUiThread
                        // before they touch dialogs or start activities.
                        EaseUtil.getInstance().login(response.getIM(), "123456", new EaseUtil.Callback() {

                            @Override
                            public void success() {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        dismissLoadingDialog();

                                        // The push alias is set to the IM id only when push and
                                        // chat are both present and a chat user is logged in.
                                        if (JPushUtil.get() != null && EaseUtil.getInstance() != null && EaseUtil.getInstance().getCurrentUser() != null) {
                                            JPushUtil.get().setAlias(response.getIM());
                                        }

                                        // The in-memory type and the stored USER_TYPE are both set
                                        // to BUSINESS so they agree.
                                        AppConstants.type = UserType.BUSINESS;
                                        EaseUtil.getInstance().initBssHxUserCache();
                                        Hawk.put("USER_TYPE", UserType.BUSINESS);
                                        //登陆成功保存登陆账号
                                        Hawk.put("login_account", store.getAccount());
                                        // shop_branch keeps the raw response value. switch_branch
                                        // below stores 1 only when that value equals the string
                                        // "1", and 0 for null or anything else.
                                        Hawk.put("shop_branch", response.getShopBranch());
                                        // 保存token
                                        Hawk.put("user_token", response.getToken());
                                        //记录切换账号登录
                                        if ("1".equals(response.getShopBranch())) {
                                            Hawk.put("switch_branch", 1);
                                        } else {
                                            Hawk.put("switch_branch", 0);
                                        }
                                        Bundle bundle = new Bundle();
                                        // Hands TYPE_LOGIN_BUSINESS (17) under "store_clerk" to
                                        // the MainActivity started below.
                                        bundle.putInt("store_clerk", TYPE_LOGIN_BUSINESS);
                                        // Finishes the existing MainActivity, if there is one,
                                        // before a fresh one is started with the new session's
                                        // values.
                                        if (MainActivity.instance != null) {
                                            MainActivity.instance.finish();
                                        }
                                        startActivity(bundle, MainActivity.class);
                                        // Closing this screen keeps back navigation from returning
                                        // to the store list.
                                        finish();
                                    }
                                });
                            }

                            @Override
                            public void error(int i, final String s) {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        dismissLoadingDialog();
                                        showMessage("聊天账号登录失败");
                                JPushUtil.get().setAlias(response.getIM());
                                AppConstants.type = UserType.BUSINESS;
                                EaseUtil.getInstance().initBssHxUserCache();
                                Hawk.put("USER_TYPE", UserType.BUSINESS);
                                //登陆成功保存登陆账号
                                Hawk.put("login_account", store.getAccount());
                                Hawk.put("shop_branch", response.getShopBranch());
                                // 保存token
                                Hawk.put("user_token", response.getToken());
                                //记录切换账号登录
                                if ("1".equals(response.getShopBranch())) {
                                    Hawk.put("switch_branch", 1);
                                } else {
                                    Hawk.put("switch_branch", 0);
                                }
                                Bundle bundle = new Bundle();
                                bundle.putInt("store_clerk", TYPE_LOGIN_BUSINESS);
                                if (MainActivity.instance != null) {
                                    MainActivity.instance.finish();
                                }
                                startActivity(bundle, MainActivity.class);
                                finish();
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void fail(int code) {
                        // On failure no stored session value is changed, so the user stays in the
                        // current store.
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, code);
                    }
                });
    }

    private void initData(int pageNumber) {
        showLoadingDialog();
        if (pageNumber == 1) {
            this.pageNum = pageNumber;
        }
        // The second argument is the literal 1, and only pageNum changes between requests.
        shopManageApi.storeList(Hawk.get("user_token", ""), 1, pageNum)
                .enqueue(new PageCallBack<List<StoreListDto>>() {
                    @Override
                    public void success(List<StoreListDto> response, int curPage, int totalPage) {
                        refresh.setRefreshing(false);
                        emptyView.setRefreshing(false);

                        // Same last-page rule: curPage 2 of totalPage 2 leaves only pull-down.
                        if (curPage >= totalPage) {
                            refresh.setDirection(RefreshLayoutDirection.TOP);
                        } else {
                            refresh.setDirection(RefreshLayoutDirection.BOTH);
                        }
                        // Page 1 replaces the stores so a refresh drops stale rows, and other
                        // pages append.
                        if (pageNum == 1) {
                            storeListDtoList.clear();
                            storeListDtoList.addAll(response);
                        } else {
                            storeListDtoList.addAll(response);
                        }

                        mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void fail(int code) {
                        refresh.setRefreshing(false);
                        emptyView.setRefreshing(false);
                        // Rolls back the pull-up increment so the failed page is asked for again
                        // next time. For example, a failed page 2 returns pageNum to 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        mHandler.sendEmptyMessage(0);
                    }
                });
    }

    /**
     * Built on the thread that constructs the activity. Both request callbacks post here to
     * refresh the visibility and the adapter.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            refresh.setRefreshing(false);
            dismissLoadingDialog();

            if (storeListDtoList.size() == 0) {
                refresh.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                refresh.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
            // The adapter is created from storeListDtoList on the first result and only notified
            // after that.
            if (switchShopAdapter == null) {
                switchShopAdapter = new SwitchShopAdapter(context, storeListDtoList, R.layout.layout_switch_shop_item);
                mListView.setAdapter(switchShopAdapter);
            } else {
                switchShopAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onPullDownToRefresh() {
        initData(1);
    }

    @Override
    public void onPullUpToRefresh() {
        // Advances before loading. If the request fails, its callback decrements pageNum back.
        this.pageNum++;
        initData(pageNum);
    }

    private static final String KEY_TYPE = "key_type";

    // 判断登陆角色
    private static final int TYPE_LOGIN_BUSINESS = 17;// 商家登陆
    private static final int TYPE_LOGIN_CONSUMER = 18;// 消费者登陆
    private static final int TYPE_LOGIN_ONECLERK = 19;// 店员登陆
}
