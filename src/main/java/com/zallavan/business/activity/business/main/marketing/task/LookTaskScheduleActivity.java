/*
 * Shows one marketing task's summary and a paged list of the users who joined it, and lets each
 * user entry be opened, approved, rejected or deleted. init hides the optional rows and requests
 * the task detail. Only after that detail arrives is page one of the user list requested. Both
 * success and failure of a list request end in a message to the handler, which fills the header
 * through initView and then binds or refreshes the adapter. pageNum, mTaskUserListBean and
 * getLookTaskDetailDto are shared by the network callbacks, the handler and the adapter callbacks,
 * and every confirmed approve, reject or delete reloads page one.
 */
package com.zallavan.business.activity.business.main.marketing.task;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.zallavan.business.R;
import com.zallavan.business.adapter.LookTaskListAdapter;
import com.zallavan.business.api.MarketingApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dialog.IOSAlertDialog;
import com.zallavan.business.dto.marketing.GetLookTaskDetailDto;
import com.zallavan.business.dto.marketing.GetLookTaskUserDetailDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.zallavan.business.widget.listview.InnerListVIiew;
import com.library.utils.GlideUtil;
import com.library.utils.StringUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看新建任务界面
 */

public class LookTaskScheduleActivity extends BaseActivity implements LookTaskListAdapter.Option, RefreshLayout.OnRefreshListener {

/**
 * View fields stay package-private because the view injector assigns them directly. Each one must
 * match an id in the layout returned by getViewId, or injection fails.
 */
@InjectView(R.id.tv_task_name)
TextView tv_task_name;
@InjectView(R.id.tv_task_type)
TextView tv_task_type;
@InjectView(R.id.product_image)
ImageView product_image;
@InjectView(R.id.tv_one_key)
TextView tv_one_key;
@InjectView(R.id.tv_one_value)
TextView tv_one_value;
@InjectView(R.id.tv_two_key)
TextView tv_two_key;
@InjectView(R.id.tv_two_value)
TextView tv_two_value;
@InjectView(R.id.tv_three_key)
TextView tv_three_key;
@InjectView(R.id.tv_three_value)
TextView tv_three_value;
@InjectView(R.id.tv_four_key)
TextView tv_four_key;
@InjectView(R.id.tv_four_value)
TextView tv_four_value;
@InjectView(R.id.tv_five_key)
TextView tv_five_key;
@InjectView(R.id.tv_five_value)
TextView tv_five_value;

/**
 * Optional rows start hidden in init. initView makes them visible only for the task types that use
 * them.
 */
@InjectView(R.id.ll_four_small)
LinearLayout ll_four_small;
@InjectView(R.id.ll_five_small)
LinearLayout ll_five_small;

@InjectView(R.id.product_name_left)
TextView product_name_left;
@InjectView(R.id.product_name)
TextView product_name;

@InjectView(R.id.ll_receivetime_midle)
LinearLayout ll_receivetime_midle;
@InjectView(R.id.tv_receive_time_key)
TextView tv_receive_time_key;
@InjectView(R.id.tv_receive_time_value)
TextView tv_receive_time_value;
@InjectView(R.id.et_task_describe)
TextView et_task_describe;

@InjectView(R.id.ll_one_large)
LinearLayout ll_one_large;
@InjectView(R.id.textView1)
TextView textView1;
@InjectView(R.id.textView2)
TextView textView2;
@InjectView(R.id.textView3)
TextView textView3;
@InjectView(R.id.textView4)
TextView textView4;
@InjectView(R.id.textView5)
TextView textView5;
@InjectView(R.id.textView6)
TextView textView6;

/**
 * These six views form three label/value pairs whose meaning changes with the task type in
 * initView.
 */
@InjectView(R.id.textViewa)
TextView textViewa;
@InjectView(R.id.textViewb)
TextView textViewb;
@InjectView(R.id.textViewc)
TextView textViewc;
@InjectView(R.id.textViewd)
TextView textViewd;
@InjectView(R.id.textViewe)
TextView textViewe;
@InjectView(R.id.textViewf)
TextView textViewf;

@InjectView(R.id.listview)
InnerListVIiew listview;
@InjectView(R.id.refresh)
RefreshLayout refresh;
@InjectView(R.id.empty_view)
RefreshLayout emptyView;

private MarketingApi marketingApi;
private LookTaskListAdapter mListAdapter;
/**
 * The page currently shown. A load of page 1 replaces the list, and a load of any higher page
 * appends to it.
 */
private int pageNum = 1;
private int pageMax = 10;
/**
 * Task id from the launching bundle, sent with every detail and list request.
 */
private long mId;


/**
 * The one backing list handed to the adapter. It is cleared and refilled in place, never replaced,
 * so the adapter sees the same object across all pages.
 */
private List<GetLookTaskUserDetailDto> mTaskUserListBean = new ArrayList<>();
/**
 * Stays null until the first detail request succeeds. While it is null, initView changes nothing.
 */
private GetLookTaskDetailDto getLookTaskDetailDto;
private IOSAlertDialog deleteDialog;


/**
 * Created with no looper argument during activity construction, so it is bound to the main thread.
 * Every list result, success or failure, ends here for its UI update.
 */
private Handler handler = new Handler(){
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        dismissLoadingDialog();
        refresh.setRefreshing(false);

        // The header is redrawn on every list result. This is how it picks up a new detail after a
        // pull-down.
        initView();
        // Example: after a pull-up to page 2 the adapter exists, so only notifyDataSetChanged
        // runs. On page 1 (first load, pull-down, or after an action) a new adapter is built,
        // because the current detail object reaches the adapter only through its constructor.
        if (mListAdapter != null && pageNum != 1){
            mListAdapter.notifyDataSetChanged();
        }else {
            mListAdapter = new LookTaskListAdapter(LookTaskScheduleActivity.this,getLookTaskDetailDto, mTaskUserListBean, R.layout.item_looktask_list, LookTaskScheduleActivity.this);
            listview.setAdapter(mListAdapter);
        }



    }
};

