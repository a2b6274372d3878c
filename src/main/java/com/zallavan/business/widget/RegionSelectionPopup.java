/*
 * Full-screen popup that hosts a RegionSelectView together with a current-city label, a more-city
 * button and a close view. The constructor inflates the layout, binds the four fields through
 * ButterKnife and turns on highlighting in the region view. The other public methods forward
 * region data, listeners and the chosen-district query to the region view or the label. Callers
 * should pass the region names and the district models in the same order, because the chosen index
 * is looked up in both.
 */
package com.zallavan.business.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zallavan.business.R;
import com.zallavan.business.utils.AreaXmlUtil;

import java.util.List;

public class RegionSelectionPopup extends PopupWindow {
    @InjectView(R.id.region_select_view)
    RegionSelectView mRegionSelectView;
    @InjectView(R.id.current_city)
    TextView mCurrentCity;
    @InjectView(R.id.more_city_btn)
    TextView mMoreCityBtn;
    @InjectView(R.id.close)
    View mClose;

    private Activity mActivity;

    public RegionSelectionPopup(Activity activity) {
        super(activity);
        mActivity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.popupwindow_region_selection, null);
        setContentView(view);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Focusable and outside-touchable together let a touch outside the content reach the popup
        // so it can be dismissed.
        setFocusable(true);
        setOutsideTouchable(true);


        // A non-null background is set so that outside touches are handled; the colour has zero
        // alpha, so nothing visible is drawn.
        ColorDrawable cd = new ColorDrawable(0x0000000);
        this.setBackgroundDrawable(cd);

        // Injection must run before the fields are used on the following lines, or they would
        // still be null.
        ButterKnife.inject(this,view);
        mRegionSelectView.setSelectEnable(true);

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RegionSelectionPopup.this.dismiss();
            }
        });
    }

    public void setSelectRegion(String r){
        mRegionSelectView.setSelectRegion(r);
    }
    public void setRegionData(List<String> regions){
        mRegionSelectView.addData(regions);
    }
    public void setCity(String city){
        mCurrentCity.setText(city);
    }
    public void setRegionListener(RegionSelectView.OnRegionSelectedListener listener){
        mRegionSelectView.setRegionSelectedListener(listener);
    }
    public void  setMoreCityListener(View.OnClickListener listener){
        mMoreCityBtn.setOnClickListener(listener);
    }
    public void  setRegions(List<AreaXmlUtil.DistrictModel> disModels){
        mRegionSelectView.addRegionsData(disModels);
    }

    public  AreaXmlUtil.DistrictModel getDistrictModel(){
        return  mRegionSelectView.getDistrictModel();
    }
}
