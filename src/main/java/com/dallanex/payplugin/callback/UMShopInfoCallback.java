/*
 * Delivers merchant and shop details in a BackShopInfo, on success or on error.
 */
package com.dallanex.payplugin.callback;

import com.dallanex.payplugin.bean.BackShopInfo;

public interface UMShopInfoCallback {
    public void onError(BackShopInfo shopInfo);

    public void onSuccess(BackShopInfo shopInfo);
}
