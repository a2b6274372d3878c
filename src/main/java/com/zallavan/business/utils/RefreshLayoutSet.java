/*
 * Applies the shared pull-to-refresh setup: the main theme color, a trigger distance of 100, size
 * 1 and clipped children.
 */
package com.zallavan.business.utils;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

public class RefreshLayoutSet {

    public static void set(RefreshLayout refreshLayout){
        refreshLayout.setColorSchemeResources(R.color.colormain);
        refreshLayout.setDistanceToTriggerSync(100);
        refreshLayout.setSize(1);
        refreshLayout.setClipChildren(true);
    }
}
