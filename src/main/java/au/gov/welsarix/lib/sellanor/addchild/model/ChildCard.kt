/*
 * Turns child entries received from JavaScript as key-value maps into ChildCard objects and
 * renders each card's status as a styled pill label. parseChildren sends every map through
 * parseChild, and createStatusLabel later picks the CardStrings pill style that matches the
 * status.
 */
package au.gov.welsarix.lib.sellanor.addchild.model

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import core.app.shared.ui.pills.CardStrings

class ChildCard(
  val name: String,
  val dateOfBirth: String,
  val crn: String,
  val status: Status,
  val onTapped: String
) {
  enum class Status(val displayString: String) {
    NOT_CLAIMED("Not added"),
    IN_PROGRESS("Update required"),
    COMPLETED("Added to claim");
  }

  companion object {
    fun parseChildren(jsonList: List<Map<String, Any?>>?): Collection<ChildCard> {
      // A null list is logged as a warning and gives an empty list instead of failing.
      if (jsonList == null) {
        Logger.tag("ChildCard").warn("Received a null list of children from JavaScript")
        return listOf()
      }

      Logger.tag("ChildCard").debug("Received ${jsonList.size} children from JavaScript")
      return jsonList.map {
        parseChild(it)
      }
    }

    fun parseChild(json: Map<String, Any?>): ChildCard {
      val name = json["name"] as String
      val dob = json["dateOfBirth"] as String
      val crn = json["crn"] as String
      // The value must be an exact enum constant name such as "IN_PROGRESS"; a display string like
      // "Update required" makes valueOf throw IllegalArgumentException, and a missing or
      // non-string key fails the cast.
      val status = Status.valueOf(json["status"] as String)
      val onTapped = json["onTapped"] as String
      Logger.tag("ChildCard").debug("$name (DOB $dob)")
      return ChildCard(name, dob, crn, status, onTapped)
    }
  }

  fun createStatusLabel(): CharSequence {
    return when (status) {
      Status.NOT_CLAIMED -> CardStrings.pillDefault(status.displayString)
      Status.IN_PROGRESS -> CardStrings.pillInProgress(status.displayString)
      Status.COMPLETED -> CardStrings.pillApproved(status.displayString)
    }
  }
}
