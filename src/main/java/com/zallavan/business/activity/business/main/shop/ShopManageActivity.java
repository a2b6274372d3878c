/*
 * Lets a merchant view and edit their shop profile: on start it loads the current details from
 * ShopManageApi and fills the form, and the action button validates the form and saves it back.
 * Photos in ProductImageLayout are either server URLs, which are kept, or local files picked and
 * cropped through onActivityResult, which are uploaded with QiniuUtils before the save, and both
 * end up as one comma-joined string. The address result and an event with code 50013 set areaId,
 * lat, lng and catId, which the form does not show but the save sends. A successful save posts a
 * refresh event on EventBus and closes the screen.
 */
package com.zallavan.business.activity.business.main.shop;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.activity.business.main.marketing.AssistantPercentageOneLevelTypeActivity;
import com.zallavan.business.api.ShopManageApi;
import com.zallavan.business.base.AppApplication;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.shopmanage.GetShopBusinessTypeListDto;
import com.zallavan.business.dto.shopmanage.GetShopStoreDetailsDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.utils.AreaXmlUtil;
import com.zallavan.business.utils.EventBusConstants;
import com.zallavan.business.utils.QiniuUtils;
import com.zallavan.business.widget.ProductImageLayout;
import com.library.dto.MessageEvent;
import com.library.utils.CheckUtil;
import com.library.utils.SdCardUtil;
import com.library.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;

public class ShopManageActivity extends BaseActivity {

    /**
     * Sent as pt_invoice: 1 pairs with the onx image and 0 with offx; a ptinvoice tap flips
     * between them, and initUI sets it from the loaded details.
     */
    private int mPtInvoice = 1;
    /**
     * -1 means no category chosen yet; sendRequest refuses to submit while it is -1, even if
     * shopType shows text.
     */
    private int catId = -1;
    /**
     * Keeps its last value when the address lookup in onActivityResult returns nothing, so a new
     * address can be saved with the previous area id.
     */
    private int areaId = -1;
    /**
     * Starts at -1 and is replaced by initUI or the address result (which also falls back to -1 if
     * the extra is missing); both are sent as strings via StringUtil.toString.
     */
    private double lat = -1;
    private double lng = -1;

    private static final int SHOP_TYPE_REQUEST = 4000;
    private static final int ADDRESS_REQUEST = 5000;
    public static final int CHOOSE_ONE = 101;

    @InjectView(R.id.product_image_layout)
    ProductImageLayout productImageLayout;

    @InjectView(R.id.action)
    TextView action;

    @InjectView(R.id.shop_name)
    EditText shopName;

    @InjectView(R.id.shop_address)
    TextView shopAddress;

    @InjectView(R.id.shop_address_detail)
    EditText shopAddressDetail;

    @InjectView(R.id.shop_phone)
    EditText shopPhone;

    @InjectView(R.id.shop_type)
    TextView shopType;

    @InjectView(R.id.shop_message)
    EditText shopMessage;

    @InjectView(R.id.shop_wifi_account)
    EditText shopWifiAccount;

    @InjectView(R.id.shop_wifi_password)
    EditText shopWifiPassword;

    @InjectView(R.id.ptinvoice)
    ImageView ptInvoiceImg;

    /**
     * Raw comma-separated image string from the loaded details, read only inside initUI.
     */
    private String imagePaths;

