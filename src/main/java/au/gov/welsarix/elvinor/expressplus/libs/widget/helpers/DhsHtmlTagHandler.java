/*
 * Turns HTML lists into Android text spans while Html parses markup. Each ul or ol start pushes a
 * ListTag and its end pops it, so the stack depth is the current nesting level. An li start asks
 * the innermost list to drop a zero-length marker span at the end of the text. The li end turns
 * the range from that marker to the end into a leading-margin span, plus a bullet span for
 * unordered lists. Any other tag is only logged.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.helpers;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.util.Stack;

import org.xml.sax.XMLReader;

/**
 * This Html tag handler handles &lt;ul&gt;, &lt;ol&gt;, and &lt;li&gt; by adding bullet spans.
 */
public class DhsHtmlTagHandler implements Html.TagHandler {

    /**
     * Shared BulletSpan with a 10 pixel gap, used to measure the bullet's leading margin when
     * nested unordered items are indented.
     */
    public static final BulletSpan bulletSpan = new BulletSpan(10);
    /**
     * Open lists, innermost on top; its size is the nesting level given to applySpans, e.g. 2 for
     * an li inside a ul inside an ol.
     */
    public final Stack<ListTag> tagStack = new Stack<>();

    @Override
    public void handleTag(boolean opening, String tag,
                          Editable output, XMLReader xmlReader) {
        if ("ul".equalsIgnoreCase(tag)) {
            if (opening){
                tagStack.push(new UnorderedListTag());
            } else {
                tagStack.pop();
            }
        } else if ("ol".equalsIgnoreCase(tag)) {
            if (opening){
                tagStack.push(new OrderedListTag());
            } else {
                tagStack.pop();
            }

        } else if ("li".equalsIgnoreCase(tag)) {
            if (opening){
                // An li must sit inside a ul or ol; with an empty stack, peek throws
                // EmptyStackException.
                tagStack.peek().markItemStart(output);
            } else {
                tagStack.peek().applySpans(output, tagStack.size());
            }

        } else {
            Logger.tag("DhsHtmlTagHandler").debug("Found an unsupported tag: '" + tag + "'" );
        }
    }
    /**
     * The ListTag object itself serves as the marker span, so an item's start position lives in
     * the text rather than in a field.
     */
    public abstract static class ListTag {

        public void markItemStart(Editable output) {
            // Starts each item on a new line so its paragraph spans cover whole lines; empty text
            // needs no newline.
            if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                output.append("\n");
            }

            int len = output.length();
            // SPAN_MARK_MARK keeps this zero-length span before any text later inserted at its
            // position, so it stays at the item's first character while the content is appended.
            output.setSpan(this, len, len, Spanned.SPAN_MARK_MARK);
        }

        public final void applySpans(Editable output, int listNestLvl) {
            // Ending with a newline makes the item a complete paragraph, which LeadingMarginSpan
            // and BulletSpan need.
            if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                output.append("\n");
            }

            Object[] spans = createSpans(output, listNestLvl);

            int end = output.length();
            // Takes the last ListTag span in the text as the open item's marker, reads its start,
            // then removes it so the next item can place a fresh one.
            ListTag lastListTag = findLastListTag(output);
            int start = output.getSpanStart(lastListTag);
            output.removeSpan(lastListTag);

            // An item with no text gets no spans.
            if (start != end) {
                for (Object span : spans) {
                    output.setSpan(span, start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        public final ListTag findLastListTag(Spanned text) {
            ListTag[] tagSpans = text.getSpans(0, text.length(), ListTag.class);
            if (tagSpans.length == 0) {
                return null;
            }
            return tagSpans[tagSpans.length - 1];
        }

        public abstract Object[] createSpans(Editable output, int listNestLvl);
    }

    public static class UnorderedListTag extends ListTag {
        @Override
        public Object[] createSpans(Editable output, int listNestLvl) {
            // Bullet gap is 10 at level 1. From level 2 the shared bullet's leading margin is
            // subtracted, and from level 3 a further 20 per level beyond 2 (20 more at level 3, 40
            // more at level 4).
            int leadingMargin = 10;
            if (listNestLvl > 1) {
                leadingMargin = leadingMargin - getBulletSpan().getLeadingMargin(true);

                if (listNestLvl > 2) {
                    leadingMargin = leadingMargin - ((listNestLvl - 2) * 20);
                }
            }

            // Indent grows by 20 per level: 0 at level 1, 20 at level 2, 40 at level 3.
            return new Object[]{
                    new LeadingMarginSpan.Standard(20 * (listNestLvl - 1)),
                    new BulletSpan(leadingMargin)
            };
        }
    }

    public static class OrderedListTag extends ListTag {
        /**
         * Number for the next item; every ol start creates a new tag, so numbering restarts at 1
         * for each list, nested ones included.
         */
        public int itemNumber;

        public OrderedListTag() {
            this(1);
        }

        public OrderedListTag(int itemNumber) {
            this.itemNumber = itemNumber;
        }

        @Override
        public void markItemStart(Editable output) {
            super.markItemStart(output);

            // The number goes after the marker, inside the item's range, and is then incremented,
            // giving "1. ", "2. " and so on.
            output.append(Integer.toString(itemNumber++)).append(". ");
        }

        @Override
        public Object[] createSpans(Editable output, int listNestLvl) {
            // Net indent is 0 at level 1 and 20 from level 2 on, e.g. level 3 gives 40 - 20 = 20
            // and level 4 gives 60 - 40 = 20.
            int leadingMargin = 20 * (listNestLvl - 1);
            if (listNestLvl > 2) {
                leadingMargin = leadingMargin - ((listNestLvl - 2) * 20);
            }
            return new Object[]{
                    new LeadingMarginSpan.Standard(leadingMargin)
            };
        }
    }

    public static BulletSpan getBulletSpan(){
        return bulletSpan;
    }
}
