/*
 * Menu screen for tasks. Two text views open the task progress screen and the settled tasks
 * screen, each started with no bundle.
 */
package com.zallavan.business.activity.business.main.marketing.task;

import android.os.Bundle;
import android.view.View;

import com.zallavan.business.R;
import com.zallavan.business.base.BaseActivity;

/**
 * 任务管理：进入任务进度（发布、审核中的任务）和已结算任务
 */
public class TaskManageMainActivity extends BaseActivity {

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_task_manage_main;
    }

    @Override
    protected void init() {
        // This activity is the listener for both views, and onClick chooses the target by id.
        findViewById(R.id.tv_task_schedule).setOnClickListener(this);
        findViewById(R.id.tv_already_settle).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_task_schedule:
                startActivity(null, TaskScheduleActivity.class);
                break;
            case R.id.tv_already_settle:
                startActivity(null, AlreadySettleTaskActivity.class);
                break;
            default:
                // Other ids are ignored.
                break;
        }
    }
}
