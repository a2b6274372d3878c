/*
 * Lets the user pick one entry from a fixed list and hands it back to the calling screen. The
 * bundle value type_or_object chooses the list and the title: 1 gives three task types and 2 gives
 * two 任务对象 options. Tapping a row marks it checked, sets the activity result carrying the row's
 * name, and finishes.
 */
package com.zallavan.business.activity.business.main.marketing.task;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnItemClick;

import com.zallavan.business.R;
import com.zallavan.business.adapter.ChoseTaskTypeBusAdpter;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.business.ChooseTaskTypeDto;
import com.zallavan.business.utils.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * @文件描述: 任务类型/任务对象
 */

public class TaskTypeActivity extends BaseActivity {
    @InjectView(R.id.lv_choose_task_type)
    ListView lv_choose_task_type;
    @InjectView(R.id.activity_title)
    TextView activity_title;
    /**
     * Stays 0 when no bundle is passed; init then builds an empty list with no title, and a click
     * sets no result.
     */
    private int mType_or_object;
    private ChoseTaskTypeBusAdpter mChoseTaskTypeBusAdpter;
    public List<ChooseTaskTypeDto> mData;

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (null != bundle) {
            mType_or_object = bundle.getInt("type_or_object");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_tasktype_buss;
    }

    @Override
    protected void init() {
        mData = new ArrayList<>();
        if (mType_or_object == 1) {
            String[] strings = {"产品销售", "全民拼购", "赏金互动"};
            for (int i = 0; i < strings.length; i++) {
                ChooseTaskTypeDto dto = new ChooseTaskTypeDto();
                dto.setName(strings[i]);
                mData.add(dto);
            }
            activity_title.setText("任务类型");
        } else if (mType_or_object == 2) {
            String[] strings = {"全平台", "本店营业员工号"};
            for (int i = 0; i < strings.length; i++) {
                ChooseTaskTypeDto dto = new ChooseTaskTypeDto();
                dto.setName(strings[i]);
                mData.add(dto);
            }
            activity_title.setText("任务对象");
        }
        mChoseTaskTypeBusAdpter = new ChoseTaskTypeBusAdpter(context, mData, R.layout.layout_chose_tasktype_bus);
        lv_choose_task_type.setAdapter(mChoseTaskTypeBusAdpter);
    }

    @OnItemClick(R.id.lv_choose_task_type)
    public void onItemClick(int position) {
        mChoseTaskTypeBusAdpter.initChecked();
        mChoseTaskTypeBusAdpter.getData().get(position).setCheck(true);
        mChoseTaskTypeBusAdpter.notifyDataSetChanged();

        // The result code tells the caller which list was used: CHOOSE_TASK_TYPE for 1 and
        // CHOOSE_TASK_OBJECT for 2, both with the name under choose_task_type_name. For example,
        // type 2 and row 1 return 本店营业员工号.
        if (mType_or_object == 1) {
            Intent intent = new Intent();
            intent.putExtra("choose_task_type_name", mChoseTaskTypeBusAdpter.getData().get(position).getName());
            this.setResult(Constant.CHOOSE_TASK_TYPE, intent);
        } else if (mType_or_object == 2) {
            Intent intent = new Intent();
            intent.putExtra("choose_task_type_name", mChoseTaskTypeBusAdpter.getData().get(position).getName());
            this.setResult(Constant.CHOOSE_TASK_OBJECT, intent);
        }
        // Finishes in every case, including when mType_or_object is neither 1 nor 2 and no result
        // was set.
        finish();
    }
}
