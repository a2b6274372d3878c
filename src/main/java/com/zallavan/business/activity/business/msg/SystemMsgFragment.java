/*
 * Shows the paged list of system messages, with pull-down to reload and pull-up to load the next
 * page. init wires both refresh layouts and the adapter, then loads page one. messageList fetches
 * the page held in pageNum using the stored user token, then either replaces the shared list (page
 * one) or extends it, and hands it to the adapter. pageNum is the only paging state: pull-up
 * raises it before the request and a failure lowers it again.
 */
package com.zallavan.business.activity.business.msg;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.InjectView;

import com.zallavan.business.R;
import com.zallavan.business.api.HomeApi;
import com.zallavan.business.dto.home.GetSystemMessageListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.zallavan.business.widget.recyclerview.BaseAdapterHelper;
import com.zallavan.business.widget.recyclerview.QuickAdapter;
import com.library.activity.BasicFragment;
import com.library.utils.DateUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class SystemMsgFragment extends BasicFragment implements RefreshLayout.OnRefreshListener {


    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.refresh)
    RefreshLayout refresh;
    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;
    private QuickAdapter<GetSystemMessageListDto> adapter;

    private HomeApi homeApi;

    /**
     * The page last requested; it starts at 1 and is reset to 1 by any page-one load.
     */
    private int pageNum = 1;

    /**
     * Accumulates every loaded page, and the adapter is refilled from it after each success.
     */
    private List<GetSystemMessageListDto> systemMsgDtoList = new ArrayList<>();

    @Override
    protected int getViewId() {
        return R.layout.fragment_bss_system_msg;
    }

    @Override
    protected void init() {
        homeApi = Http.http.createApi(HomeApi.class);
        RefreshLayoutSet.set(refresh);
        refresh.setDirection(RefreshLayoutDirection.BOTH);
        refresh.setOnRefreshListener(this);
        RefreshLayoutSet.set(emptyView);
        // The empty view allows pull-down only, so from it the user can just reload page one.
        emptyView.setDirection(RefreshLayoutDirection.TOP);
        emptyView.setOnRefreshListener(this);
        adapter = new QuickAdapter<GetSystemMessageListDto>(context, R.layout.item_bss_system_msg) {

            @Override
            protected void convert(BaseAdapterHelper helper, GetSystemMessageListDto item) {
                // The timestamp and date fields both show the creation time as year-month-day.
                helper.setText(R.id.timestamp, DateUtil.parseToString(item.getCreateTime(),"yyyy-MM-dd"))
                        .setText(R.id.title, item.getTitle())
                        .setText(R.id.content, item.getContent())
                        .setText(R.id.date, DateUtil.parseToString(item.getCreateTime(),"yyyy-MM-dd"));
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        messageList(1);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /*=========
    获取列表
     */
    private void messageList(int pageNum) {
        showLoadingDialog();
        // The argument matters only when it is 1; any other value is ignored and this.pageNum,
        // already raised by onPullUpToRefresh, is sent.
        if (pageNum == 1) {
            this.pageNum = pageNum;
        }
        homeApi.getSystemMessageList(Hawk.get("user_token", ""), this.pageNum).enqueue(new PageCallBack<List<GetSystemMessageListDto>>() {
            @Override
            public void success(List<GetSystemMessageListDto> response, int curPage, int totalPage) {
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);
                dismissLoadingDialog();
                // On the last page only pull-down stays on: curPage 3 of totalPage 3 gives TOP,
                // while 2 of 3 keeps BOTH.
                if (curPage >= totalPage) {
                    refresh.setDirection(RefreshLayoutDirection.TOP);
                } else {
                    refresh.setDirection(RefreshLayoutDirection.BOTH);
                }
                // This is decided from the field, not from the reply's curPage, so a page-one load
                // drops the old rows before adding new ones.
                if (SystemMsgFragment.this.pageNum == 1) {
                    systemMsgDtoList.clear();
                    systemMsgDtoList.addAll(response);
                } else {
                    systemMsgDtoList.addAll(response);
                }
                adapter.replaceAll(systemMsgDtoList);
            }

            // Failure stops the spinners, keeps the current list and steps the counter back so the
            // same page is asked for again.
            @Override
            public void fail(int code) {
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);
                dismissLoadingDialog();
                if (SystemMsgFragment.this.pageNum > 1) {
                    SystemMsgFragment.this.pageNum--;
                }
            }
        });
    }

    @Override
    public void onPullDownToRefresh() {
        messageList(1);
    }

    @Override
    public void onPullUpToRefresh() {
        // The counter is raised before the request, so after page 2 has loaded a pull-up asks for
        // page 3.
        pageNum++;
        messageList(pageNum);
    }
}
