/*
 * Sort-option popup that fills its option list from GoodsSortEnum in declaration order, one option
 * per constant with its code and label.
 */
package com.zallavan.business.widget;

import android.app.Activity;

import com.zallavan.business.enums.GoodsSortEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明:商品排序
 */

public class GoodsSortSelectPopup extends DefaultSelectPopup {

    public GoodsSortSelectPopup(Activity activity) {
        super(activity);

        List<DefaultOption> list = new ArrayList<>();
        GoodsSortEnum[] sorts = GoodsSortEnum.values();
        for (int i = 0; i <= sorts.length - 1; i++) {
            // Only the first constant is built with the extra true argument; an empty enum gives
            // an empty list.
            if (i == 0) {
                list.add(new DefaultOption(sorts[i].getCode(), sorts[i].getLabel(), true));
            } else {
                list.add(new DefaultOption(sorts[i].getCode(), sorts[i].getLabel()));
            }
        }
        setDefaultData(list);
    }
}
