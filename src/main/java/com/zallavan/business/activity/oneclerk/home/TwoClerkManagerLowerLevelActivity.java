/*
 * Lists, page by page, the team members below one account, which is named by the assetsId and
 * nickName passed in the bundle. Pull-down reloads and pull-up fetches more. init builds the API,
 * sets up both pull layouts, titles the screen with the nickname and loads page 1. Each response
 * or failure posts message 0 to handler, which picks between the list and the empty view by the
 * size of the whole list and then creates or refreshes the adapter. From a row the user can open a
 * chat or a detail screen.
 */
package com.zallavan.business.activity.oneclerk.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.zallavan.business.R;
import com.zallavan.business.activity.chat.ChatActivity;
import com.zallavan.business.adapter.BusinessTwoClerkLowerLevelAdpter;
import com.zallavan.business.api.MarketingApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.marketing.AssetsTeamListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.zallavan.business.utils.ToastUtils;
import com.library.utils.StringUtil;
import com.library.utils.UserType;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class TwoClerkManagerLowerLevelActivity extends BaseActivity implements BusinessTwoClerkLowerLevelAdpter.Option, RefreshLayout.OnRefreshListener{
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.refresh)
    RefreshLayout refresh;
    @InjectView(R.id.lv_twoclerk_manage)
    ListView mTwoListV;
    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;

    /**
     * Page last requested; onPullUpToRefresh raises it before calling initData, and a failed
     * request sets it back.
     */
    private int pageNum = 1;
    private int pageMax = 10;
    private String nickName = "";
    private String assetsId = "";
    private MarketingApi marketingApi = null;
    private List<AssetsTeamListDto> assistantTwoLevelList = new ArrayList<>();//两级小助手
    private BusinessTwoClerkLowerLevelAdpter businessAssistantOneLevelAdpter;//一级小助手适配器

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Without a bundle both keep their empty defaults, and the request then sends an empty
        // assetsId.
        if (bundle != null) {
            nickName = bundle.getString("nickName");
            assetsId = bundle.getString("assetsId");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_two_clerk_lower_level;
    }

    @Override
    protected void init() {
        marketingApi = Http.http.createApi(MarketingApi.class);

        RefreshLayoutSet.set(refresh);
        refresh.setDirection(RefreshLayoutDirection.BOTH);
        refresh.setOnRefreshListener(this);

        RefreshLayoutSet.set(emptyView);
        emptyView.setDirection(RefreshLayoutDirection.TOP);
        emptyView.setOnRefreshListener(this);

        // The title is the nickname followed by a fixed suffix.
        tv_title.setText(nickName + "的下级列表");

        initData(1);
    }

    /**
     * page is final so the failure callback can use it to work out the page to return to.
     */
    private void initData(final int page) {
        showLoadingDialog();

        if(page == 1) {
            pageNum = page;
        }

        // The page sent is pageNum, not page; for page 1 the two match after the reset above.
        marketingApi.assetsTeamList(Hawk.<String>get("user_token", ""), assetsId, pageNum).enqueue(new PageCallBack<List<AssetsTeamListDto>>() {
            @Override
            public void success(List<AssetsTeamListDto> assistantTwoLevelLists, int currPage, int totalPage) {
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);

                // Once currPage reaches totalPage, for example page 2 of 2, only pull-down stays
                // on, so no further page is requested.
                if(currPage >= totalPage){
                    refresh.setDirection(RefreshLayoutDirection.TOP);
                }else {
                    refresh.setDirection(RefreshLayoutDirection.BOTH);
                }

                // Page 1 replaces the contents and later pages append. The same list object is
                // kept because the adapter holds it.
                if (pageNum == 1) {
                    assistantTwoLevelList.clear();
                    assistantTwoLevelList.addAll(assistantTwoLevelLists);
                } else {
                    assistantTwoLevelList.addAll(assistantTwoLevelLists);
                }

                handler.sendEmptyMessage(0);
            }

            @Override
            public void fail(int code) {
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);

                ToastUtils.showToast(context, code);
                // Rolls pageNum back to the page before the failed one: a failed page 4 leaves
                // pageNum at 3, so the next pull-up asks for page 4 again. On page 1 nothing
                // changes.
                if (page > 1) {
                    pageNum = page - 1;
                }
                handler.sendEmptyMessage(0);
            }
        });
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refresh.setRefreshing(false);
            dismissLoadingDialog();

            // Visibility depends on the whole list, so an empty later page leaves the filled list
            // showing.
            if (assistantTwoLevelList.size() == 0) {
                refresh.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }else {
                refresh.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
            // Created once, around assistantTwoLevelList, on the first result; after that it is
            // only notified.
            if (businessAssistantOneLevelAdpter == null) {
                businessAssistantOneLevelAdpter = new BusinessTwoClerkLowerLevelAdpter(TwoClerkManagerLowerLevelActivity.this, assistantTwoLevelList, R.layout.item_bussiness_assistant_one_level, TwoClerkManagerLowerLevelActivity.this);
                mTwoListV.setAdapter(businessAssistantOneLevelAdpter);
            } else {
                businessAssistantOneLevelAdpter.notifyDataSetChanged();
            }
        }
    };

    /*
    发消息
     */
    @Override
    public void news(int position) {
        // The chat uses the member's IM id and nickname, with the two-clerk user type.
        ChatActivity.open(context, assistantTwoLevelList.get(position).getiM(), UserType.TWOCLERK,assistantTwoLevelList.get(position).getNickname());

    }

    /*
    查看
     */
    @Override
    public void see(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("itemId", assistantTwoLevelList.get(position).getId());
        // Besides the id, the account goes to the detail screen under assetsAccount.
        bundle.putString("assetsAccount", assistantTwoLevelList.get(position).getUser_account());
        if (StringUtil.isEmpty(assistantTwoLevelList.get(position).getNickname())){
            bundle.putString("two_manage_name", assistantTwoLevelList.get(position).getUser_account());//无昵称时，就显示账号
        }else {
            bundle.putString("two_manage_name", assistantTwoLevelList.get(position).getNickname());
        }
        startActivity(bundle, TwoManageDetailsActivity.class);
    }

    @Override
    public void onPullDownToRefresh() {
        initData(1);
    }

    @Override
    public void onPullUpToRefresh() {
        pageNum++;
        initData(pageNum);
    }
}
