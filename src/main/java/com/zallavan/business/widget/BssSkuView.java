/*
 * A LinearLayout that inflates layout_bss_sku_view into itself and shows one SKU's title, platform
 * price, origin price, stock price, stock and barcode. Each value is read back as trimmed text and
 * written with a plain setText. The three price fields get a NumberUtil range of 0 to 1000000 when
 * constructed; stock and barcode get none.
 */
package com.zallavan.business.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zallavan.business.R;
import com.zallavan.business.utils.NumberUtil;

public class BssSkuView extends LinearLayout {
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.platform_price_str)
    EditText platformPriceStr;
    @InjectView(R.id.origin_price_str)
    EditText originPriceStr;
    @InjectView(R.id.stock_price_str)
    EditText stockPriceStr;
    @InjectView(R.id.stock_str)
    EditText stockStr;
    @InjectView(R.id.barcode_str)
    EditText barcodeStr;

    /**
     * All constructors funnel into the three-argument one, so inflation and binding happen exactly
     * once whichever is used.
     */
    public BssSkuView(Context context) {
        this(context, null);
    }

    public BssSkuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BssSkuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the layout's views become children of this view and the
        // returned view is this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bss_sku_view, this, true);
        // Must come before the setRegion calls, since the EditText fields stay null until
        // injection.
        ButterKnife.inject(this, view);
        // The same 0 to 1000000 range is applied to all three price fields.
        NumberUtil.setRegion(platformPriceStr, 0.0d, 1000000d);
        NumberUtil.setRegion(originPriceStr, 0.0d, 1000000d);
        NumberUtil.setRegion(stockPriceStr, 0.0d, 1000000d);
    }

    /**
     * Getters trim surrounding spaces, so " 12.5 " comes back as "12.5"; callers get strings, not
     * parsed numbers.
     */
    public String getTitle() {
        return title.getText().toString().trim();
    }

    public void setTitle(String titleStr) {
        title.setText(titleStr);
    }

    public String platformPrice() {
        return platformPriceStr.getText().toString().trim();
    }

    public void setPlatformPrice(String platformPrice) {
        platformPriceStr.setText(platformPrice);
    }

    public String originPrice() {
        return originPriceStr.getText().toString().trim();
    }

    public void setOriginPrice(String originPrice) {
        originPriceStr.setText(originPrice);
    }

    public String stockPrice() {
        return stockPriceStr.getText().toString().trim();
    }

    public void setStockPrice(String stockPrice) {
        stockPriceStr.setText(stockPrice);
    }

    public String stock() {
        return stockStr.getText().toString().trim();
    }

    public void setStock(String stock) {
        stockStr.setText(stock);
    }

    public String barcode() {
        return barcodeStr.getText().toString().trim();
    }

    public void setBarcode(String barcode) {
        barcodeStr.setText(barcode);
    }

}
