/*
 * Checks the format of phone numbers, passwords and 18-digit identity numbers. Each check returns
 * whether the input matches.
 */
package com.quamelin.cdm.utils.common;

import com.blankj.utilcode.util.RegexUtils;

/**
 * 输入格式校验
 */
public class StringUtil {

    // 手机号：1开头的11位数字
    public static boolean isPhone(CharSequence input) {
        return RegexUtils.isMobileSimple(input);
    }

    // 密码：8-16位数字或字母
    public static boolean isPassword(CharSequence input) {
        // Allows letters and digits only, 8 to 16 of them. "abc12345" passes; "abc1234" (7
        // characters) fails.
        return RegexUtils.isMatch("^[A-Za-z0-9]{8,16}$", input);
    }

    // 18位身份证号，含校验位
    public static boolean isIdentity(CharSequence input) {
        return RegexUtils.isIDCard18Exact(input);
    }
}
