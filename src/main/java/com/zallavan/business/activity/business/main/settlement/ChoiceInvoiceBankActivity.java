/*
 * Lets the user pick one bank and returns it to the caller. init fills the list with one row per
 * GHTBankCodeType value, in the enum's declared order. Tapping a row marks it, puts the bank's
 * code and alias in the result under KEY_BANK_CODE and KEY_BANK_NAME with RESULT_OK, and closes at
 * once. Leaving without a tap returns RESULT_CANCELED, which init sets before anything else.
 */
package com.zallavan.business.activity.business.main.settlement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.InjectView;

import com.zallavan.business.R;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.enums.GHTBankCodeType;
import com.zallavan.business.widget.recyclerview.BaseAdapterHelper;
import com.zallavan.business.widget.recyclerview.LinearItemDecoration;
import com.zallavan.business.widget.recyclerview.OnItemClickListener;
import com.zallavan.business.widget.recyclerview.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChoiceInvoiceBankActivity extends BaseActivity {

  /**
   * Set by injection before init runs, since init uses it straight away.
   */
  @InjectView(R.id.list) RecyclerView mList;

  public static final String KEY_BANK_CODE = "key_bank_code";

  public static final String KEY_BANK_NAME = "key_bank_name";

  /**
   * Created in init; the click listener reads rows back from it by position.
   */
  private QuickAdapter<Bank> adapter = null;

  /**
   * Position of the marked row, or -1 before any row has been tapped.
   */
  private int selected = -1;

  @Override protected void onGetBundle(Bundle bundle) {
  }

  @Override protected int getViewId() {
    return R.layout.activity_choice_invoice_bank;
  }

  @Override protected void init() {
    // Makes RESULT_CANCELED the default result, so pressing back without a pick gives the caller
    // no data.
    setResult(RESULT_CANCELED);

    adapter = new QuickAdapter<Bank>(this, R.layout.item_invoice_bank) {
      @Override protected void convert(BaseAdapterHelper helper, Bank item) {
        // The check icon shows only on the row whose choice flag is set; each row also shows its
        // bank logo and alias.
        helper.setVisible(R.id.choice_img, item.isChoice())
            .setImageResource(R.id.bank_logo, item.getRes())
            .setText(R.id.bank_name, item.getAlias());
      }
    };

    mList.setAdapter(adapter);
    mList.setLayoutManager(new LinearLayoutManager(this));
    mList.addItemDecoration(new LinearItemDecoration(getResources().getColor(R.color.colorrules), 1, 0, 0));

    adapter.setOnItemClickListener(itemClickListener);

    List<Bank> banks = new ArrayList<Bank>();

    // Row positions follow the enum's declaration order, so position n is values()[n].
    GHTBankCodeType[] types = GHTBankCodeType.values();
    for (GHTBankCodeType type: types) {
      banks.add(new Bank(type));
    }

    adapter.replaceAll(banks);

  }

  private OnItemClickListener<Bank> itemClickListener = new OnItemClickListener<Bank>() {
    @Override
    public void onItemClick(View view, int position, Bank item) {
      // Clears the check mark on the previous row first, so at most one row is marked.
      if (selected != -1) {
        adapter.getItem(selected).setChoice(false);
        adapter.notifyItemChanged(selected);
      }
      selected = position;
      adapter.getItem(selected).setChoice(true);
      adapter.notifyItemChanged(selected);

      // The result carries the row's int code and its alias, the same text shown in the list.
      Intent intent = new Intent();
      intent.putExtra(KEY_BANK_CODE, adapter.getItem(selected).getCode());
      intent.putExtra(KEY_BANK_NAME, adapter.getItem(selected).getAlias());
      setResult(RESULT_OK, intent);
      // Closing right after setting the result means the new check mark is seen only briefly.
      finish();

    }

    @Override
    public void onItemLongClick(View view, int position, Bank item) {

    }
  };

  /**
   * Mutable row model: copies the logo resource, code and alias from one enum value and adds the
   * choice flag that drives the check icon.
   */
  class Bank {
    private int res;
    private int code;
    private String alias;
    private boolean choice = false;

    /**
     * Every row starts unchecked.
     */
    public Bank (GHTBankCodeType ghtBankCodeType) {
      this.res = ghtBankCodeType.getRes();
      this.code = ghtBankCodeType.getCode();
      this.alias = ghtBankCodeType.getAlias();
      this.choice = false;
    }

    public int getCode() {
      return code;
    }

    public void setCode(int code) {
      this.code = code;
    }

    public String getAlias() {
      return alias;
    }

    public void setAlias(String alias) {
      this.alias = alias;
    }

    public int getRes() {
      return res;
    }

    public void setRes(int res) {
      this.res = res;
    }

    public boolean isChoice() {
      return choice;
    }

    public void setChoice(boolean choice) {
      this.choice = choice;
    }
  }

}
