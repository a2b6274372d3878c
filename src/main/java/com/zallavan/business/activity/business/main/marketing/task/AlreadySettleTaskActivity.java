/*
 * Shows a paged list of ended marketing tasks, filtered by a status picked in a drop-down popup
 * and by a name typed in a search box. Every load goes through initData, which requests the page
 * in pageNum with the current status and name and ends by posting to handler. The handler switches
 * between the list and the empty view and rebuilds or refreshes the adapter. pageNum, status, name
 * and mTaskListBeanList are shared by the pull gestures, the search click, the popup and the
 * network callbacks. Deleting a task posts a refresh event that reloads page 1.
 */
package com.zallavan.business.activity.business.main.marketing.task;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.zallavan.business.R;
import com.zallavan.business.adapter.AlreadySettlerTaskAdapter;
import com.zallavan.business.api.MarketingApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dialog.IOSAlertDialog;
import com.zallavan.business.dto.marketing.GetEndTasksListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.EventBusConstants;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.zallavan.business.widget.BusinessSecKillSelectPopup;
import com.library.dto.MessageEvent;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AlreadySettleTaskActivity extends BaseActivity implements RefreshLayout.OnRefreshListener, AlreadySettlerTaskAdapter.Option {

    @InjectView(R.id.lv_taskschedule)
    ListView lv_taskschedule;
    @InjectView(R.id.refresh)
    RefreshLayout refresh;
    @InjectView(R.id.et_name)
    EditText et_name;
    @InjectView(R.id.tv_condition)
    TextView tv_condition;
    @InjectView(R.id.iv_condition)
    ImageView iv_condition;
    @InjectView(R.id.ll_condition)
    LinearLayout ll_condition;
    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;

    /**
     * Page the next request asks for; any first-page load resets it to 1.
     */
    private int pageNum = 1;
    private int pageMax = 10;
    /**
     * Status code sent with each request; 0 goes with the first popup option.
     */
    private Integer status = 0;
    /**
     * Search text last applied to a request; it is null when empty, so no name is sent.
     */
    private String name;
    /**
     * Rows gathered across pages; the adapter is built on this same list, so it is cleared and
     * refilled rather than replaced.
     */
    private List<GetEndTasksListDto> mTaskListBeanList = new ArrayList<>();
    private BusinessSecKillSelectPopup businessSecKillSelectPopup = null;
    private MarketingApi marketingApi;
    private AlreadySettlerTaskAdapter adapter;

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_alreadysettletask_bussiness;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 every time the screen comes back to the foreground.
        initData(1);
    }

    @Override
    protected void init() {
        marketingApi = Http.http.createApi(MarketingApi.class);
        // Both layouts use this activity as listener; refresh allows pull-down and pull-up, while
        // emptyView only allows pull-down.
        RefreshLayoutSet.set(refresh);
        refresh.setDirection(RefreshLayoutDirection.BOTH);
        refresh.setOnRefreshListener(this);

        RefreshLayoutSet.set(emptyView);
        emptyView.setDirection(RefreshLayoutDirection.TOP);
        emptyView.setOnRefreshListener(this);

        status = 0;
        // The options are in the same order the dismiss listener checks them, and the first starts
        // selected, matching status 0.
        businessSecKillSelectPopup = new BusinessSecKillSelectPopup(this);
        List<BusinessSecKillSelectPopup.DefaultOption> optionList = new ArrayList<>();
        optionList.add(businessSecKillSelectPopup.new DefaultOption(null, "全选", true));
        optionList.add(businessSecKillSelectPopup.new DefaultOption(null, "已完成", false));
        optionList.add(businessSecKillSelectPopup.new DefaultOption(null, "终止", false));
        optionList.add(businessSecKillSelectPopup.new DefaultOption(null, "未完成", false));
        businessSecKillSelectPopup.setDefaultData(optionList);
        businessSecKillSelectPopup.setSelectedListener(onSelectListener);
        // Selecting only sets tv_condition's text; on dismiss the status is read back from that
        // text, so closing the popup without a change still reloads page 1.
        businessSecKillSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_condition.setImageResource(R.mipmap.triangle_down);
                // Map the selected filter label to the task status sent to the server
                status = 0;
                // For example, picking the third option puts its label in tv_condition, this chain
                // sets status 6, and page 1 is requested.
                if ("全选".equals(tv_condition.getText().toString().trim())) {
                    status = 0;
                } else if ("已完成".equals(tv_condition.getText().toString().trim())) {
                    status = 4;
                } else if ("终止".equals(tv_condition.getText().toString().trim())) {
                    status = 6;
                } else if ("未完成".equals(tv_condition.getText().toString().trim())) {
                    status = 7;
                }
                initData(1);
            }
        });
    }

    private void initData(int pageNumber) {
        showLoadingDialog();
        // Only 1 resets pageNum; any other argument is ignored and the pageNum already advanced by
        // onPullUpToRefresh is sent.
        if (pageNumber == 1) {
            pageNum = pageNumber;
        }
        if (StringUtil.isEmpty(name))
            name = null;
        marketingApi.getEndTasksList(Hawk.get("user_token", ""), pageNum, status, name)
                .enqueue(new PageCallBack<List<GetEndTasksListDto>>() {
                    @Override
                    public void success(List<GetEndTasksListDto> response, int curPage, int totalPage) {
                        dismissLoadingDialog();
                        refresh.setRefreshing(false);
                        emptyView.setRefreshing(false);
                        // When the last page arrives, pull-up is turned off: curPage 3 of 3 leaves
                        // only pull-down, while 2 of 3 keeps both directions.
                        if (curPage >= totalPage) {
                            refresh.setDirection(RefreshLayoutDirection.TOP);
                        } else {
                            refresh.setDirection(RefreshLayoutDirection.BOTH);
                        }
                        // A first page replaces the rows, so a new filter or search drops the old
                        // ones; later pages are appended.
                        if (pageNum == 1) {
                            mTaskListBeanList.clear();
                            mTaskListBeanList.addAll(response);
                        } else {
                            mTaskListBeanList.addAll(response);
                        }
                        // Success and failure both finish through handler, which hides the loading
                        // dialog and updates the views.
                        handler.sendEmptyMessage(0);
                    }

                    @Override
                    public void fail(int code) {
                        refresh.setRefreshing(false);
                        emptyView.setRefreshing(false);
                        // A failed later page is requested again on the next pull-up.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        handler.sendEmptyMessage(0);
                    }
                });
    }

    @Override
    public void onPullDownToRefresh() {
        name = et_name.getText().toString().trim();
        initData(1);
    }

    @Override
    public void onPullUpToRefresh() {
        String text = et_name.getText().toString().trim();
        if (StringUtil.isEmpty(text)) {
            text = null;
        }
        // A changed search text starts a new list from page 1 instead of appending to the old one.
        if (!CheckUtil.checkEquels(text, name)) {
            name = text;
            initData(1);
            return;
        }
        // Advanced before the request; fail steps it back if the page does not load.
        pageNum++;
        initData(pageNum);
    }

    @Override
    @OnClick({R.id.ll_condition, R.id.tv_search})
    public void onClick(View view) {
        // Both ids are wired by the injector to this method.
        switch (view.getId()) {
            case R.id.ll_condition:
                if (businessSecKillSelectPopup != null) {
                    // The arrow turns up while the popup is open; the dismiss listener turns it
                    // back down.
                    businessSecKillSelectPopup.showAsDropDown(ll_condition);
                    iv_condition.setImageResource(R.mipmap.triangle_up);
                }
                break;
            case R.id.tv_search:
                // Reads the box the same way as pull-down and restarts at page 1.
                name = et_name.getText().toString().trim();
                initData(1);
                break;
        }
    }

    /**
     * Created as a field while the activity is built, so messages are handled on the thread that
     * built it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refresh.setRefreshing(false);
            dismissLoadingDialog();
            // With no rows, refresh is hidden and emptyView is shown, and its pull-down still
            // reloads page 1.
            if (mTaskListBeanList.size() == 0) {
                refresh.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                refresh.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
            // A first page, or a missing adapter, installs a new adapter; later pages only notify
            // the existing one, which sees the appended rows because it holds mTaskListBeanList
            // itself.
            if (adapter != null && pageNum != 1) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new AlreadySettlerTaskAdapter(AlreadySettleTaskActivity.this, mTaskListBeanList, R.layout.item_taskschedulelist_settled, AlreadySettleTaskActivity.this);
                lv_taskschedule.setAdapter(adapter);
            }
        }
    };
    private BusinessSecKillSelectPopup.OnSelectListener onSelectListener = new BusinessSecKillSelectPopup.OnSelectListener() {
        @Override
        public void onSelect(BusinessSecKillSelectPopup.DefaultOption option) {
            // Only the label is recorded here; the status is worked out from it when the popup
            // closes.
            tv_condition.setText(option.getLabel());
        }
    };

    @OnItemClick(R.id.lv_taskschedule)
    public void OnItemClick(int position) {
        Bundle bundle = new Bundle();
        // The position indexes mTaskListBeanList directly, and the row's task id is passed under
        // "task_look_id".
        bundle.putLong("task_look_id", mTaskListBeanList.get(position).getId());
        startActivity(bundle, LookTaskScheduleActivity.class);
    }

    private IOSAlertDialog deleteDialog;
    @Override
    public void delete(final int position) {
        deleteDialog = new IOSAlertDialog(this).builder()
                .setTitle("提示")
                .setMsg("确定删除")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteTask(position);
                    }
                });
        deleteDialog.show();
    }

    private void deleteTask(int position) {
        showLoadingDialog();
        // The position is turned into a task id when the request starts, so it must still be valid
        // in mTaskListBeanList.
        marketingApi.endTaskDelete(Hawk.get("user_token", ""), mTaskListBeanList.get(position).getId())
                .enqueue(new CallBack<Object>() {
                    @Override
                    public void success(Object response) {
                        dismissLoadingDialog();
                        showMessage("删除成功");
                        // The list is not edited locally; the posted event comes back to
                        // onEventComing, which reloads from page 1.
                        EventBus.getDefault().post(new MessageEvent<>(EventBusConstants.TASKLIST_SETTLE_REFRESH));
                    }

                    @Override
                    public void fail(int code) {
                        // On failure the list is left unchanged and no reload happens.
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // Only the settle-refresh code triggers a reload; other events go no further than the base
        // handling.
        if(event.getEventCode() == EventBusConstants.TASKLIST_SETTLE_REFRESH) {
            initData(1);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }
}
