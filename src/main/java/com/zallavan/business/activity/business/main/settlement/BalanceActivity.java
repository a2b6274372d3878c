/*
 * Shows the shop's current balance and opens the turn-out and turn-in screens. The balance is
 * fetched again in every onResume, so coming back from either screen or from elsewhere reloads the
 * figure. A loading dialog covers each fetch and is hidden on both success and failure.
 */
package com.zallavan.business.activity.business.main.settlement;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.api.SettleMentManageApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.settlementmanager.GetShopFinancialInfoDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;

/**
 * 余额
 */

public class BalanceActivity extends BaseActivity {
  @InjectView(R.id.total_money) TextView totalMoney;

  @Override protected void onGetBundle(Bundle bundle) {
  }

  @Override protected int getViewId() {
    return R.layout.activity_bss_balance;
  }

  @Override protected void init() {
  }

  /**
   * Each button starts its screen through a static helper on that screen's class.
   */
  @OnClick({ R.id.balance_out, R.id.balance_in }) @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.balance_out:
        TurnOutActivity.privateBalance(context);
        break;
      case R.id.balance_in:
        TurnInActivity.rechargeBalance(context,"");
        break;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Refetching here rather than in init means each return to this screen issues a new request.
    assetsDetail();
  }

  private void assetsDetail() {
    showLoadingDialog();
    Http.http.createApi(SettleMentManageApi.class).getShopFinancialInfo(Hawk.get("user_token", "")).enqueue(new CallBack<GetShopFinancialInfoDto>() {
      @Override public void success(GetShopFinancialInfoDto response) {
        dismissLoadingDialog();
        // The balance is shown exactly as returned, after a yuan sign.
        totalMoney.setText("￥" + response.getBalance());
      }

      @Override public void fail(int code) {
        dismissLoadingDialog();
      }
    });
  }
}