/**
 * Fills the header according to the task type. Types 1 and 2 use rows one to four plus the
 * receive-time row. Type 3 hides row one, moves the limit and people values into rows two and
 * three, puts the time window in row five and shows the description. Any other type only loads the
 * picture. Rows are only ever made visible here; their hidden state comes from init.
 */
private void initView(){
    if (getLookTaskDetailDto != null){
        if (getLookTaskDetailDto.getType() == 1){  //产品销售（type==1）
            GlideUtil.loadPicture(getLookTaskDetailDto.getImage(),product_image,R.mipmap.default_icon,R.mipmap.default_icon);
            product_name.setText(getLookTaskDetailDto.getItemName());
            tv_task_type.setText("产品销售");
            tv_task_name.setText(getLookTaskDetailDto.getTitle());
            tv_one_key.setText("产品价格：");
            tv_one_value.setText("￥"+getLookTaskDetailDto.getPrice());
            tv_two_key.setText("任务目标：");
            tv_two_value.setText("出货"+getLookTaskDetailDto.getNum()+"件");
            tv_three_key.setText("任务限时：");
            tv_three_value.setText(getLookTaskDetailDto.getLimitTime()+"天");

            ll_four_small.setVisibility(View.VISIBLE);
            tv_four_key.setText("可领取任务人数：");
            tv_four_value.setText(getLookTaskDetailDto.getPeople()+"人");

            ll_receivetime_midle.setVisibility(View.VISIBLE);
            tv_receive_time_value.setText(getLookTaskDetailDto.getStartTime()+"至"+getLookTaskDetailDto.getEndTime());


            // Only type 1 reveals the large summary block. For other types, textView1 through
            // textView6 keep their layout text.
            ll_one_large.setVisibility(View.VISIBLE);
            textView1.setText("任务奖励金额(元)");
            textView2.setText("￥"+getLookTaskDetailDto.getReward());
            textView3.setText("奖励发放金额(元)");
            textView4.setText("￥"+getLookTaskDetailDto.getRewardTotalPrice());
            textView5.setText("总任务营业额(元)");
            textView6.setText("￥"+getLookTaskDetailDto.getBusinessPrice());

            textViewa.setText("任务完成情况");
            textViewb.setText(getLookTaskDetailDto.getFinishPeople()+"人/"+getLookTaskDetailDto.getPeople()+"人");

            textViewc.setText("任务领取情况");
            textViewd.setText(getLookTaskDetailDto.getJoinPeople()+"人/"+getLookTaskDetailDto.getPeople()+"人");

            textViewe.setText("任务出货量");
            // Concatenating with an empty string makes the argument a String, whatever type
            // getTotal returns, so setText treats it as text.
            textViewf.setText(""+getLookTaskDetailDto.getTotal());

        }else if (getLookTaskDetailDto.getType() == 2){  //全民拼购（type==2）
            GlideUtil.loadPicture(getLookTaskDetailDto.getImage(),product_image,R.mipmap.default_icon,R.mipmap.default_icon);
            product_name.setText(getLookTaskDetailDto.getGoName());
            tv_task_type.setText("全民拼购");
            tv_task_name.setText(getLookTaskDetailDto.getTitle());
            tv_one_key.setText("拼购价格：");
            // 拼购价格为固定值
            tv_one_value.setText("￥"+StringUtil.toDouble(1));
            tv_two_key.setText("任务目标：");
            tv_two_value.setText("参与"+getLookTaskDetailDto.getNum()+"份");
            tv_three_key.setText("任务限时：");
            tv_three_value.setText(getLookTaskDetailDto.getLimitTime()+"天");

            ll_four_small.setVisibility(View.VISIBLE);
            tv_four_key.setText("可领取任务人数：");
            tv_four_value.setText(getLookTaskDetailDto.getPeople()+"人");

            ll_receivetime_midle.setVisibility(View.VISIBLE);
            tv_receive_time_value.setText(getLookTaskDetailDto.getStartTime()+"至"+ getLookTaskDetailDto.getEndTime());

            textViewa.setText("任务进度");
            // Progress reads as done over target; for example, a total of 3 and a num of 10 shows
            // 3/10.
            textViewb.setText(getLookTaskDetailDto.getTotal()+"/"+getLookTaskDetailDto.getNum());

            textViewc.setText("任务领取情况");
            textViewd.setText(getLookTaskDetailDto.getJoinPeople()+"人/"+getLookTaskDetailDto.getPeople()+"人");

            textViewe.setText("任务奖励");
            textViewf.setText("￥"+getLookTaskDetailDto.getReward());

        }else if (getLookTaskDetailDto.getType() == 3){    //悬赏互动（type==3）
            // Type 3 falls back to its own icon instead of the default icon.
            GlideUtil.loadPicture(getLookTaskDetailDto.getImage(),product_image,R.mipmap.bounty_task_icon,R.mipmap.bounty_task_icon);
            product_name_left.setVisibility(View.GONE);
            product_name.setText(getLookTaskDetailDto.getItemName());
            tv_task_type.setText("赏金互动");
            tv_task_name.setText(getLookTaskDetailDto.getTitle());

            // With row one hidden, the first visible row for this type is row two.
            tv_one_key.setVisibility(View.GONE);
            tv_one_value.setVisibility(View.GONE);

            tv_one_key.setText("产品价格：");
            tv_one_value.setText("￥"+StringUtil.toDouble(1));
            tv_two_key.setText("任务限时：");
            tv_two_value.setText(getLookTaskDetailDto.getLimitTime()+"天");
            tv_three_key.setText("可领取任务人数：");
            tv_three_value.setText(getLookTaskDetailDto.getPeople()+"人");
            ll_five_small.setVisibility(View.VISIBLE);
            tv_five_key.setText("领取时间：");
            tv_five_value.setText(getLookTaskDetailDto.getStartTime()+"至"+ getLookTaskDetailDto.getEndTime());
            et_task_describe.setVisibility(View.VISIBLE);
            et_task_describe.setText("任务说明："+getLookTaskDetailDto.getTaskDesc());

            textViewa.setText("任务奖励金额(元)");
            textViewb.setText("￥"+getLookTaskDetailDto.getReward());
            textViewc.setText("已发放奖励");
            textViewd.setText("￥"+getLookTaskDetailDto.getRewardTotalPrice());
            textViewe.setText("任务领取情况");
            textViewf.setText(getLookTaskDetailDto.getJoinPeople()+"人/"+getLookTaskDetailDto.getPeople()+"人");
        }else {
            // Unknown types only get the picture. Their text views keep whatever they showed
            // before.
            GlideUtil.loadPicture(getLookTaskDetailDto.getImage(),product_image,R.mipmap.default_icon,R.mipmap.default_icon);
        }
    }

}

