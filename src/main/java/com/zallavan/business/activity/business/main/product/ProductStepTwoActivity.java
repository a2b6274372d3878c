/*
 * This is the second step of publishing or editing a product: images, name and description. The
 * step gets a PostGoodInfoDto as JSON plus a type code. init fills the views from that dto, or in
 * edit mode from a server fetch that merges its fields back into the dto. Adding an image checks
 * permissions, opens a selector (request 2001), crops into a temp file, then adds that file when
 * result 3001 arrives. onClick validates the input, writes it into the dto and forwards the dto to
 * step three or step five.
 */
package com.zallavan.business.activity.business.main.product;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.api.GoodManageApi;
import com.zallavan.business.base.AppApplication;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.goodmanager.EditorShopGoodsDto;
import com.zallavan.business.dto.goodmanager.PostGoodInfoDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.JsonUtil;
import com.zallavan.business.utils.EventBusConstants;
import com.zallavan.business.widget.ProductImageLayout;
import com.library.activity.BasicActivity;
import com.library.dto.MessageEvent;
import com.library.utils.CheckUtil;
import com.library.utils.LogUtil;
import com.library.utils.SdCardUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * 商品发布/编辑第二步：图片、名称和描述
 */
public class ProductStepTwoActivity extends BaseActivity {
    @InjectView(R.id.product_image_layout)
    ProductImageLayout productImageLayout;
    @InjectView(R.id.product_name)
    EditText productName;
    @InjectView(R.id.product_describe)
    EditText productDescribe;
    @InjectView(R.id.activity_title)
    TextView activityTitle;


    /**
     * open passes these type codes and onGetBundle reads them back. A missing type falls back to
     * TYPE_NEW_GOOD.
     */
    public static final int TYPE_NEW_GOOD = 17;
    public static final int TYPE_EDIT_GOOD = 18;
    public static final int TYPE_SCAN_GOOD = 19;

    /**
     * This dto is shared state: it is set from the bundle, updated by the edit-mode fetch, and
     * overwritten with images, name and description in onClick before being passed on.
     */
    private PostGoodInfoDto postGoodInfoDto;
    /**
     * Holds the path of the latest crop target; the 3001 result adds this path.
     */
    private String tempImage = "";
    /**
     * Records every temp path created so onDestroy can delete them.
     */
    private List<String> tempImageList = new ArrayList<>();
    private int mType = TYPE_NEW_GOOD;


