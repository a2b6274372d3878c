/*
 * Bottom-anchored date picker dialog with year, month and day wheels whose entries carry the 年, 月
 * and 日 suffixes. showDialog inflates the layout, and initDialogView fills the year wheel and
 * moves it to the current year on first load. Changes on the year wheel build the month list, and
 * month changes rebuild the day list with the right length for that year and month. Done joins the
 * three selected strings, year first, and passes them to the callback.
 */
package com.zallavan.business.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.widget.wheel.OnWheelChangedListener;
import com.zallavan.business.widget.wheel.WheelTimePickerIter;
import com.zallavan.business.widget.wheel.WheelView;
import com.zallavan.business.widget.wheel.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelTimePickerDialog implements OnWheelChangedListener, View.OnClickListener {

	private WheelView wv_year;
	private WheelView wv_month;
	private WheelView wv_day;
	private TextView tv_cancel;

	private TextView tv_done;

	private Activity activity;
	private WheelTimePickerIter wheelTimePickerIter;

	private Calendar calendar;
	private String currentYear, currentMonth, currentDay;

	/**
	 * Each flag stays true only until its wheel is first filled; that first fill jumps to today's
	 * value, and later fills reset the wheel to index 0.
	 */
	private boolean isFirstLoadYear, isFirstLoadMonth, isFirstLoadDay;
	private TextView tv_title;
	private String title;

	/**
	 * month is filled when the year wheel reports a change, day when the month wheel does, or
	 * with the months when that wheel stays on its first entry (January). The done button indexes
	 * all three arrays.
	 */
	private String[] day;
	private String[] month;
	private String[] year;
	private AlertDialog dialog;

	public WheelTimePickerDialog(Activity activity, String title, WheelTimePickerIter wheelTimePickerIter) {
		this.activity = activity;
		this.wheelTimePickerIter = wheelTimePickerIter;
		this.title = title;

		// calendar supplies the year range, and c supplies today's strings, formatted like the
		// list entries; Calendar.MONTH is zero-based, hence the +1.
		calendar = Calendar.getInstance();
		Calendar c = Calendar.getInstance();
		currentYear = c.get(Calendar.YEAR) + "年";
		currentMonth = c.get(Calendar.MONTH) + 1 + "月";
		currentDay = c.get(Calendar.DAY_OF_MONTH) + "日";
		isFirstLoadYear = true;
		isFirstLoadMonth = true;
		isFirstLoadDay = true;
	}

	public void showDialog() {

		LayoutInflater inflater = LayoutInflater.from(activity);

		View view = inflater.inflate(R.layout.dialog_wheel_time_picker, null);

		AlertDialog.Builder builder = new AlertDialog.Builder(activity,
				R.style.WheelDialogTheme);
		builder.setView(view);
		initDialogView(view);
		dialog = builder.create();

		dialog.setView(view); // create a popUp dialog and set view

		dialog.show();

		// The window is adjusted after show(), pinning the dialog to the bottom and stretching it
		// to the display width.
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		WindowManager windowManager = activity.getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = display.getWidth(); // 设置宽度
		dialog.getWindow().setAttributes(lp);

	}

	public void initDialogView(View view) {
		wv_year = (WheelView) view.findViewById(R.id.wv_year);
		wv_month = (WheelView) view.findViewById(R.id.wv_month);
		wv_day = (WheelView) view.findViewById(R.id.wv_day);
		tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
		tv_done = (TextView) view.findViewById(R.id.tv_done);
		tv_title = (TextView) view.findViewById(R.id.tv_title);
		tv_title.setText(title);

		wv_year.addChangingListener(this);
		wv_month.addChangingListener(this);
		wv_day.addChangingListener(this);

		wv_year.setVisibleItems(5);
		wv_month.setVisibleItems(5);
		wv_day.setVisibleItems(5);

		tv_cancel.setOnClickListener(this);
		tv_done.setOnClickListener(this);

		year = initDate();

		// year
		wv_year.setViewAdapter(new ArrayWheelAdapter<String>(activity, year));

		if (isFirstLoadYear) {
			wv_year.setCurrentItem(0);

			for (int i = 0; i < year.length; i++) {
				if (year[i].equals(currentYear)) {
					// The loop does not stop at a match, but with unique entries only one index
					// can match.
					wv_year.setCurrentItem(i);
				}

			}
			isFirstLoadYear = false;
		} else {
			wv_year.setCurrentItem(0);
		}

	}

	private String[] initDate() {
		int currentYear = calendar.get(Calendar.YEAR);
		List<String> date_year = new ArrayList<String>();

		// The range is inclusive from 1900 to the current year plus 100, so index 0 is 1900.
		for (int i = 1900; i <= (currentYear + 100); i++) {
			date_year.add(i + "年");

		}
		String[] date = date_year.toArray(new String[date_year.size()]);

		return date;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {

		if (wheel == wv_year) {
			updateMonth();
		} else if (wheel == wv_month) {
			updateDay();
		}

	}

	private void updateMonth() {
		List<String> date_month = new ArrayList<String>();

		for (int i = 1; i <= 12; i++) {
			date_month.add(i + "月");
		}
		month = date_month.toArray(new String[date_month.size()]);

		wv_month.setViewAdapter(new ArrayWheelAdapter<String>(activity, month));

		if (isFirstLoadMonth) {
			wv_month.setCurrentItem(0);
			for (int i = 0; i < month.length; i++) {
				if (month[i].equals(currentMonth)) {
					wv_month.setCurrentItem(i);
				}
			}
			isFirstLoadMonth = false;
		} else {
			wv_month.setCurrentItem(0);
		}
		// Later rebuilds come only from the month wheel's change callback; when the month stays on
		// January, its 31 days do not depend on the year, so the old list still fits.
		if (day == null) {
			updateDay();
		}

	}

	private void updateDay() {

		String currentYears = year[wv_year.getCurrentItem()];
		String currentMonths = month[wv_month.getCurrentItem()];

		// Strips the one-character suffix before parsing, so 1900年 becomes 1900 and 2月 becomes 2.
		int currentYear = Integer.parseInt(currentYears.substring(0,
				currentYears.length() - 1));
		int currentMonth = Integer.parseInt(currentMonths.substring(0,
				currentMonths.length() - 1));

		// February has 29 days when the year is divisible by 4 but not by 100, or divisible by
		// 400; 1900 gives 28 and 2000 gives 29.
		int days = getDaySizeByYearAndMonth(currentYear, currentMonth);

		List<String> date_day = new ArrayList<>();

		for (int i = 1; i <= days; i++) {
			date_day.add(i + "日");

		}
		day = date_day.toArray(new String[date_day.size()]);

		wv_day.setViewAdapter(new ArrayWheelAdapter<String>(activity, day));

		if (isFirstLoadDay) {
			wv_day.setCurrentItem(0);

			for (int i = 0; i < day.length; i++) {
				if (day[i].equals(currentDay)) {
					wv_day.setCurrentItem(i);
				}

			}
			isFirstLoadDay = false;
		} else {
			wv_day.setCurrentItem(0);
		}

	}

	// 通过年月获取当月天数
	private int getDaySizeByYearAndMonth(int year, int month) {

		// A month outside 1 to 12 leaves 0, which gives an empty day list.
		int daySize = 0;
		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			daySize = 31;
			break;
		case 4:
		case 6:
		case 9:
		case 11:
			daySize = 30;
			break;
		case 2:
			if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
				daySize = 29;
			} else {
				daySize = 28;
			}
			break;
		}
		return daySize;

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_cancel:
			dialog.dismiss();
			break;

		case R.id.tv_done:

			// All three arrays are indexed here, so month and day must already be built before
			// done is pressed.
			wheelTimePickerIter.OnSelectDate((year[wv_year.getCurrentItem()])
			        + (month[wv_month.getCurrentItem()])
			        + (day[wv_day.getCurrentItem()]));
			dialog.dismiss();
			break;

		default:
			break;
		}
	}

}
