/*
 * Form for adding a payout account of one of four kinds: Alipay, bank card, Tenpay or corporate
 * account. The type field drives the whole flow: the popup sets it and shows the matching panel,
 * addAccount validates only that panel's inputs, and request sends type with the JSON entity. Bank
 * names come back from ChoiceInvoiceBankActivity under request 49, and the licence image comes
 * from the image selector under 2001. A corporate account uploads its image first and submits from
 * the upload callback. On success the screen posts a refresh event and closes.
 */
package com.zallavan.business.activity.business.main.settlement;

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
import com.zallavan.business.api.SettleMentManageApi;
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

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;

public class AddAccountActivity extends BaseActivity {

  /**
   * Request code for the bank picker, matched in onActivityResult; it must differ from 2001, which
   * the image pick uses.
   */
  private static final int REQUEST_CHOICE_BANK = 49;
  @InjectView(R.id.account_type_label) TextView mAccountTypeLabel;
  @InjectView(R.id.layout_alipay) LinearLayout mLayoutAlipay;
  @InjectView(R.id.layout_union) LinearLayout mLayoutUnion;
  @InjectView(R.id.alipay_account) EditText alipayAccount;
  @InjectView(R.id.alipay_name) EditText alipayName;
  @InjectView(R.id.cft_account) EditText cftAccount;
  @InjectView(R.id.cft_name) EditText cftName;
  @InjectView(R.id.layout_caifutong) LinearLayout mLayoutCaifutong;
  @InjectView(R.id.bank_card_name) EditText bankCardName;
  @InjectView(R.id.bank_card_id) EditText bankCardId;
  @InjectView(R.id.bank_card_type) TextView bankCardType;
  @InjectView(R.id.company_name) EditText companyName;
  @InjectView(R.id.card_number) EditText cardNumber;
  @InjectView(R.id.card_type) TextView cardType;
  @InjectView(R.id.add_image) ImageView addImage;
  @InjectView(R.id.public_account_layout) LinearLayout publicAccountLayout;
  // 0：支付宝，1:银行卡, 2:财富通, 3:对公账户
  private int type = 1;
  /**
   * Set only from the image selector's result; only type 3 requires it before submitting.
   */
  private String imagePath;
  /**
   * -1 means no bank has been picked yet. Only a pick made under type 1 sets it; type 3 sends the
   * name in its own label.
   */
  private int bankCode = -1; //银行代码

  @Override
  protected void onGetBundle(Bundle bundle) {
  }

  @Override
  protected int getViewId() {
    return R.layout.activity_add_account;
  }

  /**
   * Starts with only the bank-card panel visible, matching the initial type of 1.
   */
  @Override
  protected void init() {
    mLayoutUnion.setVisibility(View.VISIBLE);
    mLayoutCaifutong.setVisibility(View.GONE);
    mLayoutAlipay.setVisibility(View.GONE);
    publicAccountLayout.setVisibility(View.GONE);
  }