@Override
protected void onGetBundle(Bundle bundle) {
    // getLong returns 0 when the key is missing, and a null bundle also leaves mId at 0.
    if (bundle != null){
        mId = bundle.getLong("task_look_id");
    }
}

@Override
protected int getViewId() {
    return R.layout.activity_look_taskschedule;
}

@Override
protected void init() {
    // The API object must exist before getLookTaskDetail runs at the end of this method.
    marketingApi = Http.http.createApi(MarketingApi.class);
    RefreshLayoutSet.set(refresh);
    // Both directions start enabled. Each list response narrows this to TOP when the last page has
    // been reached.
    refresh.setDirection(RefreshLayoutDirection.BOTH);
    refresh.setOnRefreshListener(this);

    // Starts with every optional row hidden, so initView reveals only the rows the task type
    // needs.
    ll_four_small.setVisibility(View.GONE);
    ll_five_small.setVisibility(View.GONE);
    ll_one_large.setVisibility(View.GONE);
    et_task_describe.setVisibility(View.GONE);
    ll_receivetime_midle.setVisibility(View.GONE);
    getLookTaskDetail();
}

private void getLookTaskDetail(){
    // The loading dialog stays up until the handler closes it after the chained list request, or
    // until this request fails.
    showLoadingDialog();
    marketingApi.getLookTaskDetail(Hawk.get("user_token",""),mId).enqueue(new CallBack<GetLookTaskDetailDto>() {
        @Override
        public void success(GetLookTaskDetailDto response) {
            getLookTaskDetailDto = response;
            // The list request is chained here so that the header and list are bound only after a
            // detail exists.
            getLookTaskUserDetail(1);
        }


        @Override
        public void fail(int code) {
            // On failure the list is not requested and the handler never runs, so the header keeps
            // what it showed before.
            refresh.setRefreshing(false);
            dismissLoadingDialog();
        }
    });
}

