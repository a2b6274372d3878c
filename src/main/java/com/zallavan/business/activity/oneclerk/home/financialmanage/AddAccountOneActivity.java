/*
 * A screen that adds one account of four kinds, chosen from a popup, with a form panel for each
 * kind. init shows the bank card panel to match the default type 1, and onAccountTypeClick swaps
 * panels and sets type. onClick opens a bank picker or an image selector, and onActivityResult
 * stores their results in bankCode, a bank label and imagePath. addAccount checks the fields of
 * the current type and passes a filled AccountDescEntity to request, which posts it with the
 * stored user token and type, then broadcasts a refresh event and closes on success. For type 3
 * the license image is uploaded first, and request runs from the upload callback.
 */
package com.zallavan.business.activity.oneclerk.home.financialmanage;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.activity.business.main.settlement.ChoiceInvoiceBankActivity;
import com.zallavan.business.api.OneClerkApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.settlementmanager.AddAccountDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.JsonUtil;
import com.zallavan.business.utils.EventBusConstants;
import com.zallavan.business.utils.QiniuUtils;
import com.library.dto.MessageEvent;
import com.library.utils.CheckUtil;
import com.library.utils.GlideUtil;

import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;

public class AddAccountOneActivity extends BaseActivity {
    /**
     * Filled by the generated injector. The four LinearLayouts are the per-type form panels, and
     * after init only one of them is visible at a time.
     */
    @InjectView(R.id.account_type_label)
    TextView mAccountTypeLabel;
    @InjectView(R.id.layout_alipay)
    LinearLayout mLayoutAlipay;
    @InjectView(R.id.layout_union)
    LinearLayout mLayoutUnion;
    @InjectView(R.id.layout_caifutong)
    LinearLayout mLayoutCaifutong;
    @InjectView(R.id.alipay_account)
    EditText alipayAccount;
    @InjectView(R.id.alipay_name)
    EditText alipayName;
    @InjectView(R.id.cft_account)
    EditText cftAccount;
    @InjectView(R.id.cft_name)
    EditText cftName;
    @InjectView(R.id.bank_card_name)
    EditText bankCardName;
    @InjectView(R.id.bank_card_id)
    EditText bankCardId;
    @InjectView(R.id.bank_card_type)
    TextView bankCardType;
    @InjectView(R.id.company_name)
    EditText companyName;
    @InjectView(R.id.card_number)
    EditText cardNumber;
    @InjectView(R.id.card_type)
    TextView cardType;
    @InjectView(R.id.add_image)
    ImageView addImage;
    @InjectView(R.id.public_account_layout)
    LinearLayout publicAccountLayout;

    /**
     * Request code for ChoiceInvoiceBankActivity; onActivityResult matches it to read the bank
     * extras.
     */
    private static final int REQUEST_CHOICE_BANK = 0x0031;

    // 0 alipay, 1 bank card, 2 caifutong, 3 public account
    private int type = 1;
    /**
     * -1 means no bank has been picked, and addAccount refuses type 1 until a pick result replaces
     * it. Both bank pickers share this field, so a pick made under one type stays after switching
     * to the other.
     */
    private int bankCode = -1;