  /**
   * 账户类型选择
   */
  public void onAccountTypeClick(View source) {
    // The order of these items matches the type codes, so the tapped position is stored as type
    // unchanged, for example "财付通" at position 2 becomes type 2.
    final String[] items = { "支付宝", "银行卡", "财付通", "对公账号"};
    final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
    listPopupWindow.setAdapter(
        new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items));
    listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mAccountTypeLabel.setText(items[position]);
        // Each branch leaves exactly one of the four panels visible.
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
        } else if (position == 3) {
          publicAccountLayout.setVisibility(View.VISIBLE);
          mLayoutCaifutong.setVisibility(View.GONE);
          mLayoutAlipay.setVisibility(View.GONE);
          mLayoutUnion.setVisibility(View.GONE);
        }
        // Switching type keeps the text already typed in the hidden panels, and bankCode keeps its
        // last value.
        type = position;
        listPopupWindow.dismiss();
      }
    });
    // The popup opens anchored to the view that was tapped.
    listPopupWindow.setAnchorView(source);
    listPopupWindow.show();
  }

  /**
   * Both bank selectors open the same picker; the result is sent to a label according to the
   * current type, not according to which view was tapped.
   */
  @OnClick({ R.id.bank_card_type, R.id.add_image, R.id.card_type }) @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.bank_card_type:
      case R.id.card_type:
        startForResult(null, REQUEST_CHOICE_BANK, ChoiceInvoiceBankActivity.class);
        break;
      case R.id.add_image:
        // The picker opens only if storage read, storage write and camera are all granted.
        // Otherwise the three are requested under code 0 and this tap does not open the picker.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED) {
          // Single-selection mode with a limit of one image and a camera option; 2001 is the
          // request code handled in onActivityResult.
          MultiImageSelector.create().count(1).showCamera(true).single().start(context, 2001);
        } else {
          ActivityCompat.requestPermissions(this,
              new String[] {
                  Manifest.permission.READ_EXTERNAL_STORAGE,
                  Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
              }, 0);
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
          // On RESULT_OK the picker always puts both the name and the code extras.
          String name = data.getStringExtra(ChoiceInvoiceBankActivity.KEY_BANK_NAME);
          // The type at return time chooses the target: type 1 keeps both the code and the name,
          // type 3 keeps only the name, and types 0 and 2 drop the result.
          if (type == 1) {
            // Falls back to -1 if the extra is missing, so addAccount still treats the bank as not
            // picked.
            bankCode = data.getIntExtra(ChoiceInvoiceBankActivity.KEY_BANK_CODE, -1);
            bankCardType.setText(name);
          } else if (type == 3) {
            cardType.setText(name);
          }
        }
        break;
      case 2001:
        if (resultCode == RESULT_OK && data != null) {
          // Single mode returns a one-element list, so the first path is the chosen image.
          imagePath = data.getStringArrayListExtra("select_result").get(0);
          // Shows the chosen image in the add button, using default_icon as both the placeholder
          // and the error image.
          GlideUtil.loadPicture(imagePath, addImage, R.mipmap.default_icon, R.mipmap.default_icon);
        }
        break;
    }
  }

  /**
   * Checks the inputs of the current type in order and stops at the first missing one with its
   * message. Types 0 and 2 send account and name; type 1 sends name, card number and bankCode.
   * Type 3 sends name, card number, the bank's label text and a licence URL.
   */
  public void addAccount(View source) {
    final AddAccountDto.AccountDescEntity entity = new AddAccountDto.AccountDescEntity();
    if (type == 0) {
      String account = alipayAccount.getText().toString().trim();
      String name = alipayName.getText().toString().trim();
      if (CheckUtil.isNull(account)) {
        showMessage("请输入支付宝账户");
        return;
      }
      if (CheckUtil.isNull(name)) {
        showMessage("请输入支付宝账户名");
        return;
      }
      entity.setAccount(account);
      entity.setName(name);
      request(entity);
    } else if (type == 1) {
      String name = bankCardName.getText().toString().trim();
      String number = bankCardId.getText().toString().trim();
      String cardType = bankCardType.getText().toString().trim();
      if (CheckUtil.isNull(name)) {
        showMessage("请输入持卡人名称");
        return;
      }
      if (CheckUtil.isNull(number)) {
        showMessage("请输入卡号");
        return;
      }
      if (CheckUtil.isNull(cardType)) {
        showMessage("请选择卡类型");
        return;
      }
      // The label text and bankCode are checked separately; the label is filled with the name of
      // the same pick that set bankCode.
      if (bankCode == -1) {
        showMessage("请选择卡类型");
        return;
      }
      entity.setName(name);
      entity.setCardNo(number);
      // The card type is sent as the decimal code, for example bankCode 3 becomes "3".
      entity.setCardType(bankCode + "");
      request(entity);
    } else if (type == 2) {
      String account = cftAccount.getText().toString().trim();
      String name = cftName.getText().toString().trim();
      if (CheckUtil.isNull(account)) {
        showMessage("请输入财付通账户");
        return;
      }
      if (CheckUtil.isNull(name)) {
        showMessage("请输入财付通账户名");
        return;
      }
      entity.setAccount(account);
      entity.setName(name);
      request(entity);
    } else if (type == 3) {
      String name = companyName.getText().toString().trim();
      String number = cardNumber.getText().toString().trim();
      // The qualifier is needed because the local variable cardType shadows the field of the same
      // name.
      String cardType = this.cardType.getText().toString().trim();
      if (CheckUtil.isNull(name)) {
        showMessage("请输入公司名称");
        return;
      }
      if (CheckUtil.isNull(number)) {
        showMessage("请输入卡号");
        return;
      }
      if (CheckUtil.isNull(cardType)) {
        showMessage("请选择卡类型");
        return;
      }
      if (CheckUtil.isNull(imagePath)) {
        showMessage("请选择开户许可证");
        return;
      }
      entity.setName(name);
      entity.setCardNo(number);
      // Unlike type 1, the corporate account sends the bank name shown in the label, not a numeric
      // code.
      entity.setCardType(cardType);
      // The upload is asynchronous, and request is called only from complete. No loading dialog is
      // shown until the upload finishes.
      QiniuUtils.upload(imagePath, new QiniuUtils.CallBack() {
        @Override public void complete(String nameString) {
          // The stored licence URL is the fixed host prefix plus the key that the upload returns.
          entity.setLicense("http://images.example/" + nameString);
          request(entity);
        }

        // Upload progress is not shown.
        @Override public void process(double percent) {

        }
      });
    }
  }

  /**
   * Sends the entity as JSON together with the numeric type, using the saved user token or "" if
   * none is stored.
   */
  private void request(AddAccountDto.AccountDescEntity entity) {
    showLoadingDialog();
    Http.http.createApi(SettleMentManageApi.class)
        .setTransferAccount(Hawk.get("user_token", ""), type,
            JsonUtil.toJson(entity))
        .enqueue(new CallBack<Object>() {
          @Override public void success(Object response) {
            dismissLoadingDialog();
            // Notifies EventBus subscribers of BSS_ACCOUNT_REFRESH before this screen closes.
            EventBus.getDefault().post(new MessageEvent<>(EventBusConstants.BSS_ACCOUNT_REFRESH));
            showMessage("添加账号成功");
            finish();
          }

          // On failure the dialog is hidden and the form stays open with its inputs, so the user
          // can submit again.
          @Override public void fail(int code) {
            dismissLoadingDialog();
          }
        });
  }
}
