/*
 * Runs the last step of entering a product: price, market and cost price, stock, barcode, delivery
 * options, on-sale state and two commission amounts. It then either publishes a new product or
 * updates an existing one. open packs the product draft as JSON with a mode number, onGetBundle
 * restores both, and init prefills and shows or hides sections by mode. Delivery choices return
 * from two child screens through onActivityResult and are kept in shared fields that the submit
 * methods read. On complete, the input is validated, local images are uploaded, the image list is
 * rebuilt and the add or edit API is called; on success, events are posted and the screen closes.
 */
package com.zallavan.business.activity.business.main.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.adapter.MSpinnerAdapter;
import com.zallavan.business.api.GoodManageApi;
import com.zallavan.business.api.ShopManageApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.goodmanager.PostGoodInfoDto;
import com.zallavan.business.dto.shopmanage.GetPostageListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.JsonUtil;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.EventBusConstants;
import com.zallavan.business.utils.NumberUtil;
import com.zallavan.business.utils.QiniuUtils;
import com.library.activity.BasicActivity;
import com.library.dto.MessageEvent;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProductStepFiveActivity extends BaseActivity {
    /**
     * Holds the product draft from the earlier steps, rebuilt from the launch bundle. It stays
     * null if no bundle arrives, and the methods below call it without a null check.
     */
    private PostGoodInfoDto postGoodInfoDto;
    /**
     * True when express mailing is among the chosen delivery methods. While it is true, both
     * submit paths refuse to proceed until deliveryTmplId is set.
     */
    private boolean expressDelivery;
    /**
     * Boxed so that null can mean "no template" and be sent as such. Both submit paths set it to
     * null before sending whenever express is off.
     */
    private Integer deliveryTmplId;
    /**
     * Besides being a request code, 17 is also the default value of mType, so a launch with no
     * type behaves like the 17 mode.
     */
    public static final int DELIVERY_REQUEST = 17;//快递运费模板
    /**
     * Serves both as the request code for the delivery-method screen and as an accepted mode value
     * in init.
     */
    public static final int DELIVERY_TYPE_REQUEST = 34;//设置配送方式

    @InjectView(R.id.send_type)
    TextView sendType;
    @InjectView(R.id.mail_model)
    TextView mailModel;
    @InjectView(R.id.invoice_spinner)
    AppCompatSpinner invoiceSpinner;
    @InjectView(R.id.product_show_number)
    EditText productShowNumber;//货品编号
    @InjectView(R.id.barcode)
    EditText barcode;//商品条形码
    @InjectView(R.id.platform_price)
    EditText platformPrice;
    @InjectView(R.id.market_price)
    EditText market_price;//商品市场价
    @InjectView(R.id.stock)
    EditText stock;
    @InjectView(R.id.cost_price)
    EditText costPrice;
    @InjectView(R.id.ll_module_default)
    LinearLayout ll_module_default;
    @InjectView(R.id.rl_isonsale)
    RelativeLayout rl_isonsale;
    @InjectView(R.id.iv_isonsale)
    ImageView iv_isonsale;
    @InjectView(R.id.et_one_level_percentage_money)
    EditText et_one_level_percentage_money;//一级提成金额(店内营业员)
    @InjectView(R.id.et_two_level_percentage_money)
    EditText et_two_level_percentage_money;//二级提成金额(营业员工号)

    @InjectView(R.id.ll_pecentage_money)
    LinearLayout ll_pecentage_money;//提成金额父布局

    /**
     * Toggled only by tapping iv_isonsale. It is sent as is_onsale by the add path only; the
     * update call does not carry it.
     */
    private int mIsOnSale = 0;//0:上架 1:下架

    /**
     * Flags of 0 or 1 for self-pickup and home delivery. They are sent as can_ziti and free_post,
     * are set from the draft in init, and are reset in onActivityResult.
     */
    private int ziqu = 0, freeDeliver = 0;

    /**
     * The draft travels as a JSON string in the bundle. The type argument becomes mType: 18 edits
     * an existing product, and every other value publishes a new one when complete is pressed.
     */
    public static void open(BasicActivity context, int type, PostGoodInfoDto postGoodInfoDto) {
        Bundle bundle = new Bundle();
        bundle.putString("postGoodInfoDtoJson", JsonUtil.toJson(postGoodInfoDto));
        bundle.putInt("type", type);
        context.startActivity(bundle, ProductStepFiveActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // With a null bundle, both the draft and mType keep their defaults, which are null and 17.
        if (null != bundle) {
            postGoodInfoDto = JsonUtil.fromJson(bundle.getString("postGoodInfoDtoJson"), PostGoodInfoDto.class);
            // mType is declared further down, but field initializers run at construction, before
            // this callback. The default of 17 is therefore in place first and only replaced here.
            mType = bundle.getInt("type", DELIVERY_REQUEST);
        }
    }

    @Override
    protected int getViewId() {
        // Layout resource that supplies every id bound by the view injector.
        return R.layout.activity_product_step_five;
    }

    private int mType = DELIVERY_REQUEST;

    @Override
    protected void init() {
        // Each price and commission input is limited through NumberUtil.setRegion to a range of 0
        // to 1000000.
        NumberUtil.setRegion(platformPrice, 0d, 1000000d);
        NumberUtil.setRegion(market_price, 0d, 1000000d);
        NumberUtil.setRegion(costPrice, 0d, 1000000d);
        NumberUtil.setRegion(et_one_level_percentage_money, 0d, 1000000d);//一级提成金额(店内营业员)
        NumberUtil.setRegion(et_two_level_percentage_money, 0d, 1000000d);//二级提成金额(营业员工号)

        // A stored product code, empty if none is stored. It prefills the barcode only in modes 17
        // and 34; modes 18 and 19 use the draft's own barcode.
        String productCode = Hawk.get("product_code", "");

        //发票
        invoiceSpinner.setAdapter(new MSpinnerAdapter(Arrays.asList(getResources().getStringArray(R.array.invoice_type))));
        //18: 编辑已有商品
        if (mType != 19 && mType != 18) {
            // Only types 17 and 34 can reach this block, because the outer condition already
            // excludes 19.
            if (mType == 19 || mType == 17 || mType == DELIVERY_TYPE_REQUEST) {
                // In modes 17 and 34, the on-sale toggle and the commission block are shown. The
                // barcode and default-price block appear only when the draft has no specs, because
                // with specs each SKU carries its own values.
                rl_isonsale.setVisibility(View.VISIBLE);
                barcode.setText(productCode);
                //无规格时显示条形码与默认价格
                if (postGoodInfoDto.getSpec_desc().size() == 0) {
                    barcode.setVisibility(View.VISIBLE);
                    ll_module_default.setVisibility(View.VISIBLE);
                } else {
                    barcode.setVisibility(View.GONE);
                    ll_module_default.setVisibility(View.GONE);
                }
                ll_pecentage_money.setVisibility(View.VISIBLE);
            }
        } else {
            //选择配送方式初始化
            if (postGoodInfoDto.getFree_post() == 1) {
                // Modes 18 and 19 rebuild the delivery label from the draft. Each flag equal to 1
                // appends its word and copies the flag, so a draft with free_post 1 and can_ziti 1
                // gives a label with both words and sets freeDeliver and ziqu to 1.
                sendType.append("送货上门 ");
                freeDeliver = postGoodInfoDto.getFree_post();
            }
            if (postGoodInfoDto.getCan_ziti() == 1) {
                sendType.append("自取 ");
                ziqu = postGoodInfoDto.getCan_ziti();
            }
            // A nonzero template id in the draft means express is on. Restoring deliveryTmplId
            // here lets the submit check pass without choosing the template again.
            if (postGoodInfoDto.getDelivery_tmpl_id() != 0) {
                sendType.append("快递邮寄");
                expressDelivery = true;
                deliveryTmplId = postGoodInfoDto.getDelivery_tmpl_id();
                mailModel.setText(postGoodInfoDto.getDeliveryTmplName());
            }
            // The template row is visible only while express is chosen. This rule is applied again
            // in onActivityResult.
            if (expressDelivery) {
                mailModel.setVisibility(View.VISIBLE);
            } else {
                mailModel.setVisibility(View.GONE);
            }

            //商品信息初始化
            platformPrice.setText("" + postGoodInfoDto.getPrice());
            // Concatenating with "" turns each draft value into its text form for the input.
            // goodsUpdate later reads these fields back.
            market_price.setText("" + postGoodInfoDto.getMkt_price());
            costPrice.setText("" + postGoodInfoDto.getCost_price());
            stock.setText("" + postGoodInfoDto.getStore());

            //无规格时显示条形码与默认价格
            if (postGoodInfoDto.getSpec_desc().size() == 0) {
                barcode.setVisibility(View.VISIBLE);
                // When there are no specs, the barcode comes from the draft itself rather than
                // from the stored product code.
                barcode.setText(postGoodInfoDto.getBarcode());
                ll_module_default.setVisibility(View.VISIBLE);
            } else {
                barcode.setVisibility(View.GONE);
                ll_module_default.setVisibility(View.GONE);
            }
            // Commission fields are hidden for type 18, as goodsUpdate never reads them; type 19
            // publishes through goodsAdd and needs them.
            ll_pecentage_money.setVisibility(mType == 19 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    @OnClick({R.id.send_type, R.id.mail_model, R.id.iv_isonsale, R.id.complete})
    public void onClick(View v) {
        // A single handler serves all four views bound in the injector and chooses its action by
        // view id.
        switch (v.getId()) {
            case R.id.send_type:
                // No extras are passed. The chosen methods come back in onActivityResult under
                // DELIVERY_TYPE_REQUEST.
                startForResult(null, DELIVERY_TYPE_REQUEST, DeliveryTypeActivity.class);
                break;
            case R.id.mail_model:
                // The chosen template comes back in onActivityResult under DELIVERY_REQUEST.
                startForResult(null, DELIVERY_REQUEST, FreightTemplateActivity.class);
                break;
            case R.id.iv_isonsale:
                // Flips between 0 and 1 and swaps the icon to match, so 0 shows the on icon and 1
                // the off icon. Any other value is left unchanged.
                switch (mIsOnSale) {
                    case 0:
                        iv_isonsale.setImageResource(R.drawable.offx);
                        mIsOnSale = 1;
                        break;
                    case 1:
                        iv_isonsale.setImageResource(R.drawable.onx);
                        mIsOnSale = 0;
                        break;
                }
                break;
            case R.id.complete://完成
                // Only mode 18 updates. Modes 17, 19, 34 and any other value go to goodsAdd.
                if (mType == 18) {
                    goodsUpdate();//更新商品
                } else {
                    goodsAdd();//发布商品
                }
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled screen or a missing intent leaves every delivery field as it was.
        if (Activity.RESULT_OK != resultCode || null == data) return;
        switch (requestCode) {
            case DELIVERY_REQUEST://运费模板
                // The template comes back as JSON under the DeliveryTmplDto key. If it parses to
                // null, the previous template id and name stay.
                GetPostageListDto dto = JsonUtil.fromJson(data.getStringExtra("DeliveryTmplDto"), GetPostageListDto.class);
                if (dto != null) {
                    deliveryTmplId = dto.getId();
                    mailModel.setText(dto.getName());
                }
                break;
            case DELIVERY_TYPE_REQUEST:
                // All delivery state is cleared before the new choices are applied, so options the
                // user deselected don't linger. For example, if only ZI_QU is true, the label
                // holds just the pickup word, ziqu is 1, and freeDeliver and expressDelivery are 0
                // and false.
                sendType.setText("");
                freeDeliver = 0;
                ziqu = 0;
                expressDelivery = false;
                if (data.getBooleanExtra("MAIL", false)) {
                    sendType.append("快递邮寄 ");
                    expressDelivery = true;
                }
                if (data.getBooleanExtra("FREE_DELIVER", false)) {
                    sendType.append("送货上门 ");
                    freeDeliver = 1;
                }
                if (data.getBooleanExtra("ZI_QU", false)) {
                    sendType.append("自取 ");
                    ziqu = 1;
                }
                if (expressDelivery) {
                    mailModel.setVisibility(View.VISIBLE);
                } else {
                    mailModel.setVisibility(View.GONE);
                    // Only the shown name is cleared here; deliveryTmplId keeps its value. Both
                    // submit paths set it to null before sending when express is off.
                    mailModel.setText("");//清空模板
                }
                break;
        }
    }

    /**
     * Written in goodsAdd and read later inside the upload callback, after goodsAdd has returned.
     */
    private String onePrice, twoPrice;

    /**
     * 商品添加
     */
    private void goodsAdd() {
        // The delivery label serves only as an emptiness check: an empty label means no delivery
        // method was chosen.
        String sendTypeStr = sendType.getText().toString().trim();//配送方式
        String platformPriceStr = null, marketPrice = null, costPriceStr = null, stockStr = null;

        //三类必填项
        if (postGoodInfoDto.getSpec_desc().size() > 0) {
            // When there are specs, prices and stock come from the first SKU and the on-screen
            // inputs are ignored. Commas are removed so that text like "1,200.00" parses as
            // 1200.00.
            platformPriceStr = postGoodInfoDto.getSku_desc().get(0).getPrice().replaceAll(",", "");//商城价格
            marketPrice = postGoodInfoDto.getSku_desc().get(0).getMktPrice().replaceAll(",", "");//市场售价
            costPriceStr = postGoodInfoDto.getSku_desc().get(0).getCostPrice().replaceAll(",", "");//成本价
            stockStr = postGoodInfoDto.getSku_desc().get(0).getStore() + "";//库存
        } else {
            // When there are no specs, prices and stock come from the inputs. Commas are removed
            // for the same BigDecimal parsing.
            platformPriceStr = platformPrice.getText().toString().trim().replaceAll(",", "");//商城价格
            marketPrice = market_price.getText().toString().trim().replaceAll(",", "");//市场售价
            costPriceStr = costPrice.getText().toString().trim().replaceAll(",", "");//成本价
            stockStr = stock.getText().toString().trim();//库存
            // Checks run in order and stop at the first failure. Prices count as zero by value, so
            // "0.0" is caught too; stock only by the exact text "0".
            if (StringUtil.isEmpty(marketPrice)) {
                showMessage("请输入正确的市场价");
                return;
            } else if (new BigDecimal(marketPrice).compareTo(BigDecimal.ZERO) == 0) {
                showMessage("市场价金额需大于0元");
                return;
            } else if (StringUtil.isEmpty(platformPriceStr) ) {
                showMessage("请输入正确的销售价");
                return;
            } else if (new BigDecimal(platformPriceStr).compareTo(BigDecimal.ZERO) == 0) {
                showMessage("销售价金额需大于0元");
                return;
            } else if (StringUtil.isEmpty(costPriceStr) ) {
                showMessage("请输入正确的进货价金额");
                return;
            } else if (new BigDecimal(costPriceStr).compareTo(BigDecimal.ZERO) == 0) {
                showMessage("进货价金额需大于0元");
                return;
            } else if (StringUtil.isEmpty(stockStr)) {
                showMessage("请输入库存数");
                return;
            } else if ("0".equals(stockStr)) {
                showMessage("库存需至少有1件");
                return;
            }
        }

        //店内营业员提成金额
        onePrice = et_one_level_percentage_money.getText().toString().trim();
        //营业工号提成金额
        twoPrice = et_two_level_percentage_money.getText().toString().trim();
        // The branches run in order, and only the last one reaches the upload, so any failed check
        // ends at its message. compareTo returning 1 means greater than: with a sale price of 100,
        // a commission of 120 is rejected and a commission of exactly 100 passes.
        if (StringUtil.isEmpty(onePrice)) {
            showMessage("店内营业员提成金额不能为0");
        } else if (new BigDecimal(onePrice).compareTo(new BigDecimal("0")) == 0) {
            showMessage("店内营业员提成金额不能为0");
        } else if (StringUtil.isEmpty(twoPrice)) {
            showMessage("营业员工号提成金额不能为0");
        } else if (new BigDecimal(twoPrice).compareTo(new BigDecimal("0")) == 0) {
            showMessage("营业员工号提成金额不能为0");
        } else if (new BigDecimal(onePrice).compareTo(new BigDecimal(platformPriceStr)) == 1) {
            showMessage("店内营业员提成金额不能大于销售价格" + platformPriceStr + "元");
        } else if (new BigDecimal(twoPrice).compareTo(new BigDecimal(platformPriceStr)) == 1) {
            showMessage("营业员工号提成金额不能大于销售价格" + platformPriceStr + "元");
        } else if (CheckUtil.isNull(sendTypeStr)) {
            showMessage("请选择配送方式");
            return;
        } else if (expressDelivery && deliveryTmplId == null) {
            showMessage("请选择运费模板");
        } else {
            // Final copies let the anonymous upload callback capture the chosen values.
            final String finalMarketPriceS = marketPrice;
            final String finalPlatformPriceStr = platformPriceStr;
            final String finalCostPriceStr = costPriceStr;
            final String finalStockStr = stockStr;
            // Drops a template id left from an earlier express choice, for example when the user
            // picked a template and then switched to pickup only.
            if (!expressDelivery) {
                deliveryTmplId = null;
            }
            String barcodeStr = barcode.getText().toString().trim();
            // A barcode is required only without specs. With specs, the empty text is still stored
            // into the draft.
            if (postGoodInfoDto.getSpec_desc().size() == 0 && CheckUtil.isNull(barcodeStr)) {
                showMessage("请输入条形码");
            } else {
                postGoodInfoDto.setBarcode(barcodeStr);
                // Collects the images that are not yet URLs, meaning local files, for upload.
                // Entries that are already URLs are reused as they are.
                final List<String> datas = new ArrayList<>();
                for (String images : postGoodInfoDto.getList_image()) {
                    if (!CheckUtil.checkURL(images)) {
                        datas.add(images);
                    }
                }
                showLoadingDialog();//上传图片
                // The callback relies on key holding one upload key per entry in datas, in the
                // same order.
                QiniuUtils.uploads(datas, new QiniuUtils.ListBack() {
                    @Override
                    public void complete(List<String> key) {
                        String default_image = "", list_image = "";
                        List<String> images = postGoodInfoDto.getList_image();
                        // Rebuilds a comma-joined list in the original order: a URL is kept, and a
                        // local image becomes the image-host prefix plus the next key. For [URL A,
                        // local B, local C] with keys [k1, k2], the result is A, prefix+k1,
                        // prefix+k2, and the default image is A.
                        for (int i = 0; i < images.size(); i++) {
                            String imag = images.get(i);
                            if (CheckUtil.checkURL(imag)) {
                                if (i == 0) {
                                    default_image = imag;
                                }
                                list_image += imag;
                            } else {
                                if (i == 0) {
                                    default_image = "http://images.shop.example/" + key.get(0);
                                }
                                list_image += "http://images.shop.example/" + key.get(0);
                                // Taking keys from the front means the next local image uses the
                                // next key. This empties the list passed in by the callback.
                                key.remove(0);
                            }
                            // A comma goes between items only, with none after the last.
                            if (i != images.size() - 1) {
                                list_image += ",";
                            }
                        }

                        // Spec and SKU data are sent as JSON only when present; otherwise null is
                        // sent.
                        String specDescJson = null, skuDescJson = null;
                        if (postGoodInfoDto.getSpec_desc().size() > 0) {
                            specDescJson = JsonUtil.toJson(postGoodInfoDto.getSpec_desc());
                        }
                        if (postGoodInfoDto.getSku_desc().size() > 0) {
                            skuDescJson = JsonUtil.toJson(postGoodInfoDto.getSku_desc());
                        }

                        // Converts the validated strings at send time: prices and commissions to
                        // BigDecimal, and stock with parseInt.
                        manuallyAddGoods(postGoodInfoDto.getTitle(), new BigDecimal(onePrice), new BigDecimal(twoPrice), new BigDecimal(finalPlatformPriceStr),
                                new BigDecimal(finalCostPriceStr), new BigDecimal(finalMarketPriceS), ziqu,
                                freeDeliver, mIsOnSale, Integer.parseInt(finalStockStr), default_image,
                                list_image, postGoodInfoDto.getCat_id(), deliveryTmplId,
                                postGoodInfoDto.getBarcode(), postGoodInfoDto.getItem_desc(), specDescJson, skuDescJson);
                    }
                });
            }
        }
    }

    /**
     * 手动添加商品
     */
    private void manuallyAddGoods(String title, BigDecimal one_level_brokerage, BigDecimal two_level_brokerage,
                                  BigDecimal price, BigDecimal cost_price, BigDecimal mkt_price,
                                  int can_ziti, int free_post, int is_onsale,
                                  int store, String default_image, String list_image, int cat_id,
                                  Integer deliveryTmplId, String barcode, String item_desc,
                                  String spec_desc, String sku_des) {
        // Sends the stored user token, or an empty string if none is stored, along with every
        // field of the new product.
        Http.http.createApi(GoodManageApi.class).manuallyAddGoods(Hawk.get("user_token", ""), title, one_level_brokerage, two_level_brokerage, price, cost_price, mkt_price,
                can_ziti, free_post, is_onsale, store, default_image, list_image, cat_id,
                deliveryTmplId, barcode, item_desc, spec_desc, sku_des)
                .enqueue(new CallBack<Object>() {
                    @Override
                    public void success(Object data) {
                        dismissLoadingDialog();
                        showMessage("添加商品成功");
                        // Posts two events, one to finish the earlier step screens and one to
                        // refresh the off-shelf product list, and then closes this screen.
                        EventBus.getDefault().post(new MessageEvent<>(EventBusConstants.BSS_ACTIVITY_FINISH));
                        EventBus.getDefault().post(new MessageEvent<>(EventBusConstants.BSS_GOOD_REFRESH, "off_shelf_refresh"));//发送消息
                        finish();
                    }

                    @Override
                    public void fail(int code) {
                        // On failure, only the dialog is closed. The screen stays open with its
                        // input, so the user can press complete again.
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * 商品更新
     */
    private void goodsUpdate() {
        // The update always reads the inputs, which init prefilled from the draft in mode 18.
        String platformPriceStr = platformPrice.getText().toString().trim().replaceAll(",", "");
        String marketPrice = market_price.getText().toString().trim().replaceAll(",", "");
        String costPriceStr = costPrice.getText().toString().trim().replaceAll(",", "");
        String stockStr = stock.getText().toString().trim();

        // Stock and prices are checked only when there are no specs. The price fields are read from
        // the inputs either way.
        if (postGoodInfoDto.getSpec_desc().size() == 0) {
            // Unlike goodsAdd, this path checks stock first and never tests the prices for zero.
            if (CheckUtil.isNull(stockStr)) {
                showMessage("请输入库存数");
                return;
            } else if (StringUtil.toInt(stockStr) == 0) {
                showMessage("库存需至少有1件");
                return;
            } else if (CheckUtil.isNull(marketPrice)) {
                showMessage("请输入正确的市场价");
                return;
            } else if (CheckUtil.isNull(platformPriceStr)) {
                showMessage("请输入正确的销售价");
                return;
            } else if (CheckUtil.isNull(costPriceStr)) {
                showMessage("请输入正确的进货价金额");
                return;
            }
        }
        // No commission checks run here; the update call sends no commission amounts.
        if (expressDelivery && deliveryTmplId == null) {
            showMessage("请选择运费模板");
        } else {
            if (!expressDelivery) {
                deliveryTmplId = null;
            }
            String barcodeStr = barcode.getText().toString().trim();

            // As in goodsAdd, a barcode is required only when there are no specs.
            if (postGoodInfoDto.getSpec_desc().size() == 0 && CheckUtil.isNull(barcodeStr)) {
                showMessage("请输入条形码");
            } else {
                postGoodInfoDto.setBarcode(barcodeStr);
                final List<String> datas = new ArrayList<>();
                for (String images : postGoodInfoDto.getList_image()) {
                    if (!CheckUtil.checkURL(images)) {
                        datas.add(images);
                    }
                }

                // The dialog is shown before the upload and shown again in editorShopGoodsDetails.
                // It is closed once, in that call's callbacks.
                showLoadingDialog();
                QiniuUtils.uploads(datas, new QiniuUtils.ListBack() {
                    @Override
                    public void complete(List<String> key) {
                        String default_image = "", list_image = "";
                        List<String> images = postGoodInfoDto.getList_image();
                        // Builds the image list the same way as goodsAdd: URLs are kept, and each
                        // local image takes the next upload key in order.
                        for (int i = 0; i < images.size(); i++) {
                            String imag = images.get(i);
                            if (CheckUtil.checkURL(imag)) {
                                if (i == 0) {
                                    default_image = imag;
                                }
                                list_image += imag;
                            } else {
                                if (i == 0) {
                                    default_image = "http://images.shop.example/" + key.get(0);
                                }
                                list_image += "http://images.shop.example/" + key.get(0);
                                key.remove(0);
                            }
                            if (i != images.size() - 1) {
                                list_image += ",";
                            }
                        }

                        String specDescJson = null, skuDescJson = null;
                        if (postGoodInfoDto.getSpec_desc().size() > 0) {
                            specDescJson = JsonUtil.toJson(postGoodInfoDto.getSpec_desc());
                        }
                        if (postGoodInfoDto.getSku_desc().size() > 0) {
                            skuDescJson = JsonUtil.toJson(postGoodInfoDto.getSku_desc());
                        }

                        // itemId identifies the product to edit. The on-sale state and commissions
                        // are not part of this call.
                        editorShopGoodsDetails(postGoodInfoDto.getItemId(), postGoodInfoDto.getTitle(),
                                new BigDecimal(platformPriceStr), new BigDecimal(costPriceStr),
                                new BigDecimal(marketPrice), ziqu,
                                freeDeliver, Integer.parseInt(stockStr), default_image,
                                list_image, deliveryTmplId, postGoodInfoDto.getBarcode(),
                                postGoodInfoDto.getItem_desc(), specDescJson, skuDescJson);
                    }
                });

            }
        }
    }

    /**
     * 商品编辑
     */
    private void editorShopGoodsDetails(int itemId, String title, BigDecimal price, BigDecimal costPrice,
                                        BigDecimal mktPrice, int canZiti, int freePost,
                                        int store, String defaultImage, String listImage,
                                        Integer deliveryTmplId, String barcode, String itemDesc,
                                        String specDescJson, String skuDescJson) {
        showLoadingDialog();
        // Sends the user token and the edited fields of the existing product.
        Http.http.createApi(GoodManageApi.class).editorShopGoodsDetails(Hawk.get("user_token", ""), itemId, title, price, costPrice, mktPrice,
                canZiti, freePost, store, defaultImage, listImage, deliveryTmplId, barcode, itemDesc, specDescJson, skuDescJson)
                .enqueue(new CallBack<Object>() {
                    @Override
                    public void success(Object data) {
                        dismissLoadingDialog();
                        showMessage("修改商品成功");
                        // On success, posts the same finish and refresh events as the add path,
                        // then closes the screen.
                        EventBus.getDefault().post(new MessageEvent<>(EventBusConstants.BSS_ACTIVITY_FINISH));
                        EventBus.getDefault().post(new MessageEvent<>(EventBusConstants.BSS_GOOD_REFRESH, "off_shelf_refresh"));//发送消息
                        finish();
                    }

                    @Override
                    public void fail(int code) {
                        // On failure, only the dialog is closed, leaving the input in place for
                        // another try.
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * 获取邮寄模板
     */
    private void getDeliveryTmpl() {
        // Fetches page 1 of the shop's postage templates and shows the name of the one whose id
        // matches the draft's template id.
        showLoadingDialog();
        Http.http.createApi(ShopManageApi.class).getPostageList(Hawk.get("user_token", ""), 1).enqueue(new PageCallBack<List<GetPostageListDto>>() {
            @Override
            public void success(List<GetPostageListDto> getPostageListDtos, int page, int totalPage) {
                dismissLoadingDialog();
                // Stops at the first match. If nothing on the page matches, the template text is
                // left unchanged.
                for (GetPostageListDto dto : getPostageListDtos) {
                    if (dto.getId() == postGoodInfoDto.getDelivery_tmpl_id()) {
                        mailModel.setText(dto.getName());
                        break;
                    }
                }
            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
            }
        });
    }
}
