/*
 * Collects three identity-card photos (front, back, and held in hand) as the first step of
 * merchant registration, then hands them to ShopInfoActivity. Tapping an image or its hint checks
 * storage and camera permissions and opens a single-image picker with a request code for that
 * slot. onActivityResult shrinks the chosen file into a new cache file, records the path in map
 * under the slot's key and shows it. All cache files made here are listed in tempImageList and
 * deleted in onDestroy. The page also closes itself when a BSS_ACTIVITY_FINISH event arrives.
 */
package com.zallavan.business.activity.business.auth;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.base.AppApplication;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.utils.EventBusConstants;
import com.library.dto.MessageEvent;
import com.library.utils.BitmapUtil;
import com.library.utils.GlideUtil;
import com.library.utils.SdCardUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * 商家基本信息
 */
public class PersonalInfoActivity extends BaseActivity {

    @InjectView(R.id.activity_title)
    TextView activityTitle;
    @InjectView(R.id.action)
    TextView action;
    @InjectView(R.id.picture_one_title)
    TextView pictureOneTitle;
    @InjectView(R.id.picture_one_image)
    ImageView pictureOneImage;
    @InjectView(R.id.picture_two_title)
    TextView pictureTwoTitle;
    @InjectView(R.id.picture_two_image)
    ImageView pictureTwoImage;
    @InjectView(R.id.picture_three_title)
    TextView pictureThreeTitle;
    @InjectView(R.id.picture_three_image)
    ImageView pictureThreeImage;

    /**
     * 0x55 is the same re-authentication value that BizUserNoActivity checks.
     */
    private static final int TYPE_RE_AUTHENTICATION = 0x55;
    //结果
    public static final int PICTURE_ONE_PHOTO = 0x11, PICTURE_TWO_PHOTO = 0x12, PICTURE_THREE_PHOTO = 0x13;
    //裁剪后的结果
    public static final int PICTURE_ONE_PHOTO_CROP = 0x21, PICTURE_TWO_PHOTO_CROP = 0x22, PICTURE_THREE_PHOTO_CROP = 0x23;
    /**
     * Maps the keys id_card_front, id_card_back and id_card_in_hand to local compressed image
     * paths; it is created in init.
     */
    private Map<String, String> map;

    /**
     * Stays -1 unless the page was started through reAuthentication, which decides how the action
     * view opens the next step.
     */
    private int mType = -1;

    /**
     * Holds the path of the most recently compressed file; the crop result cases reuse it instead
     * of reading the result intent.
     */
    private String tempImage = "";

    //本地生成的临时文件,页面销毁时删除
    private List<String> tempImageList = new ArrayList<>();

    /**
     * The session is passed on to ShopInfoActivity when the action view is tapped.
     */
    public static void open(BaseActivity context, String sessionId) {
        Bundle bundle = new Bundle();
        bundle.putString("session", sessionId);
        context.startActivity(bundle, PersonalInfoActivity.class);
    }

