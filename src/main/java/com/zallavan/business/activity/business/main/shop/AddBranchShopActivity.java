/*
 * Shows a form for adding a branch shop (owner name, ID number, shop name, account, password and
 * three photos), or shows an existing shop's entry. onGetBundle reads status. A status of 1 starts
 * a new entry with the account filled in. Any other status loads a stored shop by id, and its
 * shopBranch value decides whether the form is locked or can be resubmitted. Tapping a photo area
 * opens a one-image picker; onActivityResult writes a resized copy to a cache file, and
 * uploadImages sends it and keeps the returned URL for that slot. enterApply validates the form,
 * posts addStores, and on success broadcasts a change event and closes; onDestroy deletes the
 * cache files.
 */
package com.zallavan.business.activity.business.main.shop;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.api.CommonApi;
import com.zallavan.business.api.ShopManageApi;
import com.zallavan.business.base.AppApplication;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.shopmanage.GetStoreByIdDto;
import com.zallavan.business.dto.shopmanage.UploadImagesDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.utils.EventBusConstants;
import com.zallavan.business.utils.ToastUtils;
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

public class AddBranchShopActivity extends BaseActivity {

    @InjectView(R.id.name)
    EditText mNameEt;
    @InjectView(R.id.idcard_number)
    EditText mIdCardEt;
    @InjectView(R.id.shop_name)
    EditText mShopNameEt;
    @InjectView(R.id.et_account)
    TextView et_account;
    @InjectView(R.id.et_password)
    EditText et_password;
    @InjectView(R.id.picture_license_image)
    ImageView mLicenseImg; // 营业执照照片
    @InjectView(R.id.picture_front_image)
    ImageView mFrontImg; // 身份证正面照片
    @InjectView(R.id.picture_back_image)
    ImageView mBackImg; // 身份证反面照片
    @InjectView(R.id.tv_status)
    TextView tv_status;
    @InjectView(R.id.apply_btn)
    Button apply_btn;

    /**
     * Set only when status is 1; it is then shown in et_account.
     */
    private String account;
    /**
     * storeId and shopBranch are read only when status is not 1; otherwise both stay 0.
     */
    private int storeId;
    private int shopBranch;
    /**
     * A value of 1 means a new shop. Any other value means an existing shop is shown, including 0,
     * which Bundle.getInt returns when the key is absent.
     */
    private int status;
    private GetStoreByIdDto getStoreByIdDto;


    /**
     * Request codes for the picker. onActivityResult and uploadImages both switch on them to
     * choose which of the three image slots is filled.
     */
    public static final int PICTURE_LICENSE_PHOTO = 81;
    public static final int PICTURE_FRONT_PHOTO = 82;
    public static final int PICTURE_BACK_PHOTO = 83;
    /**
     * Path of the most recent resized copy. The upload callback reads this field when the response
     * arrives, not the file it was given.
     */
    private String tempImage = "";
    /**
     * Every cache file created by a pick, kept so onDestroy can delete them all.
     */
    private List<String> tempImageList = new ArrayList<>();
    // 营业执照
    private String businessLicenceImg;
    // 身份证正面照片
    private String ownerIdcardImgF;
    // 身份证反面照片
    private String ownerIdcardImgB;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // With a null bundle, status stays 0, so init takes the load path with storeId 0.
        if (bundle != null) {
            status = bundle.getInt("status");
            if (status == 1) {
                account = bundle.getString("account");
            }else {
                storeId = bundle.getInt("id");
                shopBranch = bundle.getInt("shopBranch");
            }
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_branch_shop;
    }

    @Override
    protected void init() {
        // A new shop only gets its account prefilled. The load path also hides the apply button
        // until the shop's state is known.
        if (status == 1) {
            et_account.setText(account);
        }else {
            getStoreById();
        }
    }

