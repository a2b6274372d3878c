/*
 * Collects a shop-entry application: a name, an ID card number and a shop name, plus three
 * pictures (a business licence and the front and back of the owner's ID card). Tapping an image or
 * its hint opens a single-image picker once storage and camera permissions are held.
 * onActivityResult resizes the chosen picture into a cache file and uploadImages sends it, keeping
 * the returned picture URL in one of three fields. enterApply checks the inputs and those three
 * URLs, then submits them all. The static Http.user_session is set from the launching bundle and
 * cleared in onDestroy, along with every cache file made.
 */
package com.zallavan.business.activity.business.auth;

import android.Manifest;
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
import com.zallavan.business.api.ShopManageApi;
import com.zallavan.business.base.AppApplication;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.shopmanage.UploadImagesDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.utils.EventBusConstants;
import com.library.dto.MessageEvent;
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

import org.greenrobot.eventbus.EventBus;

/**
 * enter apply page
 */
public class RegisterActivity extends BaseActivity {

    /**
     * Request codes for the picker. onActivityResult and uploadImages both switch on them to
     * choose which picture slot a result fills.
     */
    public static final int PICTURE_LICENSE_PHOTO = 81;
    public static final int PICTURE_FRONT_PHOTO = 82;
    public static final int PICTURE_BACK_PHOTO = 83;

    /**
     * Cache path of the most recent pick. It is overwritten on each pick, and uploadImages'
     * success handler reads it when the response arrives.
     */
    private String tempImage = "";
    /**
     * Every cache path handed out here, kept so onDestroy can delete them all, including ones
     * replaced by a later pick.
     */
    private List<String> tempImageList = new ArrayList<>();

    /**
     * Server URLs from a successful upload. Each stays null until its upload succeeds, and
     * enterApply refuses to submit while any is empty.
     */
    private String businessLicenceImg;
    private String ownerIdcardImgF;
    private String ownerIdcardImgB;

    @InjectView(R.id.name)
    EditText mNameEt;
    @InjectView(R.id.idcard_number)
    EditText mIdCardEt;
    @InjectView(R.id.shop_name)
    EditText mShopNameEt;

    @InjectView(R.id.picture_license_image)
    ImageView mLicenseImg;
    @InjectView(R.id.picture_front_image)
    ImageView mFrontImg;
    @InjectView(R.id.picture_back_image)
    ImageView mBackImg;

    @Override
    protected int getViewId() {
        return R.layout.activity_business_register;
    }