    /**
     * Crop target path for the photo being added: set in the 2001 result and read by the 3001
     * result, so those two results must arrive in that order for the right file to be added.
     */
    private String tempImage = "";
    /**
     * sendRequest replaces it with the photos that still need uploading.
     */
    private List<String> tempImageList = new ArrayList<>();
    /**
     * Holds crop target files for deletion in onDestroy.
     */
    private List<String> cropImageList = new ArrayList<>();
    /**
     * Server photos (entries starting with "http") from the latest sendRequest; cleared and
     * refilled on each call, and read again later inside the upload callback.
     */
    private List<String> oldImageList = new ArrayList<>();

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_business_shop_manage;
    }

    @Override
    protected void init() {
        // Registers the add-photo handler, then starts the details request; the form keeps its
        // layout defaults until that request succeeds.
        productImageLayout.setAddImageCallback(addImageCallback);
        getShopStoreDetails();
    }

    @Override
    protected void onDestroy() {
        // Crop files are deleted only here, so every crop made on this screen, added or not, stays
        // on disk until the activity is destroyed.
        super.onDestroy();
        for (String path : cropImageList) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    @OnClick({
            R.id.action, R.id.shop_address_arrow, R.id.shop_type_arrow,
            R.id.ptinvoice, R.id.shop_address, R.id.shop_type, R.id.product_image_layout
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action://提交门店信息
                sendRequest();
                break;
            case R.id.shop_address:
            case R.id.shop_address_arrow:
                //地址
                startForResult(null, ADDRESS_REQUEST, MapActivity.class);
                break;
            case R.id.shop_type:
            case R.id.shop_type_arrow:
                //经营品类
                Intent intentType = new Intent(this, AssistantPercentageOneLevelTypeActivity.class);
                Bundle bundleType = new Bundle();
                // Request code 16 and extra value 11 are passed as they stand; onActivityResult
                // has no case for 16, and catId and shopType change only in initUI and
                // onEventComing.
                bundleType.putInt("choose_manage_type", 11);
                intentType.putExtras(bundleType);
                startActivityForResult(intentType, 16);
                break;
            case R.id.ptinvoice://是否开发票
                // A tap turns 0 into 1 with onx and 1 into 0 with offx; any other value is left as
                // it is.
                switch (mPtInvoice) {
                    case 0:
                        ptInvoiceImg.setImageResource(R.drawable.onx);
                        mPtInvoice = 1;
                        break;
                    case 1:
                        ptInvoiceImg.setImageResource(R.drawable.offx);
                        mPtInvoice = 0;
                        break;
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or empty results are ignored, including a cancelled crop: the photo is not
        // added, but its file stays listed for deletion.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                //相册
                case 2001:
                    // The selector runs with count(1) and single(), so only index 0 is read; the
                    // new cache path is recorded before cropping so onDestroy removes it.
                    ArrayList<String> path = data.getStringArrayListExtra("select_result");
                    //匹配这个key才是文件的路径
                    tempImage = SdCardUtil.getCacheTempImage(AppApplication.getInstance());
                    cropImageList.add(tempImage);
                    cropPhoto(Uri.fromFile(new File(path.get(0))), "file:///" + tempImage);//裁剪图片
                    break;
                case 3001:
                    // Adds the crop target stored at the 2001 step; nothing is read from data
                    // here.
                    productImageLayout.addImage(tempImage);
                    break;
                case ADDRESS_REQUEST:
                    String addressProvince = data.getStringExtra("locProvince");
                    String addressCity = data.getStringExtra("locCity");
                    String addressDistrict = data.getStringExtra("locDistrict");
                    String addressStreet = data.getStringExtra("locStreet");
                    lat = data.getDoubleExtra("lat", -1);
                    lng = data.getDoubleExtra("lng", -1);

                    // Province, city and district are joined with no separator, so A, B and C show
                    // as ABC; the street goes into the detail field.
                    shopAddress.setText(StringUtil.toString(addressProvince + addressCity + addressDistrict));
                    shopAddressDetail.setText(addressStreet);

                    // AreaXmlUtil is set up lazily on the first address result.
                    if (AreaXmlUtil.get() == null) {
                        AreaXmlUtil.init(this);
                    }
                    String tempAreaId = AreaXmlUtil.get().getDistrictID(addressProvince, addressCity, addressDistrict);
                    // A null or empty district id leaves areaId unchanged.
                    if (!CheckUtil.isNull(tempAreaId)) {
                        areaId = StringUtil.toInt(tempAreaId);
                    }
                    break;
            }
        }
    }

    /**
     * 初始化界面
     */
    private void initUI(GetShopStoreDetailsDto dto) {
        // Each comma-separated entry becomes its own photo in the layout, so "u1,u2" adds u1 then
        // u2; an empty string adds none.
        imagePaths = dto.getListImage();

        if (!StringUtil.isEmpty(imagePaths)) {
            String[] imagePathArr = imagePaths.split(",");
            for (int i = 0; i < imagePathArr.length; i++) {
                productImageLayout.addImage(imagePathArr[i]);
            }
        }

        shopName.setText(dto.getShopName());
        shopAddress.setText(dto.getShopArea());
        shopAddressDetail.setText(dto.getShopAddr());
        shopPhone.setText(dto.getMobile());
        catId = dto.getCat_id();
        shopType.setText(dto.getCatName());
        shopMessage.setText(dto.getShopDescript());
        shopWifiAccount.setText(dto.getWifiAccount());
        shopWifiPassword.setText(dto.getWifiPassword());
        lat = dto.getLatitude();
        lng = dto.getLongitude();
        // Stored inverted from the dto: isPtInvoice true gives 0 and the offx image, false gives 1
        // and onx.
        mPtInvoice = dto.isPtInvoice() ? 0 : 1;
        ptInvoiceImg.setImageResource(mPtInvoice == 0 ? R.drawable.offx : R.drawable.onx);
        areaId = dto.getArea_id();
    }

    /**
     * 发送请求
     */
    private void sendRequest() {
        final String shopNameStr = shopName.getText().toString().trim();
        final String shopAddressStr = shopAddress.getText().toString().trim();
        final String shopAddressDetailStr = shopAddressDetail.getText().toString().trim();
        final String shopPhoneStr = shopPhone.getText().toString().trim();
        final String shopTypeStr = shopType.getText().toString().trim();
        final String shopMessageStr = shopMessage.getText().toString().trim();
        final String shopWifiAccountStr = shopWifiAccount.getText().toString().trim();
        final String shopWifiPasswordStr = shopWifiPassword.getText().toString().trim();

        // Splits the photos into two groups. Entries starting with "http" are on the server and go
        // unchanged, and all others are local files to upload. A copy, so that the split leaves the
        // layout's photos as they are for the next submit.
        tempImageList = new ArrayList<>(productImageLayout.getImageList());

        // Size is taken before the server entries are removed, so the loop sees every photo.
        int imageSize = tempImageList.size();

        oldImageList.clear();
        for (int i = 0; i < imageSize; i++) {
            if (tempImageList.get(i).startsWith("http")) {
                oldImageList.add(tempImageList.get(i));
            }
        }

        if (oldImageList.size() > 0) {
            // removeAll drops every equal string, so duplicate URLs all leave the upload list.
            tempImageList.removeAll(oldImageList);
        }

        // Checks run in this order and only the first failing one is shown; the photo split above
        // has already run either way.
        if (CheckUtil.isNull(shopNameStr)) {
            showMessage("请填写门店名称");
        } else if (CheckUtil.isNull(shopAddressStr)) {
            showMessage("请填写门店地址");
        } else if (CheckUtil.isNull(shopAddressDetailStr)) {
            showMessage("请填写详细地址");
        } else if (CheckUtil.isNull(shopPhoneStr)) {
            showMessage("请填写联系电话");
        } else if (CheckUtil.isNull(shopTypeStr)) {
            showMessage("请选择经营品类");
        } else if (catId == -1) {
            showMessage("请选择经营品类");
        } else if (tempImageList.size() == 0 && oldImageList.size() == 0) {
            showMessage("请选择照片");
        } else {
            showLoadingDialog();
            // New photos are uploaded first and the save runs from the upload callback; with only
            // server photos the save runs at once.
            if (tempImageList.size() > 0) {
                //图片上传
                QiniuUtils.uploads(tempImageList, new QiniuUtils.ListBack() {
                    @Override
                    public void complete(List<String> key) {
                        // A null key list counts as a failed upload: the dialog is closed and
                        // nothing is saved.
                        if (key == null) {
                            //网络不通
                            context.dismissLoadingDialog();
                            showMessage("网络错误，请重新提交");
                        } else {
                            // Kept URLs come first, then each uploaded key behind the fixed image
                            // host prefix H, all joined by commas. Old [u1,u2] with keys [k1,k2]
                            // gives u1,u2,Hk1,Hk2; with no old photos the first key gets no
                            // leading comma.
                            String list_image = "";
                            for (int a = 0; a < oldImageList.size(); a++) {
                                if (a == 0) {
                                    list_image += oldImageList.get(a);
                                } else {
                                    list_image += "," + oldImageList.get(a);
                                }
                            }
                            for (int i = 0; i < key.size(); i++) {
                                String _url = "http://images.shop.example/";
                                if (oldImageList.size() > 0 && i == 0) {
                                    list_image += "," + _url + key.get(i);
                                } else if (oldImageList.size() == 0 && i == 0) {
                                    list_image += _url + key.get(i);
                                } else {
                                    list_image += "," + _url + key.get(i);
                                }
                            }
                            //请求
                            setShopStoreDetails(shopNameStr, shopAddressStr,
                                    shopAddressDetailStr, list_image, catId,
                                    shopPhoneStr, shopMessageStr,
                                    shopWifiAccountStr, shopWifiPasswordStr,
                                    mPtInvoice, areaId,
                                    StringUtil.toString(lng), StringUtil.toString(lat));
                        }
                    }
                });
            } else {
                // Same join with only the kept URLs, so [u1,u2] gives u1,u2.
                String list_image = "";
                for (int i = 0; i < oldImageList.size(); i++) {
                    if (i == 0) {
                        list_image += oldImageList.get(i);
                    } else {
                        list_image += "," + oldImageList.get(i);
                    }
                }
                //请求
                setShopStoreDetails(shopNameStr, shopAddressStr,
                        shopAddressDetailStr, list_image, catId,
                        shopPhoneStr, shopMessageStr,
                        shopWifiAccountStr, shopWifiPasswordStr,
                        mPtInvoice, areaId,
                        StringUtil.toString(lng), StringUtil.toString(lat));
            }
        }
    }

    /**
     * 添加图片回调接口
     */
    private ProductImageLayout.AddImageCallback addImageCallback = new ProductImageLayout.AddImageCallback() {
        @Override
        public void addImage() {
            // The selector opens only if all three permissions are already granted; otherwise they
            // are requested with code 0 and no selector opens in this call.
            if (ContextCompat.checkSelfPermission(ShopManageActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(ShopManageActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(ShopManageActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                // The pick comes back in onActivityResult under request code 2001.
                MultiImageSelector.create()
                        .count(1)
                        .showCamera(true)
                        .single()
                        .start(context, 2001);
            } else {
                ActivityCompat.requestPermissions(ShopManageActivity.this, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA}, 0);
            }
        }
    };

    /**
     * 获取门店详情
     */
    private void getShopStoreDetails() {
        showLoadingDialog();
        // The token is read from Hawk with an empty default; on failure only the dialog closes and
        // the form keeps its defaults.
        Http.http.createApi(ShopManageApi.class)
                .getShopStoreDetails(Hawk.get("user_token", ""))
                .enqueue(new CallBack<GetShopStoreDetailsDto>() {
                    @Override
                    public void success(GetShopStoreDetailsDto response) {
                        dismissLoadingDialog();
                        initUI(response);
                    }

                    @Override
                    public void fail(int errorType) {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * 修改门店详情
     */
    private void setShopStoreDetails(String shop_name,
                                     String shop_area,
                                     String shop_addr,
                                     String list_image,
                                     int cat_id,
                                     String mobile,
                                     String shop_descript,
                                     String wifi_account,
                                     String wifi_password,
                                     int pt_invoice,
                                     int area_id,
                                     String longitude,
                                     String latitude) {
        // Shows the loading dialog again even when called from the upload callback, where it is
        // still up; both outcomes below dismiss it.
        showLoadingDialog();
        Http.http.createApi(ShopManageApi.class)
                .setShopStoreDetails(
                        Hawk.get("user_token", ""),
                        shop_name,
                        shop_area,
                        shop_addr,
                        list_image,
                        cat_id,
                        mobile,
                        shop_descript,
                        wifi_account,
                        wifi_password,
                        pt_invoice,
                        area_id,
                        longitude,
                        latitude
                )
                .enqueue(new CallBack<Object>() {
                    @Override
                    public void success(Object response) {
                        dismissLoadingDialog();
                        showMessage("修改成功");
                        // The refresh event is posted before finish; on fail the screen stays open
                        // with the entered values.
                        EventBus.getDefault().post(new MessageEvent<>(EventBusConstants.BSS_MAIN_REFRESH));
                        finish();
                    }

                    @Override
                    public void fail(int errorType) {
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    protected void onEventComing(MessageEvent eventCenter) {
        super.onEventComing(eventCenter);

        // Event 50013 carries a GetShopBusinessTypeListDto whose id becomes catId and whose name
        // is shown, which lets sendRequest pass its catId check.
        if (eventCenter.getEventCode() == 50013) {
            GetShopBusinessTypeListDto dto = (GetShopBusinessTypeListDto) eventCenter.getData();

            catId = dto.getId();
            shopType.setText(dto.getCat_name());
        }
    }
}
