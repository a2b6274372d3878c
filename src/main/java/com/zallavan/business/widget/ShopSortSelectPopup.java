/*
 * Builds the option list for a DefaultSelectPopup from every ShopSortEnum constant in declaration
 * order, passing each one's code and label. Only the first constant gets the extra true flag, and
 * the list is then handed to setDefaultData.
 */
package com.zallavan.business.widget;

import android.app.Activity;

import com.zallavan.business.enums.ShopSortEnum;

import java.util.ArrayList;
import java.util.List;

public class ShopSortSelectPopup extends DefaultSelectPopup {
    public ShopSortSelectPopup(Activity activity) {
        super(activity);
        List<DefaultOption> list = new ArrayList<>();
        ShopSortEnum[] sorts = ShopSortEnum.values();
        for(int i = 0; i <= sorts.length - 1; i++){
            if(i == 0){
                list.add(new DefaultOption(sorts[i].getCode(),sorts[i].getLabel(),true));
            }else{
                list.add(new DefaultOption(sorts[i].getCode(),sorts[i].getLabel()));
            }
        }
        setDefaultData(list);
    }
}
