/*
 * Binds one extra fee rule of a shipping template into a row and shows the province it applies to.
 * The province is found by matching areaId against the province list from AreaXmlUtil. The fee
 * fields are the same four that FreightAdapter shows for a template's first entry.
 */
package com.zallavan.business.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.shopmanage.GetPostageListDto;
import com.zallavan.business.utils.AreaXmlUtil;
import com.library.adapter.MBaseAdapter;

import java.util.List;

public class FreightInnerListAdapter extends MBaseAdapter<GetPostageListDto.FeeConfBean> {

    private Activity activity;

    /**
     * The cast throws ClassCastException if context is not an Activity. The activity is kept only
     * so AreaXmlUtil can be initialised.
     */
    public FreightInnerListAdapter(Context context, List data, int resourceId) {
        super(context, data, resourceId);
        activity = (Activity) context;
    }

    @Override
    protected void newView(View convertView, int position) {
        ViewHolder holder = new ViewHolder();
        holder.mNumValue = (TextView) convertView.findViewById(R.id.num_value);
        holder.mFreight = (TextView) convertView.findViewById(R.id.freight);
        holder.mOneMoreValue = (TextView) convertView.findViewById(R.id.one_more_value);
        holder.mRenew = (TextView) convertView.findViewById(R.id.renew);
        holder.mAreaName = (TextView) convertView.findViewById(R.id.area_name);
        convertView.setTag(holder);
    }

    @Override
    protected void holderView(final View convertView, final GetPostageListDto.FeeConfBean itemObject, int position) {
        ViewHolder holder = (ViewHolder) convertView.getTag();

        // Prefixing "" turns each value into text; for an int value this also keeps setText from
        // taking the number as a resource id.
        holder.mNumValue.setText("" + itemObject.getStartStandard());
        holder.mFreight.setText("运费：￥" + itemObject.getStartFee());
        holder.mOneMoreValue.setText("" + itemObject.getAddStandard());
        holder.mRenew.setText("续费：￥" + itemObject.getAddFee());

        // AreaXmlUtil is set up lazily on the first bind that finds get() returning null; later
        // binds reuse the same instance.
        if(AreaXmlUtil.get()==null){
            AreaXmlUtil.init(activity);
        }
        List<AreaXmlUtil.ProvinceModel> provinceData = AreaXmlUtil.get().getProvinceData();

        // Province ids are strings, so areaId is compared as text: areaId 5 matches "5" but not
        // "05". The loop has no break, so the last match wins. With no match, mAreaName is left
        // empty.
        holder.mAreaName.setText("");
        for(AreaXmlUtil.ProvinceModel province : provinceData){
            if(province.getId().equals(String.valueOf(itemObject.getAreaId()))){
                holder.mAreaName.setText(province.getName());
            }
        }

    }

    class ViewHolder {

        TextView mNumValue;
        TextView mFreight;
        TextView mOneMoreValue;
        TextView mRenew;
        TextView mAreaName;
    }
}
