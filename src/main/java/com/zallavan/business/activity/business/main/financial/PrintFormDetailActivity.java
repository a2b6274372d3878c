/*
 * Shows print form data in two tabs, normal and fightpurse, each a fragment swapped into one
 * container when its header TextView is tapped. On the old POS type, init binds the DallaNex
 * plugin, and the bind callbacks keep HsConnected up to date. print sends a JSON order to that
 * plugin only while HsConnected is true, with the header image path that saveBitmap stores. The
 * calls have to come in order: init binds, print works only after bindSuccess, and onDestroy
 * unbinds.
 */
package com.zallavan.business.activity.business.main.financial;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.utils.CommomUtil;
import com.library.utils.LogUtil;
import com.dallanex.payplugin.DallaNex;
import com.dallanex.payplugin.callback.BasePrintCallback;
import com.dallanex.payplugin.callback.UMBindCallBack;
import com.dallanex.payplugin.util.DallaNexLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;

public class PrintFormDetailActivity extends BaseActivity {
    @InjectView(R.id.tv_normal)
    TextView tv_normal;
    @InjectView(R.id.tv_fightpurse)
    TextView tv_fightpurse;
    private static final String TAG_NORMAL = "tab_normal";
    private static final String TAG_FIGHTPURSE = "tab_fightpurse";
    private Fragment normalFragment;
    private Fragment fightpurseFragment;
    private Fragment lastFragment;
    boolean isUnBind=false;
    /**
     * Only the bind callbacks in init change this flag, so print does nothing until bindSuccess
     * has run and again after a disconnect.
     */
    private boolean HsConnected=false;
    /**
     * Passed to the printer as the header image; it stays null until saveBitmap writes its file,
     * and returns to null if that write fails.
     */
    private String imagePATH;
    private  int space=4;//页尾空行

