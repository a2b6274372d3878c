/*
 * Gives shortcuts from this screen to the system's own settings pages, and offers a way out to the
 * home screen behind a password dialog. onClick maps six rows to system settings actions and
 * starts them, while the seventh row opens the dialog. The dialog is built once, keeps its buttons
 * and input in fields, and is reused on later opens. A correct entry clears this package's
 * default-app choices and fires a HOME intent.
 */
package com.zallavan.business.activity.business.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.base.BaseActivity;
import com.library.utils.StringUtil;

public class SystemSettingAcitivity extends BaseActivity {
    /**
     * Its non-null state is what makes later calls skip the build and only clear the input and
     * reshow.
     */
    private AlertDialog settingDialog;
    private Button btn_pos;
    private Button btn_neg;
    private EditText et_msg;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_system_setting;
    }

    @Override
    protected void init() {

    }

    @OnClick({R.id.ll_setting_wifi, R.id.ll_setting_wireless, R.id.ll_setting_display, R.id.ll_setting_sound, R.id.ll_setting_bluetooth, R.id.ll_setting_device, R.id.ll_main_screen})
    @Override
    public void onClick(View v) {
        // startActivity is reached only after a case sets an action; the password row and unknown
        // ids return first.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ll_setting_wifi:
                intent.setAction(android.provider.Settings.ACTION_WIFI_SETTINGS);
                break;
            case R.id.ll_setting_wireless:
                intent.setAction(android.provider.Settings.ACTION_DATA_ROAMING_SETTINGS);
                break;
            case R.id.ll_setting_display:
                intent.setAction(android.provider.Settings.ACTION_DISPLAY_SETTINGS);
                break;
            case R.id.ll_setting_sound:
                intent.setAction(android.provider.Settings.ACTION_SOUND_SETTINGS);
                break;
            case R.id.ll_setting_bluetooth:
                intent.setAction(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
                break;
            case R.id.ll_setting_device:
                intent.setAction(android.provider.Settings.ACTION_DEVICE_INFO_SETTINGS);
                break;
            case R.id.ll_main_screen:
                showPasswordDialog();
                return;
            default:
                return;
        }
        startActivity(intent);


    }

    private void showPasswordDialog() {
        if (settingDialog == null) {
            // The buttons and input are looked up once and kept in fields, so the reuse branch can
            // clear et_msg without inflating again.
            LinearLayout payDialogLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_ios_input_view, null);
            btn_neg = (Button) payDialogLayout.findViewById(R.id.btn_neg);
            btn_pos = (Button) payDialogLayout.findViewById(R.id.btn_pos);
            et_msg = (EditText) payDialogLayout.findViewById(R.id.et_msg);

            btn_neg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    settingDialog.dismiss();
                }
            });
            btn_pos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String password = et_msg.getText().toString().trim();
                    // Empty input and a wrong entry each show a message and keep the dialog open;
                    // only a match with the fixed code compared below dismisses it.
                    if (StringUtil.isEmpty(password)) {
                        showMessage("请输入密码");
                    } else if ("049750".equals(password)) {
                        settingDialog.dismiss();
                        // Default-app choices held by this package are removed before the HOME
                        // intent is sent, so that intent is resolved without them.
                        // FLAG_ACTIVITY_NEW_TASK starts the target in its own task.
                        getPackageManager().clearPackagePreferredActivities(getPackageName());

                        Intent intent = new Intent(Intent.ACTION_MAIN);

                        intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        showMessage("密码错误");
                    }
                }
            });

            // The dialog is shown first and only then is its window content swapped for the
            // inflated layout, because AlertDialog builds its own content when first shown. The
            // placeholder EditText passed to setView does not stay visible.
            settingDialog = new AlertDialog.Builder(this, R.style.MyDialogTheme).create();
            EditText view = new EditText(context);
            settingDialog.setView(view);
            settingDialog.show();
            Window payDialogLayoutWindow = settingDialog.getWindow();
            payDialogLayoutWindow.setContentView(payDialogLayout);
            // Taps outside do not close the dialog; the negative button dismisses it.
            settingDialog.setCanceledOnTouchOutside(false);

            WindowManager.LayoutParams wlp = payDialogLayoutWindow.getAttributes();
            wlp.gravity = Gravity.CENTER;
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            //设置dialog的宽度为当前手机屏幕宽度的80%
            Display d = wm.getDefaultDisplay();
            // The width is 80% of the display width, truncated, so a display 1080 pixels wide
            // gives 864 pixels.
            wlp.width = (int) (d.getWidth() * 0.8);
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            payDialogLayoutWindow.setAttributes(wlp);

        } else {
            // A reopened dialog starts with an empty password field.
            et_msg.setText("");
            settingDialog.show();
        }

    }
}
