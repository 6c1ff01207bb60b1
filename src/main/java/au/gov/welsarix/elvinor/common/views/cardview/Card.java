/*
 * Holds one card's data: a string tag, order, payload, position and an OnPostListener. A shared
 * TAG_CACHE maps each tag string to a small integer id, and getTagId looks that id up on first use
 * and keeps it in tagId.
 */
package au.gov.welsarix.elvinor.common.views.cardview;

import androidx.collection.LruCache;

import java.util.concurrent.atomic.AtomicInteger;

@SuppressWarnings("WeakerAccess")
public class Card {

    @SuppressWarnings("WeakerAccess")
    public static class TagCache extends LruCache<String, Integer> {
        public AtomicInteger counter;
        {
            counter = new AtomicInteger(0);
        }
        public TagCache() {
            super(1024 * 1024);
        }

        @Override
        public Integer create(String key) {
            return counter.incrementAndGet();
        }
    }

    public String tag;
    public int tagId;
    public int order;
    public Object payload;
    public int position;
    public OnPostListener listener;

    public static TagCache TAG_CACHE = new TagCache();

    public static int lookupTagId(String tag) {
        return TAG_CACHE.get(tag);
    }

    public int getTagId() {
        // A tagId of 0 means the tag has not been looked up yet. The cache never returns 0,
        // because its counter starts at 0 and is incremented before use.
        if (tagId == 0) {
            tagId = lookupTagId(tag);
        }

        return tagId;
    }

    public int getOrder() {
        return order;
    }

    public OnPostListener getListener() {
        return listener;
    }

    public int getPosition() {
        return position;
    }

    public Object getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return String.format("(%1$s, %2$s, %3$s, %4$s)", tag, order, payload.getClass().getSimpleName(), position);
    }

    public Card() {
    }

    /**
     * Builds the tag from the given index, prefixed with "Pre".
     */
    public Card(int pos, int order, Object payload, int position, OnPostListener listener) {
        // For example, pos 3 gives the tag "Pre3".
        this("Pre" + pos,order, payload, position, listener);
    }

    public Card(String tag, int order, Object payload, int position, OnPostListener listener) {
        this.tag = tag;
        this.order = order;
        this.payload = payload;
        this.position = position;
        this.listener = listener;
    }
}
