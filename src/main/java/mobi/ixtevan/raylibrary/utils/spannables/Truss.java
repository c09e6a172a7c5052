/*
 * Builds styled text by pairing pushSpan and popSpan around appended text. It keeps a stack of
 * open spans over one SpannableStringBuilder.
 */
package mobi.ixtevan.raylibrary.utils.spannables;

import android.text.SpannableStringBuilder;

import java.util.ArrayDeque;
import java.util.Deque;

import static android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE;

/**
 * A SpannableStringBuilder wrapper whose spans are opened and closed like tags: pushSpan starts a
 * span at the current end, popSpan ends the last opened one there. build() closes any span left
 * open.
 */
public class Truss {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Each entry keeps the offset where its span opened; the span pushed last is closed first.
     */
    private final Deque<Span> stack = new ArrayDeque<>();

    public Truss append(String string) {
        builder.append(string);
        return this;
    }

    public Truss append(CharSequence charSequence) {
        builder.append(charSequence);
        return this;
    }

    public Truss append(char c) {
        builder.append(c);
        return this;
    }

    public Truss append(int number) {
        builder.append(String.valueOf(number));
        return this;
    }

    public Truss pushSpan(Object span) {
        stack.addLast(new Span(builder.length(), span));
        return this;
    }

    public Truss popSpan() {
        // removeLast throws NoSuchElementException when no span is open.
        Span span = stack.removeLast();
        // e.g. pushSpan(bold), append("Hi"), popSpan() covers offsets 0 to 2; text later inserted
        // at the start joins the span, text at the end does not.
        builder.setSpan(span.span, span.start, builder.length(), SPAN_INCLUSIVE_EXCLUSIVE);
        return this;
    }

    public CharSequence build() {
        while (!stack.isEmpty()) {
            popSpan();
        }
        // The builder itself is returned, so later appends through this Truss change the text
        // already handed out.
        return builder;
    }

    private static final class Span {
        final int start;
        final Object span;

        Span(int start, Object span) {
            this.start = start;
            this.span = span;
        }
    }
}
