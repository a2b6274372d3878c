/*
 * Shows a pageable, pull-to-refresh list of second-level assistant percentage types and returns
 * the one the user taps to the calling screen. init sets up both refresh layouts with this
 * activity as listener and asks for page 1; pull-down goes back to page 1 and pull-up moves
 * pageNum forward. The handler is where the screen is redrawn: it stops the refresh spinner, shows
 * either the list or the empty view based on the list size, and builds the adapter once over the
 * shared assistantPercentageList. A row tap returns the chosen id and name with result code
 * CHOOSE_TWO and closes the screen.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnItemClick;

import com.zallavan.business.R;
import com.zallavan.business.adapter.AddAssistantPercentageTypeAdpter;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.business.AddAssistantPercentageTypeDto;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class AssistantPercentageTwoLevelTypeActivity extends BaseActivity implements RefreshLayout.OnRefreshListener {

    /**
     * Result codes for the caller; onItemClick returns CHOOSE_TWO.
     */
    public static final int CHOOSE_ONE = 101;
    public static final int CHOOSE_TWO = 102;
    private int catId;
    @InjectView(R.id.refresh)
    RefreshLayout refresh;
    @InjectView(R.id.list)
    ListView list;
    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;

    /**
     * One-based page counter; onPullUpToRefresh increments it before asking for that page.
     */
    private int pageNum = 1;
    private int pageMax = 10;
    /**
     * The adapter is built over this list, so row positions in onItemClick index into it and the
     * handler redraws from it.
     */
    private List<AddAssistantPercentageTypeDto.ContentBean> assistantPercentageList = new ArrayList<>();
    private AddAssistantPercentageTypeAdpter addAssistantPercentageTypeAdpter;
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refresh.setRefreshing(false);
            dismissLoadingDialog();
            if (assistantPercentageList.size() == 0){
                refresh.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }else {
                refresh.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }

            // The adapter is built and attached on the first message only; later messages just
            // call notifyDataSetChanged, so new data has to go into assistantPercentageList.
            if (addAssistantPercentageTypeAdpter == null){
                addAssistantPercentageTypeAdpter = new AddAssistantPercentageTypeAdpter(
                        AssistantPercentageTwoLevelTypeActivity.this,
                        assistantPercentageList,
                        R.layout.item_add_assistant_percentage_type
                );
                list.setAdapter(addAssistantPercentageTypeAdpter);
            }else {
                addAssistantPercentageTypeAdpter.notifyDataSetChanged();
            }
        }
    };

    private RefreshLayout.OnRefreshListener refreshListener = new RefreshLayout.OnRefreshListener(){

        @Override
        public void onPullDownToRefresh() {
            setingClassfiy(1);
        }

        @Override
        public void onPullUpToRefresh() {
            pageNum += 1;
            setingClassfiy(pageNum);
        }
    };

    @Override
    protected void onGetBundle(Bundle bundle) {
        catId = bundle.getInt("catId");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bussiness_assistant_one_level_type;
    }

    @Override
    protected void init() {
        RefreshLayoutSet.set(refresh);
        refresh.setDirection(RefreshLayoutDirection.BOTH);
        refresh.setOnRefreshListener(this);

        RefreshLayoutSet.set(emptyView);
        emptyView.setDirection(RefreshLayoutDirection.TOP);
        emptyView.setOnRefreshListener(this);

        setingClassfiy(1);
    }

    @OnItemClick(R.id.list)
    public void onItemClick(int position) {
        // The position is used directly as an index into assistantPercentageList, the same list
        // the adapter was built with.
        AddAssistantPercentageTypeDto.ContentBean contentBean = assistantPercentageList.get(position);
        Intent intent = new Intent();
        intent.putExtra("twoLevelId",contentBean.getId());
        intent.putExtra("twoLevelName",contentBean.getCatName());
        // The result code is CHOOSE_TWO rather than RESULT_OK, so a caller has to compare against
        // this constant before reading twoLevelId and twoLevelName.
        setResult(CHOOSE_TWO,intent);
        finish();
    }

    private void setingClassfiy(int pageNum) {
        showLoadingDialog();
        // Only page 1 writes back to the field, which resets the counter after a pull-down; for
        // later pages onPullUpToRefresh has already advanced it. Example: with pageNum at 3, a
        // pull-down passes 1 and the field becomes 1, and the next pull-up makes it 2.
        if (pageNum == 1)this.pageNum = pageNum;
    }

    @Override
    public void onPullDownToRefresh() {
        setingClassfiy(1);
    }

    @Override
    public void onPullUpToRefresh() {
        // The counter is incremented before the request, so starting from page 1 the first pull-up
        // asks for page 2.
        pageNum += 1;
        setingClassfiy(pageNum);
    }
}
