/*
 * Takes a salesperson number and submits the merchant application with six stored image paths.
 * open turns the image map into JSON and passes it with a session id. onGetBundle turns the JSON
 * back into the map and, unless the page was opened for re-authentication, stores the session in
 * the shared Http.user_session, which onDestroy clears under the same condition. Tapping the
 * action view calls enterApply. That method uploads the six images through QiniuUtils and reports
 * a network error when the callback does not return six results.
 */
package com.zallavan.business.activity.business.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.JsonUtil;
import com.zallavan.business.utils.QiniuUtils;
import com.library.activity.BasicActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 填写业务员编号
 */
public class BizUserNoActivity extends BaseActivity {

    @InjectView(R.id.activity_title)
    TextView activityTitle;
    @InjectView(R.id.action)
    TextView action;
    @InjectView(R.id.biz_no_et)
    EditText bizNoEt;

    /**
     * Same value as the re-authentication type in PersonalInfoActivity; in that mode the global
     * session is neither set nor cleared here.
     */
    private static final int TYPE_RE_AUTHENTICATION = 0x55;
    /**
     * Stays -1 unless a "type" extra is passed; open never adds one, so the normal path sets the
     * session.
     */
    private int mType = -1;
    private Map<String, String> map;

    public static void open(BasicActivity context, Map<String, String> map, String sessionId) {
        Bundle bundle = new Bundle();
        bundle.putString("imageMap", JsonUtil.toJson(map));
        bundle.putString("session", sessionId);
        context.startActivity(bundle, BizUserNoActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (null != bundle) {
            mType = bundle.getInt("type", -1);
            // The map is rebuilt from the JSON that open wrote under "imageMap"; enterApply reads
            // its keys.
            map = JsonUtil.fromJson(bundle.getString("imageMap"), Map.class);
            if (TYPE_RE_AUTHENTICATION != mType) {
                // Writes the shared static session that Http uses, so any other page using Http
                // sees this value while this page is alive.
                Http.user_session = bundle.getString("session");
            }
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_biz_user_no;
    }

    @Override
    protected void init() {
        activityTitle.setText("业务员信息");
        action.setText(getString(R.string.complete));
    }

    @Override
    @OnClick({R.id.action})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action:
                enterApply();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors onGetBundle: the session is cleared only in the mode that set it, leaving a
        // re-authentication session in place.
        if (TYPE_RE_AUTHENTICATION != mType) {
            Http.user_session = "";
        }
    }

    /**
     * 申请入驻
     */
    private void enterApply() {
        bizNoEt.getText().toString().trim();
        List<String> list = new ArrayList<>();
        // The six paths are added in this fixed order; a key absent from the map adds null in its
        // slot.
        list.add(map.get("id_card_in_hand"));
        list.add(map.get("id_card_front"));
        list.add(map.get("id_card_back"));
        list.add(map.get("shop_license"));
        list.add(map.get("shop_picture"));
        list.add(map.get("shop_and_owner"));
        showLoadingDialog();
        // The upload result arrives in the callback, not as a return value, so the code after this
        // call does not wait for it.
        QiniuUtils.uploads(list, new QiniuUtils.ListBack() {
            @Override
            public void complete(List<String> nodes) {
                // A null list or any count other than six is shown as a network error.
                if (null == nodes || nodes.size() != 6) {
                    showMessage("网络错误，请重新提交");
                }
            }
        });
    }
}
