/*
 * Lists freight templates page by page, using a pull-to-refresh pattern. init → initData →
 * callback merging into freightlists → mHandler switching views and building or notifying the
 * adapter. The activity is also the adapter's Option listener: a tap opens FreightTemplateActivity
 * for that template, and delete asks for confirmation before calling setPostageDelete. A delete
 * success posts DELETE_FREIGHT, and onEventComing answers that code, together with the edit and
 * 500001 codes, by reloading page one. pageNum is shared paging state, advanced on pull-up, reset
 * by reloads and rolled back on failure.
 */
package com.zallavan.business.activity.business.main.shop;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.adapter.FreightAdapter;
import com.zallavan.business.api.ShopManageApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dialog.IOSAlertDialog;
import com.zallavan.business.dto.shopmanage.GetPostageListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.EventBusConstants;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.library.dto.MessageEvent;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FreightActivity extends BaseActivity implements FreightAdapter.Option, RefreshLayout.OnRefreshListener{

    @InjectView(R.id.refresh)
    RefreshLayout refresh;

    @InjectView(R.id.lv_freight)
    ListView mListView;

    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;

    private FreightAdapter mFreightAdapter;

    /**
     * Page most recently requested. Like the branch list, it is advanced before initData runs for
     * any page after the first.
     */
    private int pageNum = 1;
    private int pageMax = 10;
    private List<GetPostageListDto> freightlists = new ArrayList<>();
    private ShopManageApi shopManageApi;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            refresh.setRefreshing(false);
            dismissLoadingDialog();
            if (freightlists.size() == 0) {
                refresh.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                refresh.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
            if(mFreightAdapter == null) {
                // The activity is handed to the adapter as its Option, so the adapter's row
                // actions come back to onItemClick and onDelete here.
                mFreightAdapter = new FreightAdapter(context, freightlists, R.layout.layout_shop_freight_item,FreightActivity.this);
                mListView.setAdapter(mFreightAdapter);
            }else{
                mFreightAdapter.notifyDataSetChanged();
            }
        }
    };
    private IOSAlertDialog deleteDialog;

    @Override
    protected void onGetBundle(Bundle savedInstanceState) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_freight;
    }

    @Override
    protected void init() {
        shopManageApi = Http.http.createApi(ShopManageApi.class);
        RefreshLayoutSet.set(refresh);
        refresh.setDirection(RefreshLayoutDirection.BOTH);
        refresh.setOnRefreshListener(this);
        RefreshLayoutSet.set(emptyView);
        emptyView.setDirection(RefreshLayoutDirection.TOP);
        emptyView.setOnRefreshListener(this);
        initData(1);
    }

    private void initData(int pageNumber) {
        context.showLoadingDialog();
        // Only a request for page 1 resets pageNum. Otherwise the value already set by
        // onPullUpToRefresh is sent, and the argument is not used.
        if(pageNumber == 1){
            pageNum = pageNumber;
        }
        shopManageApi
                .getPostageList(
                        Hawk.<String>get("user_token", ""),
                        pageNum)
                .enqueue(new PageCallBack<List<GetPostageListDto>>(){
                    @Override
                    public void success(List<GetPostageListDto> response, int curPage, int totalPage){
                        refresh.setRefreshing(false);
                        emptyView.setRefreshing(false);
                        // On the last page, pull-up is turned off. For example, curPage 4 and
                        // totalPage 4 leave only TOP, and a later reload that reports more pages
                        // restores BOTH.
                        if (curPage >= totalPage) {
                            refresh.setDirection(RefreshLayoutDirection.TOP);
                        } else {
                            refresh.setDirection(RefreshLayoutDirection.BOTH);
                        }
                        // Page one replaces the rows; later pages append, judged by pageNum when
                        // the response arrives.
                        if(pageNum == 1){
                            freightlists.clear();
                            freightlists.addAll(response);
                        } else{
                            freightlists.addAll(response);
                        }
                        mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void fail(int code){
                        // Rolls back the pull-up increment, with a floor of 1, so the next pull-up
                        // retries the page that failed.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        refresh.setRefreshing(false);
                        emptyView.setRefreshing(false);
                        // Posts even on failure, so the loading dialog goes away and the list or
                        // placeholder reflects the rows held.
                        mHandler.sendEmptyMessage(0);
                    }
                });
    }

    @OnClick(R.id.freight_plus)
    @Override
    public void onClick(View view) {
        // Opens the template screen with 8755 and no id, unlike onItemClick, which passes 8756 and
        // an id.
        FreightTemplateActivity.open(this, 8755, null);
    }

    @Override
    public void onItemClick(int id) {
        // Receives a template id from the adapter, not a list position, and passes it on
        // unchanged.
        FreightTemplateActivity.open(context, 8756, id);
     }

    @Override
    public void onDelete(final int position) {
        // position must index freightlists. The negative button's handler is empty, so only the
        // positive button leads to deleteFreight.
        deleteDialog = new IOSAlertDialog(this).builder().setTitle("提示").setMsg("确定删除").
                setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteFreight(position);
                    }
                });
        deleteDialog.show();
    }

    private void deleteFreight(int position){
        showLoadingDialog();
        Http.http.createApi(ShopManageApi.class)
                .setPostageDelete(Hawk.<String>get("user_token", ""), freightlists.get(position).getId() + "")
                .enqueue(new CallBack<Object>() {
                    @Override
                    public void success(Object response) {
                        dismissLoadingDialog();
                        // The list is not edited here. The row disappears only through the
                        // DELETE_FREIGHT event, which onEventComing below handles by reloading
                        // page one.
                        EventBus.getDefault().post(new MessageEvent(EventBusConstants.DELETE_FREIGHT));
                        showMessage("删除成功");
                    }

                    @Override
                    public void fail(int code) {
                        // On failure only the dialog is closed. The list stays as it was, and no
                        // message is shown.
                        dismissLoadingDialog();
                    }
                });
    }


    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // Any of these three codes reloads from page one. All other codes are handled only by the
        // base class.
        if (event.getEventCode() == 500001 || event.getEventCode() == EventBusConstants.EDIT_FREIGHT || event.getEventCode() == EventBusConstants.DELETE_FREIGHT){
            initData(1);
        }
    }

    @Override
    public void onPullDownToRefresh() {
        initData(1);
    }

    @Override
    public void onPullUpToRefresh() {
        // Advances before loading. The fail callback in initData steps it back if the request
        // fails.
        pageNum++;
        initData(pageNum);
    }
}
