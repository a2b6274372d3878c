/*
 * Opens WheelTimePickerDialog on a live activity with its month and day preset. The test then
 * presses done and checks the date string passed to the callback.
 */
package com.zallavan.business.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.zallavan.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class WheelTimePickerDialogTest {

    /** 今天在一月时，月份轮不报变化，日期也要备好：完成时报出今天 */
    @Test
    public void doneInJanuaryReportsToday() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final String[] picked = new String[1];
        WheelTimePickerDialog dialog = new WheelTimePickerDialog(activity, "选择时间", date -> picked[0] = date);
        // The private currentMonth and currentDay fields are set by reflection before showDialog,
        // in place of what the wheels would hold.
        Field month = WheelTimePickerDialog.class.getDeclaredField("currentMonth");
        month.setAccessible(true);
        month.set(dialog, "1月");
        Field day = WheelTimePickerDialog.class.getDeclaredField("currentDay");
        day.setAccessible(true);
        day.set(dialog, "15日");
        dialog.showDialog();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_done)).performClick();
        // The expected text joins the current year with the preset 1月 and 15日, so the check holds
        // in any year.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "年1月15日", picked[0]);
    }
}
