/*
 * Reuses all behaviour of ImmunisationNotLinkedTask and offers only the three-argument constructor
 * it forwards.
 */
package au.gov.welsarix.elvinor.tasks.model.tasks

import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import org.json.JSONObject

class ImmunisationLinkedErrorTask : ImmunisationNotLinkedTask {

    constructor(id: String?, type: TaskTypeEnum?, data: JSONObject?) : super(id, type, data)
}
