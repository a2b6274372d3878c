/*
 * Lets the user pick a first-level clerk and then shows that clerk's join QR code. A tap on
 * mLayout opens ChooseOneClerkActivity for a result. When the result comes back with CHOOSE_ONE,
 * the name goes into the title and the id into mUserId. getUrlForOne then requests the share URL,
 * and the handler turns the response into a 360 by 360 bitmap in mImage.
 */
package com.zallavan.business.activity.business.main.clerk;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.zallavan.business.R;
import com.zallavan.business.api.OneClerkApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.clerk.GetEmployeesQrcodeByShopDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.library.utils.QRCodeUtil;

public class ScanQrJoinActivity extends BaseActivity implements View.OnClickListener {


    @InjectView(R.id.choice_one_clerk)
    RelativeLayout mLayout;

    @InjectView(R.id.scan_join_shopname)
    TextView mTitle;
    @InjectView(R.id.iv_qrcode)
    ImageView mImage;


    /**
     * Id from the last pick, or 0 if the result had no userId extra. It is sent with the QR
     * request.
     */
    private int mUserId;


    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_becclerk_smjr;
    }


    @Override
    protected void init() {

        mLayout.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, ChooseOneClerkActivity.class);
        startActivityForResult(intent, ChooseOneClerkActivity.CHOOSE_ONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Compared against resultCode because the picker sets CHOOSE_ONE as its result. Backing
        // out without a pick gives a different code, so data is never read in that case.
        if (resultCode == ChooseOneClerkActivity.CHOOSE_ONE) {
            String clerkName = data.getStringExtra("clerkName");
            mUserId = data.getIntExtra("userId", 0);
            mTitle.setText(clerkName);
            getUrlForOne();
        }
    }


    private void getUrlForOne() {
        showLoadingDialog();
        Http.http.createApi(OneClerkApi.class).getEmployeesQrcodeByShop(Hawk.get("user_token", ""), mUserId)
                .enqueue(new CallBack<GetEmployeesQrcodeByShopDto>() {
                    @Override
                    public void success(GetEmployeesQrcodeByShopDto response) {
                        dismissLoadingDialog();
                        Message msg = Message.obtain();
                        msg.what = 5;
                        msg.obj = response;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void fail(int code) {
                        dismissLoadingDialog();
                    }
                });
    }


    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 5 is the what value that getUrlForOne sends; any other message is ignored.
            if (msg.what == 5) {
                GetEmployeesQrcodeByShopDto dto = (GetEmployeesQrcodeByShopDto) msg.obj;
                // The image is made visible only after a bitmap has been drawn into it.
                Bitmap bitmap = QRCodeUtil.initQrCode(dto.getShareurl(),360,360);
                mImage.setImageBitmap(bitmap);
                mImage.setVisibility(View.VISIBLE);
            }
        }
    };
}