    /**
     * The bundle keys "PostGoodDtoJson" and "type" must match those read in onGetBundle.
     */
    public static void open(BasicActivity context, int type, PostGoodInfoDto postGoodDto) {
        Bundle bundle = new Bundle();
        bundle.putString("PostGoodDtoJson", JsonUtil.toJson(postGoodDto));
        bundle.putInt("type", type);
        context.startActivity(bundle, ProductStepTwoActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            postGoodInfoDto = JsonUtil.fromJson(bundle.getString("PostGoodDtoJson"), PostGoodInfoDto.class);
            mType = bundle.getInt("type", TYPE_NEW_GOOD);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_product_step_two;
    }

    @Override
    protected void init() {
        productImageLayout.setAddImageCallback(addImageCallback);

        // In scan mode the edit title is set only when the dto already has sku or spec entries;
        // otherwise the layout's own title stays.
        if (mType == TYPE_EDIT_GOOD) {
            activityTitle.setText("编辑商品");
        } else if (mType == TYPE_SCAN_GOOD) {
            if (postGoodInfoDto.getSku_desc().size() != 0 || postGoodInfoDto.getSpec_desc().size() != 0) {
                activityTitle.setText("编辑商品");
            }
        }

        // Edit mode loads images from the server, while scan mode uses the dto's list_image. Both
        // modes prefill the name from the dto.
        if (mType == TYPE_EDIT_GOOD || mType == TYPE_SCAN_GOOD) {
            productName.setText(postGoodInfoDto.getTitle());
            if (mType == TYPE_EDIT_GOOD) {
                editorShopGoods(postGoodInfoDto.getItemId());
            } else if (mType == TYPE_SCAN_GOOD) {
                for (String image : postGoodInfoDto.getList_image()) {
                    productImageLayout.addImage(image);
                }
            }
            // In edit mode this description is replaced later if the fetch succeeds.
            productDescribe.setText(postGoodInfoDto.getItem_desc());
        }

    }

    @OnClick(R.id.next_step)
    public void onClick() {
        // Checks run in order: images, then trimmed name, then trimmed description. Only the first
        // failure is shown.
        int imageSize = productImageLayout.getImageList().size();
        String productNameStr = productName.getText().toString().trim();
        String productDescribeStr = productDescribe.getText().toString().trim();
        if (imageSize == 0) {
            showMessage("请至少添加一张商品图片");
        } else if (CheckUtil.isNull(productNameStr)) {
            showMessage("请输入商品名称");
        } else if (CheckUtil.isNull(productDescribeStr)) {
            showMessage("请输入商品描述");
        } else {
            postGoodInfoDto.setList_image(productImageLayout.getImageList());
            postGoodInfoDto.setTitle(productNameStr);
            postGoodInfoDto.setItem_desc(productDescribeStr);
            // An edit whose spec_desc is empty goes straight to step five, skipping step three. In
            // edit mode spec_desc comes from the server reply, so a failed fetch leaves the
            // bundle's value. Example: an edited good with no specs gives size 0, so step five
            // opens.
            if (mType == TYPE_EDIT_GOOD && postGoodInfoDto.getSpec_desc().size() == 0) {
                ProductStepFiveActivity.open(context, mType, postGoodInfoDto);
            } else {
                ProductStepThreeActivity.open(context, mType, postGoodInfoDto);
            }

        }
    }

    /**
     * The selector opens only when read storage, write storage and camera are all granted.
     * Otherwise all three are requested with code 0, and this tap opens nothing.
     */
    private ProductImageLayout.AddImageCallback addImageCallback = new ProductImageLayout.AddImageCallback() {
        @Override
        public void addImage() {
            if ((ContextCompat.checkSelfPermission(ProductStepTwoActivity.this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED)&&ContextCompat.checkSelfPermission(ProductStepTwoActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED&&(ContextCompat.checkSelfPermission(ProductStepTwoActivity.this, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED)) {
                // Allows a single image with the camera option; 2001 is the request code that
                // onActivityResult matches.
                MultiImageSelector.create().count(1).showCamera(true).single().start(context, 2001);
            } else {
                ActivityCompat.requestPermissions(ProductStepTwoActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA}, 0);
            }

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and results without data are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 2001:
                ArrayList<String> mSelectPath = data.getStringArrayListExtra("select_result");
                tempImage = SdCardUtil.getCacheTempImage(AppApplication.getInstance());
                tempImageList.add(tempImage);
                cropPhoto(Uri.fromFile(new File(mSelectPath.get(0))), "file:///" + tempImage);
                break;
            case 3001:
                // Adds whatever tempImage held after the most recent 2001 result.
                productImageLayout.addImage(tempImage);
                break;
        }
    }

    private void editorShopGoods(int itemId) {
        showLoadingDialog();
        // The token is read from Hawk under "user_token", defaulting to an empty string.
        Http.http.createApi(GoodManageApi.class).editorShopGoods(Hawk.get("user_token", ""), itemId).enqueue(new CallBack<EditorShopGoodsDto>() {
            @Override
            public void success(EditorShopGoodsDto response) {
                ProductStepTwoActivity.this.dismissLoadingDialog();
                if (!CheckUtil.isNull(response.getListImage())) {
                    // The server sends images as one comma-separated string, so "a.jpg,b.jpg"
                    // becomes two entries, stored in the dto and shown in the layout.
                    List<String> images = Arrays.asList(response.getListImage().split(","));
                    postGoodInfoDto.setList_image(images);
                    for (String image : images) {
                        productImageLayout.addImage(image);
                    }
                }
                LogUtil.d("specDesc:" + JsonUtil.toJson(response.getSpec_desc().toString()));
                LogUtil.d("skuDesc:" + JsonUtil.toJson(response.getSku_desc().toString()));
                postGoodInfoDto.setStore(response.getStore());
                postGoodInfoDto.setItem_desc(response.getDesc());
                productDescribe.setText(response.getDesc());
                postGoodInfoDto.setFree_post(response.getFree_post());
                postGoodInfoDto.setCan_ziti(response.getCanZiti());
                postGoodInfoDto.setDelivery_tmpl_id(response.getDeliveryTmplId());
                postGoodInfoDto.setDeliveryTmplName(response.getDeliveryTmplName());
                postGoodInfoDto.setSort(response.getSort());
                postGoodInfoDto.setBarcode(response.getBarcode());
                postGoodInfoDto.setSpec_desc(response.getSpec_desc());
                postGoodInfoDto.setSku_desc(response.getSku_desc());

            }

            @Override
            public void fail(int normal) {
                // On failure only the dialog closes; the dto keeps its bundle values.
                ProductStepTwoActivity.this.dismissLoadingDialog();
            }
        });

    }


    /**
     * Returning true makes this screen receive events through onEventComing.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // The finish code closes this screen.
        if (event.getEventCode() == EventBusConstants.BSS_ACTIVITY_FINISH) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes every recorded temp file that still exists, including cropped images that were
        // added to the layout.
        for (String path : tempImageList) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
    }
}
