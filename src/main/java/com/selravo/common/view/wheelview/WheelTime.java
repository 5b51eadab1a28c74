/*
 * Keeps a year, month and day selection for three wheels found inside the given view, bounded by
 * an optional start and end date. Choosing a year rebuilds the month wheel, which in turn rebuilds
 * the day wheel, so each wheel's adapter starts at the lowest allowed value and a wheel index
 * becomes a value by adding that minimum. setRangDate has to come before setPicker, because only
 * setPicker loads the adapters and moves the date into the range. The other setters pass one look
 * setting to all three wheels, and getTime reads the stored values rather than the wheels.
 */
package com.selravo.common.view.wheelview;

import android.view.View;

import com.selravo.common.R;
import com.selravo.common.view.wheelview.adapter.MonthWheelAdapter;
import com.selravo.common.view.wheelview.adapter.NumericWheelAdapter;
import com.selravo.common.view.wheelview.lib.WheelView;

import java.util.Calendar;
import java.util.Date;

/**
 * 年月日选择
 *
 * <p>Drives the three wheels R.id.month, R.id.day and R.id.year inside the given view. The months
 * are shown by name, the days and years as numbers. With a range set by
 * {@link #setRangDate(Calendar, Calendar)}, the first and last year offer only the months (and the
 * first and last month only the days) inside the range; the days always follow the month's
 * length.
 */
public class WheelTime {

    /**
     * Bounds used when setRangDate gets no start or no end.
     */
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;

    private int startYear = DEFAULT_START_YEAR;
    private int endYear = DEFAULT_END_YEAR;
    // Months 1..12
    private int startMonth = 1;
    private int endMonth = 12;
    /**
     * startDay applies only in startYear and startMonth, endDay only in endYear and endMonth; see
     * dayMin and dayMax.
     */
    private int startDay = 1;
    private int endDay = 31;

    // The selected values; month 1..12
    private int year;
    private int month;
    private int day;

    /**
     * textSize is in sp, the unit WheelView.setTextSize takes.
     */
    public WheelTime(View view, int textSize) {
        wvYear = view.findViewById(R.id.year);
        wvMonth = view.findViewById(R.id.month);
        wvDay = view.findViewById(R.id.day);
        for (WheelView wheel : wheels()) {
            wheel.setTextSize(textSize);
        }
        wvYear.setOnItemSelectedListener(index -> {
            // The index counts from the adapter's first year, so adding startYear gives the real
            // year; the month and day wheels are then rebuilt around it.
            year = startYear + index;
            updateMonths();
        });
        wvMonth.setOnItemSelectedListener(index -> {
            // monthMin already sees the current year, so it matches the adapter that updateMonths
            // built for this wheel.
            month = monthMin() + index;
            updateDays();
        });
        // A day change affects no other wheel.
        wvDay.setOnItemSelectedListener(index -> day = dayMin() + index);
    }

    /**
     * The first and last selectable dates (either may be null for no limit).
     */
    public void setRangDate(Calendar startDate, Calendar endDate) {
        if (startDate != null) {
            startYear = startDate.get(Calendar.YEAR);
            // Calendar months are 0-based; stored as 1..12 here.
            startMonth = startDate.get(Calendar.MONTH) + 1;
            startDay = startDate.get(Calendar.DAY_OF_MONTH);
        }
        if (endDate != null) {
            endYear = endDate.get(Calendar.YEAR);
            endMonth = endDate.get(Calendar.MONTH) + 1;
            endDay = endDate.get(Calendar.DAY_OF_MONTH);
        }
    }

    /**
     * Shows the date, moved into the range when it lies outside.
     *
     * @param month 0..11, as in {@link Calendar}
     */
    public void setPicker(int year, int month, int day) {
        Calendar wanted = Calendar.getInstance();
        // clear() drops the time fields, so the comparisons below work on whole dates at midnight.
        wanted.clear();
        wanted.set(year, month, 1);
        // A day past the month's end is capped first: 31 for February 2023 becomes 28.
        wanted.set(Calendar.DAY_OF_MONTH, Math.min(day, wanted.getActualMaximum(Calendar.DAY_OF_MONTH)));
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(startYear, startMonth - 1, startDay);
        Calendar end = Calendar.getInstance();
        end.clear();
        end.set(endYear, endMonth - 1, endDay);
        // Dates outside the range snap to the nearer end: with a range starting 2020-03-15, asking
        // for 2019-12-01 shows 2020-03-15.
        if (wanted.before(start)) {
            wanted = start;
        } else if (wanted.after(end)) {
            wanted = end;
        }
        this.year = wanted.get(Calendar.YEAR);
        this.month = wanted.get(Calendar.MONTH) + 1;
        this.day = wanted.get(Calendar.DAY_OF_MONTH);

        // Only the year adapter is built here; updateMonths builds the month and day wheels from
        // the clamped year.
        wvYear.setAdapter(new NumericWheelAdapter(startYear, endYear));
        wvYear.setCurrentItem(this.year - startYear);
        updateMonths();
    }

    private int monthMin() {
        return year == startYear ? startMonth : 1;
    }

    private int monthMax() {
        return year == endYear ? endMonth : 12;
    }

    private int dayMin() {
        // The start day limits only the first month of the first year.
        return year == startYear && month == startMonth ? startDay : 1;
    }

    private int dayMax() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int length = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The end day limits only the last month of the last year and never goes past that month's
        // length.
        return year == endYear && month == endMonth ? Math.min(endDay, length) : length;
    }

    private void updateMonths() {
        int min = monthMin();
        int max = monthMax();
        // A month still allowed is kept, otherwise the nearer bound is taken: with startYear 2020
        // and startMonth 3, picking 2020 while month is 1 gives 3.
        month = Math.max(min, Math.min(month, max));
        wvMonth.setAdapter(new MonthWheelAdapter(min, max));
        // setCurrentItem sends no selection callback, so the month listener does not run again
        // here.
        wvMonth.setCurrentItem(month - min);
        updateDays();
    }

    private void updateDays() {
        int min = dayMin();
        int max = dayMax();
        // Same clamping for the day: going from January 31 to February 2023 gives 28.
        day = Math.max(min, Math.min(day, max));
        wvDay.setAdapter(new NumericWheelAdapter(min, max));
        wvDay.setCurrentItem(day - min);
    }

    private WheelView[] wheels() {
        return new WheelView[]{wvYear, wvMonth, wvDay};
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels()) {
            wheel.setCyclic(cyclic);
        }
    }

    public void setDividerColor(int dividerColor) {
        for (WheelView wheel : wheels()) {
            wheel.setDividerColor(dividerColor);
        }
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        for (WheelView wheel : wheels()) {
            wheel.setLineSpacingMultiplier(lineSpacingMultiplier);
        }
    }

    public void setTextColorOut(int textColorOut) {
        for (WheelView wheel : wheels()) {
            wheel.setTextColorOut(textColorOut);
        }
    }

    public void setTextColorCenter(int textColorCenter) {
        for (WheelView wheel : wheels()) {
            wheel.setTextColorCenter(textColorCenter);
        }
    }

    public void isCenterLabel(boolean isCenterLabel) {
        for (WheelView wheel : wheels()) {
            wheel.isCenterLabel(isCenterLabel);
        }
    }

    /**
     * The selected date, at midnight.
     */
    public Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // month is kept as 1..12; Calendar expects 0..11.
        calendar.set(year, month - 1, day);
        return calendar.getTime();
    }
}