    @Override
    protected int getViewId() {
        return R.layout.activity_print_form_detail;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    /**
     * Font name handed to the plugin on every print call, together with space.
     */
    private String fontType="simsun.ttc";
    @Override
    protected void init() {

        // Only the old POS type binds here; the new POS branch is empty, so HsConnected stays
        // false there and print never reaches the plugin.
        if (CommomUtil.isOldPos()){
            DallaNex.getInstance().debug(true);
            DallaNex.getInstance().bind(this, new UMBindCallBack() {
                @Override
                public void bindException(Exception e) {
                    DallaNexLog.e("绑定失败！" + e.getMessage());
                    showMessage("打印订单绑定失败");
                }

                @Override
                public void bindSuccess() {
                    DallaNexLog.e("绑定成功！");
                    HsConnected=true;
                }

                @Override
                public void bindDisconnected() {
                    DallaNexLog.e("\n断开绑定！");
                    HsConnected=false;

                }
            });
        }else if (CommomUtil.isNewPos()){

        }

        // Each fragment is created once and then reused by replaceFragment, which keeps it added
        // and only toggles its visibility. The normal tab is shown first.
        if (normalFragment == null) {
            normalFragment = new PrintFormDataNormalFragment();
        }
        if (fightpurseFragment == null) {
            fightpurseFragment = new PrintFormDataFightPurseFragment();
        }
        replaceFragment(normalFragment, TAG_NORMAL);
    }

    @Override
    @OnClick({R.id.tv_normal, R.id.tv_fightpurse})
    public void onClick(View view) {
        // The two cases mirror each other: the tapped tab gets orange text and its selected
        // background, the other tab gets white text and its unselected one, and then the tapped
        // tab's fragment is shown.
        switch (view.getId()) {
            case R.id.tv_normal:
                tv_normal.setTextColor(getResources().getColor(R.color.orange_main));
                tv_fightpurse.setTextColor(getResources().getColor(R.color.colorwhite));
                tv_normal.setBackgroundResource(R.mipmap.message_left_s);
                tv_fightpurse.setBackgroundResource(R.mipmap.message_right_n);
                replaceFragment(normalFragment, TAG_NORMAL);
                break;
            case R.id.tv_fightpurse:
                tv_fightpurse.setTextColor(getResources().getColor(R.color.orange_main));
                tv_normal.setTextColor(getResources().getColor(R.color.colorwhite));
                tv_fightpurse.setBackgroundResource(R.mipmap.message_right_s);
                tv_normal.setBackgroundResource(R.mipmap.message_left_n);
                replaceFragment(fightpurseFragment, TAG_FIGHTPURSE);
                break;
            default:
                break;
        }
    }

    /**
     * On the first call the container's content is replaced. After that, the previous fragment is
     * hidden and the new one is either added or shown again, so each fragment keeps its state
     * across tab switches. Example: with normal shown, tapping fightpurse hides normal and adds
     * fightpurse; tapping normal then hides fightpurse and shows normal. Choosing the tab already
     * shown commits nothing.
     */
    private void replaceFragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (lastFragment == null) {
            if (!fragment.isAdded()) {
                fragmentTransaction.replace(R.id.fl_content, fragment).commit();
            }
        } else {

            if (lastFragment != fragment) {
                if (!fragment.isAdded()) {
                    fragmentTransaction.hide(lastFragment).add(R.id.fl_content, fragment).commit();
                } else {
                    fragmentTransaction.hide(lastFragment).show(fragment).commit();
                }
            }
        }
        // Set even when nothing was committed, so the next call hides this fragment.
        lastFragment = fragment;

    }
    public void saveBitmap() {
        // Decodes the header image resource and writes it as PNG to jpg1.bmp at the root of
        // external storage. The quality value 90 has no effect on PNG, which is lossless.
        Bitmap bm= BitmapFactory.decodeResource(getResources(), R.mipmap.print_head);
        LogUtil.d("保存图片");
        String sdCardPath = Environment.getExternalStorageDirectory().getPath();
        String path=sdCardPath + "/wk/jpg1.bmp";
        File externalDir= Environment.getExternalStorageDirectory();
        File f = new File(externalDir, "jpg1.bmp");
        // The path is recorded before writing and cleared again if the write below fails.
        imagePATH = f.getAbsolutePath();
        Log.e("TAG", "imagePATH=" + imagePATH);
        try {
            FileOutputStream out = new FileOutputStream(f);
            bm.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            LogUtil.d("已经保存");
        } catch (FileNotFoundException e) {
            imagePATH = null;
            e.printStackTrace();
        } catch (IOException e) {
            imagePATH = null;
            e.printStackTrace();
        }
    }
    /**
     * Sends the JSON text to the plugin together with imagePATH, fontType and space; when not
     * bound, it only logs and nothing prints. The callbacks log each stage, and onError also shows
     * the error text to the user.
     */
    public void print(JSONObject jsonObject) {
        //执行打印操作
        if (HsConnected == false) {
            LogUtil.d("绑定断开或者绑定失败");
        } else {
            com.dallanex.payplugin.DallaNex.getInstance().print(jsonObject.toString(), imagePATH, fontType, space, new BasePrintCallback() {
                @Override
                public void onStart() throws RemoteException {
                    LogUtil.d("onStart");
                    android.os.Message message = new android.os.Message();
                    message.what = 1;
                }
                @Override
                public void onFinish() throws RemoteException {
                    LogUtil.d("onFinish");
                    android.os.Message message = new android.os.Message();
                    message.what = 2;
                }

                @Override
                public void onError(int i, String arg1) throws RemoteException {
                    LogUtil.d("onError code=" + i + "msg=" + arg1);
                    showMessage(""+arg1);
                    android.os.Message message = new android.os.Message();
                    message.what = 3;
                    message.obj=arg1;
                }
            });
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the bind in init: only the old POS type stops card search and unbinds. A
        // RemoteException is printed, and destruction goes on.
        if (CommomUtil.isOldPos()){
            try {
                DallaNex.getInstance().stopSearchCard(null);
                DallaNex.getInstance().unBind();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }else if (CommomUtil.isNewPos()){

        }

    }
}
