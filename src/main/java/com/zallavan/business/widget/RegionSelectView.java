/*
 * Lays out one inflated item view per region name in a grid and tracks a single highlighted item.
 * addData rebuilds the items, tags each with its index and keys it by name in viewMap.
 * setSelectRegion and clicks move the highlight and record that index in selected.
 * getDistrictModel reads the same index from the separately supplied regionsData list, so that
 * list must follow the same order as the names given to addData.
 */
package com.zallavan.business.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.utils.AreaXmlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 区域选择器
 */
public class RegionSelectView extends GridLayout implements View.OnClickListener{
    private LayoutInflater mInflater = null;

    /**
     * Item view that currently has the selected background, or null after addData.
     */
    private View selectView = null;

    private List<String> data = null;

    /**
     * Maps each region name to its item view; with a repeated name only the last view is kept, so
     * setSelectRegion can reach only that one.
     */
    private HashMap<String,View> viewMap = null;

    private OnRegionSelectedListener mRegionSelectedListener;
    private boolean mSelectEnable = false;
    private List<AreaXmlUtil.DistrictModel> regionsData=null;
    /**
     * Index of the chosen item in data, or -1 when nothing is chosen; getDistrictModel relies on
     * this value.
     */
    private int selected=-1;

    public RegionSelectView(Context context) {
        this(context,null);
    }

    public RegionSelectView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RegionSelectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs,defStyle);

        mInflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        regionsData=new ArrayList<>();
        viewMap = new HashMap<>();
    }

    public void setSelectEnable(boolean selectEnable){
        mSelectEnable = selectEnable;
    }

    public void addData(List<String> regions){
        data.clear();

        data.addAll(regions);

        // Old items, the name map and the selection are cleared before rebuilding, so no stale
        // view or index outlives the new list.
        this.removeAllViews();
        viewMap.clear();
        selectView = null;
        selected = -1;
        for (int i = 0; i <= regions.size()-1; i++){
            View v  = getRegionItemView(i,regions.get(i));
            viewMap.put(regions.get(i),v);
            this.addView(v);
        }
    }
    public void addRegionsData(List<AreaXmlUtil.DistrictModel> districtModels){

        regionsData.clear();
        regionsData.addAll(districtModels);
    }

    public void setSelectRegion(String region){
        // Highlights even when mSelectEnable is false, and an unknown name changes nothing; the
        // int cast works because getRegionItemView stores the position as the tag.
        View v = viewMap.get(region);
        if(null != v) {
            if (selectView != null && selectView != v) {
                selectView.setBackgroundResource(R.drawable.bg_item_region_unselect);
            }
            v.setBackgroundResource(R.drawable.bg_item_region_selected);
            selectView = v;
            selected= (int) selectView.getTag();
        }
    }

    private View getRegionItemView(int position,String regionName){
        View v  = mInflater.inflate(R.layout.item_region_select,this,false);
        TextView name = (TextView) v.findViewById(R.id.region_name);
        LayoutParams params= (LayoutParams) v.getLayoutParams();
        name.setText(regionName);
        v.setLayoutParams(params);
        v.setOnClickListener(this);
        v.setTag(position);
        return v;
    }

    public void setRegionSelectedListener(OnRegionSelectedListener regionSelectedListener) {
        this.mRegionSelectedListener = regionSelectedListener;
    }

    @Override
    public void onClick(View view) {
        try {
            int position = (int)view.getTag();
            // Without mSelectEnable the backgrounds stay as they are, but selected and selectView
            // still change and the listener still fires.
            if(mSelectEnable) {
                if (selectView != null) {
                    selectView.setBackgroundResource(R.drawable.bg_item_region_unselect);
                }
                view.setBackgroundResource(R.drawable.bg_item_region_selected);
            }
            selected=position;
            if (mRegionSelectedListener != null) mRegionSelectedListener.onSelected(data.get(position));
            selectView = view;
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public  AreaXmlUtil.DistrictModel getDistrictModel(){
        // Returns null until an item is chosen; otherwise uses the item's position, so choosing
        // item 2 returns regionsData.get(2).
        return  selected==-1?null: regionsData.get(selected);
    }


    public interface OnRegionSelectedListener{
        public void onSelected(String region);
    }
}
