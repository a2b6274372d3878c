/*
 * Bottom-anchored dialog for picking a province, then a city, then a district from the area data
 * loaded by AreaXmlUtil, reporting the joined names and the deepest picked id to an
 * OnAddressCallBack. One AddressAdapter feeds the single ListView and holds the shared state:
 * which level is shown and the chosen position at each level, with -1 meaning none. Tapping a row
 * records the choice, shows the progress bar and, 200 ms later, either switches to the next level
 * or dismisses and fires the callback. The three radio tabs switch back to an earlier level, and
 * move slides an underline under the active tab and checks only that tab.
 */
package com.zallavan.business.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.utils.AreaXmlUtil;
import com.library.adapter.MBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseAddrDialog extends Dialog implements AdapterView.OnItemClickListener {

    public enum DisplayType {
        PROVINCE,
        CITY,
        DISTRICT
    }

    @InjectView(R.id.moveView)
    View moveView;
    @InjectView(R.id.listView)
    ListView listView;
    @InjectView(R.id.progressbar)
    ProgressBar progressbar;
    @InjectView(R.id.rbProvince)
    RadioButton rbProvince;
    @InjectView(R.id.rbCity)
    RadioButton rbCity;
    @InjectView(R.id.rbDistrict)
    RadioButton rbDistrict;

    /**
     * Filled from AreaXmlUtil in the constructor, after the adapter has been created with it;
     * every level's list is reached by indexing down from here with the adapter's stored
     * positions.
     */
    private List<AreaXmlUtil.ProvinceModel> provinceLis = new ArrayList<>();
    /**
     * X where the last slide of moveView ended. It is used as the start of the next
     * TranslateAnimation because fillAfter only draws the view there and leaves its layout
     * position unchanged.
     */
    float moveViewInitx = 0;
    AddressAdapter adapter;
    private Activity activity;

    public ChooseAddrDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_choose_other_address);
        // The context must be an Activity, or this cast throws; the activity is used later to post
        // the progress bar hide.
        activity = (Activity) context;
        // Injection has to follow setContentView, since the views are looked up in the dialog's
        // content, and has to come before initListView, which uses listView.
        ButterKnife.inject(this);
        initListView(context);//初始化listview
        // AreaXmlUtil is set up from the activity on first use, so getProvinceData below has data
        // to return.
        if (AreaXmlUtil.get() == null) {
            AreaXmlUtil.init(activity);
        }
        provinceLis.addAll(AreaXmlUtil.get().getProvinceData());
        // Tab widths and x positions are zero until layout, so the first move to the province tab
        // waits for the first global layout and then unregisters the listener so it runs once.
        moveView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                move(rbProvince);
                moveView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    private void initListView(Context context) {
        // The adapter starts at the PROVINCE level with no choice made at any level.
        adapter = new AddressAdapter(context, provinceLis, 0);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Stretches the window to the full screen width while keeping the height from its
        // attributes; the zero-colour drawable removes the default window background.
        window.setLayout(dm.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @OnClick({R.id.ivClose, R.id.ivBack})
    void onBackClick() {
        dismiss();
    }

    /**
     * Switches the list back to a level already reached. For CITY and DISTRICT the rows are found
     * by indexing with curProvincePosition and curCityPosition, so those must hold valid picks,
     * which is true once rows at those levels have been tapped.
     */
    @OnClick({R.id.rbProvince, R.id.rbCity, R.id.rbDistrict})
    void onRadioClick(View view) {
        switch (view.getId()) {
            case R.id.rbProvince: {
                adapter.displayType = DisplayType.PROVINCE;
                adapter.setData(provinceLis);
                adapter.notifyDataSetChanged();
                // Scrolls back to the row chosen earlier at this level, or to the top when nothing
                // has been chosen there.
                if (adapter.curProvincePosition != -1) {
                    listView.setSelection(adapter.curProvincePosition);
                } else {
                    listView.setSelection(0);
                }
                break;
            }
            case R.id.rbCity: {
                adapter.displayType = DisplayType.CITY;
                adapter.setData(provinceLis.get(adapter.curProvincePosition).getCityList());
                adapter.notifyDataSetChanged();
                if (adapter.curCityPosition != -1) {
                    listView.setSelection(adapter.curCityPosition);
                } else {
                    listView.setSelection(0);
                }
                break;
            }
            case R.id.rbDistrict: {
                adapter.displayType = DisplayType.DISTRICT;
                adapter.setData(provinceLis.get(adapter.curProvincePosition).getCityList().get(adapter.curCityPosition).getDistrictList());
                adapter.notifyDataSetChanged();
                if (adapter.curDistrictPosition != -1) {
                    listView.setSelection(adapter.curDistrictPosition);
                } else {
                    listView.setSelection(0);
                }
                break;
            }
        }
        move(view);
    }

    /**
     * Resizes the underline to the tab's width, slides it from its last x to the tab's x over 200
     * ms and checks only that tab. Example: moving from the province tab at x 0 to the city tab at
     * x 240 animates 0→240 and sets moveViewInitx to 240, so the next slide starts from 240.
     */
    private void move(View view) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) moveView.getLayoutParams();
        params.width = view.getWidth();
        moveView.setLayoutParams(params);

        moveView.getX();
        float x2 = view.getX();

        TranslateAnimation animation = new TranslateAnimation(moveViewInitx, x2, 0, 0);
        moveViewInitx = x2;
        animation.setDuration(200);
        animation.setFillAfter(true);
        moveView.startAnimation(animation);

        // All three tabs are unchecked first so that only the target tab ends up checked, whatever
        // state they were in before.
        rbProvince.setChecked(false);
        rbCity.setChecked(false);
        rbDistrict.setChecked(false);
        switch (view.getId()) {
            case R.id.rbProvince: {
                rbProvince.setChecked(true);
                break;
            }
            case R.id.rbCity: {
                rbCity.setChecked(true);
                break;
            }
            case R.id.rbDistrict: {
                rbDistrict.setChecked(true);
                break;
            }
        }
    }

    /**
     * Moves the underline to the tab of the current level each time the dialog is shown, since the
     * adapter keeps its level and picks between shows.
     */
    @Override
    public void show() {
        super.show();
        switch (adapter.displayType) {
            case PROVINCE: {
                move(rbProvince);
                break;
            }
            case CITY: {
                move(rbCity);
                break;
            }
            case DISTRICT: {
                move(rbDistrict);
                break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A visible progress bar means an earlier tap is still waiting in the delayed step below,
        // so further taps are ignored until it hides.
        if (progressbar.getVisibility() == View.VISIBLE)
            return;
        switch (adapter.displayType) {
            case PROVINCE: {
                // A new province clears the city pick and hides the district tab, since any
                // earlier city belongs to another province's list.
                adapter.curProvincePosition = position;
                rbProvince.setText(provinceLis.get(adapter.curProvincePosition).getName());
                rbDistrict.setVisibility(View.INVISIBLE);
                adapter.curCityPosition = -1;
                rbCity.setText("请选择");
                break;
            }
            case CITY: {
                adapter.curCityPosition = position;
                rbCity.setText(provinceLis.get(adapter.curProvincePosition).getCityList().get(adapter.curCityPosition).getName());
                adapter.curDistrictPosition = -1;
                rbDistrict.setText("请选择");
                break;
            }
            case DISTRICT: {
                adapter.curDistrictPosition = position;
                rbDistrict.setText(provinceLis.get(adapter.curProvincePosition).getCityList().get(adapter.curCityPosition).getDistrictList().get(adapter.curDistrictPosition).getName());
                break;
            }
        }
        // Redraws the rows so the tapped one shows the check mark and highlight colour before the
        // list changes level.
        adapter.notifyDataSetChanged();//显示出选中的值
        progressbar.setVisibility(View.VISIBLE);//显示进度条

        // The 200 ms delay lets the highlighted pick show before the list moves on. The runnable
        // switches on displayType, which still holds the level of the tapped row at this point.
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (adapter.displayType) {
                    case PROVINCE: {
                        adapter.displayType = DisplayType.CITY;
                        adapter.setData(provinceLis.get(adapter.curProvincePosition).getCityList());
                        move(rbCity);
                        rbCity.setVisibility(View.VISIBLE);
                        rbCity.setText("请选择");
                        adapter.notifyDataSetChanged();
                        listView.setSelection(0);
                        break;
                    }
                    case CITY: {
                        // A city with no districts, null or empty, ends the choice here: the
                        // dialog closes and the callback gets the province and city names with an
                        // empty district part, plus the city's id.
                        List<AreaXmlUtil.DistrictModel> districtLis = provinceLis.get(adapter.curProvincePosition).getCityList().get(adapter.curCityPosition).getDistrictList();
                        if (districtLis == null || districtLis.size() == 0) {
                            progressbar.setVisibility(View.GONE);
                            dismiss();
                            String province = provinceLis.get(adapter.curProvincePosition).getName();
                            String city = provinceLis.get(adapter.curProvincePosition).getCityList().get(adapter.curCityPosition).getName();
                            String distribute = "";
                            if (onAddressCallBack != null)
                                onAddressCallBack.OnAddressCallBack(province + city + distribute, provinceLis.get(adapter.curProvincePosition).getCityList().get(adapter.curCityPosition).getId());
                            // Returning skips the final progress-bar hide, which was already done
                            // just above.
                            return;
                        }
                        adapter.displayType = DisplayType.DISTRICT;
                        adapter.setData(provinceLis.get(adapter.curProvincePosition).getCityList().get(adapter.curCityPosition).getDistrictList());
                        rbDistrict.setText("请选择");
                        move(rbDistrict);
                        rbDistrict.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                        listView.setSelection(0);
                        break;
                    }
                    case DISTRICT: {
                        // After a district pick the callback receives the three names joined with
                        // no separator, e.g. province A, city B and district C give "ABC", plus
                        // the district's id.
                        dismiss();
                        if (onAddressCallBack != null) {
                            String province = provinceLis.get(adapter.curProvincePosition).getName();
                            String city = provinceLis.get(adapter.curProvincePosition).getCityList().get(adapter.curCityPosition).getName();
                            String distribute = provinceLis.get(adapter.curProvincePosition).getCityList().get(adapter.curCityPosition).getDistrictList().get(adapter.curDistrictPosition).getName();
                            onAddressCallBack.OnAddressCallBack(province + city + distribute, provinceLis.get(adapter.curProvincePosition).getCityList().get(adapter.curCityPosition).getDistrictList().get(adapter.curDistrictPosition).getId());
                        }
                        break;
                    }
                }
                // This runnable already runs on the main thread, where runOnUiThread executes at
                // once, so the bar hides as soon as the level switch is done and row taps are
                // accepted again.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressbar.setVisibility(View.GONE);

                    }
                });
            }
        }, 200);
    }

    /**
     * One adapter serves all three levels: the dialog swaps its rows with setData, and displayType
     * picks which stored position gets the check mark.
     */
    static class AddressAdapter extends MBaseAdapter {

        /**
         * Chosen row index per level, -1 for none; the dialog uses these to index into
         * provinceLis, so each must stay valid for the list it was picked from.
         */
        public int curProvincePosition = -1;
        public int curCityPosition = -1;
        public int curDistrictPosition = -1;
        public DisplayType displayType = DisplayType.PROVINCE;

        public AddressAdapter(Context context, List<?> data, int resourceId) {
            super(context, data, R.layout.item_product_detail_other_address);
        }

        @Override
        protected void newView(View convertView, int position) {
            // Each new row view carries one ViewHolder in its tag, which holderView reads back
            // whenever the row is bound or reused.
            convertView.setTag(new ViewHolder(convertView));
        }

        @Override
        protected void holderView(View convertView, Object itemObject, int position) {
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            // Rows at every level are cast to AreaModelInterface, so province, city and district
            // models must implement it to supply getName.
            AreaXmlUtil.AreaModelInterface bean = (AreaXmlUtil.AreaModelInterface) itemObject;

            int curPosition = -1;
            switch (displayType) {
                case PROVINCE: {
                    curPosition = curProvincePosition;
                    break;
                }
                case CITY: {
                    curPosition = curCityPosition;
                    break;
                }
                case DISTRICT: {
                    curPosition = curDistrictPosition;
                    break;
                }
            }

            // Only the row at the chosen position for the shown level gets the check mark and main
            // colour, and -1 marks no row. A reused row always goes through one of the two
            // branches, so a mark left from its earlier position is cleared.
            if (position == curPosition) {
                viewHolder.ivYes.setVisibility(View.VISIBLE);
                viewHolder.tvAreaName.setTextColor(context.getResources().getColor(R.color.colormain));
            } else {
                viewHolder.ivYes.setVisibility(View.GONE);
                viewHolder.tvAreaName.setTextColor(context.getResources().getColor(R.color.color333));
            }
            // Concatenating with an empty string turns a null name into the text "null" instead of
            // failing.
            viewHolder.tvAreaName.setText(bean.getName() + "");
        }


        static class ViewHolder {
            @InjectView(R.id.tvAreaName)
            TextView tvAreaName;
            @InjectView(R.id.ivYes)
            ImageView ivYes;

            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }

    }

    /**
     * Receives the joined address text and the id of the deepest level picked, a city when it has
     * no districts and a district otherwise.
     */
    public interface OnAddressCallBack {
        void OnAddressCallBack(String address, String id);
    }

    /**
     * May stay null; both call sites check it before calling it.
     */
    OnAddressCallBack onAddressCallBack;

    public void setOnAddressCallBack(OnAddressCallBack onAddressCallBack) {
        this.onAddressCallBack = onAddressCallBack;
    }
}
