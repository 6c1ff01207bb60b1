/*
 * Builds a course summary once, at construction, with title and subtitle defaulting to empty and
 * the fields entry turned into icon button models.
 */
package app.tortaren

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel
import app.mapping.SafeCasts

class CourseSummary(mutableMap: MutableMap<String, Any>?) {
    val title = mutableMap?.get("title") as String? ?: ""
    val subtitle = mutableMap?.get("subtitle") as String? ?: ""
    val fields: List<IconButtonModel> = parseFields(mutableMap)

    fun parseFields(course: MutableMap<String, Any>?): List<IconButtonModel> {
        if (course == null) return emptyList()

        val rawFields = course["fields"] ?: return emptyList()
        val list = mutableListOf<IconButtonModel>()
        // Each map in the list becomes one IconButtonModel. A null course, a missing key, or a
        // value that asMapList returns null for all give an empty list.
        SafeCasts.asMapList(rawFields)?.forEach {
            val ibm = IconButtonModel()
            ibm.update(it)
            list.add(ibm)
        }
        return list
    }
}
