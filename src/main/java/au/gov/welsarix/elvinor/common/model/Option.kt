/*
 * Parcelable option created either through the companion factories, each of which fixes which
 * fields are filled, or through the no-arg constructor followed by setTitle and a url assignment.
 */
package au.gov.welsarix.elvinor.common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class Option(val icon: String?,
             private var title: String?,
             var url: String?,
             val statement: Parcelable?,
             val isOpenInWebBrowser: Boolean,
             val statementCallbackData: StatementCallbackData?) : Parcelable {

    /**
     * Replaces each no-break space (char 160) with a plain space; a null title gives an empty
     * string.
     */
    val normalizedTitle get() = title?.replace(160.toChar(), ' ') ?: ""

    /** An option the profile parsers fill from JSON: title and url are set after construction. */
    constructor() : this(null, null, null, null, false, null)

    fun setTitle(title: String?) {
        this.title = title
    }

    companion object {
        @JvmStatic
        fun createWithIcon(icon: String, title: String) = Option(icon, title, null,
                null, false, null)

        fun createUrlOption(title: String?, url: String?) = Option(null, title, url,
                null, false, null)

        /**
         * Only factory that sets isOpenInWebBrowser to true.
         */
        fun createWebBrowserLink(title: String, url: String) = Option(null, title, url,
                null, true, null)

        /**
         * Pairs the statement with single callback data keyed by letterId, so its yearIndex is -1.
         */
        fun createStatementOption(icon: String, title: String, statement: Parcelable, letterId: String) =
                Option(icon, title, null, statement, false, StatementCallbackData.createSingle(letterId))
    }
}
