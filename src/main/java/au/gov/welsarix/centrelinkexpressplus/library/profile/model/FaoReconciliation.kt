/*
 * Holds a reconciliation record's status flags, outcomes, letters and two URLs, and formats its
 * title for display through toString.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model

import au.gov.welsarix.centrelinkexpressplus.library.letters.model.Letter

class FaoReconciliation {
    var title: String? = null
    var lastUpdated: String? = null
    var isPending: Boolean = false
    var isCompleted: Boolean = false
    var status: String? = null
    var outcomesSummary: List<String>? = null
    var outcomes: List<String>? = null
    var letters: List<Letter>? = null
    var topupUrl: String? = null
    var moneyYouOweUrl: String? = null

    override fun toString(): String {
        if (title.isNullOrEmpty()) {
            return ""
        }
        // Splits on every hyphen but uses only the first two pieces, trimmed and joined by a
        // newline: "A - B - C" gives "A\nB" and C is dropped, while "A -" gives "A\n" because
        // trailing empty pieces are removed.
        if (null != title && title!!.contains("-")) {
            return title!!.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
                .let { it.getOrElse(0) { "" }.trim { it <= ' ' } + '\n' + it.getOrElse(1) { "" }.trim { it <= ' ' } }
        }

        // Reached only for a non-empty title with no hyphen, which is returned unchanged.
        return if (null != title) {
            title!!
        } else {
            ""
        }
    }
}
