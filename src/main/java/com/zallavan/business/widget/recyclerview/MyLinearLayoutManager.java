package com.zallavan.business.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical LinearLayoutManager for lists that wrap their content, such as the popup menu of
 * RightPopupDialog, which measures the list before it is shown. LinearLayoutManager of support
 * library 28 always auto-measures, so a wrap_content RecyclerView takes the size of its rows,
 * also under an UNSPECIFIED measure spec; nothing needs to be added to it.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }
}
