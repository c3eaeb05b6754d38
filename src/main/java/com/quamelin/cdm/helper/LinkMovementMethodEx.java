/*
 * Handles touches on a TextView's spannable text. A press highlights the ClickableSpan under the
 * finger, and a release fires it and passes a URLSpan's URL to a listener. The touch point is
 * mapped into layout coordinates to find a character offset, and only the first span at that
 * offset is used. Touches that miss every span, and all other actions, go on to
 * LinkMovementMethod.
 */
package com.quamelin.cdm.helper;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkMovementMethodEx extends LinkMovementMethod {
    /**
     * May be null; URL clicks then run only the span's own onClick.
     */
    private final TextLinkClickListener listener;

    public LinkMovementMethodEx(TextLinkClickListener textLinkClickListener) {
        listener = textLinkClickListener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Removing padding and adding scroll turns view coordinates into layout coordinates. A
            // touch at x 50 with 16 px left padding and no scroll maps to 34.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);

            if (links.length != 0) {
                ClickableSpan link = links[0];

                if (action == MotionEvent.ACTION_UP) {
                    // The span's own onClick runs first and the listener second, so a URLSpan
                    // triggers both its default handling and the callback.
                    link.onClick(widget);
                    if (link instanceof URLSpan) {
                        if (listener != null) {
                            listener.onTextLinkClick(((URLSpan) link).getURL());
                        }
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(link),
                            buffer.getSpanEnd(link));
                }
                // Consuming both down and up keeps the default handling from acting on the same
                // link again.
                return true;
            } else {
                // A touch outside every link clears any highlight left by an earlier press before
                // default handling runs.
                Selection.removeSelection(buffer);
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    public interface TextLinkClickListener {
        void onTextLinkClick(String href);
    }
}
