/*
 * Shows the status of a merchant application, either waiting for review or refused with an
 * optional reason. The static wait and refuse methods start this page with a "type" extra, and
 * refuse also passes the reason and a session. onGetBundle reads these into mType and
 * disagreeReason, and init then sets the title, image, reason text and button to match. The
 * re-authentication button closes this page and opens RegisterActivity with the session handed on.
 */
package com.zallavan.business.activity.business.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.base.BaseActivity;
import com.library.activity.BasicActivity;
import com.library.utils.CheckUtil;

/**
 * 待审核->审核中提示页面
 */
public class AuditingActivity extends BaseActivity {

    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.content)
    TextView content;
    @InjectView(R.id.re_authentication)
    Button reAuthentication;
    @InjectView(R.id.image)
    ImageView image;
    /**
     * 审核类型
     */
    private static final int TYPE_WAIT = 0x11, TYPE_REFUSE = 0x22;

    /**
     * Starts as TYPE_WAIT, so if no bundle arrives the page shows the waiting state.
     */
    private int mType = TYPE_WAIT;
    private String disagreeReason;

    public static void wait(BasicActivity context) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", TYPE_WAIT);
        context.startActivity(bundle, AuditingActivity.class);
    }

    public static void refuse(BasicActivity context, String disagreeReason, String session) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", TYPE_REFUSE);
        bundle.putString("disagreeReason", disagreeReason);
        bundle.putString("session", session);
        context.startActivity(bundle, AuditingActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (null != bundle) {
            // getInt without a default returns 0 when "type" is absent; 0 matches neither type, so
            // init leaves every view as the layout defines it.
            mType = bundle.getInt("type");
            if (TYPE_REFUSE == mType) {
                // Only the refused state reads a reason; for the waiting state disagreeReason
                // stays null.
                disagreeReason = bundle.getString("disagreeReason");
            }
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bss_auditing;
    }

    @Override
    protected void init() {
        // Only the refused branch changes the image and shows the button, so the waiting state
        // keeps the layout's default image and button visibility.
        if (TYPE_WAIT == mType) {
            title.setText("待审核");
        } else if (TYPE_REFUSE == mType) {
            image.setImageResource(R.drawable.audit_not_approved);
            title.setText("审核不通过");
            reAuthentication.setVisibility(View.VISIBLE);
            // The content line is hidden when CheckUtil reports no reason, so an empty refusal
            // shows only the title.
            if (CheckUtil.isNull(disagreeReason)) {
                content.setVisibility(View.GONE);
            } else {
                content.setVisibility(View.VISIBLE);
                content.setText(disagreeReason);
            }
        }
    }

    @OnClick(R.id.re_authentication)
    public void reAuthentication(View view) {
        Bundle bundle = new Bundle();
        // The session comes from the "session" extra that refuse puts in, and is passed on under
        // the key "sessionId".
        bundle.putString("sessionId", getIntent().getExtras().getString("session"));
        // finish runs before the next page starts, so this page is not left behind it in the back
        // stack.
        finish();
        startActivity(bundle, RegisterActivity.class);
    }

}
