package au.gov.welsarix.elvinor.ddn.events

import android.text.TextUtils

/**
 * All GetXXXXDataEvent events must inherit from this one.
 */
abstract class AbstractGetDataEvent(url : String) : AbstractDdnEvent() {

    /**
     * URL that data needs to be retrieved from.
     */
    val url: String

    /**
     * Create a new instance.
     *
     * @param url URL that data needs to be retrieved from; must not be empty.
     */
    init {
        // Rejects an empty url before assignment, so every subclass instance carries a non-empty
        // url; whitespace-only text still passes.
        if (TextUtils.isEmpty(url)) {
            throw IllegalArgumentException(
                    String.format("Illegal value '%s' passed in for url.", url))
        }
        this.url = url
    }
}
