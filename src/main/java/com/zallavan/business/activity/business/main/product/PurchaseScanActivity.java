/*
 * Adds a scanned product to the current user's goods. onGetBundle reads the scan type and product
 * DTO, and init fills the form from that DTO. When the DTO names a delivery template, init loads
 * the postage list to show the template's name. The template and delivery-type pickers return
 * through onActivityResult and overwrite the shared fields deliveryTmplId, freeDeliver and ziqu.
 * next_step runs goodsUpdate, which validates the form and hands the parsed numbers to
 * scanCodeAddGoods; that call posts them and closes the screen on success. onGetBundle needs the
 * views already bound, and init needs the DTO it sets.
 */
package com.zallavan.business.activity.business.main.product;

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
import com.zallavan.business.api.ShopManageApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.goodmanager.GetGoodsDetailOfScanDto;
import com.zallavan.business.dto.shopmanage.GetPostageListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.JsonUtil;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.Constant;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * 类描述： 扫码进货
 */
public class PurchaseScanActivity extends BaseActivity {
    // 营业员提成金额
    @InjectView(R.id.et_one_level_percentage_money)
    EditText et_one_level_percentage_money;
    // 工号提成金额
    @InjectView(R.id.et_two_level_percentage_money)
    EditText et_two_level_percentage_money;
    // 营业员提成金额布局
    @InjectView(R.id.ll_pecentage_money)
    LinearLayout ll_pecentage_money;
    // 市场价
    @InjectView(R.id.mk_price)
    EditText mk_price;
    // 销售价
    @InjectView(R.id.sale_price)
    EditText sale_price;
    // 入货量
    @InjectView(R.id.stock)
    EditText stock;
    // 进货价
    @InjectView(R.id.cost_price)
    EditText costPrice;
    // 标题
    @InjectView(R.id.activity_title)
    TextView mTitle;
    //选择规格布局
    @InjectView(R.id.ll_chose_spec)
    LinearLayout mChooseSpec;
    // 选择 规格
    @InjectView(R.id.tv_chose_name)
    TextView specInfoTv;
    // 商品名称
    @InjectView(R.id.tv_product_name)
    TextView tv_product_name;
    // 配送方式
    @InjectView(R.id.send_type)
    TextView sendType;
    // 运费模板
    @InjectView(R.id.mail_model)
    TextView mailModel;
    // 规格
    @InjectView(R.id.tv_spec_info)
    TextView tv_spec_info;

    // 加入到我的商品到传递过来的商品对象
    private GetGoodsDetailOfScanDto getGoodsDetailOfScanDto;
    /**
     * These hold the trimmed field texts captured at the start of each goodsUpdate call.
     */
    private String mMktPrice;
    private String mPlatformPrice;
    private String mCostPrice;
    private String mStockStr;

    // 传递过来的参数是 平台还是商家扫码结果
    public int type;
    // 配送方式 自取
    private int ziqu = 0;
    //配送方式  上门
    private int freeDeliver = 0;
    //配送方式  快递邮寄
    private int deliveryTmplId = 0;
    //配送方式请求码
    public static final int DELIVERY_TYPE_REQUEST = 34;

