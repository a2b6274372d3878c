/*
 * A full-screen popup listing options, each with a label, an id and a selected flag. setData fills
 * the list with a leading "全选" entry followed by categories, while setDefaultData takes prepared
 * options. The index selected and each option's own flag are kept in step by setSelectedPosition
 * and by the click handler. A row click marks that row, reports it to the listener and dismisses
 * the popup.
 */
package com.zallavan.business.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zallavan.business.R;
import com.zallavan.business.dto.marketing.CategoriesDto;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.utils.StringUtil;
import com.library.widget.NListView;

import java.util.ArrayList;
import java.util.List;

public class BusinessSecKillSelectPopup extends PopupWindow {
  /**
   * Renders data; it is created after injection because mList must exist before setAdapter.
   */
  private QuickAdapter<DefaultOption> adapter = null;
  @InjectView(R.id.list)
  NListView mList;
  @InjectView(R.id.close)
  View mClose;

  private List<DefaultOption> data = null;
  private OnSelectListener listener = null;
  /**
   * -1 means nothing is chosen, and getSelected then returns null.
   */
  private int selected = -1;

  public BusinessSecKillSelectPopup(final Activity activity) {
    super(activity);
    data = new ArrayList<>();
    LayoutInflater inflater = (LayoutInflater) activity
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View view = inflater.inflate(R.layout.popupwindow_default_selection, null);
    setContentView(view);
    setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setFocusable(true);
    setOutsideTouchable(true);
    // A colour of 0 gives a fully transparent background behind the full-screen content.
    ColorDrawable cd = new ColorDrawable(0);
    setBackgroundDrawable(cd);
    ButterKnife.inject(this, view);
    adapter = new QuickAdapter<DefaultOption>(activity, R.layout.item_business_seckill_select_popup) {
      @Override
      protected void convert(BaseAdapterHelper helper, DefaultOption item) {
        // A selected row gets an orange label and a visible check image; unselected rows use
        // INVISIBLE, so the image keeps its space and labels stay aligned.
        helper.setText(R.id.label, item.label)
            .setTextColor(R.id.label, item.selected ? Color.parseColor("#FA6E1A")
                : Color.parseColor("#4A4A4A"))
            .setVisible(R.id.select_img, item.selected ? View.VISIBLE : View.INVISIBLE);
      }
    };
    mList.setAdapter(adapter);

    mList.setOnItemClickListener(itemClickListener);
    mClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
  }

  public DefaultOption getSelected() {
    return selected == -1 ? null : data.get(selected);
  }

  public void setSelectedPosition(int selected) {
    this.selected = selected;
    for (DefaultOption item : data) { item.selected = false; }
    // Every flag is cleared first, and only an in-range index marks a row; the index itself is
    // stored unchanged either way.
    if (selected >= 0 && selected < data.size()) { data.get(selected).selected = true; }
    adapter.notifyDataSetChanged();
  }

  public int getSelectedPosition() {
    return selected;
  }

  public void setData(List<CategoriesDto> list) {
    data.clear();
    // The "全选" entry has a null id and comes first, so category i of list ends up at position i +
    // 1. The index is moved to it so it matches the row shown as selected.
    data.add(new DefaultOption(null, "全选", true));
    selected = 0;
    for (CategoriesDto item : list) {
      // Category ids are converted from their string form with StringUtil.toLong.
      data.add(new DefaultOption(StringUtil.toLong(item.getCategoryId()), item.getCategoryName()));
    }
    adapter.replaceAll(data);
  }

  /**
   * Keeps the flags the options already carry and leaves selected untouched, so the caller sets
   * the index with setSelectedPosition.
   */
  public void setDefaultData(List<DefaultOption> list) {
    data.clear();
    data.addAll(list);
    adapter.replaceAll(data);
  }

  public void setSelectedListener(OnSelectListener listener) {
    this.listener = listener;
  }

  private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // Clears all flags so only the clicked row is marked; the listener runs before dismiss and
      // receives the clicked option.
      for (DefaultOption item : data) { item.selected = false; }
      selected = position;
      data.get(position).selected = true;
      adapter.notifyDataSetChanged();
      if (listener != null) { listener.onSelect(data.get(position)); }
      dismiss();
    }
  };

  public interface OnSelectListener {
    void onSelect(DefaultOption item);
  }

  /**
   * Inner, non-static class, so options are created through a popup instance; the "全选" entry is
   * the one with a null id.
   */
  public class DefaultOption {
    Long id;
    String label;
    boolean selected;

    public DefaultOption(Long id, String label, boolean selected) {
      this.id = id;
      this.label = label;
      this.selected = selected;
    }

    public DefaultOption(Long id, String label) {
      this.id = id;
      this.label = label;
      this.selected = false;
    }

    public Long getId() {
      return id;
    }

    public String getLabel() {
      return label;
    }
  }
}
