/*
 * Shows a restock form for one product spec, pre-filled from the server, and submits the restock
 * quantity, prices, commissions and delivery options. onPurchase starts it with the type, itemId
 * and skuId; onGetBundle stores them, init loads the info for skuId, and the response fills the
 * views and the delivery flags. Choosing a spec reloads the info for that spec, and the
 * delivery-type and freight-template screens return through onActivityResult to update the same
 * flags. next_step validates the form in goodsAdd and posts it with setShopGoodsComeInfo, which on
 * success posts EventBus events and closes the screen.
 */
package com.zallavan.business.activity.business.main.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.api.GoodManageApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.goodmanager.GetShopGoodsComeInfoDto;
import com.zallavan.business.dto.goodmanager.PostGoodInfoDto;
import com.zallavan.business.dto.shopmanage.GetPostageListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.JsonUtil;
import com.zallavan.business.utils.EventBusConstants;
import com.library.dto.MessageEvent;
import com.library.utils.CheckUtil;
import com.library.utils.LogUtil;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

/**
 * 进货
 */
public class PurchaseActivity extends BaseActivity {

    public static final String TYPE_KEY = "type_key";
    /**
     * Marks a launch through onPurchase; any other launch leaves type at 0, which hides the spec
     * chooser and makes next_step do nothing.
     */
    public static final int TYPE_PURCHASE = 1192737;//进货
    public int type;

    private String mSpecInfo;
    /**
     * Id returned by the spec chooser; this, not skuId, is the id submitted, and it stays 0 until
     * a spec is picked.
     */
    private int mSpecId;
    private String mStockStr;

    @InjectView(R.id.tv_product_name)
    TextView tv_product_name;//商品名称
    @InjectView(R.id.mk_price)
    TextView mk_price;//市场价
    @InjectView(R.id.sale_price)
    TextView sale_price;//平台价
    @InjectView(R.id.stock)
    EditText stock;//库存
    @InjectView(R.id.cost_price)
    TextView cost_price;//原价
    @InjectView(R.id.et_one_level_percentage_money)
    TextView et_one_level_percentage_money;//一级分销
    @InjectView(R.id.et_two_level_percentage_money)
    TextView et_two_level_percentage_money;//二级分销
    @InjectView(R.id.activity_title)
    TextView mTitle;//标题
    @InjectView(R.id.ll_chose_spec)
    LinearLayout mChooseSpec;//选择具体商品的布局
    @InjectView(R.id.tv_chose_name)
    TextView specInfoTv;//选择的具体商品
    @InjectView(R.id.send_type)
    TextView sendType;//配送方式(可多选)
    @InjectView(R.id.mail_model)
    TextView mailModel;//运费模板

    private GetShopGoodsComeInfoDto getShopGoodsComeInfoDto;
    /**
     * Spec id from the launch bundle, used only for the first info request in init.
     */
    private int skuId;//进货时的规格ID
    private int itemId;//选择规格时用
    private String price;
    private String costPrice;
    private String mktPrice;
    /**
     * The delivery flags below are sent with the submission; ziqu and freeDeliver hold 0 or 1, and
     * a deliveryTmplId of 0 means no template is chosen.
     */
    private boolean expressDelivery; //是否快递
    private int ziqu = 0;//是否支持自提
    private int freeDeliver = 0;//是否支持配送上门
    private int deliveryTmplId = 0;//运费模板ID
    private String oneLevelPrice;
    private String twoLevelPrice;

    public static final int DELIVERY_TYPE_REQUEST = 34;

