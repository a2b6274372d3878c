/*
 * Builds a DefaultSelectPopup and fills it straight away with the given option list through
 * setDefaultData.
 */
package com.zallavan.business.widget;

import android.app.Activity;

import java.util.List;

public class ConditionSelectPopup extends DefaultSelectPopup {

    public ConditionSelectPopup(Activity context, List<DefaultOption> defaultOptionList) {
        super(context);
        setDefaultData(defaultOptionList);
    }
}
