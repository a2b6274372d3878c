/*
 * Edits a tiered commission table where each tier has a minimum and maximum amount and two
 * commission percentages. The first tier lives in fixed layout fields, and each further tier is an
 * inflated row kept in views in the same order as the children of mParentAdd. Adding a row first
 * validates the last tier and seeds the new row's minimum as that tier's maximum plus one. Confirm
 * re-validates every tier into mDatas and serializes them into a JSON array string. Loaded tiers
 * from mGetSetPercentageDto are drawn by initView, which mHandler runs on the main thread, with
 * stored fractions shown times 100.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dialog.IOSAlertDialog;
import com.zallavan.business.dto.business.AssistantPercentageDto;
import com.zallavan.business.dto.business.NewSetComProportionDto;
import com.zallavan.business.dto.business.getSetPercentageDto;
import com.zallavan.business.http.JsonUtil;
import com.zallavan.business.utils.NumberUtil;
import com.library.utils.CheckUtil;
import com.library.utils.LogUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 助理佣金比例设置
 */
public class SetAssistantPercentageActivity extends BaseActivity {

    @InjectView(R.id.ll_add_appoint_layout)
    LinearLayout mParentAdd;
    @InjectView(R.id.minimum_value)
    EditText minValue;
    @InjectView(R.id.maximumvalue)
    EditText maxValue;
    @InjectView(R.id.one_commission)
    EditText oneCommission;
    @InjectView(R.id.two_commission)
    EditText twoCommission;
    @InjectView(R.id.iv_delete)
    ImageView iv_delete;
    @InjectView(R.id.ll_one)
    LinearLayout ll_one;
    /**
     * Holds the tier DTOs; setingRatioAdd clears and rebuilds it from the screen, so entries added
     * by initView do not survive a confirm.
     */
    private List<NewSetComProportionDto> mDatas = new ArrayList<>();
    /**
     * Extra tier rows only, excluding the fixed first tier; index i here must match child index i
     * of mParentAdd, because delete removes the same index from both.
     */
    private List<View> views = new ArrayList<View>();
    private AssistantPercentageDto.ContentBean contentBean;
    private getSetPercentageDto mGetSetPercentageDto;
    private IOSAlertDialog deleteDialog;


