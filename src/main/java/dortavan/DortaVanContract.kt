package dortavan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.elvinor.dortavan.DortaVanActivity
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import org.json.JSONObject

/**
 * ActivityResultContract class for interacting with [DortaVanActivity].
 */
class DortaVanContract : ActivityResultContract<Bundle, Boolean>() {
    /**
     * The arguments set by createArgs are handed to DortaVanActivity under the keys it reads.
     */
    override fun createIntent(context: Context, input: Bundle): Intent {
        val task = input.getString("updateDortaVanTaskKey")?.let { DHSTask.fromJson(JSONObject(it)) }
        return DortaVanActivity.createIntent(context, input.getParcelable("session")!!,
            input.getStringArrayList("paymentTypes"), input.getBoolean("isVerify"), task?.getIdAsLong())
    }

    /**
     * Only RESULT_OK with a non-null intent reads "isVerify"; cancellation, no data or a missing
     * extra all yield false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            intent.getBooleanExtra("isVerify", false)
        } else {
            false
        }
    }

    companion object {
        /**
         * Creates a Bundle with the arguments requested by the activity contract.
         *
         * @param session the session passed to the activity.
         * @param paymentTypes optional list of payment types.
         * @param isVerify Whether the activity is in verify mode or not.
         * @param dhsTask optional task whose key is added to the bundle.
         */
        fun createArgs(
            session: Session,
            paymentTypes: ArrayList<String?>?,
            isVerify: Boolean,
            dhsTask: DHSTask?
        ): Bundle {
            val bundle = Bundle()

            bundle.putParcelable("session", session)

            // With no list, the "paymentTypes" key is left out rather than stored as null.
            if (paymentTypes != null) {
                bundle.putStringArrayList("paymentTypes", paymentTypes)
            }

            bundle.putBoolean("isVerify", isVerify)
            // The task travels as a JSON string; the key is absent when dhsTask is null.
            dhsTask?.let { bundle.putString("updateDortaVanTaskKey", it.toJsonString()) }

            return bundle
        }
    }
}
