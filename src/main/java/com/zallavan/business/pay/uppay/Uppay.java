/*
 * Starts a UnionPay payment for a transaction number. If the UnionPay plugin is not installed, it
 * only asks in a dialog whether to install it, and the payment is not started on that path.
 * Otherwise it launches the plugin directly.
 */
package com.zallavan.business.pay.uppay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.unionpay.UPPayAssistEx;

/***
 * 银联支付
 */
public class Uppay {

	Activity activity;

	public Uppay(Activity content) {
		this.activity = content;
	}

	/**
	 * @param serverTN
	 *            交易流水号
	 */
	public void payByUnionPay(String serverTN) {
		final String tn = serverTN;
		// 未安装银联支付控件时提示安装，否则直接启动支付
		if (!UPPayAssistEx.checkInstalled(activity)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("提示");
			builder.setMessage("完成购买需要安装银联支付控件，是否安装？");

			// The negative button carries the confirm label and triggers installation, while the
			// positive button carries the cancel label and only dismisses the dialog.
			builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					UPPayAssistEx.installUPPayPlugin(activity);
					dialog.dismiss();
				}
			});

			builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.create().show();
		} else {
			doStartUnionPayPlugin(activity, tn);
		}
	}

	public void doStartUnionPayPlugin(Activity activity, String tn) {
		String mMode = "00";
		// The two null arguments and the mode string are passed straight to
		// UPPayAssistEx.startPay; the mode is fixed in this method.
		UPPayAssistEx.startPay(activity, null, null, tn, mMode);
	}
}
