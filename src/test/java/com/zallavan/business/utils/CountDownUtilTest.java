/*
 * Checks the text that one countdown tick writes to a TextView.
 */
package com.zallavan.business.utils;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CountDownUtilTest {

    @Test
    public void tickShowsWholeMinutesAndLeftoverSeconds() {
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        // 125000 ms is 125 s, that is 2 whole minutes and 5 seconds left over, each shown with two
        // digits as 02:05.
        new CountDownUtil(text, 600).onTick(125000);
        assertEquals("揭晓倒计时：02:05", text.getText().toString());
    }
}