    /**
     * Local path of the picked license image. Only type 3 requires it, and it is uploaded before
     * the request is sent.
     */
    private String imagePath;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_one_account;
    }

    @Override
    protected void init() {
        mLayoutUnion.setVisibility(View.VISIBLE);
        mLayoutCaifutong.setVisibility(View.GONE);
        mLayoutAlipay.setVisibility(View.GONE);
        publicAccountLayout.setVisibility(View.GONE);
    }

    /**
     * Builds a new popup anchored to the tapped view on each call. The item position doubles as
     * the type code sent to the server, so the item order must match the numbering used in
     * addAccount and onActivityResult.
     */
    public void onAccountTypeClick(View view) {
        final String[] items = {"支付宝", "银行卡", "财付通", "对公账号"};
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                mAccountTypeLabel.setText(items[position]);
                // Each branch shows one panel and hides the other three. Fields in hidden panels
                // keep their text.
                if (position == 0) {
                    mLayoutAlipay.setVisibility(View.VISIBLE);
                    mLayoutUnion.setVisibility(View.GONE);
                    mLayoutCaifutong.setVisibility(View.GONE);
                    publicAccountLayout.setVisibility(View.GONE);
                } else if (position == 1) {
                    mLayoutUnion.setVisibility(View.VISIBLE);
                    mLayoutCaifutong.setVisibility(View.GONE);
                    mLayoutAlipay.setVisibility(View.GONE);
                    publicAccountLayout.setVisibility(View.GONE);
                } else if (position == 2) {
                    mLayoutCaifutong.setVisibility(View.VISIBLE);
                    mLayoutAlipay.setVisibility(View.GONE);
                    mLayoutUnion.setVisibility(View.GONE);
                    publicAccountLayout.setVisibility(View.GONE);
                } else if(position == 3){
                    publicAccountLayout.setVisibility(View.VISIBLE);
                    mLayoutCaifutong.setVisibility(View.GONE);
                    mLayoutAlipay.setVisibility(View.GONE);
                    mLayoutUnion.setVisibility(View.GONE);
                }
                // addAccount, onActivityResult and request all read type, so it must stay in step
                // with the visible panel.
                type = position;
                listPopupWindow.dismiss();
            }
        });
        listPopupWindow.setAnchorView(view);
        listPopupWindow.show();
    }

    @Override
    @OnClick({R.id.bank_card_type, R.id.card_type, R.id.add_image})
    public void onClick(View view) {
        // Both bank fields open the same picker with one request code, and onActivityResult picks
        // which label to fill from the current type.
        switch (view.getId()) {
            case R.id.bank_card_type:
            case R.id.card_type:
                startForResult(null, REQUEST_CHOICE_BANK, ChoiceInvoiceBankActivity.class);
                break;
            case R.id.add_image:
                // All three permissions must already be granted. Otherwise they are requested and
                // the selector is not opened on this tap.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    // Opens the selector for a single image with request code 2001, which
                    // onActivityResult matches.
                    MultiImageSelector.create()
                            .count(1)// 最大选择图片数量
                            .showCamera(true) // 是否显示相机
                            .single() // 单选模式
                            .start(context, 2001);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA}, 0);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CHOICE_BANK:
                if (resultCode == RESULT_OK) {
                    // The extras are read only on RESULT_OK. The code defaults to -1 when the
                    // extra is absent, which addAccount treats as no bank picked.
                    bankCode = data.getIntExtra("key_bank_code", -1);
                    String bankName = data.getStringExtra("key_bank_name");
                    // Under types 0 and 2 the bank name is shown nowhere, but bankCode is still
                    // updated.
                    if (type == 1) {
                        bankCardType.setText(bankName);
                    } else if (type == 3) {
                        cardType.setText(bankName);
                    }
                }
                break;
            case 2001:
                if (resultCode == RESULT_OK) {
                    List<String> paths = data.getStringArrayListExtra("select_result");
                    // Keeps only the first path, which fits single-selection mode, and shows that
                    // image in addImage as the preview.
                    imagePath = paths.get(0);
                    GlideUtil.loadPicture(imagePath, addImage, R.mipmap.default_icon, R.mipmap.default_icon);
                }
                break;
        }
    }

    /**
     * Checks only the fields of the current type. It shows the first empty one as a message and
     * sends nothing, and the checks run in field order, so an empty name is reported before an
     * empty card number.
     */
    public void addAccount(View view) {
        final AddAccountDto.AccountDescEntity entity = new AddAccountDto.AccountDescEntity();

        if (type == 0) {
            String alipayAccountStr = alipayAccount.getText().toString().trim();
            String alipayNameStr = alipayName.getText().toString().trim();

            if (CheckUtil.isNull(alipayAccountStr)) {
                showMessage("请输入支付宝账户");
            } else if (CheckUtil.isNull(alipayNameStr)) {
                showMessage("请输入支付宝账户名");
            } else {
                entity.setAccount(alipayAccountStr);
                entity.setName(alipayNameStr);
                request(entity);
            }
        } else if (type == 1) {
            String bankCardNameStr = bankCardName.getText().toString().trim();
            String bankCardIdStr = bankCardId.getText().toString().trim();
            String bankCardTypeStr = bankCardType.getText().toString().trim();

            if (CheckUtil.isNull(bankCardNameStr)) {
                showMessage("请输入持卡人名称");
            } else if (CheckUtil.isNull(bankCardIdStr)) {
                showMessage("请输入卡号");
            } else if (CheckUtil.isNull(bankCardTypeStr)) {
                showMessage("请选择卡类型");
            } else {
                // The label can be filled while bankCode is still -1, so both are checked before
                // the bank code is sent as the card type.
                if (bankCode == -1) {
                    showMessage("请选择卡类型");
                } else {
                    entity.setName(bankCardNameStr);
                    entity.setCardNo(bankCardIdStr);
                    // Concatenating with an empty string turns the int into its decimal text; for
                    // example, 102 becomes "102".
                    entity.setCardType(bankCode + "");
                    request(entity);
                }
            }
        } else if (type == 2) {
            String cftAccountStr = cftAccount.getText().toString().trim();
            String cftNameStr = cftName.getText().toString().trim();

            if (CheckUtil.isNull(cftAccountStr)) {
                showMessage("请输入财付通账户");
            } else if (CheckUtil.isNull(cftNameStr)) {
                showMessage("请输入财付通账户名");
            } else {
                entity.setAccount(cftAccountStr);
                entity.setName(cftNameStr);
                request(entity);
            }
        } else if (type == 3) {
            String companyNameStr = companyName.getText().toString().trim();
            String cardNumberStr = cardNumber.getText().toString().trim();
            String cardTypeStr = cardType.getText().toString().trim();

            if (CheckUtil.isNull(companyNameStr)) {
                showMessage("请输入公司名称");
            } else if (CheckUtil.isNull(cardNumberStr)) {
                showMessage("请输入卡号");
            } else if (CheckUtil.isNull(cardTypeStr)) {
                showMessage("请选择卡类型");
            } else if (CheckUtil.isNull(imagePath)) {
                showMessage("请选择开户许可证");
            } else {
                entity.setName(companyNameStr);
                entity.setCardNo(cardNumberStr);
                // For this type the card type sent is the label text from cardType.
                entity.setCardType(cardTypeStr);

                // The request waits for the upload to finish. complete prefixes the returned key
                // with a fixed image host and only then calls request, and upload progress is
                // ignored.
                QiniuUtils.upload(imagePath, new QiniuUtils.CallBack() {
                    @Override
                    public void complete(String path) {
                        entity.setLicense("http://images.example/" + path);
                        request(entity);
                    }

                    @Override
                    public void process(double progress) {

                    }
                });
            }
        }
    }

    private void request(AddAccountDto.AccountDescEntity entity) {
        // The loading dialog is shown before enqueueing and dismissed in both callbacks. The
        // entity is sent as JSON together with the saved user token, or an empty string if none is
        // saved, and the current type.
        showLoadingDialog();
        Http.http.createApi(OneClerkApi.class)
                .setTransferAccount(Hawk.get("user_token", ""), type, JsonUtil.toJson(entity))
                .enqueue(new CallBack<Object>() {
                    @Override
                    public void success(Object response) {
                        dismissLoadingDialog();
                        // Posts the refresh event before finishing, so subscribers to
                        // ONECLERK_ACCOUNT_REFRESH can reload.
                        EventBus.getDefault().post(new MessageEvent<>(EventBusConstants.ONECLERK_ACCOUNT_REFRESH));
                        showMessage("添加账号成功");
                        finish();
                    }

                    @Override
                    public void fail(int code) {
                        // On failure only the dialog is closed, so the screen stays open with its
                        // input and the user can submit again.
                        dismissLoadingDialog();
                    }
                });
    }
}
