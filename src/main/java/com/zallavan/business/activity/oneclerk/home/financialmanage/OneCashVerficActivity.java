/*
 * Collects a name, an ID-card number and front and back ID photos, and submits them as a
 * withdrawal verification request. Tapping a photo or its hint checks storage and camera
 * permissions, then opens a single-image picker with request code 82 for the front or 83 for the
 * back. onActivityResult resizes the picked image into a new cache file, and uploadImages sends
 * that file, stores the returned URL in ownerIdcardImgF or ownerIdcardImgB and shows the file in
 * the matching ImageView. enterApply sends the request only after the name, the ID number and both
 * URLs pass its checks. onDestroy deletes the cache files.
 */
package com.zallavan.business.activity.oneclerk.home.financialmanage;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.api.CommonApi;
import com.zallavan.business.api.OneClerkApi;
import com.zallavan.business.base.AppApplication;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.shopmanage.UploadImagesDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.library.utils.BitmapUtil;
import com.library.utils.CheckUtil;
import com.library.utils.GlideUtil;
import com.library.utils.SdCardUtil;
import com.library.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 *
 * 提现审核
 */

public class OneCashVerficActivity extends BaseActivity{

    @InjectView(R.id.name)
    EditText mNameEt;

    @InjectView(R.id.idcard_no)
    EditText mIdCardEt;

    @InjectView(R.id.picture_front_image)
    ImageView mFrontImg;

    @InjectView(R.id.picture_back_image)
    ImageView mBackImg;

    /**
     * Sent unchanged with the apply request. onGetBundle replaces it with the launching bundle's
     * "userAccount" value, which is null if that key is absent.
     */
    private String userAccount = "";

    /**
     * Path of the cache file written most recently by onActivityResult. The success callback in
     * uploadImages reads this field to show the picked image, so it is set before each upload
     * starts.
     */
    private String tempImage = "";

    // 身份证件正面
    private String ownerIdcardImgF;

    // 身份证件背面
    private String ownerIdcardImgB;

