/*
 * Serializable carrier for a Medicare details update: the not-linked immunisation task plus
 * medicareNumber, irn and reason, all nullable; the no-argument constructor leaves every field
 * null, and the other sets all four.
 */
package au.gov.welsarix.elvinor.tasks.model.immunisation

import au.gov.welsarix.elvinor.tasks.model.tasks.ImmunisationNotLinkedTask
import java.io.Serializable

class UpdateMedicareDetailsRequest() : Serializable {
    var task: ImmunisationNotLinkedTask? = null
    var medicareNumber: String? = null
    var irn: String? = null
    var reason: String? = null

    constructor(task: ImmunisationNotLinkedTask?, medicareNumber: String?, irn: String?, reason: String?) : this() {
        this.task = task
        this.medicareNumber = medicareNumber
        this.irn = irn
        this.reason = reason
    }
}
