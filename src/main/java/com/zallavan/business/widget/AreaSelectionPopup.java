/*
 * Builds the district options for the province and city stored in Hawk, and marks the option whose
 * id equals the stored area id. If no id matches, the first district is marked. The constructor
 * loads the options once from the values currently stored. checkArea reads the stored values again
 * and rebuilds the same list only when any of the three differs. The inherited setSelectedPosition
 * and setDefaultData hand the result to the base popup.
 */
package com.zallavan.business.widget;

import android.app.Activity;

import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.utils.AreaXmlUtil;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区选择界面
 */
public class AreaSelectionPopup extends DefaultSelectPopup {
    /**
     * Kept so checkArea can initialise AreaXmlUtil later if it is not loaded yet.
     */
    private Activity activity;


    /**
     * Last province, city and area id read from Hawk; checkArea compares fresh reads against these
     * three to decide whether to rebuild.
     */
    private String province;
    private String city;
    private String areaId;

    public AreaSelectionPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        province = Hawk.get("current_province");
        city = Hawk.get("current_city");
        areaId = Hawk.get("current_area_id");
        // AreaXmlUtil is initialised lazily with the activity before getRegion is first used.
        if (AreaXmlUtil.get() == null) {
            AreaXmlUtil.init(activity);
        }
        List<AreaXmlUtil.DistrictModel> districtModels = AreaXmlUtil.get().getRegion(province, city);
        if (districtModels != null) {
            // Reset to -1 so the check after the loop can tell whether any district matched the
            // stored area id.
            setSelectedPosition(-1);
            List<DefaultOption> options = new ArrayList<>();
            for (AreaXmlUtil.DistrictModel item : districtModels) {
                DefaultOption defaultOption = new DefaultOption(StringUtil.toLong(item.getId()),
                        item.getName());
                if (CheckUtil.checkEquels(item.getId(), areaId)) {
                    defaultOption.selected = true;
                    // indexOf gives the row position of the match; e.g. ids [110101, 110102] with
                    // stored area id "110102" selects position 1.
                    setSelectedPosition(districtModels.indexOf(item));
                }
                options.add(defaultOption);
            }
            // No district matched the stored id, so the first row becomes the selection.
            if (getSelectedPosition() == -1) {
                options.get(0).selected = true;
                setSelectedPosition(0);
            }
            setDefaultData(options);
        }
    }

    /**
     * 检查省市区
     *
     * @return true 配置没改变或没有区县数据, false 改变了
     */
    public boolean checkArea() {
        String province = Hawk.get("current_province", "北京");
        String city = Hawk.get("current_city", "东城区");
        String areaId = Hawk.get("current_area_id", "110101");
        // All three must be equal to skip the rebuild; a change in the area id alone still
        // rebuilds the list.
        if (province.equals(this.province) && city.equals(this.city) && areaId.equals(this.areaId)) {
            return true;
        } else {
            // The fields are updated before getRegion is called, so a repeat call with the same
            // values returns true even if no districts were found the first time.
            this.province = province;
            this.city = city;
            this.areaId = areaId;
            if (AreaXmlUtil.get() == null) {
                AreaXmlUtil.init(activity);
            }
            List<AreaXmlUtil.DistrictModel> districtModels = AreaXmlUtil.get().getRegion(province, city);
            if (districtModels != null) {
                setSelectedPosition(-1);
                List<DefaultOption> options = new ArrayList<>();
                for (AreaXmlUtil.DistrictModel item : districtModels) {
                    DefaultOption defaultOption = new DefaultOption(StringUtil.toLong(item.getId()),
                            item.getName());
                    if (CheckUtil.checkEquels(item.getId(), areaId)) {
                        defaultOption.selected = true;
                        setSelectedPosition(districtModels.indexOf(item));
                    }
                    options.add(defaultOption);
                }
                if (getSelectedPosition() == -1) {
                    options.get(0).selected = true;
                    setSelectedPosition(0);
                }
                setDefaultData(options);
            } else {
                // No district data for this province and city, so the list is left as it was and
                // true is returned.
                return true;
            }
        }
        // Reached only after the options were rebuilt for a changed location.
        return false;
    }
}
