/*
 * Collects three pictures and passes them on together with a map of previously entered values.
 * Callers start it through open or reAuthentication, which store the map as JSON in the bundle,
 * and onGetBundle restores it. Tapping a picture slot or its hint checks storage and camera
 * permissions and then launches a single-image picker. onActivityResult resizes the chosen image
 * into a cache file, records that path in the map under the slot's key and displays it. The
 * completion action forwards the map and the session to BizUserNoActivity once the map holds
 * enough entries. onDestroy deletes every cache file created, and an event-bus finish code closes
 * the screen.
 */
package com.zallavan.business.activity.business.auth;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.zallavan.business.http.JsonUtil;
import com.zallavan.business.utils.EventBusConstants;
import com.library.activity.BasicActivity;
import com.library.dto.MessageEvent;
import com.library.utils.BitmapUtil;
import com.library.utils.GlideUtil;
import com.library.utils.SdCardUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

public class ShopInfoActivity extends BaseActivity {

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
     * Marker stored under "type" by reAuthentication. onGetBundle compares against it to decide
     * whether to read a session.
     */
    private static final int TYPE_RE_AUTHENTICATION = 85;
    /**
     * Request codes passed to the picker; onActivityResult switches on them to learn which slot a
     * result fills. The _CROP codes are matched there too, and those branches reuse tempImage as
     * it stands instead of creating a new file.
     */
    public final static int PICTURE_ONE_PHOTO = 0x11;
    public final static int PICTURE_TWO_PHOTO = 0x12;
    public final static int PICTURE_THREE_PHOTO = 0x13;
    public final static int PICTURE_ONE_PHOTO_CROP = 0x21;
    public final static int PICTURE_TWO_PHOTO_CROP = 0x22;
    public final static int PICTURE_THREE_PHOTO_CROP = 0x23;
    /**
     * Stays -1 when the bundle carries no "type", which is how a screen started through open
     * differs from one started through reAuthentication.
     */
    private int mType = -1;
    /**
     * Restored from JSON. The picture slots write their file paths under "shop_license",
     * "shop_picture" and "shop_and_owner", replacing any earlier value for the same key.
     */
    private Map<String, String> map;
    private String session;
    /**
     * Path of the most recently created cache image. tempImageList keeps every such path, so
     * onDestroy deletes all of them, including ones that a later pick replaced in the map.
     */
    private String tempImage = "";
    private List<String> tempImageList = new ArrayList<String>();

    /**
     * The map is serialized to JSON so it travels as a single string extra. The session goes
     * alongside it for onClick to pass on.
     */
    public static void open(BasicActivity context, Map<String, String> map, String session) {
        Bundle bundle = new Bundle();
        bundle.putString("imageMap", JsonUtil.toJson(map));
        bundle.putString("session", session);
        context.startActivity(bundle, ShopInfoActivity.class);
    }

