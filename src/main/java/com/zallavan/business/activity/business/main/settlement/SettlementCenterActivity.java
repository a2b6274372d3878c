/*
 * Hub screen for the shop's settlement funds. init creates the API client and a dialog, and
 * onClick routes nine tappable views to back navigation or to other settlement screens. onResume
 * calls assetsDetail, so the balance and deposit figures are requested again every time the screen
 * returns to view. assetsDetail uses the API created in init, so init must have run before the
 * first onResume.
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
import com.zallavan.business.dialog.TurnOutDialog;
import com.zallavan.business.dto.settlementmanager.GetShopFinancialInfoDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;

public class SettlementCenterActivity extends BaseActivity {

    private SettleMentManageApi settleMentManageApi;
    @InjectView(R.id.month_sell)
    TextView monthSell;
    @InjectView(R.id.platform_goal)
    TextView platformGoal;
    @InjectView(R.id.turn_out_time)
    TextView turnOutTime;
    @InjectView(R.id.turn_into_time)
    TextView turnIntoTime;
    private TurnOutDialog turnOutDialog;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_settlement_center;
    }

    @Override
    protected void init() {
        // The client is created once per activity and reused by each assetsDetail call.
        settleMentManageApi = Http.http.createApi(SettleMentManageApi.class);
        turnOutDialog = new TurnOutDialog(context);
        turnOutDialog.setCallback(new TurnOutDialog.Callback() {
            @Override
            public void callback(int type) {
            }
        });
    }

    /**
     * The balance (month_sell) opens the balance screen.
     */
    @OnClick({R.id.back_btn, R.id.turn_out_balance, R.id.turn_into_balance, R.id.turn_out_account_manage_layout,
            R.id.turn_out_record_layout, R.id.turn_out, R.id.turn_into, R.id.turn_into_record_layout,
            R.id.month_sell,
    })
    @Override
    public void onClick(View view) {
        // Dispatch is by view id; an id without a case falls to default and does nothing.
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.month_sell:
                // A null bundle is passed, so BalanceActivity receives no extras from here.
                startActivity(null, BalanceActivity.class);
                break;
            case R.id.turn_out_account_manage_layout:
                AccountManageActivity.accountAdd(context);
                break;
            case R.id.turn_out_record_layout:
                TurnRecordActivity.turnOutRecord(context);
                break;
            case R.id.turn_into_record_layout:
                TurnRecordActivity.turnInRecord(context);
                break;
            case R.id.turn_out:
                TurnOutActivity.privateGuarantee(context);
                break;
            case R.id.turn_into:
                TurnInActivity.rechargeGuarantee(context);
                break;
            case R.id.turn_out_balance:
                TurnOutActivity.privateBalance(context);
                break;
            case R.id.turn_into_balance:
                TurnInActivity.rechargeBalance(context, "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so returning from any screen opened by onClick triggers a new
        // request.
        assetsDetail();
    }

    private void assetsDetail() {
        showLoadingDialog();
        // The stored user token is sent, falling back to an empty string when none is stored.
        settleMentManageApi.getShopFinancialInfo(Hawk.get("user_token", "")).enqueue(new CallBack<GetShopFinancialInfoDto>() {
            @Override
            public void success(GetShopFinancialInfoDto response) {
                dismissLoadingDialog();
                // Values are shown as returned with a ￥ prefix, so a balance of 100 appears as
                // ￥100.
                monthSell.setText("￥" + response.getBalance());
                platformGoal.setText("￥" + response.getDeposit());
            }

            @Override
            public void fail(int code) {
                // On failure the loading dialog is closed and both texts keep whatever they showed
                // before.
                dismissLoadingDialog();
            }
        });
    }
}
