/*
 * A dialog for entering a sort value for one item of the shop goods sales list. The button handler
 * trims the input and shows a toast when it is empty or not above zero. Otherwise it sends the
 * text, the token read through Hawk under "user_token" with an empty default, and the item's id to
 * the goods-sort request. On success the dialog closes and posts a sort-refresh event on the
 * default EventBus; on failure it only closes.
 */
package com.zallavan.business.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zallavan.business.R;
import com.zallavan.business.api.ProductManagerApi;
import com.zallavan.business.dto.productmanager.GetShopGoodsSalesListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.utils.EventBusConstants;
import com.library.dto.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class DialogSort extends Dialog {
    private final EditText mSortEt;
    private final TextView mSortBtn;

    public DialogSort(final Context context, final GetShopGoodsSalesListDto item) {
        super(context, R.style.MyDialogTheme);
        setContentView(R.layout.dialog_update_sort);
        mSortEt = (EditText) findViewById(R.id.et_sort);
        mSortBtn = (TextView) findViewById(R.id.btn_sort);
        mSortBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sort = mSortEt.getText().toString().trim();
                if (sort != null && !"".equals(sort)) {
                    // Example: "3" passes, while "0" or "-2" show the toast and keep the dialog
                    // open.
                    Integer sortValue = Integer.valueOf(sort);
                    if (sortValue<=0){
                        Toast.makeText(getContext(), "请输入大于0的数", Toast.LENGTH_SHORT).show();
                    }else {
                        // The request sends the trimmed text, not the parsed number. The callback
                        // methods run when the queued request finishes.
                        Http.http.createApi(ProductManagerApi.class).setShopGoodsSort(Hawk.<String>get("user_token", ""), item.getId(),sort).enqueue(new CallBack<Object>() {
                            @Override
                            public void success(Object response) {
                                dismiss();
                                //刷新列表
                                EventBus.getDefault().post(new MessageEvent<>(EventBusConstants.REFRESH_LIST_SORT));
                            }

                            @Override
                            public void fail(int code) {
                                // On failure the dialog closes without any message and the error
                                // code is not used.
                                dismiss();
                            }
                        });
                    }

                } else {
                    // Reached when the trimmed input is empty, including input made only of
                    // spaces.
                    Toast.makeText(context, "请输入数值", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
}
