package com.zenlator.cgmlib.utils;

public class StrValidate {

    /**
     * Only ASCII letters and digits, at least one.
     */
    public static boolean isLetterDigit(String text) {
        return text.matches("[a-zA-Z0-9]+");
    }
}