    /**
     * getInt returns 0 when the key is absent. If type then matches neither constant, the DTO
     * stays null and init fails when it dereferences it.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            type = bundle.getInt("bussiness_or_platform");
            // A merchant scan hides the commission inputs because goodsUpdate sends zero for both
            // commissions for this type.
            if (type == Constant.VALUE_FROM_BUSSINESS) { // 商家扫码
                getGoodsDetailOfScanDto = (GetGoodsDetailOfScanDto) bundle.getSerializable("product_from_bussiness");
                // 不显示营业员的提成金额
                ll_pecentage_money.setVisibility(View.GONE);
            } else if (type == Constant.VALUE_FROM_PLATFORM) { // 平台扫码
                getGoodsDetailOfScanDto = (GetGoodsDetailOfScanDto) bundle.getSerializable("product_from_platform");
            }
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_smrk_purchase;
    }

    @Override
    protected void init() {
        // The spec chooser is always hidden here, and its click case does nothing.
        mChooseSpec.setVisibility(View.GONE);
        // The spec line is shown only when the DTO carries non-empty spec text.
        if (StringUtil.isEmpty(getGoodsDetailOfScanDto.getSpec_info()))
            tv_spec_info.setVisibility(View.GONE);
        else {
            tv_spec_info.setVisibility(View.VISIBLE);
            tv_spec_info.setText(getGoodsDetailOfScanDto.getSpec_info());
        }
        tv_product_name.setText(getGoodsDetailOfScanDto.getTitle());
        // Concatenating with "" turns the DTO's numeric values into text for the EditTexts.
        sale_price.setText("" + getGoodsDetailOfScanDto.getPrice());
        mk_price.setText("" + getGoodsDetailOfScanDto.getMkt_price());
        costPrice.setText("" + getGoodsDetailOfScanDto.getCost_price());

        // The delivery label is built by appending. For example, free_post 1, can_ziti 1 and a
        // template id of 5 give "送货上门 自取 快递邮寄", with the flags copied into freeDeliver, ziqu and
        // deliveryTmplId.
        if(getGoodsDetailOfScanDto.getFree_post()==1){//送货上门
            sendType.append("送货上门 ");
            freeDeliver=getGoodsDetailOfScanDto.getFree_post();
        }

        if(getGoodsDetailOfScanDto.getCan_ziti()==1){//自取
            sendType.append("自取 ");
            ziqu=getGoodsDetailOfScanDto.getCan_ziti();
        }

        if(getGoodsDetailOfScanDto.getDelivery_tmpl_id()!=0){//快递邮寄
            sendType.append("快递邮寄");
            deliveryTmplId=getGoodsDetailOfScanDto.getDelivery_tmpl_id();
            // The template name arrives asynchronously: mailModel stays empty until
            // getDeliveryTmpl finds a match.
            getDeliveryTmpl();
        }

        // Platform items show the delivery label so goodsUpdate can require it. Merchant items
        // hide it, and goodsUpdate takes their delivery values from the DTO instead.
        if (type == Constant.VALUE_FROM_PLATFORM) { // 平台商品
            stock.setHint("输入实际库存量");
            sendType.setVisibility(View.VISIBLE);
        } else if (type == Constant.VALUE_FROM_BUSSINESS) { // 商家商品
            stock.setHint("输入进货量");
            sendType.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({R.id.ll_chose_spec,R.id.mail_model,R.id.send_type, R.id.next_step})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_chose_spec: //规格
                break;
            case R.id.mail_model: //运费
                // Request code 17 must match the case in onActivityResult that reads the chosen
                // template.
                startForResult(null, 17, FreightTemplateActivity.class);
                break;
            case R.id.send_type: //配送方式
                startForResult(null,DELIVERY_TYPE_REQUEST,DeliveryTypeActivity.class);
                break;
            case R.id.next_step:
                // A type matching neither constant makes next_step do nothing.
                if (type == Constant.VALUE_FROM_BUSSINESS) {//商家扫码
                    goodsUpdate(1);
                } else if (type == Constant.VALUE_FROM_PLATFORM) {//平台扫码
                    goodsUpdate(0);
                }
                break;
        }
    }

    /***************************修改/添加到我的商品***************************/
    private void goodsUpdate(int identification) {
        // The texts are trimmed, so input made only of spaces counts as empty in the checks below.
        mStockStr = stock.getText().toString().trim();
        mPlatformPrice = sale_price.getText().toString().trim();
        mMktPrice = mk_price.getText().toString().trim();
        mCostPrice = costPrice.getText().toString().trim();

        String sendTypeStr=sendType.getText().toString().trim();
        /**
         * 平台商品才有营业员提成
         */
        String perOnePersonMoney = et_one_level_percentage_money.getText().toString().trim();
        String perTwoPersonMoney = et_two_level_percentage_money.getText().toString().trim();
        // The checks run in order and stop at the first empty field, so each press shows one
        // message.
        if (CheckUtil.isNull(mMktPrice)) {
            showMessage("请输入市场价");
        } else if (CheckUtil.isNull(mPlatformPrice)) {
            showMessage("请输入销售价");
        } else if (CheckUtil.isNull(mCostPrice)) {
            showMessage("请输入进货价");
        } else if (CheckUtil.isNull(mStockStr)) {
            showMessage("请输入进货量");
        } else {
            // The try covers every BigDecimal and Integer.valueOf parse below. For example, a
            // price of "12a" or a stock of "1.5" ends in the number message instead of a request.
            try {

            if (type == Constant.VALUE_FROM_BUSSINESS) { // 商家
                // Merchant items always send zero commissions, whatever the hidden inputs contain.
                perOnePersonMoney = "0";
                perTwoPersonMoney = "0";
            } else if (type == Constant.VALUE_FROM_PLATFORM) { // 平台

                if (CheckUtil.isNull(perOnePersonMoney)) {
                    showMessage("请输入店内营业员提成金额");
                    return;
                } else if (CheckUtil.isNull(perTwoPersonMoney)) {
                    showMessage("请输入营业员工号提成金额");
                    return;
                } else if (new BigDecimal(perOnePersonMoney).compareTo(new BigDecimal("0")) == 0) {
                    showMessage("店内营业员提成金额不能为0");
                    return;
                } else if (new BigDecimal(perTwoPersonMoney).compareTo(new BigDecimal("0")) == 0) {
                    showMessage("营业员工号提成金额不能为0");
                    return;
                } else if (new BigDecimal(perOnePersonMoney).compareTo(new BigDecimal(mPlatformPrice)) == 1) {
                    showMessage("店内营业员提成金额不能大于销售价格");
                    return;
                } else if (new BigDecimal(perTwoPersonMoney).compareTo(new BigDecimal(mPlatformPrice)) == 1) {
                    showMessage("营业员工号提成金额不能大于销售价格");
                    return;
                }
            }


            if (type == Constant.VALUE_FROM_PLATFORM) {

                // For platform items, both the delivery label and the template name must be
                // non-empty. mailModel is filled by getDeliveryTmpl or by the request-17 picker
                // result.
                if (CheckUtil.isNull(sendTypeStr)) {
                    showMessage("请选择配送方式");
                    return;
                }else if(CheckUtil.isNull( mailModel.getText().toString().trim())){
                    showMessage("请选择运费方式");
                    return;
                }
            } else if (type == Constant.VALUE_FROM_BUSSINESS) {
                // For merchant items, the delivery values are reloaded from the DTO, replacing
                // anything the pickers set.
                ziqu=getGoodsDetailOfScanDto.getCan_ziti();
                freeDeliver=Integer.valueOf(getGoodsDetailOfScanDto.getFree_post());
                deliveryTmplId=getGoodsDetailOfScanDto.getDelivery_tmpl_id();
            }

            // The argument order must match scanCodeAddGoods. The stock text goes in as store, and
            // the DTO supplies both ids and the identification flag.
            scanCodeAddGoods(new BigDecimal(perOnePersonMoney)
                    , new BigDecimal(perTwoPersonMoney)
                    , new BigDecimal(mPlatformPrice)
                    , new BigDecimal(mCostPrice)
                    , new BigDecimal(mMktPrice)
                    , ziqu
                    , freeDeliver
                    , Integer.valueOf(mStockStr)
                    , deliveryTmplId , getGoodsDetailOfScanDto.getId() // 平台商品id
                    , getGoodsDetailOfScanDto.getItem_id() // 商家商品id
                    , getGoodsDetailOfScanDto.getIdentification());
            } catch (NumberFormatException e) {
                showMessage("请输入正确的数字");
            }
        }

    }