private void getLookTaskUserDetail(int pageNumber){
    // Only an argument of 1 writes pageNum. Any other value is ignored, and the request uses the
    // field as already advanced by onPullUpToRefresh.
    if (pageNumber == 1){
        pageNum = pageNumber;
    }
    marketingApi.getLookTaskUserDetail(Hawk.get("user_token",""),mId,pageNum).enqueue(new PageCallBack<List<GetLookTaskUserDetailDto>>() {
        @Override
        public void success(List<GetLookTaskUserDetailDto> response,int curPage,int maxPage) {
            refresh.setRefreshing(false);
            // Example: curPage 3 with maxPage 3 allows only pull-down, which turns off pull-up;
            // curPage 2 of 3 keeps both directions.
            if (curPage >= maxPage){
                refresh.setDirection(RefreshLayoutDirection.TOP);
            }else {
                refresh.setDirection(RefreshLayoutDirection.BOTH);
            }

            // Page one replaces the list, so a refresh or a reload after an action does not
            // duplicate rows. Later pages append.
            if (pageNum == 1){
                mTaskUserListBean.clear();
                mTaskUserListBean.addAll(response);
            }else {
                mTaskUserListBean.addAll(response);
            }
            handler.sendEmptyMessage(0);
        }

        @Override
        public void fail(int code) {
            refresh.setRefreshing(false);
            // Rolls back the increment from a failed pull-up. For example, if page 3 fails,
            // pageNum returns to 2, and the next pull-up asks for page 3 again.
            if (pageNum > 1){
                pageNum = pageNum-1;
            }
            // The handler still runs after a failure, so the loading dialog closes and the list
            // redraws from the existing rows.
            handler.sendEmptyMessage(0);
        }
    });
}

