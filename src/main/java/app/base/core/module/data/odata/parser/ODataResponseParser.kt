package app.base.core.module.data.odata.parser

import app.crm.CrmJsonParser
import common.app.shared.core.data.json.model.JspJsonObject

/**
 * Reads the DATA object out of an OData answer wrapped as d -> result; null when the answer has
 * no such object.
 */
object ODataResponseParser {
    fun parse(body: String?): JspJsonObject? =
        CrmJsonParser.parseDataObject(body)?.getJsonObject()?.let { JspJsonObject(it) }
}
