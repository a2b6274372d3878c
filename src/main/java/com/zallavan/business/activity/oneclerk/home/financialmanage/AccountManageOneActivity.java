/*
 * Reuses the whole account screen for a clerk by overriding its four hooks: list and delete go
 * through the clerk API with the same stored token, adds open the clerk add screen, and reloads
 * follow the clerk refresh event.
 */
package com.zallavan.business.activity.oneclerk.home.financialmanage;

import com.zallavan.business.activity.business.main.settlement.AccountManageActivity;
import com.zallavan.business.api.OneClerkApi;
import com.zallavan.business.dto.settlementmanager.GetTransferAccountListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.JsonResult;
import com.zallavan.business.utils.EventBusConstants;
import com.library.activity.BasicActivity;

import java.util.List;

import retrofit2.Call;

/**
 * 店员的提现账户管理：与商家的AccountManageActivity相同，账户走店员接口，由AddAccountOneActivity添加
 */
public class AccountManageOneActivity extends AccountManageActivity {

    /**
     * 选择提现账户，结果回到调用方的onActivityResult，请求码为requestCode，extra "AccountDto"为账户JSON
     */
    public static void accountSelect(BasicActivity context, int requestCode) {
        // Opens this subclass, not the merchant screen, in select mode.
        select(context, requestCode, AccountManageOneActivity.class);
    }

    @Override
    protected Call<JsonResult<List<GetTransferAccountListDto>>> getAccountList(int page) {
        return Http.http.createApi(OneClerkApi.class).getTransferAccountList(Hawk.get("user_token", ""), page);
    }

    @Override
    protected Call<JsonResult<Object>> getDeleteCall(int id) {
        return Http.http.createApi(OneClerkApi.class).deleteTransferAccount(Hawk.get("user_token", ""), id);
    }

    @Override
    protected Class<?> getAddScreen() {
        return AddAccountOneActivity.class;
    }

    @Override
    protected int getRefreshEvent() {
        // Differs from the merchant event, so an add on one side does not reload the other side's
        // list.
        return EventBusConstants.ONECLERK_ACCOUNT_REFRESH;
    }
}
