/*
 * Horizontal timeline of sale time slots. addData inflates one item per HH:mm string into
 * mTimeLayout, places thin line views between neighbours, and then calls notifyTime to relabel
 * each slot's status against the current clock. times keeps the slot order and mDatas finds a view
 * by its time text. setCurrent and clicks move one highlighted background, and clicks also report
 * the item's position to the listener.
 */
package com.zallavan.business.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zallavan.business.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class SeckillTimeLineView extends LinearLayout implements View.OnClickListener {
    @InjectView(R.id.time_layout)
    LinearLayout mTimeLayout;

    private LayoutInflater mInflater = null;

    /**
     * Keyed by time text; a duplicate time keeps only its last view.
     */
    private HashMap<String, View> mDatas = null;
    private List<String> times = null;

    private View mSelectView = null;

    private OnSelectedListener listener = null;


    public SeckillTimeLineView(Context context) {
        this(context, null);
    }

    public SeckillTimeLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeckillTimeLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mInflater = LayoutInflater.from(context);
        times = new ArrayList<>();
        mDatas = new HashMap<>();
        View v = mInflater.inflate(R.layout.view_seckill_time_line,this);
        // The layout is inflated and bound here, so mTimeLayout exists before any addData call.
        ButterKnife.inject(this,v);
    }

    public void addData(List<String> data){
        mDatas.clear();
        times.clear();
        mTimeLayout.removeAllViews();

        for (int i = 0; i < data.size(); i++){
            addSeckillView(i,data.get(i),"即将开始");
            // A line goes only between items, so n slots give n-1 separators.
            if(i != data.size()-1){
                addLineView();
            }
        }
        notifyTime();
    }

    public void notifyTime(){
        Calendar c = Calendar.getInstance();
        // Zero-padded HH:mm, matching the slot strings, so plain string comparison orders the
        // times; for example 9:05 becomes 09:05.
        String currentTime = String.format("%1$02d:%2$02d",c.get(Calendar.HOUR_OF_DAY),c.get(Calendar.MINUTE));

        int i = 0;
        for (; i <= times.size()-1; i++){
            // With slots 08:00, 12:00 and 20:00 at 13:05, the first two are marked started, and
            // the loop stops at 20:00 and marks 12:00 as running. If every slot is earlier, none
            // is marked running. A slot equal to the current time counts as not yet started.
            if(times.get(i).compareTo(currentTime) < 0){
                TextView statusView = (TextView) mDatas.get(times.get(i)).findViewById(R.id.status);
                statusView.setText("已开始");
            }else {
                // the last slot that has already started is the one currently running
                if(i != 0){
                    TextView statusView = (TextView) mDatas.get(times.get(i-1)).findViewById(R.id.status);
                    statusView.setText("抢购中");
                }
                break;
            }
        }
    }

    public void  setCurrent(String current){
        View v = mDatas.get(current);
        if(null!=v)
        {
            // Same highlight logic as onClick, but the listener is not notified; an unknown time
            // is ignored.
            if(null!=mSelectView)
                mSelectView.setBackgroundDrawable(null);
            v.setBackgroundResource(R.drawable.bg_time);
            mSelectView=v;
        }
    }

    private void addSeckillView(int position,String time,String status){
        View v = mInflater.inflate(R.layout.item_seckill_time_line,mTimeLayout,false);
        TextView timeView = (TextView) v.findViewById(R.id.time);
        TextView statusView = (TextView) v.findViewById(R.id.status);
        timeView.setText(time);
        statusView.setText(status);
        v.setOnClickListener(this);
        // Stored under a resource-id key so onClick can read it back; the position counts slot
        // items only, not separators.
        v.setTag(R.id.postion,position);

        mTimeLayout.addView(v);

        times.add(time);
        mDatas.put(time,v);
    }

    private  void addLineView(){
        View v = new View(getContext());
        v.setBackgroundColor(getResources().getColor(R.color.colorrules));
        // 1 pixel wide and 60 pixels tall, centred vertically in the row.
        LayoutParams params = new LayoutParams(1, 60);
        params.gravity = Gravity.CENTER_VERTICAL;
        v.setLayoutParams(params);
        mTimeLayout.addView(v);
    }

    @Override
    public void onClick(View v) {
        int position=(int) v.getTag(R.id.postion);
        if(null!=mSelectView)
            mSelectView.setBackgroundDrawable(null);

        v.setBackgroundResource(R.drawable.bg_time);
        mSelectView=v;
        if(null!=listener)
            listener.onSelect(position);
    }

    public void setSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    public interface  OnSelectedListener{
        public void onSelect(int positon);
    }
}
