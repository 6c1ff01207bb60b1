/*
 * Hosts a flow where the customer picks which kind of evidence to supply, then either reads upload
 * guidance or starts a photo crop. onCreate places an EvidenceFragment in the shared container and
 * reacts to its callbacks. Picking an evidence type pushes a guidance fragment or the
 * proof-of-birth fragment. Cancelling returns the task JSON with RESULT_CANCELED. Uploading parses
 * the task JSON and the session from the launch intent and starts CropActivity. createIntent puts
 * those extras in place, and a crop result of 10 is passed back to this activity's caller.
 */
package au.gov.welsarix.elvinor.anb.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import au.gov.welsarix.elvinor.common.context.CustomActivity
import au.gov.welsarix.elvinor.dls.activities.CropActivity
import au.gov.welsarix.elvinor.dls.model.DLSModel
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.EvidenceTypeEnum
import au.gov.welsarix.jscore.model.Session

import au.gov.welsarix.centrelinkexpressplus.R
import app.mobile.core.features.family.evidence.fragments.EvidenceFragment
import app.mobile.core.features.family.evidence.fragments.ProofOfBirthFragment
import app.shared.core.modules.common.fragments.LocalWebpageFragment
import shared.mobile.core.ui.views.fragments.FragmentNavigator as FragmentHelper
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import org.json.JSONObject

class ProofOfBirthActivity : CustomActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_container)

        // The extras are cloned so the fragment gets its own Bundle rather than the intent's. With
        // no extras, the fragment receives null.
        val argumentsTask = intent.extras?.clone() as? Bundle

        val fragment = EvidenceFragment.newInstance(argumentsTask)
        fragment.registerCallback(object : EvidenceFragment.Callback {
                    override fun onEvidenceTypeSelected(ete: EvidenceTypeEnum?) {
                        // A null selection does nothing, and the else branch ignores any evidence
                        // type other than the three handled below.
                        ete?.apply {
                            when (this) {
                                // Adoption and entry into care show the same local webpage
                                // fragment and differ only in the string resource passed with the
                                // type.
                                EvidenceTypeEnum.ProofOfAdoption -> FragmentHelper.getInstance().showFragment(
                                        this@ProofOfBirthActivity,
                                        LocalWebpageFragment.newInstance(this.getType(), R.string.anb_uploading_proof_of_adoption, R.layout.local_webpage_content),
                                        "LocalWebpageFragment",
                                        R.anim.fragment_enter, R.anim.fragment_exit, R.anim.fragment_pop_enter, R.anim.fragment_pop_exit, true, R.id.fragment_container, true)
                                EvidenceTypeEnum.ProofOfEntryIntoCare -> FragmentHelper.getInstance().showFragment(
                                        this@ProofOfBirthActivity,
                                        LocalWebpageFragment.newInstance(this.getType(), R.string.anb_uploading_proof_of_entry_into_care, R.layout.local_webpage_content),
                                        "LocalWebpageFragment",
                                        R.anim.fragment_enter, R.anim.fragment_exit, R.anim.fragment_pop_enter, R.anim.fragment_pop_exit, true, R.id.fragment_container, true)
                                EvidenceTypeEnum.ProofOfBirth -> FragmentHelper.getInstance().showFragment(
                                        this@ProofOfBirthActivity,
                                        ProofOfBirthFragment.newInstance(),
                                        ProofOfBirthFragment.TAG,
                                        R.anim.fragment_enter, R.anim.fragment_exit, R.anim.fragment_pop_enter, R.anim.fragment_pop_exit, true, R.id.fragment_container, true)
                                else -> { }
                            }
                        }
                    }

                    override fun onCancel() {
                        val flowResult = Intent().apply {
                            // The task JSON the activity was launched with is handed back
                            // unchanged, or null if it was absent, so the caller can tell which
                            // task was cancelled.
                            putExtra(EvidenceFragment.ARG_TASK, intent.getStringExtra(EvidenceFragment.ARG_TASK))
                        }
                        setResult(RESULT_CANCELED, flowResult)
                        setBackPressed(true)
                        finish()
                    }

                    override fun onUploadDocument() {
                        startCrop()
                    }
                })

        // The first fragment is shown with zero for every animation resource, so it appears
        // without the enter and exit transitions used by later fragments.
        FragmentHelper.getInstance().showFragment(this@ProofOfBirthActivity,
                fragment,
                EvidenceFragment.TAG,
                0,0,0,0,
                true,
                R.id.fragment_container,
                true
        )
    }

    private fun startCrop() {
        // taskString is declared outside the try so it stays usable afterwards. The only path that
        // skips its assignment returns from the catch block.
        var task: DHSTask? = null
        val taskString: String
        try {
            taskString = intent.getStringExtra(EvidenceFragment.ARG_TASK) ?: ""

            if (taskString.isNotEmpty()) {
                // An empty or missing task extra leaves task null, which the next check turns into
                // a logged early return. Malformed JSON is caught and logged instead.
                task = DHSTask.fromJson(JSONObject(taskString))
            }
        } catch (e: Exception) {
            Logger.tag("ProofOfBirthActivity").error(e, "Failed to get task from json.")
            return
        }
        if (task == null) {
            Logger.tag("ProofOfBirthActivity").e("Failed to get task from json as a null object was returned (this should never happen).")
            return
        }
        // Reads the session under the same "session" key that createIntent writes.
        val session: Session? = intent.getParcelableExtra("session")
        if (session == null) {
            Logger.tag("ProofOfBirthActivity").e("Session argument is null (this should never happen).")
            return
        }

        //Need to launch Crop screen
        val dlsModel = DLSModel(session.customerId, session.gsk, session.baseUrl).apply {
            // One picture is requested and the raw task JSON goes along. The task id is copied
            // into vaultItem only when that item is non-null.
            noOfPictures = 1
            this.task = taskString
            vaultItem?.apply {
                this.taskId = task.getIdAsLong()
            }
        }
        // This local intent shadows the activity's launch intent for the rest of the method.
        // Request code 7 is matched again in onActivityResult.
        val intent = CropActivity.createIntent(this, dlsModel, session)
        startActivityForResult(intent, 7)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only result code 10 from request 7 is forwarded, after which this activity finishes. Any
        // other result leaves the activity open.
        if (requestCode == 7 && resultCode == 10) {
            setResult(10)
            finish()
        }
    }

    override fun onBackPressed() {
        // With a single back-stack entry left, the activity finishes instead of letting super pop
        // that last entry.
        if (supportFragmentManager.backStackEntryCount == 1) {
            setBackPressed(true)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    companion object {

        /**
         * Builds the launch intent whose extras onCreate, onCancel and startCrop read back: the
         * task JSON under ARG_TASK, the select-new-task flag, and the session under "session".
         */
        fun createIntent(context: Context, session: Session, json: String, selectNewTask: Boolean): Intent {
            val args = Bundle()
            args.putString(EvidenceFragment.ARG_TASK, json)
            args.putBoolean(EvidenceFragment.ARG_SELECT_NEW_TASK, selectNewTask)
            args.putParcelable("session", session)

            val intent = Intent(context, ProofOfBirthActivity::class.java)
            intent.putExtras(args)

            return intent
        }
    }

}
