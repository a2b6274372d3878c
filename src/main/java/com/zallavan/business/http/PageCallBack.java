/*
 * Adapts a Retrofit callback for paged JSON results into two hooks: success gets the data with
 * current and total page, fail gets an error code. Results are sorted by body: none, ok, code
 * 40001, which opens the login screen, or any other code, shown as a toast before fail. Transport
 * failures show a network toast and also call fail.
 */
package com.zallavan.business.http;

import android.content.Intent;

import com.zallavan.business.activity.auth.LoginActivity;
import com.zallavan.business.base.AppApplication;
import com.library.activity.BaseApplication;
import com.library.utils.AppManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class PageCallBack<T> implements Callback<JsonResult<T>> {

    @Override
    public void onResponse(Call<JsonResult<T>> call, Response<JsonResult<T>> response) {
        JsonResult<T> result = response.body();
        try {
            if (result == null) {
                // Retrofit leaves body null for non-2xx responses, so those report the same code
                // as a network failure.
                fail(500001);
            } else if (result.isOk()) {
                success(result.data, result.curPage, result.totalPage);
            } else if (result.code == 40001) {
                Intent intent = new Intent(AppApplication.getInstance().getApplicationContext(),
                        LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppApplication.getInstance().getApplicationContext().startActivity(intent);
                AppManager.get().finishActivitiesWithoutTarget(LoginActivity.class);
            } else {
                BaseApplication.showToast(result.msg);
                fail(result.code);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<JsonResult<T>> call, Throwable t) {
        try {
            BaseApplication.showToast("网络异常");
            t.printStackTrace();
            fail(500001);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void fail(int errorCode);

    public abstract void success(T result, int curPage, int totalPage);


}
