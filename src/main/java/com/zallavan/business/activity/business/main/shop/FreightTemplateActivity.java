/*
 * Creates or edits a freight template: a default rule (start pieces, start fee, added pieces,
 * added fee) plus any number of area-specific rows inflated into `mParentAdd`. `open` passes the
 * mode and an optional template id as extras, and `onGetBundle` reads them before `init` runs. In
 * edit mode, `init` fetches the existing rules to prefill the form. Confirm validates the form,
 * rebuilds a list of `GetPostageDto` from the row views, serializes it to a JSON array string and
 * submits it through `setPostageDetails`, which posts an event and closes the screen. Area rows
 * pick a province from one shared `WheelAreaDialog`, whose callback `onSelectItem` writes into the
 * row it is given.
 */
package com.zallavan.business.activity.business.main.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.api.ShopManageApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.shopmanage.GetPostageDetailsDto;
import com.zallavan.business.dto.shopmanage.GetPostageDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.JsonUtil;
import com.zallavan.business.utils.AreaXmlUtil;
import com.zallavan.business.utils.EventBusConstants;
import com.zallavan.business.widget.wheel.WheelAreaDialog;
import com.zallavan.business.widget.wheel.WheelAreaDialogIter;
import com.library.activity.BasicActivity;
import com.library.dto.MessageEvent;
import com.library.utils.CheckUtil;
import com.library.utils.LogUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增/编辑运费模板
 */

public class FreightTemplateActivity extends BaseActivity implements WheelAreaDialogIter {

    /**
     * 新增运费
     */
    public static final int NEW_FREIGHT = 8755;
    /**
     * 编辑运费
     */
    public static final int EDIT_FREIGHT = 8756;


    /**
     * 模块名称
     */
    @InjectView(R.id.model_name)
    EditText mModelName;

    /**
     * 商品件数（开始件数）
     */
    @InjectView(R.id.product_number)
    EditText mStartPiece;
    /**
     * 商品运费（开始运费）
     */
    @InjectView(R.id.default_start_fee)
    EditText mStartFee;
    /**
     * 商品件数（递增件数）
     */
    @InjectView(R.id.default_add_piece)
    EditText mAddPiece;
    /**
     * 商品运费（递增运费）
     */
    @InjectView(R.id.default_add_fee)
    EditText mAddFee;
    /**
     * 父布局，用来添加指定地区的view
     */
    @InjectView(R.id.ll_add_appoint_layout)
    LinearLayout mParentAdd;

    /**
     * Title text is set in `init` according to the mode.
     */
    @InjectView(R.id.tv_freight_title)
    TextView mTitle;

    /**
     * Holds `NEW_FREIGHT` or `EDIT_FREIGHT`, or 0 when no extras arrived. It decides the title,
     * which data list `init` creates, and which submit path confirm takes.
     */
    private int mRequestcode;
    /**
     * Template id used both to load details and to save in edit mode.
     */
    private Integer mItemId;
    /**
     * Rows added by `addPpoint`; only `newFreight` reads this list.
     */
    List<View> mViews = new ArrayList<>();
    /**
     * Rows prefilled from the server plus rows added by `addPpoint`; only `editFreight` reads this
     * list.
     */
    List<View> mEditViews = new ArrayList<>();
    /**
     * Scratch lists cleared and refilled on each submit, then serialized.
     */
    private List<GetPostageDto> mDatas;
    private List<GetPostageDto> mEditDatas;
    /**
     * Created once and reused for every row; `setView` tells it which row will receive the
     * selection.
     */
    private WheelAreaDialog wheelSingleDialog;
    /**
     * Province names cached on the first `chooseArea` call and passed to the dialog.
     */
    private String[] provinces;