    /**
     * 扫码添加商品
     *
     * @param perOnePersonMoney 店内营业员提成金额
     * @param perTwoPersonMoney 工号提成金额
     * @param price             销售价格
     * @param cost_price        进价
     * @param mkt_price         市场价
     * @param platformGoodsId   平台商品id
     * @param goodsId           商家商品id
     * @param identification    用来区分是平台商品还是商家商品的标识
     */
    private void scanCodeAddGoods(BigDecimal perOnePersonMoney, BigDecimal perTwoPersonMoney, BigDecimal price
            , BigDecimal cost_price, BigDecimal mkt_price, int can_ziti, int free_post, int store
            , int delivery_tmpl_id, int platformGoodsId
            , int goodsId, int identification) {
        // The loading dialog is dismissed in both callbacks, so it never stays up after the
        // request ends.
        showLoadingDialog();
        Http.http.createApi(GoodManageApi.class)
                .scanCodeAddGoods(Hawk.get("user_token", ""), perOnePersonMoney
                        , perTwoPersonMoney, price, cost_price, mkt_price
                        , can_ziti,free_post,store,delivery_tmpl_id
                        , platformGoodsId, goodsId, identification)
                .enqueue(new CallBack<Object>() {
                    @Override
                    public void success(Object response) {
                        dismissLoadingDialog();
                        showMessage("添加商品成功");
                        // The screen closes only on success. On failure the dialog is dismissed,
                        // the input is kept, and no message is shown from here.
                        finish();
                    }

                    @Override
                    public void fail(int code) {
                        dismissLoadingDialog();
                    }
                });
    }