    /**
     * Anything posted to this handler re-renders the loaded tiers, which keeps view changes on the
     * thread that owns the handler.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            initView();
        }
    };

    /**
     * Requires mGetSetPercentageDto to be set. Content entry 0 fills the fixed first-tier fields;
     * entries 1 onward each become an inflated row appended to mParentAdd and views.
     */
    private void initView() {
        views.clear();
        if (mGetSetPercentageDto.getContent().size() > 0) {
            BigDecimal minMoneyBig = mGetSetPercentageDto.getContent().get(0).getMinMoney();
            minValue.setText(minMoneyBig.toString());
            BigDecimal maxMoneyBig = mGetSetPercentageDto.getContent().get(0).getMaxMoney();
            minValue.setEnabled(false);
            maxValue.setText(maxMoneyBig.toString());
            //*100
            BigDecimal onebigDecimal = mGetSetPercentageDto.getContent().get(0).getOneCommissionPercent().multiply(new BigDecimal("100"));
            oneCommission.setText(onebigDecimal.toString());
            //*100
            BigDecimal twobigDecimal = mGetSetPercentageDto.getContent().get(0).getSecondCommissionPercent().multiply(new BigDecimal("100"));
            twoCommission.setText(twobigDecimal.toString());
            // Starts at 1 because entry 0 was already placed in the fixed fields; an empty content
            // list skips all of this.
            for (int i = 1; i < mGetSetPercentageDto.getContent().size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_assistant_set_percentage, null);
                EditText minValue = (EditText) view.findViewById(R.id.minimum_value);
                EditText maxValue = (EditText) view.findViewById(R.id.maximumvalue);
                EditText one = (EditText) view.findViewById(R.id.one_commission);
                EditText two = (EditText) view.findViewById(R.id.two_commission);
                ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
                minValue.setText(mGetSetPercentageDto.getContent().get(i).getMinMoney() + "");
                minValue.setEnabled(false);
                maxValue.setText(mGetSetPercentageDto.getContent().get(i).getMaxMoney() + "");

                BigDecimal oneBig = mGetSetPercentageDto.getContent().get(i).getOneCommissionPercent().multiply(new BigDecimal("100"));
                one.setText(oneBig.toString());
                BigDecimal twoBig = mGetSetPercentageDto.getContent().get(i).getSecondCommissionPercent().multiply(new BigDecimal("100"));
                two.setText(twoBig.toString());
                final int finalI = i;
                iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Content index i sits at views index i - 1, since the fixed first tier
                        // has no entry in views; content entry 3 is views row 2.
                        delete(false, true, finalI - 1);
                    }
                });
                // Stores the raw fractions, not the times-100 values shown in the row.
                NewSetComProportionDto editDto = new NewSetComProportionDto();
                editDto.setMinMoney(mGetSetPercentageDto.getContent().get(i).getMinMoney());
                editDto.setMaxMoney(mGetSetPercentageDto.getContent().get(i).getMaxMoney());
                editDto.setOneCommissionPercent(mGetSetPercentageDto.getContent().get(i).getOneCommissionPercent());
                editDto.setSecondCommissionPercent(mGetSetPercentageDto.getContent().get(i).getSecondCommissionPercent());
                mParentAdd.addView(view);
                views.add(view);
                mDatas.add(editDto);
            }
        }
    }


    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            contentBean = (AssistantPercentageDto.ContentBean) bundle.get("assistant_set_percentage");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_set_assistant_percentage;
    }

    @Override
    protected void init() {
        NumberUtil.setRegion(oneCommission, 0.0, 100.0);
        NumberUtil.setRegion(twoCommission, 0.0, 100.0);
        initData();

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fixed first tier can only be deleted when loaded content exists, since
                // deletion goes through setingDele with a content index.
                if (mGetSetPercentageDto.getContent().size() > 0) {
                    deleteDialog = new IOSAlertDialog(SetAssistantPercentageActivity.this).builder().setTitle("提示").setMsg("确定删除")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {


                                }
                            }).setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // isIndex true tells setingDele to use 0 as a content index
                                    // directly, without the one-step shift applied to row indexes.
                                    if (mGetSetPercentageDto.getContent().size() > 0)
                                        setingDele(true, true, 0);


                                }
                            });
                    deleteDialog.show();
                }
            }
        });
    }

    /**
     * Only shows the loading dialog.
     */
    private void initData() {
        showLoadingDialog();
    }


    /**
     * Builds a new tier row but attaches it only if the last existing tier passes validation; the
     * viewSize argument is not read. The new row's minimum is derived and locked, so tiers chain
     * without gaps.
     */
    private void addPpoint(int viewSize) {
        final View view = LayoutInflater.from(this).inflate(R.layout.item_assistant_set_percentage, null);
        EditText minText = (EditText) view.findViewById(R.id.minimum_value);
        EditText text = (EditText) view.findViewById(R.id.maximumvalue);
        EditText oneText = (EditText) view.findViewById(R.id.one_commission);
        EditText twoText = (EditText) view.findViewById(R.id.two_commission);
        ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
        NumberUtil.setRegion(oneText, 0.0, 100.0);
        NumberUtil.setRegion(twoText, 0.0, 100.0);
        // The delete looks up the row's current index in views, because earlier removals can
        // shift it.
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete(false, false, views.indexOf(view));
            }
        });

        // With no extra rows yet, the fixed first tier is the one checked and the one whose
        // maximum seeds the new row.
        if (views.size() == 0) {
            if (CheckUtil.isNull(minValue.getText().toString().trim())) {
                showMessage("请填写最小值");
                return;
            }
            if (CheckUtil.isNull(maxValue.getText().toString().trim())) {
                showMessage("请填写最大值");
                return;
            }
            LogUtil.d("minValue.getText().toString():" + minValue.getText().toString());
            LogUtil.d("maxValue.getText().toString():" + maxValue.getText().toString());
            // compareTo returns 1 only when the minimum is strictly greater, so equal bounds pass:
            // min 100, max 100 is accepted.
            if (new BigDecimal(minValue.getText().toString()).compareTo(new BigDecimal(maxValue.getText().toString())) == 1) {
                showMessage("最大值须大于最小值");
                return;
            }
            if (CheckUtil.isNull(oneCommission.getText().toString().trim())) {
                showMessage("请填写店内营业员的提成（%）");
                return;
            }
            if (new BigDecimal(oneCommission.getText().toString()).compareTo(new BigDecimal("100")) == 1) {
                showMessage("输入店内营业员的提成须低于100%");
                return;
            }
            if (CheckUtil.isNull(twoCommission.getText().toString().trim())) {
                showMessage("请填写营业员的提成（%）");
                return;
            }
            if (new BigDecimal(twoCommission.getText().toString()).compareTo(new BigDecimal("100")) == 1) {
                showMessage("输入营业员工号的提成须低于100%");
                return;
            }
            String strMax = maxValue.getText().toString();
            if ("".equals(strMax) || strMax == null) {
                showMessage("请输入最大值");
                return;
            } else {
                // Example: a first-tier maximum of 500 gives the new row a locked minimum of 501.
                minText.setText(String.valueOf(new BigDecimal("1").add(new BigDecimal(strMax)).toString()));
                minText.setEnabled(false);
            }
        } else if (views.size() > 0) {
            // Validates every extra row, not only the last, and stops at the first failing row
            // with that row's message.
            for (int i = 0; i < views.size(); i++) {
                EditText minTextView = (EditText) views.get(i).findViewById(R.id.minimum_value);
                EditText maxTextView = (EditText) views.get(i).findViewById(R.id.maximumvalue);
                EditText oneTextView = (EditText) views.get(i).findViewById(R.id.one_commission);
                EditText twoTextView = (EditText) views.get(i).findViewById(R.id.two_commission);
                if (CheckUtil.isNull(minTextView.getText().toString().trim())) {
                    showMessage("请填写最小值");
                    return;
                }
                if (CheckUtil.isNull(maxTextView.getText().toString().trim())) {
                    showMessage("请填写最大值");
                    return;
                }
                if (new BigDecimal(minTextView.getText().toString()).compareTo(new BigDecimal(maxTextView.getText().toString())) == 1) {
                    showMessage("最大值须大于最小值");
                    return;
                }
                if (CheckUtil.isNull(oneTextView.getText().toString().trim())) {
                    showMessage("请填写店内营业员的提成（%）");
                    return;
                }
                if (new BigDecimal(oneTextView.getText().toString()).compareTo(new BigDecimal("100")) == 1) {
                    showMessage("输入店内营业员的提成须低于100%");
                    return;
                }
                if (CheckUtil.isNull(twoTextView.getText().toString().trim())) {
                    showMessage("请填写营业员的提成（%）");
                    return;
                }
                if (new BigDecimal(twoTextView.getText().toString()).compareTo(new BigDecimal("100")) == 1) {
                    showMessage("输入营业员工号的提成须低于100%");
                    return;
                }

            }
            // The newest row is the last one in views, so its maximum seeds the next row's
            // minimum.
            EditText preMaxText = (EditText) views.get(views.size() - 1).findViewById(R.id.maximumvalue);
            String strMax = preMaxText.getText().toString();
            if ("".equals(strMax) || strMax == null) {
                showMessage("请输入最大值");
                return;
            } else {
                minText.setText(new BigDecimal("1").add(new BigDecimal(strMax)).toString());
                minText.setEnabled(false);
            }
        }
        // Reached only after all checks pass; adding to both containers in the same order keeps
        // their indexes aligned for delete.
        mParentAdd.addView(view);
        views.add(view);
    }

    @OnClick({R.id.ll_add_template, R.id.add_textview, R.id.add_img, R.id.btn_confirm})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                setingRatioAdd();
                break;
            case R.id.ll_add_template:
            case R.id.add_textview:
            case R.id.add_img:
                addPpoint(views.size());
                break;
        }
    }


    /**
     * Rebuilds mDatas from what is on screen, then serializes it. Any failed check returns early
     * with a message and leaves mDatas partly filled.
     */
    private void setingRatioAdd() {
        mDatas.clear();
        // The fixed first tier is included only while its container ll_one is visible.
        if (ll_one.getVisibility() == View.VISIBLE) {
            String minMoney = minValue.getText().toString().trim();
            String maxMoney = maxValue.getText().toString().trim();
            String one = oneCommission.getText().toString().trim();
            String two = twoCommission.getText().toString().trim();
            if (CheckUtil.isNull(minMoney)) {
                showMessage("请填写最小值");
                return;
            }
            if (CheckUtil.isNull(maxMoney)) {
                showMessage("请填写最大值");
                return;
            }
            if (new BigDecimal(minMoney).compareTo(new BigDecimal(maxMoney)) == 1) {
                showMessage("最大值须大于最小值");
                return;
            }
            if (CheckUtil.isNull(one)) {
                showMessage("请填写店内营业员的提成（%）");
                return;
            }
            if (new BigDecimal(one).compareTo(new BigDecimal("100")) == 1) {
                showMessage("输入店内营业员的提成须低于100%");
                return;
            }
            if (CheckUtil.isNull(two)) {
                showMessage("请填写营业员的提成（%）");
                return;
            }
            if (new BigDecimal(two).compareTo(new BigDecimal("100")) == 1) {
                showMessage("输入营业员工号的提成须低于100%");
                return;
            }
            // Percentages are stored as typed here (5 for 5%), unlike initView, which kept the
            // fractions.
            NewSetComProportionDto dto = new NewSetComProportionDto();
            dto.setMaxMoney(new BigDecimal(maxMoney));
            dto.setMinMoney(new BigDecimal(minMoney));
            dto.setOneCommissionPercent(new BigDecimal(one));
            dto.setSecondCommissionPercent(new BigDecimal(two));
            mDatas.add(dto);
        }

        // Rows are read in views order, so the serialized tiers follow on-screen order.
        for (int i = 0; i < views.size(); i++) {
            NewSetComProportionDto dtoView = new NewSetComProportionDto();
            EditText minText = (EditText) views.get(i).findViewById(R.id.minimum_value);
            EditText maxText = (EditText) views.get(i).findViewById(R.id.maximumvalue);
            EditText oneText = (EditText) views.get(i).findViewById(R.id.one_commission);
            EditText twoText = (EditText) views.get(i).findViewById(R.id.two_commission);
            if (CheckUtil.isNull(minText.getText().toString().trim())) {
                showMessage("请填写最小值");
                return;
            }
            if (CheckUtil.isNull(maxText.getText().toString().trim())) {
                showMessage("请填写最大值");
                return;
            }
            if (new BigDecimal(minText.getText().toString()).compareTo(new BigDecimal(maxText.getText().toString())) == 1) {
                showMessage("最大值须大于最小值");
                return;
            }
            if (CheckUtil.isNull(oneText.getText().toString().trim())) {
                showMessage("请填写店内营业员的提成（%）");
                return;
            }
            if (new BigDecimal(oneText.getText().toString().trim()).compareTo(new BigDecimal("100")) == 1) {
                showMessage("输入营业员工号的提成须低于100%");
                return;
            }
            if (CheckUtil.isNull(twoText.getText().toString().trim())) {
                showMessage("请填写营业员的提成（%）");
                return;
            }
            if (new BigDecimal(twoText.getText().toString().trim()).compareTo(new BigDecimal("100")) == 1) {
                showMessage("输入营业员工号的提成须低于100%");
                return;
            }
            dtoView.setMinMoney(new BigDecimal(minText.getText().toString().trim()));
            dtoView.setMaxMoney(new BigDecimal(maxText.getText().toString().trim()));
            dtoView.setOneCommissionPercent(new BigDecimal(oneText.getText().toString().trim()));
            dtoView.setSecondCommissionPercent(new BigDecimal(twoText.getText().toString().trim()));
            mDatas.add(dtoView);
        }
        // Joins each DTO's JSON with a trailing comma, then deletes the last character and closes
        // the bracket. With two tiers this gives [{...},{...}].
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (int i = 0; i < mDatas.size(); i++) {
            sb.append(JsonUtil.toJson(mDatas.get(i))).append(",");

        }
        sb.delete(sb.length() - 1, sb.length()).append("]");
        LogUtil.d(sb.toString());
        showLoadingDialog();

    }
    /**
     * Asks for confirmation before deleting. isData true sends a content delete through
     * setingDele; false removes an unsaved row locally. isIndex passes through unchanged.
     */
    private void delete(final boolean isIndex, final boolean isData, final int position) {
        deleteDialog = new IOSAlertDialog(SetAssistantPercentageActivity.this).builder().setTitle("提示").setMsg("确定删除")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isData) {
                            // An out-of-range position is clamped to the last row.
                            if (position >= views.size()) {
                                setingDele(isIndex, isData, views.size() - 1);
                            } else {
                                setingDele(isIndex, isData, position);
                            }
                        } else {
                            // Removes the same index from views and mParentAdd so the two stay
                            // aligned; an out-of-range position falls back to the last row.
                            if (position >= views.size()) {
                                int last = views.size() - 1;
                                views.remove(last);
                                mParentAdd.removeViewAt(last);
                            } else {
                                views.remove(position);
                                mParentAdd.removeViewAt(position);
                            }
                        }


                    }
                });
        deleteDialog.show();
    }

    /**
     * Logs the id of the content entry at position. A false isIndex adds one, turning a views
     * index into a content index.
     */
    private void setingDele(boolean isIndex, boolean isData, int position) {

        LogUtil.d("position:******" + position);
        LogUtil.d("mGetSetPercentageDto.getContent().get(position).getId():******" + mGetSetPercentageDto.getContent().get(position).getId());
        // The fixed first tier passes isIndex true with 0, so its position is left unshifted.
        if (isIndex) {
        } else {
            position += 1;
        }
        showLoadingDialog();
    }

}