    /**
     * Every cache path created by a pick is appended here; onDestroy deletes these files.
     */
    private List<String> tempImageList = new ArrayList<>();

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            userAccount = bundle.getString("userAccount");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_one_cash_verification;
    }

    @Override
    protected void init() {
    }

    /**
     * One handler for all five ids bound by the view injector. Each photo has an image and a hint
     * view, and a tap on either opens the same picker.
     */
    @OnClick({R.id.picture_front_image, R.id.picture_front_hint, R.id.picture_back_image, R.id.picture_back_hint,R.id.apply_btn})
    public void OnClick(View view) {

        switch (view.getId()) {

            case R.id.picture_front_image:
            case R.id.picture_front_hint:

                // The picker opens only when all three permissions are granted. If any one is
                // missing, all three are requested with code 0 and no picker opens on this tap.
                if (ContextCompat.checkSelfPermission(OneCashVerficActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(OneCashVerficActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(OneCashVerficActivity.this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    // A single-select picker with a camera entry. Request code 82 marks the result
                    // as the front image in both onActivityResult and uploadImages.
                    MultiImageSelector.create()
                            .count(1)
                            .showCamera(true)
                            .single()
                            .start(context, 82);
                }else {
                    ActivityCompat.requestPermissions(OneCashVerficActivity.this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA}, 0);
                }

                break;
            case R.id.picture_back_image:
            case R.id.picture_back_hint:

                if (ContextCompat.checkSelfPermission(OneCashVerficActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(OneCashVerficActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(OneCashVerficActivity.this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    // Same as the front branch, except that code 83 sends the result to the back
                    // image and ownerIdcardImgB.
                    MultiImageSelector.create()
                            .count(1)
                            .showCamera(true)
                            .single()
                            .start(context, 83);
                }else {
                    ActivityCompat.requestPermissions(OneCashVerficActivity.this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA}, 0);
                }
                break;

            case R.id.apply_btn:

                enterApply();

                break;

        }
    }

    /**
     * The checks run in order: name, then ID number, then both photo URLs. Each failure shows a
     * message and returns before the loading dialog appears or any request is sent.
     */
    private void enterApply() {

        if (CheckUtil.isNull(mNameEt.getText().toString().trim())) {
            showMessage("请填写姓名");
            return;
        }

        // The trimmed text must pass CheckUtil.checkIdCard. An empty field therefore fails here as
        // well.
        if (!CheckUtil.checkIdCard(mIdCardEt.getText().toString().trim())) {
            showMessage("请填写正确的身份证号码");
            return;
        }

        String nickname = mNameEt.getText().toString().trim();
        String identity = mIdCardEt.getText().toString().trim();

        // These URLs are set only by a successful upload. A side whose upload failed or was never
        // picked still blocks submission.
        if (StringUtil.isEmpty(ownerIdcardImgF)||StringUtil.isEmpty(ownerIdcardImgB)){
            showMessage("请选择图片");
            return;
        }
        // Both callbacks dismiss the loading dialog. On success the activity also finishes, which
        // leads to onDestroy and the deletion of the cache files.
        showLoadingDialog();
        Http.http.createApi(OneClerkApi.class)
                .applyAssetsWithDraw(Hawk.get("user_token",""),nickname,identity,ownerIdcardImgF,ownerIdcardImgB,userAccount)
                .enqueue(new CallBack<Object>() {
                    @Override
                    public void success(Object response) {
                        dismissLoadingDialog();
                        showMessage("您已成功提交资料，将会在3个工作日内审核完成");
                        finish();
                    }

                    @Override
                    public void fail(int code) {
                        dismissLoadingDialog();
                    }
                });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes every cache file recorded for a pick, including earlier copies when one side was
        // picked more than once. A false return from delete is ignored.
        for (String path : tempImageList) {
            new File(path).delete();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or a missing intent is ignored. The picker returns the chosen paths
        // under "select_result", and only the first is used because the picker was opened in
        // single mode.
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            switch (requestCode) {

                case 82: {
                    // Each pick gets a new cache path. The path is recorded in tempImageList
                    // before anything is written to it, so onDestroy can delete it.
                    tempImage = SdCardUtil.getCacheTempImage(AppApplication.getInstance());
                    tempImageList.add(tempImage);
                    // The chosen image is decoded through BitmapUtil with 480 and 640 as the size
                    // arguments and saved to the cache path. The upload sends this copy, not the
                    // original file.
                    Bitmap pic = BitmapUtil.decodeResizeBitmapSd(images.get(0), 480, 640);
                    BitmapUtil.savePicture(tempImage, pic);
                    uploadImages(new File(tempImage), 82);

                }
                break;
                case 83: {
                    tempImage = SdCardUtil.getCacheTempImage(AppApplication.getInstance());
                    tempImageList.add(tempImage);
                    Bitmap pic = BitmapUtil.decodeResizeBitmapSd(images.get(0), 480, 640);
                    BitmapUtil.savePicture(tempImage, pic);
                    uploadImages(new File(tempImage), 83);

                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends the file as the multipart part "imageFile1" along with the stored user token. type
     * carries the request code (82 or 83) and selects which URL field and ImageView the response
     * fills.
     */
    private void uploadImages(File file, final int type) {
        showLoadingDialog();
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part imgBody = MultipartBody.Part.createFormData("imageFile1", file.getName(), imageBody);
        Http.http.createApi(CommonApi.class)
                .uploadImages(Hawk.get("user_token",""),imgBody)
                .enqueue(new CallBack<List<UploadImagesDto>>() {
                    @Override
                    public void success(List<UploadImagesDto> response) {
                        dismissLoadingDialog();
                        switch (type) {
                            case 82:
                                // The ImageView shows the local cache file, not the returned URL,
                                // with default_icon used both as the placeholder and for errors.
                                // Only the first returned entry's URL is kept.
                                GlideUtil.loadPicture(tempImage, mFrontImg, R.mipmap.default_icon, R.mipmap.default_icon);
                                ownerIdcardImgF = response.get(0).getPicUrl();
                                break;
                            case 83:
                                GlideUtil.loadPicture(tempImage, mBackImg, R.mipmap.default_icon, R.mipmap.default_icon);
                                ownerIdcardImgB = response.get(0).getPicUrl();
                                break;

                            default:
                                break;
                        }
                    }

                    @Override
                    public void fail(int code) {
                        dismissLoadingDialog();
                    }
                });
    }
}
