package com.zallavan.business.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until the app's AppApplication is in the build
public class CountDownUtilTest {

    @Test
    public void tickShowsWholeMinutesAndLeftoverSeconds() {
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        new CountDownUtil(text, 600).onTick(125000);
        assertEquals("揭晓倒计时：02:05", text.getText().toString());
    }
}
