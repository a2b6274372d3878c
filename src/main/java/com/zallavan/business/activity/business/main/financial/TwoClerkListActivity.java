/*
 * Shows a paged list from OperateManageApi.getAssetsTwoListList and opens TwoComDetailsActivity
 * for a tapped row. init builds the API, wires both refresh layouts to this activity and loads
 * page 1. A pull-down reloads page 1 and a pull-up moves pageNum forward. The network callback
 * updates twoClerkList and pageNum, then posts to mHandler. mHandler switches between the list and
 * the empty view and creates or refreshes the adapter. twoClerkList is shared by the callback, the
 * handler and item clicks.
 */
package com.zallavan.business.activity.business.main.financial;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;

import com.zallavan.business.R;
import com.zallavan.business.adapter.TwoClerkLIstAdapter;
import com.zallavan.business.api.OperateManageApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.operatemanagercenter.GetAssetsTwoListListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.zallavan.business.widget.listview.OnItemClickListener;
import com.library.utils.LogUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class TwoClerkListActivity extends BaseActivity implements OnItemClickListener, RefreshLayout.OnRefreshListener {
    @InjectView(R.id.refresh)
    RefreshLayout refresh;
    @InjectView(R.id.lv_twoclerk_list)
    ListView mTwoListV;
    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;
    private OperateManageApi operateManageApi;
    private TwoClerkLIstAdapter mTwoClerkLIstAdapter;
    /**
     * The page sent with the next request; it starts at 1, a pull-down sets it back to 1 and each
     * pull-up raises it by one.
     */
    private int pageNum = 1;
    private int pageMax = 10;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_two_clerk_list;
    }
    private List<GetAssetsTwoListListDto> twoClerkList = new ArrayList<>();
    @Override
    protected void init() {
        operateManageApi = Http.http.createApi(OperateManageApi.class);
        RefreshLayoutSet.set(refresh);
        refresh.setDirection(RefreshLayoutDirection.BOTH);
        refresh.setOnRefreshListener(this);
        RefreshLayoutSet.set(emptyView);
        emptyView.setDirection(RefreshLayoutDirection.TOP);
        emptyView.setOnRefreshListener(this);
        initData(1);
    }

    private void initData(int pageNumber) {
        showLoadingDialog();
        // Only page 1 overwrites pageNum, because for later pages onPullUpToRefresh has already
        // incremented it, so the argument acts only as a flag.
        if(pageNumber==1){
            pageNum= pageNumber;
        }
        // The token is read from Hawk with an empty-string default, so a missing token still sends
        // a request.
        operateManageApi.getAssetsTwoListList(Hawk.get("user_token",""),pageNum).enqueue(new PageCallBack<List<GetAssetsTwoListListDto>>() {
            @Override
            public void success(List<GetAssetsTwoListListDto> response, int curPage, int totalPage) {
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);
                // On the last page, for example curPage 3 of totalPage 3, the layout is limited to
                // TOP so pull-up stops; otherwise both directions stay enabled.
                if(curPage>=totalPage){
                    refresh.setDirection(RefreshLayoutDirection.TOP);
                }else {
                    refresh.setDirection(RefreshLayoutDirection.BOTH);
                }
                // Page 1 replaces the whole list so a pull-down drops old rows; later pages are
                // appended after the rows already shown.
                if(pageNum==1){
                    twoClerkList.clear();
                    twoClerkList.addAll(response);
                }else {
                    twoClerkList.addAll(response);
                }
                // Both success and fail end by posting to mHandler, which dismisses the loading
                // dialog in either case.
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void fail(int code) {
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);
                // A failed pull-up gives its page back, so the next pull-up asks for it again.
                if(pageNum>1){
                    pageNum--;
                }
                mHandler.sendEmptyMessage(0);
                LogUtil.e("xxx", "错误");
            }
        });

    }


    @Override
    public void OnItemClick(View view, int position) {
        Bundle bundle=new Bundle();
        // position indexes twoClerkList directly, because the adapter is built over this same
        // list.
        bundle.putInt("itemId",twoClerkList.get(position).getId());
        startActivity(bundle, TwoComDetailsActivity.class);
    }


    /**
     * Runs after every response, success or failure. It hides the loading dialog and shows
     * emptyView in place of the list when twoClerkList holds no rows.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            refresh.setRefreshing(false);
            dismissLoadingDialog();
            if (twoClerkList.size() == 0) {
                refresh.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                refresh.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
            // The adapter is created once, on the first result, over the same list. After that the
            // list is changed in place, so notifyDataSetChanged is enough.
            if (mTwoClerkLIstAdapter == null) {
                mTwoClerkLIstAdapter = new TwoClerkLIstAdapter(context, twoClerkList,R.layout.two_clerk_list_item,TwoClerkListActivity.this);
                mTwoListV.setAdapter(mTwoClerkLIstAdapter);
            } else {
                mTwoClerkLIstAdapter.notifyDataSetChanged();
            }
        }
    };


    @Override
    public void onPullDownToRefresh() {
        initData(1);
    }

    @Override
    public void onPullUpToRefresh() {
        // Incremented before the request is made; if it fails, fail lowers it again.
        pageNum++;
        initData(pageNum);
    }
}
