/*
 * Shows a QR code built from a share URL fetched from the server, plus a button that opens
 * AddTwoClerkActivity in its manual-add mode. init requests the URL with the stored user token
 * and, on success, draws the code into mImageView. The loading dialog opened before the request is
 * closed on both success and failure.
 */
package com.zallavan.business.activity.oneclerk.home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.activity.business.main.clerk.AddTwoClerkActivity;
import com.zallavan.business.api.OneClerkApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.clerk.GetEmployeesQrcodeDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.library.utils.QRCodeUtil;

public class TwoScanJoinActivity extends BaseActivity {

    @InjectView(R.id.qr_code_oneclerk)
    ImageView mImageView;

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected int getViewId() {

        return R.layout.activity_two_scan_join;
    }

    @Override
    protected void init() {
        getUrlForOne();   //二维码分享url

    }

    @OnClick({ R.id.by_hand_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.by_hand_btn:// 手动添加
                Bundle mBundle = new Bundle();
                // The mode is passed under AddTwoClerkActivity's own TYPE_KEY so that activity can
                // tell which add flow was requested.
                mBundle.putInt(AddTwoClerkActivity.TYPE_KEY, AddTwoClerkActivity.TYPE_ONE_ADD);
                startActivity(mBundle, AddTwoClerkActivity.class);
                break;

        }
    }

    private void getUrlForOne() {
        showLoadingDialog();
        Http.http.createApi(OneClerkApi.class).getEmployeesQrcode(Hawk.get("user_token", "")).enqueue(new CallBack<GetEmployeesQrcodeDto>() {
            @Override
            public void success(GetEmployeesQrcodeDto response) {
                dismissLoadingDialog();
                // Encodes the URL into a square 372 by 372 pixel bitmap and shows it at once; on
                // failure the image view is left unchanged.
                Bitmap bitmap = QRCodeUtil.initQrCode(response.getShareurl(), 372, 372);
                mImageView.setImageBitmap(bitmap);

            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();

            }
        });

    }

}
