/*
 * Shows the details of one order cancellation. open passes the cancellation id through a Bundle,
 * onGetBundle stores it in orderCancelId, and init asks OrderManagerApi for the details using the
 * saved user token. The success callback fills the text fields, loads up to three images, and
 * reveals the address panel or the result panel depending on the response's status fields.
 * imageList is filled by that callback and read by onClick, which opens ImageActivity at the index
 * of the tapped image.
 */
package com.zallavan.business.activity.business.main.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.api.OrderManagerApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.ordermanager.GetOrderCancelDetailDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.library.activity.BasicActivity;
import com.library.activity.ImageActivity;
import com.library.utils.CheckUtil;
import com.library.utils.GlideUtil;
import com.library.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 退货详情
 */

public class RefundDetailActivity extends BaseActivity {

    /**
     * Bundle key shared by open and onGetBundle; both must use this same constant for the id to
     * arrive.
     */
    private final static String KEY_ORDER_CANCEL_ID = "key_order_cancel_id";
    /**
     * -1 means no id was received; it stays -1 when the Bundle is null or lacks the key, and that
     * value is then sent to the server unchanged.
     */
    private int orderCancelId = -1;

    @InjectView(R.id.refund_address_info)
    LinearLayout mRefundAddressInfo;
    @InjectView(R.id.refund_address)
    TextView mRefundAddress;
    @InjectView(R.id.result)
    TextView mResult;
    @InjectView(R.id.refund_money)
    TextView mRefundMoney;
    @InjectView(R.id.refund_time)
    TextView mRefundTime;
    @InjectView(R.id.refund_result)
    LinearLayout mRefundResult;
    @InjectView(R.id.refund_reason)
    TextView mRefundReason;
    @InjectView(R.id.refund_explain)
    TextView mRefundExplain;
    @InjectView(R.id.refund_number)
    TextView mRefundNumber;
    @InjectView(R.id.apply_time)
    TextView mApplyTime;
    @InjectView(R.id.status_image)
    ImageView statusImage;
    @InjectView(R.id.refuse_reason)
    TextView mRefuseReason;
    @InjectView(R.id.image_layout)
    LinearLayout mImageLayout;
    @InjectView(R.id.image_one)
    ImageView mImageOne;
    @InjectView(R.id.image_two)
    ImageView mImageTwo;
    @InjectView(R.id.image_three)
    ImageView mImageThree;

    /**
     * Image URLs from the latest response, in the order they appear in the comma-separated string;
     * onClick indexes into it with 0, 1 or 2.
     */
    private ArrayList<String> imageList = new ArrayList<>();