    /**
     * Any request code other than the two modes starts nothing. The item id is stored only for
     * `EDIT_FREIGHT`, and only when it is non-null.
     */
    public static void open(BasicActivity context, int requestcode, Integer itemId) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, FreightTemplateActivity.class);
        switch (requestcode) {
            case NEW_FREIGHT:
                bundle.putInt("requestcode", NEW_FREIGHT);
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
            case EDIT_FREIGHT:
                bundle.putInt("requestcode", EDIT_FREIGHT);
                if (itemId != null) {
                    bundle.putInt("itemId", itemId);
                }
                intent.putExtras(bundle);
                context.startActivity(intent);

                break;
        }


    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // With a null bundle, `mRequestcode` stays 0. `Bundle.getInt` returns 0 for a missing
        // `itemId` key, so an edit opened without an id loads template 0.
        if (bundle != null) mRequestcode = bundle.getInt("requestcode", 0);
        if (mRequestcode == EDIT_FREIGHT) {
            mItemId = bundle.getInt("itemId");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_new_freight;
    }


    @Override
    protected void init() {
        // Only one of the two lists is created, matching the submit path that will use it.
        if (mRequestcode == NEW_FREIGHT) {
            mTitle.setText("新增运费模块");
            mDatas = new ArrayList<>();
        } else if (mRequestcode == EDIT_FREIGHT) {
            mTitle.setText("编辑运费模块");
            mEditDatas = new ArrayList<>();
            getPostageDetails();
        }


    }

    /**
     * Shows a loading dialog and requests the template by `mItemId` with the stored user token.
     * Entry 0 of `deliveryTmplConfList` fills the default fields, and each later entry becomes an
     * area row. For example, three entries give the defaults plus two rows.
     */
    private void getPostageDetails() {
        showLoadingDialog();
        Http.http.createApi(ShopManageApi.class)
                .getPostageDetails(Hawk.get("user_token", ""), mItemId)
                .enqueue(new CallBack<GetPostageDetailsDto>() {
                    @Override
                    public void success(GetPostageDetailsDto response) {
                        dismissLoadingDialog();
                        mModelName.setText(response.getName());
                        // Relies on the response list having at least one entry. Numbers and
                        // BigDecimals are turned into text by string concatenation.
                        mStartPiece.setText(response.getDeliveryTmplConfList().get(0).getStartStandard() + "");
                        mStartFee.setText(response.getDeliveryTmplConfList().get(0).getStartFee() + "");
                        mAddPiece.setText(response.getDeliveryTmplConfList().get(0).getAddStandard() + "");
                        mAddFee.setText(response.getDeliveryTmplConfList().get(0).getAddFee() + "");
                        List<GetPostageDto> datas = response.getDeliveryTmplConfList();
                        for (int i = 1; i < datas.size(); i++) {
                            View view = LayoutInflater.from(FreightTemplateActivity.this).inflate(R.layout.item_new_appoint_freight, null);
                            EditText startPiece = (EditText) view.findViewById(R.id.appoint_start_piece);
                            EditText startFee = (EditText) view.findViewById(R.id.appoint_start_fee);
                            EditText appPiece = (EditText) view.findViewById(R.id.appoint_add_piece);
                            EditText appFee = (EditText) view.findViewById(R.id.appoint_add_fee);
                            TextView choseArea = (TextView) view.findViewById(R.id.tv_choose_area);
                            startPiece.setText("" + datas.get(i).getStartStandard());
                            startFee.setText("" + datas.get(i).getStartFee());
                            appPiece.setText("" + datas.get(i).getAddStandard());
                            appFee.setText("" + datas.get(i).getAddFee());
                            // The area data is initialised lazily before first use; the same guard
                            // appears before every `AreaXmlUtil.get()`.
                            if (AreaXmlUtil.get() == null) {
                                AreaXmlUtil.init(FreightTemplateActivity.this);
                            }
                            List<AreaXmlUtil.ProvinceModel> ps = AreaXmlUtil.get().getProvinceData();
                            // The row's area id is matched to a province id by string comparison.
                            // If no id matches, the label keeps its layout text.
                            for (int j = 0; j < ps.size(); j++) {
                                if (ps.get(j).getId().equals("" + response.getDeliveryTmplConfList().get(i).getAreaId())) {
                                    choseArea.setText(ps.get(j).getName());
                                }
                            }
                            RelativeLayout mChoseArea = (RelativeLayout) view.findViewById(R.id.rl_choose_area);
                            mChoseArea.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    chooseArea(v);
                                }
                            });
                            mParentAdd.addView(view);
                            // Prefilled rows go only into `mEditViews`, because only `editFreight`
                            // collects from that list.
                            mEditViews.add(view);
                        }
                    }

                    @Override
                    public void fail(int code) {
                        dismissLoadingDialog();
                    }
                });


    }


    /**
     * Three ids add an area row. Confirm submits as new only in `NEW_FREIGHT` mode; every other
     * mode value goes to `editFreight`.
     */
    @Override
    @OnClick({R.id.btn_confirm, R.id.rl_add_template, R.id.add_freight, R.id.add_freight_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_freight:
            case R.id.add_freight_img:
            case R.id.rl_add_template://新增指定地区运费
                addPpoint();
                break;
            case R.id.btn_confirm:
                if (mRequestcode == NEW_FREIGHT) {
                    newFreight();
                } else {
                    editFreight();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks the five default fields in order and stops at the first empty one with a message. It
     * then checks each row the same way. Any invalid row aborts the whole submit before anything
     * is sent.
     */
    private void editFreight() {
        String model_name = mModelName.getText().toString().trim();
        String start_piecs = mStartPiece.getText().toString().trim();
        String start_fee = mStartFee.getText().toString().trim();
        String add_pieces = mAddPiece.getText().toString().trim();
        String add_fee = mAddFee.getText().toString().trim();
        if (CheckUtil.isNull(model_name)) {
            showMessage("请填写模块名称");
            return;
        }
        if (CheckUtil.isNull(start_piecs)) {
            showMessage("请填写商品数量");
            return;
        }
        if (CheckUtil.isNull(start_fee)) {
            showMessage("请填写运费");
            return;

        }
        if (CheckUtil.isNull(add_pieces)) {
            showMessage("请填写商品数量");
            return;

        }
        if (CheckUtil.isNull(add_fee)) {
            showMessage("请填写运费");
            return;

        }

        // 每次提交都从当前界面重新收集
        mEditDatas.clear();
        for (int i = 0; i < mEditViews.size(); i++) {

            GetPostageDto dto = new GetPostageDto();
            EditText startPiece = (EditText) mEditViews.get(i).findViewById(R.id.appoint_start_piece);
            EditText startFee = (EditText) mEditViews.get(i).findViewById(R.id.appoint_start_fee);
            EditText appPiece = (EditText) mEditViews.get(i).findViewById(R.id.appoint_add_piece);
            EditText appFee = (EditText) mEditViews.get(i).findViewById(R.id.appoint_add_fee);
            TextView choseArea = (TextView) mEditViews.get(i).findViewById(R.id.tv_choose_area);

            // A label still reading "选择地点" is taken to mean no area was chosen for that row.
            if (choseArea.getText().equals("选择地点")) {
                showMessage("请选择地点");
                return;
            }
            if (CheckUtil.isNull(startPiece.getText().toString())) {
                showMessage("请填写商品数量");
                return;
            }
            if (CheckUtil.isNull(startFee.getText().toString())) {
                showMessage("请填写运费");
                return;

            }
            if (CheckUtil.isNull(appPiece.getText().toString())) {
                showMessage("请填写商品数量");
                return;

            }
            if (CheckUtil.isNull(appFee.getText().toString())) {
                showMessage("请填写运费");
                return;

            }
            dto.setObjectType(0);
            // Piece counts are parsed as int and fees as BigDecimal after trimming; for example
            // "2" and "5.50" become 2 and 5.50.
            dto.setStartStandard(Integer.parseInt(startPiece.getText().toString().trim()));
            dto.setStartFee(new BigDecimal(startFee.getText().toString().trim()));
            dto.setAddStandard(Integer.parseInt(appPiece.getText().toString().trim()));
            dto.setAddFee(new BigDecimal(appFee.getText().toString().trim()));

            if (AreaXmlUtil.get() == null) {
                AreaXmlUtil.init(FreightTemplateActivity.this);
            }
            List<AreaXmlUtil.ProvinceModel> ps = AreaXmlUtil.get().getProvinceData();
            // Reverse lookup from the displayed province name to its id. If several names match,
            // the last one wins; if none match, `areaId` is left unset.
            for (int j = 0; j < ps.size(); j++) {
                if (ps.get(j).getName().equals(choseArea.getText().toString())) {
                    dto.setAreaId(Integer.valueOf(ps.get(j).getId()));
                }
            }

            mEditDatas.add(dto);
        }


        // Builds a JSON array by appending each DTO followed by a comma, then replacing the last
        // character with "]". Two DTOs give "[{a},{b}," → "[{a},{b}]". With no rows, "[" becomes
        // "]", which is then sent as an empty string.
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (int i = 0; i < mEditDatas.size(); i++) {
            sb.append(JsonUtil.toJson(mEditDatas.get(i))).append(",");
        }
        sb.delete(sb.length() - 1, sb.length()).append("]");
        // Sends the edited template's id so the server record is updated.
        setPostageDetails(mItemId, model_name,
                Integer.parseInt(start_piecs),
                new BigDecimal(start_fee),
                Integer.parseInt(add_pieces),
                new BigDecimal(add_fee),
                sb.toString().equals("]") ? "" : sb.toString());


    }

    /**
     * 添加指定地点运费模块
     */
    private void addPpoint() {
        // Inflates a blank area row and makes its area container open the province chooser with
        // that container as the target.
        View view = LayoutInflater.from(this).inflate(R.layout.item_new_appoint_freight, null);
        RelativeLayout mChoseArea = (RelativeLayout) view.findViewById(R.id.rl_choose_area);
        mChoseArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseArea(v);
            }
        });
        mParentAdd.addView(view);
        // The row is added to both lists, so whichever submit path runs will collect it.
        mViews.add(view);
        mEditViews.add(view);
    }


    /**
     * 新增运费
     */
    private void newFreight() {
        String model_name = mModelName.getText().toString().trim();
        String start_piecs = mStartPiece.getText().toString().trim();
        String start_fee = mStartFee.getText().toString().trim();
        String add_pieces = mAddPiece.getText().toString().trim();
        String add_fee = mAddFee.getText().toString().trim();
        if (CheckUtil.isNull(model_name)) {
            showMessage("请填写模块名称");
            return;
        }
        if (CheckUtil.isNull(start_piecs)) {
            showMessage("请填写商品数量");
            return;
        }
        if (CheckUtil.isNull(start_fee)) {
            showMessage("请填写运费");
            return;

        }
        if (CheckUtil.isNull(add_pieces)) {
            showMessage("请填写商品数量");
            return;

        }
        if (CheckUtil.isNull(add_fee)) {
            showMessage("请填写运费");
            return;

        }

        // 每次提交都从当前界面重新收集
        mDatas.clear();
        for (int i = 0; i < mViews.size(); i++) {

            GetPostageDto dto = new GetPostageDto();
            EditText startPiece = (EditText) mViews.get(i).findViewById(R.id.appoint_start_piece);
            EditText startFee = (EditText) mViews.get(i).findViewById(R.id.appoint_start_fee);
            EditText appPiece = (EditText) mViews.get(i).findViewById(R.id.appoint_add_piece);
            EditText appFee = (EditText) mViews.get(i).findViewById(R.id.appoint_add_fee);
            TextView choseArea = (TextView) mViews.get(i).findViewById(R.id.tv_choose_area);

            if (choseArea.getText().equals("选择地点")) {
                showMessage("请选择地点");
                return;
            }
            if (CheckUtil.isNull(startPiece.getText().toString())) {
                showMessage("请填写商品数量");
                return;
            }
            if (CheckUtil.isNull(startFee.getText().toString())) {
                showMessage("请填写运费");
                return;

            }
            if (CheckUtil.isNull(appPiece.getText().toString())) {
                showMessage("请填写商品数量");
                return;

            }
            if (CheckUtil.isNull(appFee.getText().toString())) {
                showMessage("请填写运费");
                return;

            }
            dto.setObjectType(0);
            dto.setStartStandard(Integer.parseInt(startPiece.getText().toString().trim()));
            dto.setStartFee(new BigDecimal(startFee.getText().toString().trim()));
            dto.setAddStandard(Integer.parseInt(appPiece.getText().toString().trim()));
            dto.setAddFee(new BigDecimal(appFee.getText().toString().trim()));

            if (AreaXmlUtil.get() == null) {
                AreaXmlUtil.init(FreightTemplateActivity.this);
            }
            List<AreaXmlUtil.ProvinceModel> ps = AreaXmlUtil.get().getProvinceData();
            for (int j = 0; j < ps.size(); j++) {
                if (ps.get(j).getName().equals(choseArea.getText().toString())) {
                    dto.setAreaId(Integer.parseInt(ps.get(j).getId()));
                }
            }

            mDatas.add(dto);
        }

        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (int i = 0; i < mDatas.size(); i++) {
            sb.append(JsonUtil.toJson(mDatas.get(i))).append(",");
        }
        sb.delete(sb.length() - 1, sb.length()).append("]");
        // Sends 0 as the template id, where `editFreight` sends `mItemId`.
        setPostageDetails(0, model_name,
                Integer.parseInt(start_piecs),
                new BigDecimal(start_fee),
                Integer.parseInt(add_pieces),
                new BigDecimal(add_fee),
                sb.toString().equals("]") ? "" : sb.toString());

    }

    /**
     * Logs the serialized area rules, then sends all fields with the user token. On success it
     * posts `EDIT_FREIGHT` on EventBus in both modes, shows a mode-specific message and finishes
     * the activity. On failure it only hides the loading dialog, so the form and its input remain.
     */
    private void setPostageDetails(Integer tmplId, String name, int startStandard, BigDecimal startFee, int addStandard, BigDecimal addFee, String feeConf) {
        LogUtil.d("feeConf:" + feeConf);
        showLoadingDialog();
        Http.http.createApi(ShopManageApi.class).setPostageDetails(Hawk.get("user_token", ""), tmplId, name, startStandard, startFee, addStandard, addFee,
                feeConf
        ).enqueue(new CallBack<Object>() {
            @Override
            public void success(Object response) {
                dismissLoadingDialog();
                EventBus.getDefault().post(new MessageEvent<>(EventBusConstants.EDIT_FREIGHT));
                if (mRequestcode == NEW_FREIGHT) {
                    showMessage("新增运费模块成功");
                } else {
                    showMessage("更新运费模块成功");

                }
                FreightTemplateActivity.this.finish();
            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * The view passed in is the clicked `rl_choose_area` container. It is handed to the dialog
     * through `setView`, and `onSelectItem` later looks up `tv_choose_area` inside the view it
     * receives.
     */
    private void chooseArea(final View view) {
        if (AreaXmlUtil.get() == null) {
            AreaXmlUtil.init(FreightTemplateActivity.this);
        }
        List<AreaXmlUtil.ProvinceModel> ps = AreaXmlUtil.get().getProvinceData();
        // The province array is built only on the first call. The dialog is created with that
        // array, so later calls reuse the same list.
        if (provinces == null || provinces.length == 0) {
            provinces = new String[ps.size()];
            for (int j = 0; j < ps.size(); j++) {
                provinces[j] = ps.get(j).getName();

            }
            if (wheelSingleDialog == null) {
                wheelSingleDialog = new WheelAreaDialog(this, "选择", provinces, this);
            }
            wheelSingleDialog.showDialog();
            wheelSingleDialog.setView(view);
        } else {
            if (wheelSingleDialog == null) {
                wheelSingleDialog = new WheelAreaDialog(this, "选择", provinces, this);
            }
            wheelSingleDialog.showDialog();
            wheelSingleDialog.setView(view);

        }

    }


    @Override
    public void onSelectItem(String selectItem, View view) {
        TextView choseArea = (TextView) view.findViewById(R.id.tv_choose_area);
        choseArea.setText(selectItem);
    }
}