    /**
     * 重新编辑
     *
     * @param context
     */
    public static void reAuthentication(BaseActivity context) {
        // Puts no session in the bundle, so the re-authentication path never reads "session".
        Bundle bundle = new Bundle();
        bundle.putInt("type", TYPE_RE_AUTHENTICATION);
        context.startActivity(bundle, PersonalInfoActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (null != bundle) {
            // The default -1 applies when the extra is missing, which is the case for pages
            // started by open.
            mType = bundle.getInt("type", -1);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_business_register_info;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes every recorded cache file, including ones replaced by a later pick for the same
        // slot, since each pick adds a new path.
        for (String path : tempImageList) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    @Override
    protected void init() {
        activityTitle.setText(getString(R.string.merchant_info));
        action.setText(getString(R.string.next_step));
        pictureOneTitle.setText(getString(R.string.id_card_front));
        pictureOneImage.setImageResource(R.drawable.id_card_front);
        pictureTwoTitle.setText(getString(R.string.id_card_back));
        pictureTwoImage.setImageResource(R.drawable.id_card_back);
        pictureThreeTitle.setText(getString(R.string.id_card_in_hand));
        pictureThreeImage.setImageResource(R.drawable.id_card_in_hand);
        // map is created here, so onClick and onActivityResult rely on init having run first.
        map = new HashMap<>();
    }

    @Override
    @OnClick({R.id.action, R.id.picture_one_image, R.id.picture_two_image, R.id.picture_three_image,
            R.id.picture_one_hint, R.id.picture_two_hint, R.id.picture_three_hint})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action:
                // Only three keys are ever put, and picking the same slot again overwrites its
                // key. Choosing the front twice and the back once gives size 2, so the message is
                // shown; only all three slots filled reaches size 3.
                if (map.size() < 3) {
                    showMessage("请填写完整信息");
                } else {
                    if (mType == TYPE_RE_AUTHENTICATION) {
                        ShopInfoActivity.reAuthentication(context, map);
                    } else {
                        // The session passed on is the one open put in the starting intent.
                        ShopInfoActivity.open(context, map, getIntent().getExtras().getString("session"));
                    }
                }
                break;
            case R.id.picture_one_image:
            case R.id.picture_one_hint:
                // 0 is the granted value, so the picker opens only when all three permissions are
                // already held; otherwise this tap only requests them.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == 0
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == 0) {
                    // The picker allows one image with a camera option, and its result returns to
                    // onActivityResult under PICTURE_ONE_PHOTO.
                    MultiImageSelector.create()
                            .count(1)
                            .showCamera(true)
                            .single()
                            .start(context, PICTURE_ONE_PHOTO);
                } else {
                    // The request uses code 0 for every slot, so a permission result cannot tell
                    // which picture was tapped.
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 0);
                }
                break;
            case R.id.picture_two_image:
            case R.id.picture_two_hint:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == 0
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == 0) {
                    MultiImageSelector.create()
                            .count(1)
                            .showCamera(true)
                            .single()
                            .start(context, PICTURE_TWO_PHOTO);
                } else {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 0);
                }

                break;
            case R.id.picture_three_image:
            case R.id.picture_three_hint:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == 0
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == 0) {
                    MultiImageSelector.create()
                            .count(1)
                            .showCamera(true)
                            .single()
                            .start(context, PICTURE_THREE_PHOTO);
                } else {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 0);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks or results without data are ignored, leaving the slot's current image
        // and map entry as they were.
        if (Activity.RESULT_OK == resultCode && null != data) {//获取图片路径
            // The selector returns the chosen paths under "select_result"; with single mode the
            // first entry is the one used.
            List<String> list = data.getStringArrayListExtra("select_result");
            switch (requestCode) {
                case PICTURE_ONE_PHOTO:
                    //压缩，保存
                    tempImage = SdCardUtil.getCacheTempImage(AppApplication.getInstance());
                    tempImageList.add(tempImage);
                    // The picked file is decoded at a requested size of 480 by 640 and saved to
                    // the cache path, so the map holds the smaller copy, not the picked file.
                    Bitmap bitmapOne = BitmapUtil.decodeResizeBitmapSd(list.get(0), 480, 640);
                    BitmapUtil.savePicture(tempImage, bitmapOne);
                    map.put("id_card_front", tempImage);
                    // The default icon serves as both the placeholder and the error image while
                    // the saved file loads.
                    GlideUtil.loadPicture(tempImage, pictureOneImage, R.mipmap.default_icon, R.mipmap.default_icon);
                    break;
                case PICTURE_TWO_PHOTO:
                    tempImage = SdCardUtil.getCacheTempImage(AppApplication.getInstance());
                    tempImageList.add(tempImage);
                    Bitmap bitmapTwo = BitmapUtil.decodeResizeBitmapSd(list.get(0), 480, 640);
                    BitmapUtil.savePicture(tempImage, bitmapTwo);
                    map.put("id_card_back", tempImage);
                    GlideUtil.loadPicture(tempImage, pictureTwoImage, R.mipmap.default_icon, R.mipmap.default_icon);
                    break;
                case PICTURE_THREE_PHOTO:
                    tempImage = SdCardUtil.getCacheTempImage(AppApplication.getInstance());
                    tempImageList.add(tempImage);
                    Bitmap bitmapThree = BitmapUtil.decodeResizeBitmapSd(list.get(0), 480, 640);
                    BitmapUtil.savePicture(tempImage, bitmapThree);
                    map.put("id_card_in_hand", tempImage);
                    GlideUtil.loadPicture(tempImage, pictureThreeImage, R.mipmap.default_icon, R.mipmap.default_icon);
                    break;

                // Crop results carry no path here; they store whatever tempImage was last set by a
                // pick case.
                case PICTURE_ONE_PHOTO_CROP:
                    map.put("id_card_front", tempImage);
                    GlideUtil.loadPicture(tempImage, pictureOneImage, R.mipmap.default_icon, R.mipmap.default_icon);
                    break;

                case PICTURE_TWO_PHOTO_CROP:
                    map.put("id_card_back", tempImage);
                    GlideUtil.loadPicture(tempImage, pictureTwoImage, R.mipmap.default_icon, R.mipmap.default_icon);
                    break;

                case PICTURE_THREE_PHOTO_CROP:
                    map.put("id_card_in_hand", tempImage);
                    GlideUtil.loadPicture(tempImage, pictureThreeImage, R.mipmap.default_icon, R.mipmap.default_icon);
                    break;

            }
        }
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // Other codes are left to the base handler called above.
        if (event.getEventCode() == EventBusConstants.BSS_ACTIVITY_FINISH) {
            finish();
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true makes this page take part in the event delivery that onEventComing
        // handles.
        return true;
    }
}
