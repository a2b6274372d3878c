/*
 * Lists shop visitors, one row per visitor with avatar, name, visit time and visit count. newView
 * caches the four child views in a ViewHolder on the row's tag, and holderView reads it back and
 * fills it.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.shopmanage.GetShopVisitorListDto;
import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;
import com.library.utils.StringUtil;
import com.library.widget.CircleImageView;

import java.util.List;

public class ShopUserAdapter extends MBaseAdapter<GetShopVisitorListDto> {

    public ShopUserAdapter(Context context, List<GetShopVisitorListDto> data, int resourceId) {
        super(context, data, resourceId);
    }

    class ViewHolder {
        TextView mUserName;                 //用户名称
        CircleImageView mImageView;          //头像显示
        TextView mVisitedTimes;            //到访次数
        TextView mVisitedTime;            //到访时间
    }

    @Override
    protected void newView(View convertView, int position) {
        ViewHolder holder = new ViewHolder();
        holder.mImageView = (CircleImageView) convertView.findViewById(R.id.circleimage_shop_user);
        holder.mUserName = (TextView) convertView.findViewById(R.id.user_name);
        holder.mVisitedTimes = (TextView) convertView.findViewById(R.id.visited_times);
        holder.mVisitedTime = (TextView) convertView.findViewById(R.id.visited_time);
        convertView.setTag(holder);
    }

    @Override
    protected void holderView(View convertView, GetShopVisitorListDto itemObject, int position) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // A visitor whose nickname StringUtil.isEmpty reports as empty is shown as 匿名访客 instead of
        // a blank name. Either branch writes the name, so a recycled row never keeps the previous
        // visitor's name.
        if (StringUtil.isEmpty(itemObject.getNickname()))
            holder.mUserName.setText("匿名访客");
        else
        holder.mUserName.setText(itemObject.getNickname());
        // The visit time and visit count are joined to fixed prefixes by string concatenation, so
        // the getters' values show in their string form.
        holder.mVisitedTime.setText("浏览时间：" + itemObject.getVisitTime());
        holder.mVisitedTimes.setText("浏览次数：" + itemObject.getVisitCount());
        // default_icon is passed for both fallback image arguments of GlideUtil.loadPicture, so
        // the round avatar shows that same icon in either fallback case.
        GlideUtil.loadPicture(itemObject.getAvatar(),holder.mImageView,R.mipmap.default_icon,R.mipmap.default_icon);
    }
}
