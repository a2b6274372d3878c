/*
 * Clamps what the user types into an EditText. Each setter adds a RangeWatcher whose limit returns
 * either the text unchanged or a corrected text; afterTextChanged writes any correction back and
 * moves the cursor to the end. Text that does not parse as a number is left as it is.
 */
package com.zallavan.business.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigDecimal;

/**
 * 输入框数值范围限制
 */
public class NumberUtil {

    /**
     * 小数最多保留的位数
     */
    private static final int DECIMAL_DIGITS = 2;

    private NumberUtil() {
    }

    /**
     * 限制输入为 min 到 max 之间的金额（最多两位小数），超出时改为边界值
     */
    public static void setRegion(final EditText edit, final double min, final double max) {
        edit.addTextChangedListener(new RangeWatcher(edit) {
            @Override
            String limit(String text) {
                int point = text.indexOf('.');
                // Extra decimals are cut first and returned without a range check. The rewrite
                // fires the watcher again, and that pass checks the range. Example: "12.345"
                // becomes "12.34".
                if (point >= 0 && text.length() - point - 1 > DECIMAL_DIGITS) {
                    return text.substring(0, point + DECIMAL_DIGITS + 1);
                }
                double value;
                try {
                    value = Double.parseDouble(text);
                } catch (NumberFormatException e) {
                    return text;
                }
                if (value > max) {
                    // With max 99.99, typing 150 becomes 99.99.
                    return plain(max);
                }
                if (value < min) {
                    return plain(min);
                }
                return text;
            }
        });
    }

    /**
     * 限制输入为 min 到 max 之间的整数，超出时改为边界值
     */
    public static void setEditTextRange(final EditText edit, final int min, final int max) {
        edit.addTextChangedListener(new RangeWatcher(edit) {
            @Override
            String limit(String text) {
                long value;
                try {
                    // Parsing as long lets input beyond int range still compare correctly with
                    // max. With min 10, typing 5 becomes 10 at once.
                    value = Long.parseLong(text);
                } catch (NumberFormatException e) {
                    return text;
                }
                if (value > max) {
                    return String.valueOf(max);
                }
                if (value < min) {
                    return String.valueOf(min);
                }
                return text;
            }
        });
    }

    private static String plain(double value) {
        // stripTrailingZeros alone would give 1E+2 for 100.0, and toPlainString writes that as
        // 100.
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /**
     * 文本变化后按 limit 改写，空文本不处理
     */
    private abstract static class RangeWatcher implements TextWatcher {
        private final EditText edit;

        RangeWatcher(EditText edit) {
            this.edit = edit;
        }

        abstract String limit(String text);

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            if (text.length() == 0) {
                // Empty text is skipped so the user can clear the field.
                return;
            }
            String limited = limit(text);
            if (!limited.equals(text)) {
                // 改写会再次触发本方法，直到文本不再变化
                s.replace(0, s.length(), limited);
                edit.setSelection(limited.length());
            }
        }
    }
}
