package com.iw301.www;

/**
 * Reads the amounts and counts that the PDF reports add up. The server keeps them as text, which
 * may be empty or hold decimals: a decimal adds its nearest whole number, and text that is no
 * number, such as "" or "MANY", adds 0.
 */
final class ReportNumbers {

    private ReportNumbers() {
    }

    static int parse(String value) {
        try {
            return (int) Math.round(Double.parseDouble(String.valueOf(value).trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
