/*
 * Logs in with two merchant accounts whose application is not approved and checks the audit screen
 * each login leads to. A pending application shows only its state. A refused one shows the
 * refusal, its reason and a button back to the application form. AppHost.login and AppHost.next
 * yield the started screen, and AppHost.texts gathers the strings shown in its view tree.
 */
package com.zallavan.business.activity.business.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.zallavan.business.AppHost;
import com.zallavan.business.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Audit status: AuditingActivity, opened by the login of a merchant whose application waits
 * (state 0) or was refused (state 2, with the reason).
 */
@RunWith(RobolectricTestRunner.class)
public class AuditJobTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    @Test
    public void waitingShowsOnlyTheState() {
        Activity auditing = AppHost.next(AppHost.login("13800000003", "abc123"));
        List<String> texts = AppHost.texts(auditing.getWindow().getDecorView());
        assertTrue(texts.contains("待审核"));
        // While the application is only waiting, the reapply label must not be shown at all.
        assertFalse(texts.contains("重新认证"));
    }

    @Test
    public void refusedShowsTheReasonAndReapplies() {
        Activity auditing = AppHost.next(AppHost.login("13800000004", "abc123"));
        List<String> texts = AppHost.texts(auditing.getWindow().getDecorView());
        assertTrue(texts.contains("审核不通过"));
        assertTrue(texts.contains("营业执照照片不清晰，请重新上传"));

        View again = auditing.findViewById(R.id.re_authentication);
        assertEquals(View.VISIBLE, again.getVisibility());
        again.performClick();
        assertTrue(auditing.isFinishing());
        Activity register = AppHost.next(auditing);
        assertEquals(RegisterActivity.class, register.getClass());
        // The form opened for reapplying gets an empty sessionId extra, and the audit screen
        // finishes first so it does not stay behind it.
        assertEquals("", register.getIntent().getExtras().getString("sessionId"));
    }
}
