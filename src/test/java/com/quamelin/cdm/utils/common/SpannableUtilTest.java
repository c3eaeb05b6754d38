/*
 * Checks under Robolectric how SpannableUtil.decodeString treats braces: without a colour they
 * stay as plain text, and a three-digit colour becomes a ForegroundColorSpan over the inner text.
 */
package com.quamelin.cdm.utils.common;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpannableUtilTest {
    /** Server text in braces without a colour is shown as it is; a three-digit colour colours its text. */
    @Test
    public void bracesWithoutAColourStayAndShortColoursApply() throws Exception {
        String[] plain = {null};
        // Decoding runs on a daemon thread that is joined for at most five seconds, so a decode
        // that never returns fails the assert on a null plain[0] instead of hanging the test.
        Thread decode = new Thread(() -> plain[0] = SpannableUtil.decodeString("{abc}").toString());
        decode.setDaemon(true);
        decode.start();
        decode.join(5000);
        assertEquals("{abc}", plain[0]);

        SpannableStringBuilder red = SpannableUtil.decodeString("{#f00&Hi}");
        assertEquals("Hi", red.toString());
        // #f00 must come out as full red, and the span must cover both characters of Hi.
        assertEquals(Color.RED, red.getSpans(0, 2, ForegroundColorSpan.class)[0].getForegroundColor());
    }
}
