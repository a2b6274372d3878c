/*
 * Shows the merchant's task list with paging, a name search and a status filter, and leads on to
 * viewing, re-submitting or creating tasks. getTaskScheduleList is the one loader: onResume,
 * pull-down, search, closing the filter popup and a TASKLIST_REFRESH event all restart it at page
 * 1, while pull-up advances pageNum. Its callback fills mTaskListBeanList and signals the Handler,
 * which switches between the list and the empty view and binds the adapter. The query inputs name,
 * status and pageNum are shared fields, so each caller sets them before calling the loader.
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

import com.zallavan.business.R;
import com.zallavan.business.adapter.TaskScheduleAdapter;
import com.zallavan.business.api.MarketingApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dialog.IOSAlertDialog;
import com.zallavan.business.dto.marketing.GetTaskListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.Constant;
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

/**
 * @文件描述: 任务进度
 */

public class TaskScheduleActivity extends BaseActivity implements TaskScheduleAdapter.Option,
        RefreshLayout.OnRefreshListener {
    @InjectView(R.id.refresh)
    RefreshLayout refresh;
    @InjectView(R.id.lv_taskschedule)
    ListView lv_taskschedule;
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
     * Created in init; every load uses it, so no load may run before init.
     */
    private MarketingApi marketingApi = null;
    /**
     * 1-based page to request; pull-up increments it before loading.
     */
    private int pageNum = 1;
    private int pageMax = 10;
    /**
     * Search text last applied; null means no name filter, since both the loader and pull-up turn
     * empty text into null.
     */
    private String name;
    private TaskScheduleAdapter mAdapter;
    private IOSAlertDialog instructionDialog;
    private IOSAlertDialog deleteDialog;
    /**
     * Status code sent with each request, derived from the filter label in the popup's dismiss
     * listener; 0 goes with 全选.
     */
    private Integer status = 0;
    /**
     * Backing list shared with the adapter; page 1 replaces its contents, later pages append to
     * it.
     */
    private List<GetTaskListDto> mTaskListBeanList = new ArrayList<>();
    private BusinessSecKillSelectPopup businessSecKillSelectPopup = null;


    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_taskschedule_bussiness;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen comes back to the foreground, such as on return
        // from NewTaskActivity or LookTaskScheduleActivity.
        getTaskScheduleList(1);
    }


    @Override
    protected void init() {
        marketingApi = Http.http.createApi(MarketingApi.class);
        RefreshLayoutSet.set(refresh);
        // The list accepts both pull-down and pull-up; the success callback narrows it to
        // pull-down only once the last page has arrived.
        refresh.setDirection(RefreshLayoutDirection.BOTH);
        refresh.setOnRefreshListener(this);

        RefreshLayoutSet.set(emptyView);
        emptyView.setDirection(RefreshLayoutDirection.TOP);
        emptyView.setOnRefreshListener(this);

        status = 0;

        businessSecKillSelectPopup = new BusinessSecKillSelectPopup(this);
        List<BusinessSecKillSelectPopup.DefaultOption> optionList = new ArrayList<>();
        // Labels here must match the strings compared in onDismiss, which map 全选, 审核中, 已通过, 未通过
        // and 进行中 to status 0, 3, 1, 2 and 5. The true flag preselects 全选, matching the initial
        // status 0.
        optionList.add(businessSecKillSelectPopup.new DefaultOption(null, "全选", true));
        optionList.add(businessSecKillSelectPopup.new DefaultOption(null, "审核中", false));
        optionList.add(businessSecKillSelectPopup.new DefaultOption(null, "已通过", false));
        optionList.add(businessSecKillSelectPopup.new DefaultOption(null, "未通过", false));
        optionList.add(businessSecKillSelectPopup.new DefaultOption(null, "进行中", false));
        businessSecKillSelectPopup.setDefaultData(optionList);
        businessSecKillSelectPopup.setSelectedListener(onSelectListener);
        // Dismissal, not selection, triggers the query. onSelect only writes the label into
        // tv_condition; this listener reads it back, resets the arrow and reloads page 1 even if
        // the choice did not change.
        businessSecKillSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_condition.setImageResource(R.mipmap.triangle_down);

                // Starts from 0, so a label matching none of the branches means no status filter;
                // for example, picking 未通过 leaves status 2.
                status = 0;
                if ("全选".equals(tv_condition.getText().toString().trim())) {
                    status = 0;

                } else if ("审核中".equals(tv_condition.getText().toString().trim())) {
                    status = 3;

                } else if ("已通过".equals(tv_condition.getText().toString().trim())) {
                    status = 1;

                } else if ("未通过".equals(tv_condition.getText().toString().trim())) {
                    status = 2;

                } else if ("进行中".equals(tv_condition.getText().toString().trim())) {
                    status = 5;
                }

                getTaskScheduleList(1);
            }
        });
    }

    /**
     * 选择筛选条件
     */
    private BusinessSecKillSelectPopup.OnSelectListener onSelectListener = new BusinessSecKillSelectPopup.OnSelectListener() {
        @Override
        public void onSelect(BusinessSecKillSelectPopup.DefaultOption defaultOption) {
            tv_condition.setText(defaultOption.getLabel());
        }
    };


    /**
     * 任务进度列表
     */
    private void getTaskScheduleList(int page) {
        showLoadingDialog();
        // Only page 1 is written here; later pages rely on the caller having already advanced
        // pageNum, as onPullUpToRefresh does.
        if (page == 1) {
            pageNum = page;
        }
        if (StringUtil.isEmpty(name)) {
            name = null;
        }
        marketingApi.getTaskList(
                Hawk.get("user_token", ""), pageNum, status, name
        ).enqueue(new PageCallBack<List<GetTaskListDto>>() {
            @Override
            public void success(List<GetTaskListDto> getTaskListDto, int pager, int totalPager) {
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);

                // For example, pager 3 of totalPager 3 turns off pull-up, while pager 2 of 3 keeps
                // it.
                if (pager >= totalPager) {
                    refresh.setDirection(RefreshLayoutDirection.TOP);
                } else {
                    refresh.setDirection(RefreshLayoutDirection.BOTH);
                }

                // Branches on the pageNum field rather than the page argument, so the field must
                // still hold the requested page when the response arrives.
                if (pageNum == 1) {
                    mTaskListBeanList.clear();
                    mTaskListBeanList.addAll(getTaskListDto);
                } else {
                    mTaskListBeanList.addAll(getTaskListDto);
                }
                // Both success and failure go through the Handler, so list visibility, adapter
                // binding and closing the loading dialog happen in one place.
                handler.sendEmptyMessage(0);
            }

            @Override
            public void fail(int error) {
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

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refresh.setRefreshing(false);
            dismissLoadingDialog();
            // With no items, the list's RefreshLayout is hidden and emptyView takes its place;
            // emptyView has its own pull-down listener, so the user can still refresh.
            if (mTaskListBeanList.size() == 0) {
                refresh.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                refresh.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }

            // Page 1 binds a fresh adapter, which also resets the ListView's scroll position;
            // later pages only notify the existing adapter of the appended rows.
            if (mAdapter == null || pageNum == 1) {
                mAdapter = new TaskScheduleAdapter(TaskScheduleActivity.this,
                        mTaskListBeanList,
                        R.layout.item_taskschedulelist,
                        TaskScheduleActivity.this);
                lv_taskschedule.setAdapter(mAdapter);
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }
    };


    @Override
    public void look(int id) {
        Bundle bundle = new Bundle();
        bundle.putLong("task_look_id", mTaskListBeanList.get(id).getId());
        startActivity(bundle, LookTaskScheduleActivity.class);
    }

    @Override
    public void publish(final int id) {
        // Only the positive button acts, passing the row position on to onPublic; the negative
        // button's handler is empty.
        deleteDialog = new IOSAlertDialog(this).builder()
                .setTitle("提示")
                .setMsg("确定发布")
                .setNegativeButton("取消", new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        onPublic(id);
                    }
                });
        deleteDialog.show();
    }

    private void onPublic(int id) {
        showLoadingDialog();
    }


    @Override
    public void reverify(int id) {
        // Opens NewTaskActivity with the review type key Constant.TASK_REVIEW_TYPE_VALUE and the
        // id of the task at row position id.
        Bundle bundle = new Bundle();
        bundle.putInt("task_review_type_key", Constant.TASK_REVIEW_TYPE_VALUE);
        bundle.putLong("task_review_id", mTaskListBeanList.get(id).getId());
        startActivity(bundle, NewTaskActivity.class);
    }

    @Override
    public void onPullDownToRefresh() {
        // Pull-down re-reads the search box, so text typed without pressing search is applied on
        // refresh.
        name = et_name.getText().toString().trim();
        getTaskScheduleList(1);
    }

    @Override
    public void onPullUpToRefresh() {
        // Empty text becomes null to match how the loader stores name, so an empty box compares
        // against name in the same form.
        String text = et_name.getText().toString().trim();
        if (StringUtil.isEmpty(text)) {
            text = null;
        }
        // A changed search text starts a new list from page 1 instead of appending to the old one.
        if (!CheckUtil.checkEquels(text, name)) {
            name = text;
            getTaskScheduleList(1);
            return;
        }
        // For example, after page 2 has loaded, pull-up requests page 3; if that fails, the
        // failure callback sets pageNum back to 2.
        pageNum = pageNum + 1;
        getTaskScheduleList(pageNum);
    }

    @OnClick({R.id.tv_add, R.id.tv_search, R.id.rl_instruction, R.id.rl_add, R.id.ll_condition})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_condition:
                if (businessSecKillSelectPopup != null) {
                    // The arrow points up while the popup is shown; the popup's dismiss listener
                    // points it down again.
                    businessSecKillSelectPopup.showAsDropDown(ll_condition);
                    iv_condition.setImageResource(R.mipmap.triangle_up);
                }
                break;
            case R.id.tv_search: {
                name = et_name.getText().toString().trim();
                getTaskScheduleList(1);
                break;
            }
            case R.id.rl_add: {
                // rl_add and tv_add both open NewTaskActivity with no bundle, unlike reverify,
                // which passes the review keys.
                startActivity(null, NewTaskActivity.class);
                break;
            }

            case R.id.rl_instruction: {
                showInstruction();
                break;
            }
            case R.id.tv_add: {
                startActivity(null, NewTaskActivity.class);
                break;
            }
        }
    }

    private void showInstruction() {
        // The instruction dialog is built on first use, and later taps show the same instance
        // again.
        if (instructionDialog == null) {
            instructionDialog = new IOSAlertDialog(this).builder()
                    .setTitle("提示")
                    .setMsg("商家可在编辑框，选择发放的参与人数，任务的赏金，完成任务指标。用户完成任务后，方可结算到任务奖金，未完成的用户与未领取成功的用户，结算完后任务奖金T+1将返回商家账号余额。")
                    .setPositiveButton("确定", new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                        }
                    });
            instructionDialog.show();
        } else {

            instructionDialog.show();
        }
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // Only TASKLIST_REFRESH triggers a reload; any other event is left to the base class call
        // above.
        if (event.getEventCode() == EventBusConstants.TASKLIST_REFRESH) {
            getTaskScheduleList(1);
        }
    }


    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }
}