    @Override
    @OnClick({R.id.picture_front_image, R.id.picture_front_hint, R.id.picture_back_image, R.id.picture_back_hint, R.id.picture_license_image, R.id.picture_license_hint, R.id.apply_btn})
    public void onClick(View view) {
        // The three photo cases run the same steps and differ only in the request code passed to
        // the picker.
        switch (view.getId()) {
            // 营业执照
            case R.id.picture_license_image:
            case R.id.picture_license_hint:
                // 已有店铺处于待审核或已通过状态时不可修改图片
                if (status != 1) {
                    // For an existing shop, shopBranch 2 (pending) and 1 or 4 (passed) make the
                    // tap do nothing. Only a refused shop, with any other value, can replace its
                    // images. A new shop (status 1) skips this check.
                    if (shopBranch == 1 || shopBranch == 2 || shopBranch == 4) {
                        return;
                    }
                }
                // All three permissions must already be granted. If any is missing, all three are
                // requested with code 0, and this tap does not open the picker.
                if (ContextCompat.checkSelfPermission(AddBranchShopActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(AddBranchShopActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(AddBranchShopActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    // count(1) and single() limit the picker to one image and show a camera
                    // option. The result returns to onActivityResult under PICTURE_LICENSE_PHOTO.
                    MultiImageSelector.create().count(1).showCamera(true).single().start(context, PICTURE_LICENSE_PHOTO);
                } else {
                    ActivityCompat.requestPermissions(AddBranchShopActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 0);
                }
                break;
            // 身份证正面照片
            case R.id.picture_front_image:
            case R.id.picture_front_hint:
                if (status != 1) {
                    if (shopBranch == 1 || shopBranch == 2 || shopBranch == 4) {
                        return;
                    }
                }
                if (ContextCompat.checkSelfPermission(AddBranchShopActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(AddBranchShopActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(AddBranchShopActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    MultiImageSelector.create().count(1).showCamera(true).single().start(context, PICTURE_FRONT_PHOTO);
                } else {
                    ActivityCompat.requestPermissions(AddBranchShopActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 0);
                }
                break;
            // 身份证反面照片
            case R.id.picture_back_image:
            case R.id.picture_back_hint:
                if (status != 1) {
                    if (shopBranch == 1 || shopBranch == 2 || shopBranch == 4) {
                        return;
                    }
                }
                if (ContextCompat.checkSelfPermission(AddBranchShopActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(AddBranchShopActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(AddBranchShopActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    MultiImageSelector.create().count(1).showCamera(true).single().start(context, PICTURE_BACK_PHOTO);
                } else {
                    ActivityCompat.requestPermissions(AddBranchShopActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 0);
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
     * Checks run in screen order and stop at the first failure with its message. The three image
     * fields hold server URLs set by successful uploads (or loaded with a stored shop), so an
     * image that was picked but failed to upload still blocks submission.
     */
    private void enterApply() {

        if (CheckUtil.isNull(mNameEt.getText().toString().trim())) {
            showMessage("请填写姓名");
            return;
        }

        // Unlike the other text fields, the ID number is checked by CheckUtil.checkIdCard rather
        // than only for emptiness.
        if (!CheckUtil.checkIdCard(mIdCardEt.getText().toString().trim())) {
            showMessage("请填写正确的身份证号码");
            return;
        }

        if (CheckUtil.isNull(mShopNameEt.getText().toString().trim())) {
            showMessage("请填写店铺名称");
            return;
        }

        // et_account is filled from the bundle or from the stored shop, but it is still checked
        // here in case it came back empty.
        if (CheckUtil.isNull(et_account.getText().toString().trim())) {
            showMessage("请填写账号");
            return;
        }

        if (CheckUtil.isNull(et_password.getText().toString().trim())) {
            showMessage("请填写密码");
            return;
        }

        if (StringUtil.isEmpty(businessLicenceImg) || StringUtil.isEmpty(ownerIdcardImgF) || StringUtil.isEmpty(ownerIdcardImgB)) {
            showMessage("请选择图片");
            return;
        }

        // The values are read again and trimmed the same way they were checked, so what is sent
        // matches what passed validation.
        String nickname = mNameEt.getText().toString().trim();
        String identity = mIdCardEt.getText().toString().trim();
        String shopName = mShopNameEt.getText().toString().trim();
        String account = et_account.getText().toString().trim();
        String password = et_password.getText().toString().trim();

        showLoadingDialog();
        // The token comes from Hawk, with an empty string when none is stored. The three image
        // values are the server URLs held in the fields, not local paths.
        Http.http.createApi(ShopManageApi.class).addStores(Hawk.get("user_token", ""), nickname, identity, shopName ,account
                , password , businessLicenceImg, ownerIdcardImgF, ownerIdcardImgB).enqueue(new CallBack<Object>() {

            @Override
            public void success(Object response) {

                dismissLoadingDialog();
                showMessage("添加店铺成功");
                // The BRANCH_SHOP_CHANGE event is posted before finish so that subscribers to that
                // event hear of the new shop as this screen closes.
                EventBus.getDefault().post(new MessageEvent<>(EventBusConstants.BRANCH_SHOP_CHANGE));
                finish();
            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker, or a result with no data, leaves every slot unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // The picker was limited to one image, so each case reads only index 0 of this list.
        ArrayList<String> list = data.getStringArrayListExtra("select_result");
        switch (requestCode) {
            case PICTURE_LICENSE_PHOTO:
                // Each pick gets a new cache path, and the path is recorded so onDestroy can
                // delete it later.
                tempImage = SdCardUtil.getCacheTempImage(AppApplication.getInstance());
                tempImageList.add(tempImage);
                // The picked file is decoded through BitmapUtil with the 480 and 640 size
                // arguments and saved to the cache path. That copy, not the original, is what gets
                // uploaded.
                Bitmap bitmap = BitmapUtil.decodeResizeBitmapSd(list.get(0), 480, 640);
                BitmapUtil.savePicture(tempImage, bitmap);
                // Only the license view has its scale type set here. The two ID card views keep
                // their layout setting.
                mLicenseImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                uploadImages(new File(tempImage), PICTURE_LICENSE_PHOTO);
                break;
            case PICTURE_FRONT_PHOTO:
                tempImage = SdCardUtil.getCacheTempImage(AppApplication.getInstance());
                tempImageList.add(tempImage);
                bitmap = BitmapUtil.decodeResizeBitmapSd(list.get(0), 480, 640);
                BitmapUtil.savePicture(tempImage, bitmap);
                uploadImages(new File(tempImage), PICTURE_FRONT_PHOTO);
                break;
            case PICTURE_BACK_PHOTO:
                tempImage = SdCardUtil.getCacheTempImage(AppApplication.getInstance());
                tempImageList.add(tempImage);
                bitmap = BitmapUtil.decodeResizeBitmapSd(list.get(0), 480, 640);
                BitmapUtil.savePicture(tempImage, bitmap);
                uploadImages(new File(tempImage), PICTURE_BACK_PHOTO);
                break;
        }
    }

    /**
     * The file is sent as a single multipart part named imageFile1. type carries the request code
     * so the callback knows which slot to fill.
     */
    private void uploadImages(File file, final int type) {

        showLoadingDialog();

        RequestBody imageBody1 =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part imageBodyPart1 =
                MultipartBody.Part.createFormData("imageFile1",
                        file.getName(), imageBody1);

        Http.http.createApi(CommonApi.class).uploadImages(Hawk.get("user_token", ""), imageBodyPart1).enqueue(new CallBack<List<UploadImagesDto>>() {

            @Override
            public void success(List<UploadImagesDto> response) {

                dismissLoadingDialog();
                switch (type) {
                    case PICTURE_LICENSE_PHOTO:
                        GlideUtil.loadPicture(tempImage, mLicenseImg);
                        // The preview is loaded from the local cache copy. Only the first returned
                        // URL is kept, and that URL is what enterApply later sends.
                        businessLicenceImg = response.get(0).getPicUrl();
                        break;
                    case PICTURE_FRONT_PHOTO:
                        GlideUtil.loadPicture(tempImage, mFrontImg);
                        ownerIdcardImgF = response.get(0).getPicUrl();
                        break;
                    case PICTURE_BACK_PHOTO:
                        GlideUtil.loadPicture(tempImage, mBackImg);
                        ownerIdcardImgB = response.get(0).getPicUrl();
                        break;
                }
            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
            }
        });

    }

    // 获取店铺详情
    private void getStoreById() {

        // The button stays hidden unless the response shows a refused shop. It also stays hidden
        // if the request fails.
        apply_btn.setVisibility(View.GONE);
        showLoadingDialog();
        Http.http.createApi(ShopManageApi.class).getStoreById(Hawk.get("user_token", ""), storeId).enqueue(new CallBack<GetStoreByIdDto>() {

            @Override
            public void success(GetStoreByIdDto response) {

                dismissLoadingDialog();
                getStoreByIdDto = response;
                mNameEt.setText(response.getUserName());
                mIdCardEt.setText(response.getCarNumber());
                mShopNameEt.setText(response.getShopName());
                et_account.setText(response.getAccount());
                // Each picture uses the same default image as its placeholder and as its error
                // image, so a missing or broken URL shows the empty slot.
                GlideUtil.loadPicture(response.getLicense(), mLicenseImg, R.mipmap.register_shop_license, R.mipmap.register_shop_license);
                GlideUtil.loadPicture(response.getOwnerIdcardImgF(), mFrontImg, R.drawable.id_card_front, R.drawable.id_card_front);
                GlideUtil.loadPicture(response.getOwnerIdcardImgB(), mBackImg, R.drawable.id_card_back, R.drawable.id_card_back);
                // A refused shop is sent again with the images it has unless new ones are picked.
                businessLicenceImg = response.getLicense();
                ownerIdcardImgF = response.getOwnerIdcardImgF();
                ownerIdcardImgB = response.getOwnerIdcardImgB();

                // 2:待审核 1、4:已通过 其他:审核失败
                if (shopBranch == 2) {
                    tv_status.setText("待审核");
                    // The text fields are locked here. Image taps for these shopBranch values are
                    // already ignored in onClick.
                    mNameEt.setEnabled(false);
                    mIdCardEt.setEnabled(false);
                    mShopNameEt.setEnabled(false);
                    et_account.setEnabled(false);
                    et_password.setEnabled(false);
                }else {
                    if (shopBranch == 1 || shopBranch == 4) {
                        tv_status.setText("已通过");
                        mNameEt.setEnabled(false);
                        mIdCardEt.setEnabled(false);
                        mShopNameEt.setEnabled(false);
                        et_account.setEnabled(false);
                        et_password.setEnabled(false);
                    }else {
                        tv_status.setText("审核失败");
                        apply_btn.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
                // The failure code is passed to ToastUtils.showToast so the user gets a message;
                // the button stays hidden.
                ToastUtils.showToast(context, code);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every cache file from this screen is removed when it closes. A file that is already gone
        // is skipped, and the result of delete is ignored.
        for (String url : tempImageList) {
            File file = new File(url);
            if (file.exists()) {
                file.delete();
            }
        }
    }

}
