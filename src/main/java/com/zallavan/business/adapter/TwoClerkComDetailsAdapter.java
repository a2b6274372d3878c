/*
 * Binds commission detail records to rows showing order number, order time, goods amount, manual
 * price adjustment, paid amount, commission amount and payment method. newView caches the seven
 * TextViews in a ViewHolder tag that holderView reads back, so every view must go through newView
 * before binding. Amounts are appended to their labels as the record returns them. The numeric pay
 * type code becomes a display name through PayType constants.
 */
package com.zallavan.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.dto.marketing.GetCommissionDetailListDto;
import com.zallavan.business.enums.PayType;
import com.zallavan.business.widget.listview.OnItemClickListener;
import com.library.adapter.MBaseAdapter;

import java.math.BigDecimal;
import java.util.List;

public class TwoClerkComDetailsAdapter  extends MBaseAdapter<GetCommissionDetailListDto>{

	/** Item点击监听 */
	private OnItemClickListener mListener;

	public void setListener(OnItemClickListener listener) {
		mListener = listener;
	}
	
	/**
	 * The list is passed as a raw type, so nothing here checks that its elements are the
	 * GetCommissionDetailListDto records that holderView expects.
	 */
	public TwoClerkComDetailsAdapter(Context context, List data, int resourceId) {
		super(context, data, resourceId);
	}
	
	@Override
	protected void holderView(View convertView, GetCommissionDetailListDto itemObject, final int position) {
		final ViewHolder holder = (ViewHolder) convertView.getTag();
		final BigDecimal treatyAmount = new BigDecimal("0.00");

		holder.orderNo.setText("订单编号："+ itemObject.getBn());
 		holder.orderPlaceTime.setText("下单时间："+ itemObject.getCreatedTime());
		holder.goodPrice.setText("商品金额(元)：￥"+ itemObject.getTotalFee());
		holder.artPriceAdjust.setText("人工调价(元)：￥"+ itemObject.getAdjustFee());
		holder.turnOverAmount.setText("成交金额(元)：￥"+ itemObject.getPayment());
		holder.commssionAmount.setText("提成金额(元)：￥"+ itemObject.getTwoAssetsPrice());

		// Codes 0-2 and 4-9 map to PayType constants. Code 3 and any other code show the label
		// with no method name.
		switch (itemObject.getPayType()){
			// Every case builds the same label prefix plus the constant's display name. Supporting
			// a new code needs both a case here and a matching PayType constant.
			case 0:
				holder.paymentMethod.setText("付款方式：" + PayType.WALLET.getPayTypeName());
				break;
			case 1:
				holder.paymentMethod.setText("付款方式：" + PayType.ALIPAY.getPayTypeName());
				break;
			case 2:
				holder.paymentMethod.setText("付款方式：" + PayType.WECHAT.getPayTypeName());
				break;
			case 4:
				holder.paymentMethod.setText("付款方式：" + PayType.ALIPAY_PAGE.getPayTypeName());
				break;
			case 5:
				holder.paymentMethod.setText("付款方式：" + PayType.ALIPAY_OFFLINE.getPayTypeName());
				break;
			case 6:
				holder.paymentMethod.setText("付款方式：" + PayType.WECHAT_OFFLINE.getPayTypeName());
				break;
			case 7:
				holder.paymentMethod.setText("付款方式：" + PayType.UNIONPAY_OFFLINE.getPayTypeName());
				break;
			case 8:
				holder.paymentMethod.setText("付款方式：" + PayType.CASH.getPayTypeName());
				break;
			case 9:
				holder.paymentMethod.setText("付款方式：" + PayType.UNIONPAY_PAGE.getPayTypeName());
				break;
			default:
				holder.paymentMethod.setText("付款方式：");
				break;
		}
	}
	
	@Override
	protected void newView(View convertView, final int position) {
		ViewHolder holder = new ViewHolder();
		// Each id must exist in the layout given as resourceId. findViewById returns null for a
		// missing id, and holderView would then dereference that null field.
		holder.orderNo    = (TextView) convertView.findViewById(R.id.order_no_tv);
		holder.orderPlaceTime = (TextView) convertView.findViewById(R.id.place_order_time);
		holder.goodPrice = (TextView) convertView.findViewById(R.id.good_price);
		holder.artPriceAdjust = (TextView) convertView.findViewById(R.id.art_price_adjust);
		holder.turnOverAmount = (TextView) convertView.findViewById(R.id.turnover_amount);
		holder.commssionAmount = (TextView) convertView.findViewById(R.id.commssion_amount);
		holder.paymentMethod = (TextView) convertView.findViewById(R.id.payment_method);
		convertView.setTag(holder);
	}
	
	
	class ViewHolder{
		TextView orderNo;
		TextView orderPlaceTime;
		TextView goodPrice;
		TextView artPriceAdjust;
		TextView turnOverAmount;
		TextView commssionAmount;
		TextView paymentMethod;
 	}
	

}
