/*
 * Shows a confirmation screen with the amount paid. open packs a BigDecimal into a Bundle under
 * "money", onGetBundle reads it back into the money field, and init writes it into payMoney. The
 * text is set only when an amount was stored.
 */
package com.zallavan.business.activity.business.main.settlement;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.zallavan.business.R;
import com.zallavan.business.base.BaseActivity;
import com.library.activity.BasicActivity;
import com.library.utils.StringUtil;

import java.math.BigDecimal;

public class PaySuccessActivity extends BaseActivity{

    private BigDecimal money = null;
    @InjectView(R.id.pay_money)
    TextView payMoney;

    public static void open(BasicActivity context, BigDecimal t){
        Bundle bundle = new Bundle();
        // The key "money" must match the one read in onGetBundle; a null amount is stored as is
        // and later skipped by init.
        bundle.putSerializable("money",t);
        context.startActivity(bundle,PaySuccessActivity.class);
    }


    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            money = (BigDecimal) bundle.getSerializable("money");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bss_pay_success;
    }

    @Override
    protected void init() {
        if (money != null) {
            // doubleValue drops trailing zeros, so an amount of 12.50 appears as 12.5 inside the
            // fixed message.
            payMoney.setText(StringUtil.toString("你已成功支付" + money.doubleValue() + "元"));
        }
    }
}
