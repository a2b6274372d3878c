package com.zallavan.business.activity.business.main.gather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.zallavan.business.AppHost;
import com.zallavan.business.R;
import com.zallavan.business.activity.auth.LoginActivity;
import com.zallavan.business.utils.CommomUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * J23 payment-terminal settings: on the old POS (P2000), from the user centre.
 */
@RunWith(RobolectricTestRunner.class)
public class UnionPaySettingJobTest {

    private final String model = CommomUtil.device_model;

    @Before
    public void setUp() throws Exception {
        CommomUtil.device_model = "P2000";
        AppHost.start();
    }

    @After
    public void tearDown() {
        CommomUtil.device_model = model;
    }

    private static void enter(Dialog dialog, String password) {
        ((EditText) dialog.findViewById(R.id.et_msg)).setText(password);
        dialog.findViewById(R.id.btn_pos).performClick();
    }

    @Test
    public void passwordOpensTerminalShopInfo() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_et)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password_et)).setText("abc123");
        login.findViewById(R.id.login_btn).performClick();
        AppHost.idle(0);
        Activity main = AppHost.next(login);
        main.findViewById(R.id.mine_rb).performClick();
        AppHost.idle(0);
        assertEquals(View.GONE, main.findViewById(R.id.unionpay_check_pay_version).getVisibility());
        main.findViewById(R.id.unionpay_setting).performClick();
        AppHost.idle(0);

        Dialog dialog = ShadowDialog.getLatestDialog();
        enter(dialog, "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        enter(dialog, "654321");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(null, AppHost.next(main));

        enter(dialog, "123456");
        Activity setting = AppHost.next(main);
        assertEquals(UnionPaySetting.class, setting.getClass());
        AppHost.idle(0);
        List<String> texts = AppHost.texts(setting.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("商户号：898000000000001"));
        assertTrue(texts.contains("门店名称：示例门店"));
        assertTrue(texts.contains("终端SN号：SN0000000001"));
    }
}
