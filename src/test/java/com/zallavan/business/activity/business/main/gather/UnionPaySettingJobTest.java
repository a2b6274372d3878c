/*
 * Opens the payment-terminal settings from the user centre of a logged-in merchant, behind a
 * password dialog. An empty entry and a wrong one each only toast and open nothing, while the
 * right one opens UnionPaySetting, which shows the merchant number, shop name and terminal SN it
 * loads. The device model is set after AppHost.start in setUp.
 */
package com.zallavan.business.activity.business.main.gather;

import static com.zallavan.business.AppHost.click;
import static com.zallavan.business.AppHost.enter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.zallavan.business.AppHost;
import com.zallavan.business.R;
import com.zallavan.business.utils.CommomUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Payment-terminal settings: on the old POS (P2000), from the user centre.
 */
@RunWith(RobolectricTestRunner.class)
public class UnionPaySettingJobTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        CommomUtil.device_model = "P2000";
    }

    @Test
    public void passwordOpensTerminalShopInfo() {
        Activity main = AppHost.next(AppHost.login("13800000001", "abc123"));
        click(main, R.id.mine_rb);
        // On this model the pay-version check row is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.unionpay_check_pay_version).getVisibility());
        click(main, R.id.unionpay_setting);

        Dialog dialog = ShadowDialog.getLatestDialog();
        enter(dialog, "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        enter(dialog, "654321");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong password starts no activity, and the same dialog is used again below.
        assertEquals(null, AppHost.next(main));

        enter(dialog, "123456");
        Activity setting = AppHost.next(main);
        assertEquals(UnionPaySetting.class, setting.getClass());
        // Idling lets the loaded terminal info reach the screen before its texts are read.
        AppHost.idle(0);
        List<String> texts = AppHost.texts(setting.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("商户号：898000000000001"));
        assertTrue(texts.contains("门店名称：示例门店"));
        assertTrue(texts.contains("终端SN号：SN0000000001"));
    }
}