    /**
     * 结果返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 结果码为成功时
        if (resultCode == RESULT_OK) {
            // Results without data, or with a result code other than RESULT_OK, leave the form
            // unchanged.
            if (data != null)
                switch (requestCode) {
                    case 17:
                        // The template arrives as a JSON string extra. A null parse result keeps
                        // the previous deliveryTmplId and label.
                        GetPostageListDto deliveryTmplDto = JsonUtil.fromJson(data.getStringExtra("DeliveryTmplDto"), GetPostageListDto.class);
                        if (deliveryTmplDto != null) {
                            deliveryTmplId=deliveryTmplDto.getId();
                            mailModel.setText(deliveryTmplDto.getName());
                        }
                        break;
                    case DELIVERY_TYPE_REQUEST:
                        // The label and both flags are cleared first, so the new selection
                        // replaces the old one rather than adding to it. The MAIL flag only adds
                        // text and does not change deliveryTmplId.
                        sendType.setText("");
                        freeDeliver=0;
                        ziqu=0;
                        if (data.getBooleanExtra("MAIL", false)) {
                            sendType.append("快递邮寄 ");
                        }
                        if (data.getBooleanExtra("FREE_DELIVER", false)) {
                            sendType.append("送货上门 ");
                            freeDeliver=1;
                        }
                        if (data.getBooleanExtra("ZI_QU", false)) {
                            sendType.append("自取 ");
                            ziqu=1;
                        }
                        break;
                }
        }
    }

    /**
     * Only page 1 of the postage list is requested. If the DTO's template is not on that page,
     * mailModel stays empty and platform validation asks for a freight choice.
     */
    private void getDeliveryTmpl() {
        showLoadingDialog();
        Http.http.createApi(ShopManageApi.class).getPostageList(Hawk.get("user_token", ""), 1).enqueue(new PageCallBack<List<GetPostageListDto>>() {
            @Override
            public void success(List<GetPostageListDto> response, int curPage, int totalPage) {
                dismissLoadingDialog();

                for (GetPostageListDto deliveryTmplDto:response) {
                    // The match uses the DTO's template id and stops at the first hit, setting
                    // just the displayed name.
                    if (deliveryTmplDto.getId()==getGoodsDetailOfScanDto.getDelivery_tmpl_id()){
                        mailModel.setText(deliveryTmplDto.getName());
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
