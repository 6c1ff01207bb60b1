/*
 * Builds a list of TopFiveOrganisation models from a Rhino array that fromJavaScript checks. Every
 * element is converted in index order during construction.
 */
package au.gov.welsarix.elvinor.expressplus.services.ddn.model

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import org.mozilla.javascript.NativeArray

class TopFiveList(javaScript: NativeArray) {
    val organisations: MutableList<TopFiveOrganisation>

    init {
        val tag = DhsLogger.tag("TopFiveList")
        tag.debug("TopFiveList: ${javaScript.size}")
        // Five is only the starting capacity, so a longer array still adds all its elements.
        organisations = ArrayList(5)
        for (i in 0 until javaScript.size) {
            // The !! throws NullPointerException on a null element.
            val jsOrg = javaScript.get(i)!!
            organisations.add(TopFiveOrganisation.fromJavaScript(jsOrg))
        }

    }

    companion object {
        @JvmStatic
        fun fromJavaScript(javaScript: Any): TopFiveList {
            val jso = JsBackedModel.checkArgIsNativeArray(javaScript)
            return TopFiveList(jso);
        }
    }
}
