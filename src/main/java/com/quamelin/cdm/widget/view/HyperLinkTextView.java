/*
 * A TextView that turns parts of its text into clickable spans with no underline and reports taps
 * to one listener. The one-argument form parses [before||shown] markers, keeps the shown part and
 * links it. The two-argument form links a given substring. Both install LinkMovementMethod,
 * without which the spans get no taps.
 */
package com.quamelin.cdm.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * des : 自定义可设置点击事件的超链接 TextView
 */

public class HyperLinkTextView extends AppCompatTextView {

    private HyperLinkClickListener hyperLinkClickListener;

    public HyperLinkTextView(@NonNull Context context) {
        super(context);
    }

    public HyperLinkTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHyperLinkClickListener(HyperLinkClickListener hyperLinkClickListener) {
        this.hyperLinkClickListener = hyperLinkClickListener;
    }

    /**
     * 使用正则表达式匹配字符串中形如 [内容||显示文字] 的部分，只保留显示文字并为其设置点击事件
     *
     * @param originalText 需要超链接的文本 例子："已同意[https://docs.example/note.html||戴上微笑面具]"
     */
    public void setHyperLinkText(String originalText) {
        try {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(originalText);
            // The pattern is non-greedy, so each match ends at the first "]". DOTALL lets a marker
            // span line breaks.
            Pattern pattern = Pattern.compile("\\[(.*?)\\]", Pattern.DOTALL);
            Matcher matcher = pattern.matcher(stringBuilder);
            while (matcher.find()) {
                // [0] is the part before "||" and [1] the displayed part. Without "||", the
                // bracket is kept as ordinary text.
                String[] contentAttrs = matcher.group(1).split("\\|\\|");
                // split drops trailing empty parts, so "[x||]" yields one part and stays as plain
                // text. On continue the matcher is not reset, and the search goes on past the
                // skipped bracket.
                if (contentAttrs.length < 2) {
                    continue;
                }
                int s = matcher.start();
                int e = matcher.end();
                // Example with "ab[x||yz]c": s = 2, e = 9 and v = 3. The "]" at 8 is deleted first
                // so that s and v stay valid. Deleting 2..6 then removes "[x||" and leaves
                // "abyzc", and the span covers 2..4, which is "yz".
                int v = s + contentAttrs[0].length();
                stringBuilder.delete(e - 1, e);
                stringBuilder.delete(s, v + 3);
                int length = contentAttrs[1].length();
                stringBuilder.setSpan(new HyperLinkClickSpan(contentAttrs), s, length + s, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // The buffer has shrunk, so a new matcher is built and the search restarts from
                // the beginning of the edited text.
                matcher = pattern.matcher(stringBuilder);
            }
            //必须要设置的，点击事件才可生效
            setMovementMethod(LinkMovementMethod.getInstance());
            setHighlightColor(Color.TRANSPARENT);//去除点击后的背景色
            setText(stringBuilder);
        } catch (Exception e) {
            // On any exception the stack trace is printed and the text stays as it was, because
            // setText comes last.
            e.printStackTrace();
        }
    }

    /**
     * @param originalText 原字符串
     * @param linkedText   可点击的字符串（必须是原字符串的子字符串）
     */
    public void setHyperLinkText(String originalText, String linkedText) {
        SpannableString spannableString = new SpannableString(originalText);
        // Only the first occurrence is linked. If there is none, the text is shown unlinked and
        // the movement method is left unchanged.
        int startIndex = originalText.indexOf(linkedText);
        if (startIndex == -1) {
            setText(spannableString);
            return;
        }
        int endIndex = startIndex + linkedText.length();
        // The span holds {linkedText, ""}, so its listener receives an empty string first and
        // linkedText second.
        spannableString.setSpan(new HyperLinkClickSpan(new String[]{linkedText, ""}), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        //必须要设置的，点击事件才可生效
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);//去除点击后的背景色
        setText(spannableString);
    }

    private class HyperLinkClickSpan extends ClickableSpan {

        private final String[] content;

        public HyperLinkClickSpan(String[] content) {
            this.content = content;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);//去除下划线
        }

        //设置点击回调
        @Override
        public void onClick(@NonNull View widget) {
            // The shown text is passed first and the part before "||" second. A marker with more
            // than one "||" gives three or more parts, so its span reports nothing.
            if (hyperLinkClickListener != null && content.length == 2) {
                hyperLinkClickListener.onHyperLinkClick(content[1], content[0]);
            }
        }
    }

    public interface HyperLinkClickListener {
        void onHyperLinkClick(String link, String name);
    }
}
