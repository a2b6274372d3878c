/*
 * Shows one BssSkuView row per SKU of a PostGoodInfoDto, then validates each row's prices, stock
 * and barcode before passing the updated DTO to ProductStepFiveActivity with the same type. open
 * sends the DTO as JSON plus a type, and onGetBundle parses them back. init regenerates the SKU
 * list with BssSkuUtil.run from the spec list and, for types 18 and 19, carries ids and values
 * over from the previous SKUs. It also prefills barcodes with the code from Hawk. onClick matches
 * rows to SKUs by index, which relies on init adding one row per SKU in list order.
 */
package com.zallavan.business.activity.business.main.product;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.goodmanager.PostGoodInfoDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.JsonUtil;
import com.zallavan.business.utils.BssSkuUtil;
import com.zallavan.business.utils.EventBusConstants;
import com.zallavan.business.widget.BssSkuView;
import com.library.activity.BasicActivity;
import com.library.dto.MessageEvent;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductStepFourActivity extends BaseActivity {


    @InjectView(R.id.activity_title)
    TextView activityTitle;

    private PostGoodInfoDto postGoodInfoDto;

    /**
     * Holds the SKUs as received, filled only for types 18 and 19, so their ids and values survive
     * regeneration in init.
     */
    private List<PostGoodInfoDto.SkuDescDto> tempSkuDescList = new ArrayList<>();

    /**
     * Defaults to 17 when no "type" extra is given; 18 and 19 select the edit paths in init.
     */
    private int mType = 17;
    /**
     * Filled from BARCODE_TRANSMIT_PRODUCTFOUR events.
     */
    private String mBarcode_transmit_productfour; //码数，条码数

    /**
     * The DTO travels as a JSON string under "PostGoodDtoJson", the same key onGetBundle parses.
     */
    public static void open(BasicActivity context, int updateProduct, PostGoodInfoDto postGoodDto) {

        Bundle bundle = new Bundle();
        String postGoodsDtoJson = JsonUtil.toJson(postGoodDto);
        bundle.putString("PostGoodDtoJson", postGoodsDtoJson);
        bundle.putInt("type", updateProduct);

        context.startActivity(bundle, ProductStepFourActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A null bundle leaves postGoodInfoDto null and mType at 17.
        if (bundle != null) {
            String postGoodsDtoJson = bundle.getString("PostGoodDtoJson");
            postGoodInfoDto = JsonUtil.fromJson(postGoodsDtoJson, PostGoodInfoDto.class);
            mType = bundle.getInt("type", 17);
        }
    }

    @OnClick(R.id.next_step)
    public void onClick() {

        boolean isCheck = true;

        // temp is a new list but holds the same SkuDescDto objects, so the setters below change
        // the DTO's entries directly.
        List<PostGoodInfoDto.SkuDescDto> temp = new ArrayList<>();
        temp.addAll(postGoodInfoDto.getSku_desc());

        for (int i = 0; i < itemLayout.getChildCount(); i++) {
            BssSkuView child = (BssSkuView) itemLayout.getChildAt(i);
            String skuName = child.getTitle();

            // Commas are stripped first, so "1,299.00" becomes "1299.00" before checking and
            // storing.
            String platformPrice = child.platformPrice().replaceAll(",", "");
            String originPrice = child.originPrice().replaceAll(",", "");
            String stockPrice = child.stockPrice().replaceAll(",", "");

            String stock = child.stock();
            String bocr = child.barcode();

            //check code

            if (!CheckUtil.checkIsGoal(originPrice)) {
                showMessage("请正确填写 " + skuName + " 的原价");
                isCheck = false;
                break;
            } else {
                if (StringUtil.toDouble(originPrice) == 0) {
                    showMessage(skuName + " 的市场价金额需大于0元");
                    isCheck = false;
                    break;
                }
            }

            if (!CheckUtil.checkIsGoal(platformPrice)) {
                showMessage("请正确填写 " + skuName + " 的销售价");
                isCheck = false;
                break;
            } else {
                if (StringUtil.toDouble(platformPrice) == 0) {
                    showMessage(skuName + " 的销售价金额需大于0元");
                    isCheck = false;
                    break;
                }
            }


            if (!CheckUtil.checkIsGoal(stockPrice)) {
                showMessage("请正确填写 " + skuName + " 的进货价");
                isCheck = false;
                break;
            } else {
                if (StringUtil.toDouble(stockPrice) == 0) {
                    showMessage(skuName + " 的进货价金额需大于0元");
                    isCheck = false;
                    break;
                }
            }

            if (CheckUtil.isNull(stock)) {
                showMessage("请正确填写" + skuName + "的库存量");
                isCheck = false;
                break;
            } else {
                // Stock is parsed as an int, and 0 is rejected as needing at least one item.
                if (StringUtil.toInt(stock) == 0) {
                    showMessage(skuName + " 的库存需至少有1件");
                    isCheck = false;
                    break;
                }
            }

            if (CheckUtil.isNull(bocr)) {
                showMessage("请填写条形码");
                isCheck = false;
                break;
            }

            // Reached only after all five checks pass for row i. Prices are stored as comma-free
            // text and stock as an int.
            temp.get(i).setCostPrice(stockPrice);
            temp.get(i).setPrice(platformPrice);
            temp.get(i).setMktPrice(originPrice);
            temp.get(i).setStore(StringUtil.toInt(stock));
            temp.get(i).setBarcode(bocr);
        }

        // Step five opens only when no row failed, and it receives the same mType.
        if (isCheck) {
            postGoodInfoDto.setSku_desc(temp);
            ProductStepFiveActivity.open(context, mType, postGoodInfoDto);
        }

    }

    @InjectView(R.id.item_layout)
    LinearLayout itemLayout;


    @Override
    protected int getViewId() {
        return R.layout.activity_product_step_four;
    }

    @Override
    protected void init() {
        // Type 18 always sets the edit title, while type 19 sets it only when the SKU or spec list
        // is non-empty.
        if (mType == 18) {
            activityTitle.setText("编辑商品");
        } else if (mType == 19) {
            if (postGoodInfoDto.getSku_desc().size() != 0 || postGoodInfoDto.getSpec_desc().size() != 0) {
                activityTitle.setText("编辑商品");
            }
        }
        // For types 18 and 19, the current SKUs are moved to tempSkuDescList and the DTO's list is
        // emptied before BssSkuUtil.run receives the spec list and the empty SKU list.
        if (mType == 19 || mType == 18) {
            tempSkuDescList.clear();
            tempSkuDescList.addAll(postGoodInfoDto.getSku_desc());
            postGoodInfoDto.getSku_desc().clear();
        }
        BssSkuUtil.run(postGoodInfoDto.getSpec_desc(), postGoodInfoDto.getSku_desc(), 0, null);

        // Holds the code stored by ProductManageActivity when a scan lookup fails, or an empty
        // string if none was stored.
        String productCode = Hawk.get("product_code", "");  //扫描得到的条形码
        for (int i = 0; i < postGoodInfoDto.getSku_desc().size(); i++) {
            // Ids are copied by position only where both lists have an entry. For example, 4 new
            // SKUs and 2 old ones means only the first 2 get the old spec value ids and sku ids.
            if (postGoodInfoDto.getSku_desc().size() > i && tempSkuDescList.size() > i) {
                postGoodInfoDto.getSku_desc().get(i).setSpecValueIDS(tempSkuDescList.get(i).getSpecValueIDS());
                postGoodInfoDto.getSku_desc().get(i).setSkuId(tempSkuDescList.get(i).getSkuId());
            }
        }

        for (PostGoodInfoDto.SkuDescDto entity : postGoodInfoDto.getSku_desc()) {
            BssSkuView skuView = new BssSkuView(context);
            skuView.setTitle(entity.getSpecInfo());


            // The row is prefilled from each old SKU whose spec value ids match, so the last match
            // wins. Prices pass through double and back to text.
            for (PostGoodInfoDto.SkuDescDto skuDescEntity : tempSkuDescList) {
                if (CheckUtil.checkEquels(skuDescEntity.getSpecValueIDS(), entity.getSpecValueIDS())) {
                    skuView.setStock(StringUtil.toString(skuDescEntity.getStore()));
                    skuView.setOriginPrice(StringUtil.toString(StringUtil.toDouble(skuDescEntity.getMktPrice())));
                    skuView.setPlatformPrice(StringUtil.toString(StringUtil.toDouble(skuDescEntity.getPrice())));
                    skuView.setStockPrice(StringUtil.toString(StringUtil.toDouble(skuDescEntity.getCostPrice())));

                    skuView.setStockPrice(StringUtil.toString(StringUtil.toDouble(skuDescEntity.getCostPrice())));
                    skuView.setBarcode(StringUtil.toString(skuDescEntity.getBarcode()));
                }

            }
            // For types 17 and 19, the scanned code replaces any barcode copied above; type 18
            // keeps the old one.
            if (mType == 19 || mType == 17) {
                skuView.setBarcode(productCode); //填入扫描的条形码
            }

            // Rows are appended in SKU list order, which onClick uses to pair row i with SKU i.
            itemLayout.addView(skuView);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // BSS_ACTIVITY_FINISH closes this step, and a barcode event stores its data as a String.
        if (event.getEventCode() == EventBusConstants.BSS_ACTIVITY_FINISH) {
            finish();
        }else if (event.getEventCode() == EventBusConstants.BARCODE_TRANSMIT_PRODUCTFOUR){
            mBarcode_transmit_productfour = (String)event.getData();
        }
    }
}