    /**
     * Starts this activity for the given cancellation id through BasicActivity.startActivity,
     * which receives the Bundle built here.
     */
    public static void open(BasicActivity context, int orderCancelId) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ORDER_CANCEL_ID, orderCancelId);
        context.startActivity(bundle, RefundDetailActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            orderCancelId = bundle.getInt(KEY_ORDER_CANCEL_ID, -1);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bss_refund_details;
    }

    @Override
    protected void init() {
        // Requests the details for whatever id onGetBundle stored, or -1 if none was delivered.
        orderCancelDetail(orderCancelId);
    }

    /**
     * 退换货详情
     * @param id
     */
    private void orderCancelDetail(int id) {
        // Both success and fail dismiss this dialog, so every completed request closes it.
        showLoadingDialog();

        // The token is read from Hawk under user_token, with an empty string when none is saved;
        // the call runs asynchronously and its result comes back through the CallBack.
        Http.http.createApi(OrderManagerApi.class)
                .getOrderCancelDetail(Hawk.get("user_token", ""), id)
                .enqueue(new CallBack<GetOrderCancelDetailDto>() {
                    @Override
                    public void success(GetOrderCancelDetailDto response) {
                        dismissLoadingDialog();

                        mRefundReason.setText(response.getReason());
                        mRefundExplain.setText(response.getReasonDesc());
                        mApplyTime.setText(response.getApplyTime());

                        // Images are handled only when CheckUtil reports that the list string is
                        // present.
                        if (!CheckUtil.isNull(response.getImageList())) {
                            mImageLayout.setVisibility(View.VISIBLE);
                            // Clearing first stops a repeated response from adding to the old URLs
                            // and shifting the indices that onClick relies on.
                            imageList.clear();
                            imageList.addAll(Arrays.asList(response.getImageList().split(",")));
                            // cases fall through so every image up to the count is shown
                            switch (imageList.size()) {
                                // Example: "a,b" splits into two entries, so case 2 loads b into
                                // mImageTwo, then falls into case 1 and loads a into mImageOne;
                                // four or more entries match no case, so no image is loaded even
                                // though the layout has been made visible.
                                case 3://3张
                                    GlideUtil.loadPicture(imageList.get(2), mImageThree, R.mipmap.default_icon, R.mipmap.default_icon);
                                    mImageThree.setVisibility(View.VISIBLE);
                                case 2://2张
                                    GlideUtil.loadPicture(imageList.get(1), mImageTwo, R.mipmap.default_icon, R.mipmap.default_icon);
                                    mImageTwo.setVisibility(View.VISIBLE);
                                case 1://1张显示图片
                                    GlideUtil.loadPicture(imageList.get(0), mImageOne, R.mipmap.default_icon, R.mipmap.default_icon);
                                    mImageOne.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }

                        // Status "1" leaves the layout as it is; the other values decide which
                        // panel appears.
                        if (CheckUtil.checkEquels("1", response.getStatus())) {

                        } else if (CheckUtil.checkEquels("2", response.getStatus())) {
                            // The return address panel appears only when the response also says
                            // the goods must be returned.
                            if (CheckUtil.checkEquels("1", response.getNeedReturnGoods())) {
                                mRefundAddressInfo.setVisibility(View.VISIBLE);
                                // Joins address, shop name and phone with full-width commas,
                                // giving for example "Address，Shop，Phone".
                                mRefundAddress.setText(StringUtil.toString(response.getAddress() + "，" + response.getShopName() + "，" + response.getShopPhone()));
                            }
                        } else if (CheckUtil.checkEquels("3", response.getStatus())) {
                            // Status "3" shows the failure icon and text together with the refund
                            // amount, the refund time and the refuse reason.
                            mRefundResult.setVisibility(View.VISIBLE);
                            statusImage.setImageResource(R.drawable.icon_fail);
                            mResult.setText("退款失败");
                            mRefundMoney.setText(StringUtil.toString("退款金额：" + response.getRefund() + "元"));
                            mRefundTime.setText(StringUtil.toString("退款时间：" + response.getRefundTime()));
                            mRefuseReason.setVisibility(View.VISIBLE);
                            mRefuseReason.setText(StringUtil.toString("拒绝原因：" + response.getRefuseReason()));
                        } else if (CheckUtil.checkEquels("4", response.getStatus())) {
                            // Under status "4", refundStatus decides the result: "1" changes
                            // nothing, "2" shows success without a refuse reason, and "3" shows
                            // failure just like top-level status "3".
                            if (CheckUtil.checkEquels("1", response.getRefundStatus())) {

                            } else if (CheckUtil.checkEquels("2", response.getRefundStatus())) {
                                mRefundResult.setVisibility(View.VISIBLE);
                                statusImage.setImageResource(R.drawable.icon_finish_3);
                                mResult.setText("退款成功");
                                mRefundMoney.setText(StringUtil.toString("退款金额：" + response.getRefund() + "元"));
                                mRefundTime.setText(StringUtil.toString("退款时间：" + response.getRefundTime()));
                            } else if (CheckUtil.checkEquels("3", response.getRefundStatus())) {
                                mRefundResult.setVisibility(View.VISIBLE);
                                statusImage.setImageResource(R.drawable.icon_fail);
                                mResult.setText("退款失败");
                                mRefundMoney.setText(StringUtil.toString("退款金额：" + response.getRefund() + "元"));
                                mRefundTime.setText(StringUtil.toString("退款时间：" + response.getRefundTime()));
                                mRefuseReason.setVisibility(View.VISIBLE);
                                mRefuseReason.setText(StringUtil.toString("拒绝原因：" + response.getRefuseReason()));
                            }
                        }
                    }

                    @Override
                    public void fail(int code) {
                        // On failure only the dialog is closed; no view is changed and no error is
                        // shown here.
                        dismissLoadingDialog();
                    }

                });
    }

    @OnClick({R.id.image_one, R.id.image_two, R.id.image_three})
    @Override
    public void onClick(View view) {
        // Each image view maps to the index of the URL it was loaded from, so ImageActivity opens
        // on that same picture.
        switch (view.getId()) {
            case R.id.image_one://图1
                ImageActivity.open(context, 0, imageList);
                break;
            case R.id.image_two://图2
                ImageActivity.open(context, 1, imageList);
                break;
            case R.id.image_three://图3
                ImageActivity.open(context, 2, imageList);
                break;
        }
    }
}
