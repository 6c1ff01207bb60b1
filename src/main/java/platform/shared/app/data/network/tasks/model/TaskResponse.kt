package platform.shared.app.data.network.tasks.model

import org.json.JSONObject
import shared.app.core.data.remote.json.model.TaskObject

/**
 * The DATA object of a task service reply, read as a task object.
 */
class TaskResponse(json: JSONObject?) : TaskObject(json)