@Override
public void lookDetails(int position) {
    // position indexes mTaskUserListBean, the same list the adapter shows. The task id comes from
    // the loaded detail.
    Bundle bundle = new Bundle();
    bundle.putInt("task_details_id", getLookTaskDetailDto.getId());
    bundle.putInt("task_assets_id", mTaskUserListBean.get(position).getAssets_id());
    startActivity(bundle, TaskDetailsActivity.class);
}

@Override
public void agree(final int position) {
    // Asks for confirmation first. Cancelling does nothing, and confirming sends 0 for this entry.
    deleteDialog = new IOSAlertDialog(this).builder().setTitle("提示").setMsg("确定同意") .setNegativeButton("取消", new View.OnClickListener() {

        @Override
        public void onClick(View v) {

        }
    }).setPositiveButton("确定", new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            disagreeOrAgree(position,0);
        }
    });
    deleteDialog.show();
}

@Override
public void disagree(final int position) {
    // Same flow as agree, but confirming sends 1.
    deleteDialog = new IOSAlertDialog(this).builder().setTitle("提示").setMsg("确定不同意") .setNegativeButton("取消", new View.OnClickListener() {

        @Override
        public void onClick(View v) {

        }
    }).setPositiveButton("确定", new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            disagreeOrAgree(position,1);
        }
    });
    deleteDialog.show();
}

private void disagreeOrAgree(final int position,int isAgree){
// isAgree   0 ：同意  1 ：不同意
    showLoadingDialog();
    // Sends the entry's own id, taken from the list at this position. On success, page one is
    // reloaded so the new status appears. On failure, only the dialog closes.
    marketingApi.IsAgree(Hawk.get("user_token",""),mTaskUserListBean.get(position).getId(),isAgree).enqueue(new CallBack<Object>() {
        @Override
        public void success(Object response) {
            dismissLoadingDialog();
            showMessage("操作成功");
            getLookTaskUserDetail(1);
        }
        @Override
        public void fail(int code) {
            dismissLoadingDialog();
        }
    });
}

@Override
public void delete(final int position) {
    // Confirmation comes before removal. The cancel handler is empty, so cancelling leaves the
    // list untouched.
    deleteDialog = new IOSAlertDialog(this).builder().setTitle("提示").setMsg("确定删除") .setNegativeButton("取消", new View.OnClickListener() {

        @Override
        public void onClick(View v) {

        }
    }).setPositiveButton("确定", new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // 做删除处理
            deleteTaskPeople(position);
        }
    });
    deleteDialog.show();
}
private void deleteTaskPeople(int position){
    showLoadingDialog();
    // Deletes by the entry's id and then reloads page one. That reload clears and refills the
    // list, so the removed entry drops out.
    marketingApi.userTaskDelete(Hawk.get("user_token",""), mTaskUserListBean.get(position).getId()).enqueue(new CallBack<Object>() {
        @Override
        public void success(Object response) {
            dismissLoadingDialog();
            showMessage("删除成功");
            getLookTaskUserDetail(1);
        }
        @Override
        public void fail(int code) {
            dismissLoadingDialog();
        }
    });
}


@Override
public void onPullDownToRefresh() {
    // A pull-down fetches the task detail again, and that request then reloads page one of the
    // list.
    getLookTaskDetail();
}

@Override
public void onPullUpToRefresh() {
    // Advanced before the request because getLookTaskUserDetail reads the page from this field.
    // Its fail path undoes the step.
    pageNum = pageNum+1;
    // 加载下一页，不重置页码
    getLookTaskUserDetail(pageNum);
}

}
