/*
 * Third step of the product wizard. open serializes the product dto into the bundle, and
 * onGetBundle parses it back. init sets the title and loads the category's properties page by
 * page, and addProp builds one row of check boxes per property, pre-checking values already in
 * spec_desc. Checking a box writes straight to that value's selected flag. onClick turns the
 * checked values back into spec_desc and opens the next step with the updated dto.
 */
package com.zallavan.business.activity.business.main.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.api.GoodManageApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.goodmanager.GetGoodsPropListDto;
import com.zallavan.business.dto.goodmanager.PostGoodInfoDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.JsonUtil;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.EventBusConstants;
import com.zallavan.business.widget.FlexboxLayout;
import com.library.activity.BasicActivity;
import com.library.dto.MessageEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品发布/编辑第三步：列出商品类目的属性及属性值，勾选的属性值组成商品规格（spec_desc）。
 * 选了规格时进入第四步逐个填写规格的价格和库存，没选时直接进入第五步。
 */
public class ProductStepThreeActivity extends BaseActivity {

    private PostGoodInfoDto postGoodInfoDto;
    /**
     * Used when no type arrives. For a new product neither title branch in init runs, so the
     * layout's title stays.
     */
    private int mType = ProductStepTwoActivity.TYPE_NEW_GOOD;
    private LinearLayout propLayout;
    /**
     * 已显示的属性；勾选状态记在各属性值的selected上
     */
    private List<GetGoodsPropListDto> props = new ArrayList<>();

    /**
     * The dto travels as JSON, so this screen edits its own parsed copy, not the caller's object.
     */
    public static void open(BasicActivity context, int type, PostGoodInfoDto postGoodDto) {
        Bundle bundle = new Bundle();
        bundle.putString("PostGoodDtoJson", JsonUtil.toJson(postGoodDto));
        bundle.putInt("type", type);
        context.startActivity(bundle, ProductStepThreeActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // init and the property request both read postGoodInfoDto, so this screen relies on the
        // bundle that open builds.
        if (bundle != null) {
            postGoodInfoDto = JsonUtil.fromJson(bundle.getString("PostGoodDtoJson"), PostGoodInfoDto.class);
            mType = bundle.getInt("type", ProductStepTwoActivity.TYPE_NEW_GOOD);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_product_step_three;
    }

    @Override
    protected void init() {
        propLayout = (LinearLayout) findViewById(R.id.prop_layout);
        findViewById(R.id.next_step).setOnClickListener(this);
        // Same title rule as the other steps.
        if (mType == ProductStepTwoActivity.TYPE_EDIT_GOOD) {
            ((TextView) findViewById(R.id.activity_title)).setText("编辑商品");
        } else if (mType == ProductStepTwoActivity.TYPE_SCAN_GOOD) {
            // A scanned product is titled as being edited only once it already carries SKUs or
            // specs.
            if (postGoodInfoDto.getSku_desc().size() != 0 || postGoodInfoDto.getSpec_desc().size() != 0) {
                ((TextView) findViewById(R.id.activity_title)).setText("编辑商品");
            }
        }
        // Pages start at 1.
        getGoodsPropList(1);
    }

    /**
     * 逐页加载类目的全部属性
     */
    private void getGoodsPropList(int page) {
        showLoadingDialog();
        // Each page is requested only from the previous page's success callback, so pages load one
        // after another, never in parallel. A failed page stops the chain and keeps the rows
        // already added.
        Http.http.createApi(GoodManageApi.class).getGoodsPropList(Hawk.get("user_token", ""), postGoodInfoDto.getCat_id(), page).enqueue(new PageCallBack<List<GetGoodsPropListDto>>() {
            @Override
            public void success(List<GetGoodsPropListDto> response, int curPage, int totalPage) {
                dismissLoadingDialog();
                for (GetGoodsPropListDto prop : response) {
                    addProp(prop);
                }
                if (curPage < totalPage) {
                    // Example: with totalPage 3, pages 1, 2 and 3 are requested in turn, and their
                    // rows are appended in that order.
                    getGoodsPropList(curPage + 1);
                }
            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 一个属性一行：属性名加可多选的属性值；商品原有规格中的值预先勾上
     */
    private void addProp(GetGoodsPropListDto prop) {
        // props keeps the same order as the rows. onClick reads the selection from these objects,
        // not from the check boxes.
        props.add(prop);
        View view = LayoutInflater.from(context).inflate(R.layout.view_goods_type, propLayout, false);
        ((TextView) view.findViewById(R.id.title)).setText(prop.getPropName());
        FlexboxLayout typeLayout = (FlexboxLayout) view.findViewById(R.id.type_layout);
        for (final GetGoodsPropListDto.PropsValueListBean value : prop.getPropsValueList()) {
            // The flag is overwritten from the dto's existing specs, so any selected value the
            // server sent is ignored.
            value.setSelected(isInSpec(prop.getPropId(), value.getPropValueId()));
            CheckBox box = new CheckBox(context);
            box.setText(value.getPropValue());
            box.setChecked(value.isSelected());
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // value is the same object stored in props, so onClick sees every change.
                    value.setSelected(isChecked);
                }
            });
            typeLayout.addView(box, new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        propLayout.addView(view);
    }

    /**
     * 该属性值是否在商品原有的规格中
     */
    private boolean isInSpec(int propId, int valueId) {
        // A value matches only when both ids match. For example, value id 7 under property 2 does
        // not match value id 7 under property 3.
        for (PostGoodInfoDto.SpecDescDto spec : postGoodInfoDto.getSpec_desc()) {
            if (spec.getPropId() == propId) {
                for (PostGoodInfoDto.SpecDescDto.ValuesDto value : spec.getValues()) {
                    if (value.getValueId() == valueId) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 只有勾了值的属性进入规格；没有规格的商品也不留原有的SKU
     */
    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.next_step) {
            return;
        }
        // The list is rebuilt from scratch, so unchecking every value of a property removes that
        // property from spec_desc.
        List<PostGoodInfoDto.SpecDescDto> specDesc = new ArrayList<>();
        for (GetGoodsPropListDto prop : props) {
            PostGoodInfoDto.SpecDescDto spec = new PostGoodInfoDto.SpecDescDto();
            spec.setPropId(prop.getPropId());
            spec.setPropName(prop.getPropName());
            for (GetGoodsPropListDto.PropsValueListBean value : prop.getPropsValueList()) {
                if (value.isSelected()) {
                    PostGoodInfoDto.SpecDescDto.ValuesDto specValue = new PostGoodInfoDto.SpecDescDto.ValuesDto();
                    specValue.setValueId(value.getPropValueId());
                    specValue.setValue(value.getPropValue());
                    specValue.setImage(value.getPropImage());
                    spec.getValues().add(specValue);
                }
            }
            if (spec.getValues().size() > 0) {
                specDesc.add(spec);
            }
        }
        postGoodInfoDto.setSpec_desc(specDesc);
        // When specs exist, the existing sku_desc is passed on unchanged to step four.
        if (specDesc.size() == 0) {
            postGoodInfoDto.getSku_desc().clear();
            ProductStepFiveActivity.open(context, mType, postGoodInfoDto);
        } else {
            ProductStepFourActivity.open(context, mType, postGoodInfoDto);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Registers this screen for event bus messages, which arrive in onEventComing.
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // Event 100000 closes this step.
        if (event.getEventCode() == EventBusConstants.BSS_ACTIVITY_FINISH) {
            // Any sender of this code closes this step. Other codes get only the base handling
            // above.
            finish();
        }
    }
}
