package app.core.shared.framework.support.result

import android.content.Intent

/**
 * The result an activity finishes with: its result code and data.
 */
class DhsActivityResult(val resultCode: Int, val data: Intent?)
