/*
 * Lists, page by page, the team entries that assetsTeamList returns for the assetsId from the
 * bundle, with pull-to-refresh and pull-up paging. initData requests a page, and its callbacks
 * replace or append rows and adjust pageNum. Both callbacks post to handler, which hides the
 * loading dialog, toggles between the list and the empty view and refreshes the adapter. The
 * adapter calls back news and see to open a chat with, or the detail screen of, a chosen entry.
 */
package com.zallavan.business.activity.business.main.marketing;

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
import com.zallavan.business.dto.marketing.GetAssetsListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.zallavan.business.utils.ToastUtils;
import com.library.utils.UserType;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * 助理二级列表
 */
public class TwoClerkLowerLevelActivity extends BaseActivity implements BusinessTwoClerkLowerLevelAdpter.Option, RefreshLayout.OnRefreshListener {


    @InjectView(R.id.refresh)
    RefreshLayout refresh;
    @InjectView(R.id.lv_twoclerk_manage)
    ListView mTwoListV;
    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    private BusinessTwoClerkLowerLevelAdpter businessAssistantOneLevelAdpter;

    /**
     * Shared with the callbacks: pull-up raises it before a request and fail lowers it again.
     */
    private int pageNum = 1; //页数
    private int pageMax = 10;

    private String nickName = "";
    private String assetsId = "";//资产的Id

    private MarketingApi marketingApi = null;

    private List<AssetsTeamListDto> assistantTwoLevelList = new ArrayList<>();  //二级助理列表

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Without a bundle, both keys keep their empty defaults, so the request is made with an
        // empty asset id.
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
        // The title is the nickname followed by a fixed suffix, e.g. nickname A gives "A的下级列表".
        tv_title.setText(nickName + "的下级列表");
        //默认网络请求第一页的数据
        initData(1);


    }

    /**
     * 二级列表的界面
     *
     * @param pageNumber 页数
     */
    private void initData(int pageNumber) {
        showLoadingDialog();

        // Only page 1 resets pageNum; for other pages the argument is ignored and the
        // already-incremented pageNum is used.
        if (pageNumber == 1) {
            pageNum = pageNumber;
        }
        marketingApi.assetsTeamList(Hawk.<String>get("user_token", ""), assetsId, pageNum).enqueue(new PageCallBack<List<AssetsTeamListDto>>() {
            @Override
            public void success(List<AssetsTeamListDto> response, int curPage, int totalPage) {
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);
                // Pull-up is disabled once curPage reaches totalPage, e.g. page 2 of 2.
                if (curPage >= totalPage) {
                    refresh.setDirection(RefreshLayoutDirection.TOP);
                } else {
                    refresh.setDirection(RefreshLayoutDirection.BOTH);
                }
                // Page 1 replaces old rows so a refresh shows no stale entries; later pages
                // append.
                if (pageNum == 1) {
                    assistantTwoLevelList.clear();
                    assistantTwoLevelList.addAll(response);
                } else {
                    assistantTwoLevelList.addAll(response);
                }
                handler.sendEmptyMessage(0);

            }

            @Override
            public void fail(int code) {
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);
                // Unlike success, failure shows a toast for the error code, then rolls back the
                // page, e.g. a failed page 4 leaves pageNum 3 so the next pull-up retries 4.
                ToastUtils.showToast(context, code);
                if (pageNum > 1) {
                    pageNum--;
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
            if (assistantTwoLevelList.size() == 0) {
                refresh.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                refresh.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }

            // Created once around the shared list, so later updates need only
            // notifyDataSetChanged.
            if (null == businessAssistantOneLevelAdpter) {
                businessAssistantOneLevelAdpter = new BusinessTwoClerkLowerLevelAdpter(TwoClerkLowerLevelActivity.this, assistantTwoLevelList, R.layout.item_bussiness_assistant_one_level, TwoClerkLowerLevelActivity.this);
                mTwoListV.setAdapter(businessAssistantOneLevelAdpter);
            } else {
                businessAssistantOneLevelAdpter.notifyDataSetChanged();
            }
        }
    };

    /**
     * 对下级进行聊天
     *
     * @param position 哪个子项跳转到聊天的界面
     */
    @Override
    public void news(int position) {
        // Opens the chat with the row's IM id and nickname, passing UserType.TWOCLERK.
        ChatActivity.open(context, assistantTwoLevelList.get(position).getiM(), UserType.TWOCLERK, assistantTwoLevelList.get(position).getNickname());


    }

    /**
     * 查看下级的详情
     *
     * @param position 哪个子项查看助理的详情
     */
    @Override
    public void see(int position) {

        Bundle bundle = new Bundle();
        AssetsTeamListDto assetsTeamListDto = assistantTwoLevelList.get(position);
        // The detail screen expects a GetAssetsListDto, so the matching fields of the row are
        // copied into a new one, which is passed under the "assistant" key.
        GetAssetsListDto getAssetsListDto = new GetAssetsListDto();
        getAssetsListDto.setId(assetsTeamListDto.getId());
        getAssetsListDto.setAvatar(assetsTeamListDto.getAvatar());
        getAssetsListDto.setUserAccount(assetsTeamListDto.getUser_account());
        getAssetsListDto.setNickname(assetsTeamListDto.getNickname());
        getAssetsListDto.setMobile(assetsTeamListDto.getMobile());
        getAssetsListDto.setIM(assetsTeamListDto.getiM());

        bundle.putSerializable("assistant", getAssetsListDto);
        startActivity(bundle, AssistantTwoLevelDetailActivity.class);

    }

    @Override
    public void onPullDownToRefresh() {
        initData(1);

    }

    @Override
    public void onPullUpToRefresh() {
        // Advances to the next page before requesting it.
        pageNum++;
        initData(pageNum);
    }
}