    /**
     * Starts the activity in restock mode; itemId is later handed to the spec chooser, and skuId
     * picks the spec whose info loads first.
     */
    public static void onPurchase(Activity context, int itemId, int skuId) {
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, TYPE_PURCHASE);
        bundle.putInt("itemId", itemId);
        bundle.putInt("skuId", skuId);
        Intent intent = new Intent(context, PurchaseActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Passes the goods as JSON under PostGoodDtoJson with no type key, so the activity opens in
     * non-restock mode.
     */
    public static void open(BaseActivity context, PostGoodInfoDto postGoodInfoDto) {
        Bundle bundle = new Bundle();
        bundle.putString("PostGoodDtoJson", JsonUtil.toJson(postGoodInfoDto));
        context.startActivity(bundle, PurchaseActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Returns early when the launch intent carries no extras; otherwise the type and ids are
        // read from the bundle parameter.
        Bundle intent = getIntent().getExtras();
        if (intent == null) {
            return;
        }
        LogUtil.d(intent.toString());

        if (bundle.getInt(TYPE_KEY) == TYPE_PURCHASE) {
            type = TYPE_PURCHASE;
            itemId = bundle.getInt("itemId");
            skuId = bundle.getInt("skuId");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_smrk_purchase;
    }

    /**
     * Relies on type having been set by onGetBundle; only restock mode shows the spec chooser,
     * sets the title and starts the first load.
     */
    @Override
    protected void init() {
        if (type == TYPE_PURCHASE) {
            mChooseSpec.setVisibility(View.VISIBLE);
            mTitle.setText("进货");
            getShopGoodsComeInfo(skuId);
        } else {
            mChooseSpec.setVisibility(View.GONE);
        }
    }


    /**
     * 获取商品进货信息
     */
    private void getShopGoodsComeInfo(int skuId) {
        // The loading dialog stays up until either callback dismisses it. The success branch
        // overwrites the stored dto and every pre-filled view, so calling this again for another
        // spec replaces the earlier data.
        showLoadingDialog();
        Http.http.createApi(GoodManageApi.class)
                .getShopGoodsComeInfo(Hawk.get("user_token", ""), skuId)
                .enqueue(new CallBack<GetShopGoodsComeInfoDto>() {
                    @Override
                    public void success(GetShopGoodsComeInfoDto response) {
                        dismissLoadingDialog();
                        getShopGoodsComeInfoDto = response;

                        sendType.setText("");//配送类型

                        sale_price.setText(response.getPrice() + "");//平台价
                        cost_price.setText(response.getCostPrice() + "");//原价
                        mk_price.setText(response.getMktPrice() + "");//市场价

                        tv_product_name.setText(response.getTitle());//商品名称

                        // Current stock goes only into the hint, so the field stays empty and
                        // goodsAdd keeps asking for a restock amount until one is typed.
                        stock.setHint("当前库存" + response.getStore());//库存
                        et_one_level_percentage_money.setText(response.getOnePrice() + "");//一级分销
                        et_two_level_percentage_money.setText(response.getTwoPrice() + "");//二级分销

                        // These flags are cleared first and then raised for each option offered, so
                        // nothing is left over from an earlier load or pick.
                        freeDeliver = 0;
                        ziqu = 0;
                        expressDelivery = false;
                        deliveryTmplId = 0;
                        // Each offered option appends its label to sendType. For example, free
                        // post 1, self pickup 0 and template 5 give '送货上门 快递邮寄', with freeDeliver
                        // 1, ziqu 0, expressDelivery true and deliveryTmplId 5.
                        if (response.getFree_post() == 1) {//送货上门
                            sendType.append("送货上门 ");
                            freeDeliver = response.getFree_post();
                        }
                        if (response.getCanZiti() == 1) {//自取
                            sendType.append("自取 ");
                            ziqu = response.getCanZiti();
                        }
                        if (response.getDeliveryTmplId() != 0) {//快递邮寄
                            sendType.append("快递邮寄");
                            expressDelivery = true;
                            deliveryTmplId = response.getDeliveryTmplId();

                            //快递邮寄模版
                            mailModel.setText(response.getDeliveryTmplName());
                        }
                    }

                    @Override
                    public void fail(int code) {
                        // On failure the dto is cleared, so next_step reports that instead of
                        // submitting stale info.
                        getShopGoodsComeInfoDto = null;
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    @OnClick({R.id.next_step, R.id.mail_model, R.id.send_type, R.id.ll_chose_spec})
    public void onClick(View view) {
        // Request codes tie each launched screen to its branch in onActivityResult: 17 for the
        // freight template, DELIVERY_TYPE_REQUEST for the delivery type and 0x00008888 for the
        // spec choice.
        switch (view.getId()) {
            case R.id.mail_model://选择运费模板
                startForResult(null, 17, FreightTemplateActivity.class);
                break;
            case R.id.send_type://配送方式
                startForResult(null, DELIVERY_TYPE_REQUEST, DeliveryTypeActivity.class);
                break;
            case R.id.next_step:
                if (type == TYPE_PURCHASE) {
                    // A null dto means no load has succeeded yet or the last one failed, and
                    // goodsAdd reads the title from it.
                    if (getShopGoodsComeInfoDto == null) {
                        showMessage("获取商品信息失败，请重新加载");
                        return;
                    }
                    goodsAdd();
                }
                break;
            case R.id.ll_chose_spec://选择具体商品
                Intent intent = new Intent(this, ChooseSpecActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("choose_spec_purchase", itemId);
                intent.putExtras(bundle);
                startActivityForResult(intent, 0x00008888);
                break;
        }
    }

    /**
     * Reads every field as trimmed text and checks the fields in order, showing only the first
     * problem found; the amounts are parsed only after all checks pass.
     */
    private void goodsAdd() {
        mStockStr = stock.getText().toString().trim();
        price = sale_price.getText().toString().trim();
        mktPrice = mk_price.getText().toString().trim();
        costPrice = cost_price.getText().toString().trim();
        oneLevelPrice = et_one_level_percentage_money.getText().toString().trim();
        twoLevelPrice = et_two_level_percentage_money.getText().toString().trim();
        String sendTypeStr = sendType.getText().toString().trim();
        // A spec label still reading 点击选择 is taken as no spec chosen, in which case mSpecId would
        // still be 0.
        if ("点击选择".equals(specInfoTv.getText().toString())) {
            showMessage("请选择规格");
        } else if (CheckUtil.isNull(price)) {
            showMessage("请输入平台价");
        } else if (CheckUtil.isNull(costPrice)) {
            showMessage("请输入原价");
        } else if (CheckUtil.isNull(mktPrice)) {
            showMessage("请输入市场价");
        } else if (CheckUtil.isNull(mStockStr)) {
            showMessage("请输入进货量");
        } else if (CheckUtil.isNull(oneLevelPrice)) {
            showMessage("请填写店内营业员提成");
        } else if (CheckUtil.isNull(twoLevelPrice)) {
            showMessage("请填写店营业员工号提成");
        } else if (CheckUtil.isNull(sendTypeStr)) {
            showMessage("请选择配送方式");
        } else if (expressDelivery && deliveryTmplId == 0) {
            showMessage("请选择运费模板");
        } else {
            // BigDecimal and Integer.valueOf throw NumberFormatException on text such as '12a'.
            // The stock must be a whole number, so '3.5' is rejected while '3' passes.
            try {
            //进货
            setShopGoodsComeInfo(mSpecId, getShopGoodsComeInfoDto.getTitle(),
                    new BigDecimal(price), new BigDecimal(costPrice),
                    new BigDecimal(mktPrice), new BigDecimal(oneLevelPrice),
                    new BigDecimal(twoLevelPrice), Integer.valueOf(mStockStr),
                    ziqu, deliveryTmplId);
            } catch (NumberFormatException e) {
                showMessage("请输入正确的数字");
            }
        }
    }

    /**
     * freeDeliver is taken from the field rather than from a parameter, so it reflects the latest
     * load or delivery-type choice at the time of the call.
     */
    private void setShopGoodsComeInfo(int id, String title, BigDecimal price, BigDecimal cost_price, BigDecimal mkt_price,
                                      BigDecimal one_price, BigDecimal two_price, int store, int can_ziti,
                                      int delivery_tmpl_id) {
        showLoadingDialog();
        Http.http.createApi(GoodManageApi.class)
                .setShopGoodsComeInfo(Hawk.get("user_token", ""),
                        id, title, price, cost_price, mkt_price, one_price,
                        two_price, store, can_ziti, delivery_tmpl_id, freeDeliver)
                .enqueue(new CallBack<Object>() {
                    @Override
                    public void success(Object response) {
                        dismissLoadingDialog();
                        showMessage("进货成功");
                        // Two events go out before finish: the first carries BSS_ACTIVITY_FINISH,
                        // and the second carries BSS_GOOD_REFRESH with the tag off_shelf_refresh,
                        // for subscribers elsewhere to act on.
                        EventBus.getDefault().post(new MessageEvent<>(EventBusConstants.BSS_ACTIVITY_FINISH));
                        EventBus.getDefault().post(new MessageEvent<>(EventBusConstants.BSS_GOOD_REFRESH, "off_shelf_refresh"));
                        finish();
                    }

                    @Override
                    public void fail(int code) {
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without data is ignored whatever the result code, so a screen closed without
        // returning data changes nothing.
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case DELIVERY_TYPE_REQUEST:
                //配送方式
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
                break;
            case 0x00008888://选择具体商品返回结果
                mSpecInfo = data.getStringExtra("choose_spec_info");
                if (mSpecInfo != null) {
                    specInfoTv.setText(mSpecInfo);
                }
                // A missing id falls back to 0; the info is then reloaded for this spec, which
                // refreshes the prices, stock hint and delivery options.
                mSpecId = data.getIntExtra("choose_spec_id", 0);
                //根据选中的ID获取商品信息
                getShopGoodsComeInfo(mSpecId);
                break;
            case 17:
                GetPostageListDto deliveryTmplDto = JsonUtil.fromJson(data.getStringExtra("DeliveryTmplDto"),
                        GetPostageListDto.class);
                // Parsed from the DeliveryTmplDto JSON extra; when parsing yields null, the
                // previous template id and name stay.
                if (deliveryTmplDto != null) {
                    deliveryTmplId = deliveryTmplDto.getId();
                    mailModel.setText(deliveryTmplDto.getName());
                }
                break;
        }
    }
}
