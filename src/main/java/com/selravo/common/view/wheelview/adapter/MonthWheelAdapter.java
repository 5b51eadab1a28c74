package com.selravo.common.view.wheelview.adapter;

/**
 * The WheelAdapter for Month
 */
public class MonthWheelAdapter implements WheelAdapter {

    /**
     * The default max value of month
     */
    public static final int DEFAULT_MAX_VALUE = 11;
    /**
     * The default min value
     */
    private static final int DEFAULT_MIN_VALUE = 1;

    // The month names
    public final String[] months = new String[]{
            "January", "February",
            "March", "April", "May",
            "June", "July", "August",
            "September", "October",
            "November", "December"
    };

    // The min value
    private int minValue;
    // The max value
    private int maxValue;

    public MonthWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public MonthWheelAdapter() {
        this(DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE + 1);
    }

    @Override
    public Object getItem(int index) {
        // Out-of-range indices return the Integer 0, not a month name, so callers cannot assume a
        // String.
        if (index >= 0 && index < getItemsCount()) {
            // Index 0 maps to minValue. For example, with minValue 3, index 2 gives value 5, which
            // is months[4], "May".
            int value = minValue + index;
            return conversionItemText(value);
        }
        return 0;
    }

    /**
     * Convert month to month string
     *
     * @param month The input Month, 1~12
     * @return The month string
     */
    public String conversionItemText(int month) {
        return months[month - 1];
    }

    @Override
    public int getItemsCount() {
        // Both bounds are inclusive, so 3..5 gives 3 items.
        return maxValue - minValue + 1;
    }

    @Override
    public int indexOf(Object o) {
        try {
            int length = months.length;
            int v = 0;
            for (int i = 0; i < length; i++) {
                // A null argument throws here, and the catch reports it as -1.
                if (o.equals(months[i])) {
                    v = i + 1;
                    break;
                }
            }
            // An unmatched name leaves v at 0, which yields -minValue rather than -1.
            return v - minValue;
        } catch (Exception e) {
            return -1;
        }
    }
}
