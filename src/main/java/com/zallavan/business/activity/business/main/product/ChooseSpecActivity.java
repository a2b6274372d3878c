/*
 * Lets the user pick one specification of a product from a paged list and hands the choice back to
 * the caller. The product id arrives in the bundle, and initData fetches pages into
 * ChooseSpecList. Every response, success or failure, posts a message whose handler closes the
 * loading dialog and creates or refreshes the list adapter. Tapping a row marks it checked,
 * returns its text and id with result code CHOOSE_ONE, and finishes.
 */
package com.zallavan.business.activity.business.main.product;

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
import com.zallavan.business.adapter.ChoseSpecAdpter;
import com.zallavan.business.api.GoodManageApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.goodmanager.GetShopGoodsSkuListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.library.utils.StringUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择规格
 */
public class ChooseSpecActivity extends BaseActivity implements RefreshLayout.OnRefreshListener{
    private ChoseSpecAdpter mChoseSpecAdpter;
    @InjectView(R.id.lv_choose_one)
    ListView mListView;
    /**
     * Used as the result code of the returned intent instead of RESULT_OK.
     */
    public static final int CHOOSE_ONE = 0x8888;
    @InjectView(R.id.activity_title)
    TextView mTitle;
    /**
     * Holds the rows of all loaded pages; the adapter is built over this list on first use.
     */
    List<GetShopGoodsSkuListDto> ChooseSpecList = new ArrayList<GetShopGoodsSkuListDto>();

    @InjectView(R.id.refresh)
    RefreshLayout refresh;
    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;

    private GoodManageApi goodManageApi;

    private int itemId;
    private int pageNum = 1;
    private int pageMax = 10;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Without a bundle, itemId stays 0; with a bundle that lacks the key, getInt also gives 0.
        if(bundle!=null){
            itemId = bundle.getInt("choose_spec_purchase");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.choose_one_clerk;
    }

    @Override
    protected void init() {
        goodManageApi = Http.http.createApi(GoodManageApi.class);


        RefreshLayoutSet.set(refresh);
        refresh.setDirection(RefreshLayoutDirection.BOTH);
        refresh.setOnRefreshListener(this);

        RefreshLayoutSet.set(emptyView);
        emptyView.setDirection(RefreshLayoutDirection.TOP);
        emptyView.setOnRefreshListener(this);

        mTitle.setText("选择规格");

        initData(1);

    }


    private void initData(final int pageNumber){
        showLoadingDialog();
        // Same paging scheme as the refresh callbacks: page 1 resets pageNum, and later pages use
        // the value onPullUpToRefresh has already raised.
        if(pageNumber == 1) {
            pageNum = pageNumber;
        }
        showLoadingDialog();

        goodManageApi.getShopGoodsSkuList(Hawk.get("user_token", ""), itemId, pageNum)
                .enqueue(new PageCallBack<List<GetShopGoodsSkuListDto>>() {
                    @Override
                    public void success(List<GetShopGoodsSkuListDto> response, int curPage, int totalPage) {

                        refresh.setRefreshing(false);
                        emptyView.setRefreshing(false);

                        if (curPage >= totalPage) {
                            refresh.setDirection(RefreshLayoutDirection.TOP);
                        } else {
                            refresh.setDirection(RefreshLayoutDirection.BOTH);
                        }

                        // A first page replaces the list and switches to the empty container when
                        // no rows come back. Later pages are appended.
                        if (pageNum == 1) {

                            ChooseSpecList.clear();
                            ChooseSpecList.addAll(response);
                            if (response.size()==0){
                              refresh.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                            }else {
                                refresh.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);
                            }

                        } else {
                            ChooseSpecList.addAll(response);
                        }
                        // Adapter work goes through mHandler, which also closes the loading
                        // dialog.
                        mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void fail(int code) {
                        // Rolls back a failed later page, e.g. a failed page 3 sets pageNum to 2,
                        // so the next pull-up asks for 3 again. Visibility is left as it was.
                        if (pageNumber > 1) {
                            pageNum = pageNumber - 1;
                        }
                        refresh.setRefreshing(false);
                        emptyView.setRefreshing(false);

                        mHandler.sendEmptyMessage(0);
                    }
                });

    }

    @OnItemClick(R.id.lv_choose_one)
    public void onItemClick(int position) {
        // initChecked runs before the tapped row is marked checked and the list redrawn.
        mChoseSpecAdpter.initChecked();

        mChoseSpecAdpter.getData().get(position).setCheck(true);
        mChoseSpecAdpter.notifyDataSetChanged();

        Intent intent = new Intent();
        // The returned text is the spec info, or the title when the spec info is empty.
        if(StringUtil.isEmpty(mChoseSpecAdpter.getData().get(position).getSpecInfo())){
            intent.putExtra("choose_spec_info", mChoseSpecAdpter.getData().get(position).getTitle());
        }else{
            intent.putExtra("choose_spec_info", mChoseSpecAdpter.getData().get(position).getSpecInfo());
        }

        intent.putExtra("choose_spec_id",mChoseSpecAdpter.getData().get(position).getId());

        // The caller receives CHOOSE_ONE with the extras choose_spec_info and choose_spec_id.
        setResult(CHOOSE_ONE, intent);
        finish();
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


    /**
     * Created along with the activity, so messages are handled on the thread that built it. The
     * first message creates the adapter over ChooseSpecList; later ones only notify it of changes.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            refresh.setRefreshing(false);
            dismissLoadingDialog();
            if (mChoseSpecAdpter == null) {
                mChoseSpecAdpter = new ChoseSpecAdpter(context, ChooseSpecList, R.layout.layout_chose_one_item);
                mListView.setAdapter(mChoseSpecAdpter);
            } else {
                mChoseSpecAdpter.notifyDataSetChanged();
            }
        }
    };

}
