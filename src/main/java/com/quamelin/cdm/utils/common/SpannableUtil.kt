/*
 * Builds styled text as SpannableStringBuilder objects, either by wrapping pieces in one style or
 * by parsing inline markers out of a string. Every wrapping helper goes through apply, which marks
 * position 0, appends the pieces, then stretches each style over the whole result. Spans already
 * on appended Spanned pieces are kept, so calls can be nested. decodeString runs three passes in a
 * fixed order, bold, underline, then color, and each pass deletes its markers in place and styles
 * the text between them.
 */
package com.quamelin.cdm.utils.common

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic

// 文字加载器
object SpannableUtil {

    // 打开标签
    private fun openTags(spannable: Spannable, tags: Array<out Any>) {
        for (tag in tags) {
            // A zero-width mark at 0 holds the span before any text exists; closeTags later moves
            // it to the full range.
            spannable.setSpan(tag, 0, 0, Spannable.SPAN_MARK_MARK)
        }
    }

    // 关闭标签
    private fun closeTags(spannable: Spannable, tags: Array<out Any>) {
        for (tag in tags) {
            if (spannable.isNotEmpty()) {
                // Exclusive ends keep text appended to the returned builder outside the style.
                spannable.setSpan(tag, 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                // With no text, the placeholder mark is dropped, so no empty span is left behind.
                spannable.removeSpan(tag)
            }
        }
    }

    // 应用标签
    private fun apply(content: Array<out CharSequence>, vararg tags: Any): SpannableStringBuilder {
        val spannable = SpannableStringBuilder()
        openTags(spannable, tags)
        for (str in content) {
            spannable.append(str)
        }
        closeTags(spannable, tags)
        return spannable
    }

    // 删除
    @JvmStatic
    fun strike(vararg content: CharSequence): SpannableStringBuilder {
        return apply(content, StrikethroughSpan())
    }

    // 粗体
    @JvmStatic
    fun bold(vararg content: CharSequence): SpannableStringBuilder {
        return apply(content, StyleSpan(Typeface.BOLD))
    }

    // 倾斜
    @JvmStatic
    fun italic(vararg content: CharSequence): SpannableStringBuilder {
        return apply(content, StyleSpan(Typeface.ITALIC))
    }

    // 色彩
    @JvmStatic
    fun color(color: Int, vararg content: CharSequence): SpannableStringBuilder {
        return apply(content, ForegroundColorSpan(color))
    }

    // 比例长度
    @JvmStatic
    fun resize(proportion: Float, vararg content: CharSequence): SpannableStringBuilder {
        return apply(content, RelativeSizeSpan(proportion))
    }

    // 解析文字
    @JvmStatic
    @JvmOverloads
    fun decodeString(content: String?, proportion: Float = 1f): SpannableStringBuilder {
        // Null or blank input returns an empty builder.
        if (content == null || content.isBlank()) return SpannableStringBuilder("")
        var strBuilder = SpannableStringBuilder(content)
        // **大小+粗体**
        var pattern = Pattern.compile("\\*\\*(.*?)\\*\\*", Pattern.DOTALL)
        var matcher = pattern.matcher(strBuilder)
        while (matcher.find()) {
            val end = matcher.end()
            val start = matcher.start()
            // The closing marker is deleted first so start stays valid: for a**bc**d the match is
            // 1..7, leaving abcd, and the spans cover 1..3, which is bc.
            strBuilder.delete(end - 2, end)
            strBuilder.delete(start, start + 2)
            strBuilder.setSpan(RelativeSizeSpan(proportion), start, end - 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            strBuilder.setSpan(StyleSpan(Typeface.BOLD), start, end - 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // Deletions shift every index, so the matcher is rebuilt and the search starts again
            // from the beginning.
            matcher = pattern.matcher(strBuilder)
        }
        // <u><u>下划线
        pattern = Pattern.compile("<u>(.*?)<u>", Pattern.DOTALL)
        matcher = pattern.matcher(strBuilder)
        while (matcher.find()) {
            val end = matcher.end()
            val start = matcher.start()
            // Same steps with three-character markers, so the text then runs from start to end-6.
            strBuilder.delete(end - 3, end)
            strBuilder.delete(start, start + 3)
            strBuilder.setSpan(UnderlineSpan(), start, end - 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            matcher = pattern.matcher(strBuilder)
        }
        // {#ffffff&}富文本
        pattern = Pattern.compile("\\{(.*?)\\}", Pattern.DOTALL)
        matcher = pattern.matcher(strBuilder)
        while (matcher.find()) {
            val colorPattern = Pattern.compile("#([0-9a-fA-F]{6}|[0-9a-fA-F]{3})", Pattern.DOTALL)
            // The color and the text are each searched from the start of the whole builder, not
            // inside the brace just found.
            val colorMatcher = colorPattern.matcher(strBuilder)
            if (colorMatcher.find()) {
                // Counts the hex with its # plus the opening brace.
                val prefixLength = colorMatcher.group().length + 1
                // 颜色加保护
                val textPattern = Pattern.compile("&(.*?)\\}", Pattern.DOTALL)
                val textMatcher = textPattern.matcher(strBuilder)
                // If either search fails, the builder is left unchanged and the loop moves on to
                // the next brace.
                if (textMatcher.find()) {
                    val hex = colorMatcher.group(1)
                    // Three-digit hex is doubled digit by digit, so f00 becomes #ff0000, the form
                    // Color.parseColor accepts.
                    val parsedColor = Color.parseColor(if (hex.length == 3) "#" + hex.map { "$it$it" }.joinToString("") else colorMatcher.group())
                    val end = textMatcher.end()
                    val start = textMatcher.start()
                    strBuilder.delete(end - 1, end)
                    // For {#f00&hi} the prefix is 5 and the & match is 5..9; deleting 8..9 and
                    // then 0..6 leaves hi, and the span runs 0..2.
                    strBuilder.delete(start - prefixLength, start + 1)
                    strBuilder.setSpan(ForegroundColorSpan(parsedColor), start - prefixLength, end - prefixLength - 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    matcher = pattern.matcher(strBuilder)
                }
            }
        }
        return strBuilder
    }


}
