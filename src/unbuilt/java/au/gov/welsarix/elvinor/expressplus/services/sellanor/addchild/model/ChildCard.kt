package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.model

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import app.models.PillViewItem

class ChildCard(
    val name: String,
    val dateOfBirth: String,
    val crn: String,
    val status: Status,
    val onTapped: String
) {

    /**
     * Represents the status of this [ChildCard]'s claim completion.
     */
    enum class Status(val displayString: String) {
        /**
         * The constant name is what JavaScript sends; the display string is only the pill label.
         */
        NOT_CLAIMED("Not added"),
        IN_PROGRESS("Update required"),
        COMPLETED("Added to claim");
    }

    /**
     * Converts this [ChildCard]'s status into a [PillViewItem] that can be rendered on the screen.
     */
    fun toStatusLabel() =
        when (status) {
            Status.NOT_CLAIMED -> PillViewItem.StatusFactory.notStarted(status.displayString)
            Status.IN_PROGRESS -> PillViewItem.StatusFactory.inProgress(status.displayString)
            Status.COMPLETED -> PillViewItem.StatusFactory.completed(status.displayString)
        }

    companion object {
        /**
         * Converts a list of maps received from JavaScript into a collection of [ChildCard]s.
         */
        fun parseChildren(children: List<Map<String, Any>>?): Collection<ChildCard> {
            // A null list is logged and treated as empty rather than failing.
            if (children == null) {
                DhsLogger.tag("ChildCard").warning("Received a null list of children from JavaScript")
                return listOf()
            } else {
                DhsLogger.tag("ChildCard").debug("Received ${children.size} children from JavaScript")
            }

            return children.map { fromMap(it) }
        }

        /**
         * Converts a map received from JavaScript into a [ChildCard].
         */
        private fun fromMap(child: Map<String, Any>): ChildCard {
            // Every key must be present and hold a String; a missing key or other type makes the
            // cast throw.
            val name = child["name"] as String
            val dateOfBirth = child["dateOfBirth"] as String
            val crn = child["crn"] as String
            // The enum constant's name, not its display string, must match exactly, or valueOf
            // throws and the whole list fails to parse.
            val status = Status.valueOf(child["status"] as String)
            val onTapped = child["onTapped"] as String
            DhsLogger.tag("ChildCard").debug("$name (DOB $dateOfBirth)")

            return ChildCard(name, dateOfBirth, crn, status, onTapped)
        }
    }

}