    /**
     * A missing bundle leaves Http.user_session unchanged. A bundle without "sessionId" sets it to
     * whatever getString returns for an absent key.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            Http.user_session = bundle.getString("sessionId");
        }
    }

    @Override
    protected void init() {

    }

    /**
     * Image and hint pairs lead to the same branch, so each slot has two tap targets.
     */
    @OnClick({R.id.picture_license_image, R.id.picture_license_hint, R.id.picture_front_image, R.id.picture_front_hint
            , R.id.picture_back_image, R.id.picture_back_hint, R.id.apply_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.picture_license_image:
            case R.id.picture_license_hint:
                // All three permissions must be granted before the picker opens. If any one is
                // missing, this branch only asks for the three and does not open the picker, so
                // the user has to tap again.
                if (ContextCompat.checkSelfPermission(RegisterActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(RegisterActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(RegisterActivity.this,
                                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    // Single-select mode with a count of 1 means the result holds one path.
                    // onActivityResult relies on this when it reads paths.get(0).
                    MultiImageSelector.create()
                            .count(1)
                            .showCamera(true)
                            .single()
                            .start(context, PICTURE_LICENSE_PHOTO);
                } else {
                    // Request code 0 is used for every slot, so the permission request does not
                    // record which picture was tapped.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                            .READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
                            .permission.CAMERA}, 0);
                }
                break;
            case R.id.picture_front_image:
            case R.id.picture_front_hint:
                if (ContextCompat.checkSelfPermission(RegisterActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(RegisterActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(RegisterActivity.this,
                                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    MultiImageSelector.create()
                            .count(1)
                            .showCamera(true)
                            .single()
                            .start(context, PICTURE_FRONT_PHOTO);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                            .READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
                            .permission.CAMERA}, 0);
                }
                break;
            case R.id.picture_back_image:
            case R.id.picture_back_hint:
                if (ContextCompat.checkSelfPermission(RegisterActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(RegisterActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(RegisterActivity.this,
                                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    MultiImageSelector.create()
                            .count(1)
                            .showCamera(true)
                            .single()
                            .start(context, PICTURE_BACK_PHOTO);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 0);
                }
                break;
            case R.id.apply_btn:
                enterApply();
                break;
            default:
                break;
        }
    }

    /**
     * enter apply
     */
    private void enterApply() {
        // The checks run in order and stop at the first failure, showing its message. For example,
        // an empty name is reported even when the ID number is also invalid. Text is trimmed, so
        // whitespace-only input counts as empty.
        if (CheckUtil.isNull(mNameEt.getText().toString().trim())) {
            showMessage("请填写姓名");
        } else if (!CheckUtil.checkIdCard(mIdCardEt.getText().toString().trim())) {
            showMessage("请填写正确的身份证号码");
        } else if (CheckUtil.isNull(mShopNameEt.getText().toString().trim())) {
            showMessage("请填写店铺名称");
        } else if (StringUtil.isEmpty(businessLicenceImg) || StringUtil.isEmpty(ownerIdcardImgF) ||
                StringUtil.isEmpty(ownerIdcardImgB)) {
            showMessage("请选择图片");
        } else {
            String nickname = mNameEt.getText().toString().trim();
            String identity = mIdCardEt.getText().toString().trim();
            String shopName = mShopNameEt.getText().toString().trim();
            // The loading dialog stays up until either callback dismisses it.
            showLoadingDialog();
            // The token comes from Hawk under "user_token", with "" when none is stored. The
            // argument order is identity, nickname, shopName, then the licence, front and back
            // URLs.
            Http.http.createApi(ShopManageApi.class).SellerShopEnterApply(Hawk.get("user_token", ""), identity, nickname
                    , shopName, businessLicenceImg, ownerIdcardImgF, ownerIdcardImgB).enqueue(new CallBack<Object>() {
                @Override
                public void success(Object response) {
                    dismissLoadingDialog();
                    showMessage("您已成功提交资料，将会在3个工作日内审核完成");
                    // Posts the BSS_ACTIVITY_FINISH event before this activity finishes itself, so
                    // any subscriber to that constant can close as well.
                    EventBus.getDefault().post(new MessageEvent<String>(EventBusConstants.BSS_ACTIVITY_FINISH));
                    RegisterActivity.this.finish();
                }

                @Override
                public void fail(int type) {
                    dismissLoadingDialog();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks, or results without data, are ignored and leave the slot's earlier
        // picture and URL in place.
        if (resultCode == RESULT_OK && data != null) {
            // "select_result" holds the chosen paths. Only the first is used.
            ArrayList<String> paths = data.getStringArrayListExtra("select_result");
            switch (requestCode) {
                case PICTURE_LICENSE_PHOTO:
                    // Each pick gets a fresh cache path, which is recorded before anything is
                    // written to it, so onDestroy removes it even if a later step fails.
                    tempImage = SdCardUtil.getCacheTempImage(AppApplication.getInstance());
                    tempImageList.add(tempImage);
                    // The picture is decoded through BitmapUtil with 480 and 640 as the size
                    // limits, then saved to the cache file. The upload sends that file, not the
                    // original.
                    Bitmap bitmap = BitmapUtil.decodeResizeBitmapSd(paths.get(0), 480, 640);
                    BitmapUtil.savePicture(tempImage, bitmap);
                    // Only the licence preview is given CENTER_CROP here; the other two keep their
                    // layout scale type.
                    mLicenseImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    uploadImages(new File(tempImage), PICTURE_LICENSE_PHOTO);
                    break;
                case PICTURE_FRONT_PHOTO:
                    tempImage = SdCardUtil.getCacheTempImage(AppApplication.getInstance());
                    tempImageList.add(tempImage);
                    Bitmap bitmapF = BitmapUtil.decodeResizeBitmapSd(paths.get(0), 480, 640);
                    BitmapUtil.savePicture(tempImage, bitmapF);
                    uploadImages(new File(tempImage), PICTURE_FRONT_PHOTO);
                    break;
                case PICTURE_BACK_PHOTO:
                    tempImage = SdCardUtil.getCacheTempImage(AppApplication.getInstance());
                    tempImageList.add(tempImage);
                    Bitmap bitmapB = BitmapUtil.decodeResizeBitmapSd(paths.get(0), 480, 640);
                    BitmapUtil.savePicture(tempImage, bitmapB);
                    uploadImages(new File(tempImage), PICTURE_BACK_PHOTO);
                    break;
            }
        }
    }

    /**
     * upload image
     *
     * @param image      image
     * @param actionType 上传的图片分类
     */
    private void uploadImages(File image, int actionType) {
        // One upload request per pick. The dialog is dismissed in both callbacks.
        showLoadingDialog();
        // The whole cache file becomes the body under the generic multipart/form-data type.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), image);
        // The server receives the file as part "imageFile1" under its cache file name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("imageFile1", image.getName(), requestFile);
        Http.http.createApi(CommonApi.class).uploadImages(Hawk.get("user_token", ""), body).enqueue(new CallBack<List
                <UploadImagesDto>>() {
            @Override
            public void success(List<UploadImagesDto> response) {
                dismissLoadingDialog();
                // actionType picks the slot. The preview is loaded from the local cache file,
                // using default_icon as both placeholder and error image, and the first entry's
                // picUrl becomes that slot's URL. For example, a front-photo result fills
                // mFrontImg and ownerIdcardImgF.
                switch (actionType) {
                    case PICTURE_LICENSE_PHOTO:
                        GlideUtil.loadPicture(tempImage, mLicenseImg, R.mipmap.default_icon, R.mipmap.default_icon);
                        businessLicenceImg = response.get(0).getPicUrl();
                        break;
                    case PICTURE_FRONT_PHOTO:
                        GlideUtil.loadPicture(tempImage, mFrontImg, R.mipmap.default_icon, R.mipmap.default_icon);
                        ownerIdcardImgF = response.get(0).getPicUrl();
                        break;
                    case PICTURE_BACK_PHOTO:
                        GlideUtil.loadPicture(tempImage, mBackImg, R.mipmap.default_icon, R.mipmap.default_icon);
                        ownerIdcardImgB = response.get(0).getPicUrl();
                        break;
                }
            }

            @Override
            public void fail(int type) {
                // A failed upload leaves the slot's earlier URL, or null, in place, and the
                // preview does not change.
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes every cache file this activity created, skipping any that no longer exist. A
        // failed delete is not checked.
        for (String path : tempImageList) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
        // Resets the shared static session set in onGetBundle to an empty string, so it does not
        // carry past this screen.
        Http.user_session = "";
    }

}