    /**
     * Same launch without a session. The type flag makes onGetBundle leave session null, and
     * onClick later passes that null on.
     */
    public static void reAuthentication(BasicActivity context, Map<String, String> map) {
        Bundle bundle = new Bundle();
        bundle.putString("imageMap", JsonUtil.toJson(map));
        bundle.putInt("type", TYPE_RE_AUTHENTICATION);
        context.startActivity(bundle, ShopInfoActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            mType = bundle.getInt("type", -1);
            // Decoded into a raw Map and assigned unchecked to Map<String, String>.
            map = JsonUtil.fromJson(bundle.getString("imageMap"), Map.class);
            if (mType != TYPE_RE_AUTHENTICATION) {
                session = bundle.getString("session");
            }
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_business_register_info;
    }

    @Override
    protected void init() {
        activityTitle.setText(getString(R.string.shop_info));
        action.setText(getString(R.string.complete));
        pictureOneTitle.setText(getString(R.string.shop_license));
        pictureOneImage.setImageResource(R.drawable.shop_license);
        pictureTwoTitle.setText(getString(R.string.shop_picture));
        pictureTwoImage.setImageResource(R.drawable.shop_picture);
        pictureThreeTitle.setText(getString(R.string.shop_and_owner));
        pictureThreeImage.setImageResource(R.drawable.shop_and_owner);
    }

    @Override
    @OnClick({R.id.action, R.id.picture_one_image, R.id.picture_two_image, R.id.picture_three_image,R.id.picture_one_hint, R.id.picture_two_hint, R.id.picture_three_hint})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action:
                // Requires at least six entries. Each slot key is put rather than added, so
                // picking the same slot twice leaves the size unchanged. For example, a map that
                // arrives with three entries reaches six only after all three slots are filled
                // once.
                if (map.size() < 6) {
                    showMessage("请填写完整信息");
                } else {
                    BizUserNoActivity.open(context, map, session);
                }
                break;
            case R.id.picture_one_hint:
            case R.id.picture_one_image:
                // If any of the three permissions is missing, all three are requested and the
                // click ends there. The picker opens only on a later tap, once every permission is
                // granted. All three slots use request code 0.
                if (ContextCompat.checkSelfPermission(ShopInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(ShopInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(ShopInfoActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ShopInfoActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 0);
                    return;
                }
                // count(1) together with single() limits the picker to one image, which
                // onActivityResult reads as index 0 of "select_result".
                MultiImageSelector.create().count(1).showCamera(true).single().start(context, PICTURE_ONE_PHOTO);
                break;
            case R.id.picture_two_hint:
            case R.id.picture_two_image:
                if (ContextCompat.checkSelfPermission(ShopInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(ShopInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(ShopInfoActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ShopInfoActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 0);
                    return;
                }
                MultiImageSelector.create().count(1).showCamera(true).single().start(context, PICTURE_TWO_PHOTO);
                break;
            case R.id.picture_three_hint:
            case R.id.picture_three_image:
                if (ContextCompat.checkSelfPermission(ShopInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(ShopInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(ShopInfoActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ShopInfoActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 0);
                    return;
                }
                MultiImageSelector.create().count(1).showCamera(true).single().start(context, PICTURE_THREE_PHOTO);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK are ignored, and a null intent returns before any slot is
        // touched.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            ArrayList<String> mSelectList = data.getStringArrayListExtra("select_result");
            Bitmap bitmap = null;
            switch (requestCode) {
                // The _CROP branches return immediately and only store and display the current
                // tempImage; no new cache file is made.
                case PICTURE_ONE_PHOTO_CROP:
                    map.put("shop_license",tempImage);
                    GlideUtil.loadPicture(tempImage, pictureOneImage, R.mipmap.default_icon, R.mipmap.default_icon);
                    return;
                case PICTURE_TWO_PHOTO_CROP:
                    map.put("shop_picture",tempImage);
                    GlideUtil.loadPicture(tempImage, pictureTwoImage, R.mipmap.default_icon, R.mipmap.default_icon);
                    return;
                case PICTURE_THREE_PHOTO_CROP:
                    map.put("shop_and_owner",tempImage);
                    GlideUtil.loadPicture(tempImage, pictureThreeImage, R.mipmap.default_icon, R.mipmap.default_icon);
                    return;
                case PICTURE_ONE_PHOTO:
                    // A fresh cache path is created for each pick, and adding it to tempImageList
                    // puts it on onDestroy's deletion list.
                    tempImage = SdCardUtil.getCacheTempImage(AppApplication.getInstance());
                    tempImageList.add(tempImage);
                    // The chosen image is decoded at reduced size within 480 by 640 bounds and
                    // written to the cache path. That cache path, not the original image's path,
                    // is what goes into the map and the image view.
                    bitmap = BitmapUtil.decodeResizeBitmapSd(mSelectList.get(0), 480, 640);
                    BitmapUtil.savePicture(tempImage, bitmap);
                    map.put("shop_license",tempImage);
                    GlideUtil.loadPicture(tempImage, pictureOneImage, R.mipmap.default_icon, R.mipmap.default_icon);
                    break;
                case PICTURE_TWO_PHOTO:
                    tempImage = SdCardUtil.getCacheTempImage(AppApplication.getInstance());
                    tempImageList.add(tempImage);
                    bitmap = BitmapUtil.decodeResizeBitmapSd(mSelectList.get(0), 480, 640);
                    BitmapUtil.savePicture(tempImage, bitmap);
                    map.put("shop_picture",tempImage);
                    GlideUtil.loadPicture(tempImage, pictureTwoImage, R.mipmap.default_icon, R.mipmap.default_icon);
                    break;
                case PICTURE_THREE_PHOTO:
                    tempImage = SdCardUtil.getCacheTempImage(AppApplication.getInstance());
                    tempImageList.add(tempImage);
                    bitmap = BitmapUtil.decodeResizeBitmapSd(mSelectList.get(0), 480, 640);
                    BitmapUtil.savePicture(tempImage, bitmap);
                    map.put("shop_and_owner",tempImage);
                    GlideUtil.loadPicture(tempImage, pictureThreeImage, R.mipmap.default_icon, R.mipmap.default_icon);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes every cache file this instance created, skipping paths whose file is already
        // gone.
        for (String s : tempImageList) {
            File file = new File(s);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    @Override
    protected void onEventComing(MessageEvent messageEvent) {
        super.onEventComing(messageEvent);
        // Other code can close this screen by posting BSS_ACTIVITY_FINISH.
        if (messageEvent.getEventCode() == EventBusConstants.BSS_ACTIVITY_FINISH) {
            finish();
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }
}
