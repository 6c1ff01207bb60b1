/*
 * Plain holder for an upload's reference, success flag (false until set) and date.
 */
package au.gov.welsarix.elvinor.dls.model

import java.util.Date

class UploadResult{
    var reference: String? = null
    var isSuccess : Boolean = false
    var uploadDate: Date? = null
}
