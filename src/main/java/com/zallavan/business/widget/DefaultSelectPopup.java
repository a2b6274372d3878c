/*
 * A full-screen popup that lists options, highlights the tapped one, reports it to a listener and
 * closes. The constructor inflates the layout, binds the list and close views through Butter
 * Knife, and connects an adapter that draws each option from its selected flag. setData or
 * setDefaultData fill the shared data list. The adapter, the click listener and getSelected all
 * read that list, and the index field points into it. A tap clears every flag, sets the tapped
 * one, stores its index, calls the listener and then dismisses.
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

public class DefaultSelectPopup extends PopupWindow {

    /**
     * This is an inner, non-static class, so code outside the popup creates it through a popup
     * instance (popup.new DefaultOption(...)). The adapter's convert reads the selected flag, and
     * setData and item clicks write it.
     */
    public class DefaultOption {
        String label;
        Long id;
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

    /**
     * Called once per tap, before the popup dismisses itself. It is never called when the close
     * view is used.
     */
    public interface OnSelectListener {
        void onSelect(DefaultOption item);
    }

    @InjectView(R.id.list)
    NListView mList;
    @InjectView(R.id.close)
    View mClose;

    private QuickAdapter<DefaultOption> adapter = null;

    /**
     * The popup's own list. The setters copy rows into it rather than keeping the caller's list,
     * so click positions always index this list.
     */
    private List<DefaultOption> data = null;
    /**
     * May stay null; a tap then only updates the selection and closes the popup.
     */
    private OnSelectListener listener = null;


    public DefaultSelectPopup(Activity activity) {
        super(activity);

        data = new ArrayList<>();

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mMenuView = inflater.inflate(R.layout.popupwindow_default_selection, null);
        this.setContentView(mMenuView);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可获得焦点
        this.setFocusable(true);
        // Together with focusable, this lets touches outside the window dismiss it. Older platform
        // versions need a background drawable for this, which is why a transparent one is set
        // below.
        this.setOutsideTouchable(true);
        // 实例化一个全透明的ColorDrawable
        ColorDrawable cd = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(cd);

        // Must run after inflation and before the next lines use mList and mClose, which are null
        // until injected.
        ButterKnife.inject(this, mMenuView);

        adapter = new QuickAdapter<DefaultOption>(activity, R.layout.item_default_select_popup) {
            @Override
            protected void convert(BaseAdapterHelper helper, DefaultOption item) {
                // Runs for each displayed row. A selected row gets the first colour and a visible
                // check image. Other rows use INVISIBLE rather than GONE, so the image keeps its
                // space and labels do not shift.
                helper.setText(R.id.label, item.label)
                        .setTextColor(R.id.label, item.selected ? Color.parseColor("#25B2FE") : Color.parseColor("#4A4A4A"))
                        .setVisible(R.id.select_img, item.selected ? View.VISIBLE : View.INVISIBLE);
            }
        };
        mList.setAdapter(adapter);
        // itemClickListener is a field initializer, and field initializers run before the
        // constructor body, so it is already set here.
        mList.setOnItemClickListener(itemClickListener);

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without calling the listener and leaves the selection unchanged.
                DefaultSelectPopup.this.dismiss();
            }
        });
    }


    /**
     * Index into data of the tapped option, or -1 before any tap. It changes through item clicks,
     * setSelectedPosition and setData.
     */
    private int selected = -1;

    /**
     * Returns the option at the stored index, or null while it is still -1.
     */
    public DefaultOption getSelected() {
        return selected == -1 ? null : data.get(selected);
    }

    /**
     * Only the index changes. The options' flags, which drive the row highlight, stay as they are.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selected = selectedPosition;
    }

    public int getSelectedPosition() {
        return selected;
    }

    /**
     * Example: two categories give three rows. Index 0 is the preset row, and the categories sit
     * at 1 and 2.
     */
    public void setData(List<CategoriesDto> list) {
        data.clear();
        // The first row is "all categories", with a null id and its flag already set. The index
        // field is moved to it so it matches the row shown as selected.
        data.add(new DefaultOption(null, "全部分类", true));
        selected = 0;
        for (CategoriesDto item: list) {
            data.add(new DefaultOption(StringUtil.toLong(item.getCategoryId()), item.getCategoryName()));
        }
        // Replaces the adapter's rows with the rebuilt list so it redraws them.
        adapter.replaceAll(data);
    }
    /**
     * Copies the caller's options as given, keeping their selected flags. No row is prepended, and
     * the stored index is not touched.
     */
    public void setDefaultData(List<DefaultOption> list) {
        data.clear();
        data.addAll(list);
        adapter.replaceAll(data);
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Clearing every flag first leaves only one row highlighted. Example: tapping position
            // 2 makes only data[2] selected, stores 2, passes data[2] to the listener and closes.
            for (DefaultOption item : data) item.selected = false;
            selected = position;
            data.get(position).selected = true;
            // Redraws the rows so convert picks up the new flags before the popup closes.
            adapter.notifyDataSetChanged();
            if (listener != null) listener.onSelect(data.get(position));
            DefaultSelectPopup.this.dismiss();
        }
    };

    public void setSelectedListener(OnSelectListener listener) {
        this.listener = listener;
    }

}
