/*
 * Lets the user pick a shop business category from a paged list loaded through ShopManageApi. The
 * choose_manage_type value from the bundle sets the mode. With 11, the title changes and a pick
 * ends with only an EventBus event. With any other value, the chosen id and name are also returned
 * as an activity result. Pull-down reloads page 1, pull-up advances pageNum and appends, and a
 * failed load steps pageNum back. Every reply, success or failure, ends in handler, which toggles
 * the empty view and creates or refreshes the adapter.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnItemClick;

import com.zallavan.business.R;
import com.zallavan.business.adapter.AddAssistantPercentageTypeAdpter;
import com.zallavan.business.api.ShopManageApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.shopmanage.GetShopBusinessTypeListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.library.dto.MessageEvent;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AssistantPercentageOneLevelTypeActivity extends BaseActivity implements RefreshLayout.OnRefreshListener {

    private ShopManageApi shopManageApi = null;
    private int pageNum = 1;
    private int pageMax = 10;

    @InjectView(R.id.refresh)
    RefreshLayout refresh;
    @InjectView(R.id.list)
    ListView list;

    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;

    @InjectView(R.id.tv_title)
    TextView tv_title;

    private List<GetShopBusinessTypeListDto> assistantPercentageList = new ArrayList<>();
    private AddAssistantPercentageTypeAdpter addAssistantPercentageTypeAdpter;

    /**
     * Runs after every load. Visibility is decided from the whole list, so a failed first load
     * with nothing loaded also shows the empty view.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            refresh.setRefreshing(false);
            dismissLoadingDialog();

            if (assistantPercentageList.size() == 0) {
                refresh.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                refresh.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }

            if (addAssistantPercentageTypeAdpter == null) {
                addAssistantPercentageTypeAdpter = new AddAssistantPercentageTypeAdpter(AssistantPercentageOneLevelTypeActivity.this, assistantPercentageList, R.layout.item_add_assistant_percentage_type);
                list.setAdapter(addAssistantPercentageTypeAdpter);
            } else {
                addAssistantPercentageTypeAdpter.notifyDataSetChanged();
            }
        }
    };
    /**
     * Stays 0 when no bundle is given, which selects the result-returning mode.
     */
    private int mChoose_manage_type;

    @Override
    protected void onGetBundle(Bundle bundle) {
        if(bundle != null){
            mChoose_manage_type = bundle.getInt("choose_manage_type");
        }

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bussiness_assistant_one_level_type;
    }

    @Override
    protected void init() {
        // Mode 11 replaces the title text; other modes keep the layout's title.
        if(mChoose_manage_type == 11){
            tv_title.setText("经营品类");
        }

        shopManageApi = Http.http.createApi(ShopManageApi.class);

        RefreshLayoutSet.set(refresh);
        refresh.setDirection(RefreshLayoutDirection.BOTH);
        refresh.setOnRefreshListener(this);

        RefreshLayoutSet.set(emptyView);
        emptyView.setDirection(RefreshLayoutDirection.TOP);
        emptyView.setOnRefreshListener(this);

        getSetingParentClassfiy(1);
    }

    /**
     * position indexes assistantPercentageList directly; this matches the rows because the adapter
     * was built on that same list.
     */
    @OnItemClick(R.id.list)
    public void onItemClick(int position) {
        GetShopBusinessTypeListDto contentBean = assistantPercentageList.get(position);
        // Both branches post the same event code with the chosen item. Only the other branch also
        // calls setResult with CHOOSE_ONE and the oneLevelId and oneLevelName extras.
        if(mChoose_manage_type == 11){
            EventBus.getDefault().post(new MessageEvent<>(50013, contentBean));
            finish();
        }else{
            Intent intent = new Intent();
            intent.putExtra("oneLevelId", contentBean.getId());
            intent.putExtra("oneLevelName", contentBean.getCat_name());
            EventBus.getDefault().post(new MessageEvent<>(50013, contentBean));
            setResult(CHOOSE_ONE, intent);
            finish();
        }

    }


    private void getSetingParentClassfiy(int pageNumber) {

        showLoadingDialog();
        // A value of 1 only resets paging; other calls rely on pageNum having already been
        // advanced by onPullUpToRefresh.
        if (pageNumber == 1) {
            pageNum = pageNumber;
        }

        shopManageApi.getShopBusinessTypeList(Hawk.get("user_token",""), pageNum)
                .enqueue(new PageCallBack<List<GetShopBusinessTypeListDto>>() {
                    @Override
                    public void success(List<GetShopBusinessTypeListDto> response, int curPage, int totalPage) {
                        refresh.setRefreshing(false);
                        emptyView.setRefreshing(false);

                        // When the last page is reached, for example curPage 4 of 4, pull-up is
                        // disabled.
                        if (curPage >= totalPage) {
                            refresh.setDirection(RefreshLayoutDirection.TOP);
                        } else {
                            refresh.setDirection(RefreshLayoutDirection.BOTH);
                        }

                        // Page 1 replaces the list, so a pull-down refresh does not duplicate
                        // rows; later pages are appended.
                        if (pageNum == 1) {
                            assistantPercentageList.clear();
                            assistantPercentageList.addAll(response);
                        } else {
                            assistantPercentageList.addAll(response);
                        }
                        handler.sendEmptyMessage(0);
                    }

                    @Override
                    public void fail(int code) {
                        // Step back from the failed page so the next pull-up retries it. pageNum
                        // never drops below 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        refresh.setRefreshing(false);
                        emptyView.setRefreshing(false);
                        handler.sendEmptyMessage(0);
                    }
                });
    }

    /**
     * Result code that onItemClick passes to setResult outside mode 11.
     */
    public final static int CHOOSE_ONE = 101;
    public final static int CHOOSE_TWO = 102;

    @Override
    public void onPullDownToRefresh() {
        getSetingParentClassfiy(1);
    }

    @Override
    public void onPullUpToRefresh() {
        // The page is advanced first, then fetched. For example, with page 1 shown, a pull-up
        // requests page 2.
        pageNum++;
        getSetingParentClassfiy(pageNum);
    }

}
