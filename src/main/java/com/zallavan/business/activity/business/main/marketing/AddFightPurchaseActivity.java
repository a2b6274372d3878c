/*
 * Creates or edits a group-buy entry made of one product and a count, chosen by the goStatus
 * passed in the launching bundle. In edit mode, init loads the existing entry to prefill the
 * product name, the count and the sku id. In either mode the user can pick another product on a
 * separate screen. That product comes back as a bus event, which fills the label and sets the
 * count to the price times 1.1 with the fraction dropped. Confirm validates the input and calls
 * saveGo for a new entry or goUpdate for an existing one, then posts a change event and closes.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.api.MarketingApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.marketing.GetGoEditDto;
import com.zallavan.business.dto.marketing.GetProductListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.utils.EventBusConstants;
import com.library.dto.MessageEvent;
import com.library.utils.BigDecimalUtil;
import com.library.utils.StringUtil;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加拼购信息
 */
public class AddFightPurchaseActivity extends BaseActivity {
    @InjectView(R.id.tv_good)
    TextView tv_good;
    @InjectView(R.id.et_count)
    EditText et_count;
    private GetProductListDto fightPurchaseGood;
    private MarketingApi marketingApi;
    private String count;
    /**
     * -1 selects add mode. Any other value selects edit mode, including 0 when the bundle is null
     * or lacks the key.
     */
    private int goStatus;
    private int goId;
    /**
     * The sku sent by goUpdate. It is first set by getGoEdit and is replaced by the chosen
     * product's item id if the user picks another product.
     */
    private int skuId;//选择的id

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            goStatus = bundle.getInt("goStatus");
            goId = bundle.getInt("goId");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bussiness_add_fight_purchase;
    }

    @Override
    protected void init() {
        marketingApi = Http.http.createApi(MarketingApi.class);
        // Only edit mode needs the existing entry; add mode starts with empty fields.
        if (goStatus != -1) {
            getGoEdit();
        }
    }

    @OnClick({R.id.ll_chose_good, R.id.tv_confirm})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                count = et_count.getText().toString().trim();
                // Edit mode checks only the count, since the sku loaded by getGoEdit stands in for
                // the product when none was picked.
                if (goStatus != -1) {
                    //编辑
                    if (StringUtil.isEmpty(count)) {
                        showMessage("请完善信息");
                    } else {
                        if (fightPurchaseGood != null) {
                            skuId = fightPurchaseGood.getItem_id();
                        }
                        goUpdate();
                    }
                } else {
                    //添加
                    if (StringUtil.isEmpty(count) || fightPurchaseGood == null) {
                        showMessage("请完善信息");
                    } else {
                        // The count may not exceed the price times 1.1 truncated to an int. For a
                        // price of 50 the cap is 55, so 55 passes and 56 is rejected.
                        if (Integer.valueOf(count) > (int) BigDecimalUtil.mul(StringUtil.toDouble(fightPurchaseGood.getPrice()), 1.1)) {
                            showMessage("不能大于该商品价格的110%");
                        } else {
                            goAdd();
                        }
                    }
                }
                break;
            case R.id.ll_chose_good:
                // The chosen product comes back through the event bus and is handled in
                // onEventComing, not as an activity result.
                startActivity(null, FightPurchaseChoseGoodActivity.class);
                break;
            default:
                break;
        }
    }

    private void getGoEdit() {
        showLoadingDialog();
        marketingApi.getGoEdit(Hawk.get("user_token", ""), goId)
                .enqueue(new CallBack<GetGoEditDto>() {
                    @Override
                    public void success(GetGoEditDto response) {
                        dismissLoadingDialog();
                        tv_good.setText(response.getProName());
                        et_count.setText(response.getNum() + "");
                        skuId = response.getSkuId();
                    }

                    @Override
                    public void fail(int code) {
                        dismissLoadingDialog();
                    }
                });
    }

    private void goAdd() {
        showLoadingDialog();
        // A new entry sends the product's id, while goUpdate sends the entry's goId together with
        // skuId.
        marketingApi.saveGo(Hawk.get("user_token", ""), fightPurchaseGood.getId(), Integer.parseInt(count))
                .enqueue(new CallBack<Object>() {
                    @Override
                    public void success(Object response) {
                        dismissLoadingDialog();
                        showMessage("添加成功");
                        EventBus.getDefault().post(new MessageEvent(EventBusConstants.BUSSINESS_FIGHT_PURCHASE_CHANGE));
                        finish();
                    }

                    @Override
                    public void fail(int code) {
                        dismissLoadingDialog();
                    }
                });
    }

    private void goUpdate() {
        showLoadingDialog();
        marketingApi.goUpdate(Hawk.get("user_token", ""), goId, skuId, Integer.parseInt(count))
                .enqueue(new CallBack<Object>() {
                    @Override
                    public void success(Object response) {
                        dismissLoadingDialog();
                        showMessage("编辑成功");
                        EventBus.getDefault().post(new MessageEvent(EventBusConstants.BUSSINESS_FIGHT_PURCHASE_CHANGE));
                        finish();
                    }

                    @Override
                    public void fail(int code) {
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        if (event.getEventCode() == EventBusConstants.BUSSINESS_FIGHT_PURCHASE_GOOD_CHANGE) {
            fightPurchaseGood = ((GetProductListDto) event.getData());
            // The count defaults to the cap that click enforces: the price times 1.1 with the
            // fraction dropped by intValue. A price of 9.99 therefore prefills 10.
            BigDecimal multiply = fightPurchaseGood.getPrice().multiply(new BigDecimal("1.1"));
            tv_good.setText(fightPurchaseGood.getTitle());
            et_count.setText(multiply.intValue() + "");
        }
    }
}
