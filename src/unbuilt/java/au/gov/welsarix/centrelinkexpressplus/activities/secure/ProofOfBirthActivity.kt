/*
 * Hosts the proof-of-birth task screen. onCreate places an ANBTaskFragment in the fragment holder
 * and routes its listener callbacks to closing, capturing or showing evidence info. Capture parses
 * the task JSON from the launching intent and fills a DLSModel with it and any PortalStore session
 * data. It then starts CropActivity for a result under captureRequestCode. A success result from
 * that flow is passed back to this activity's caller before finishing, and the back button
 * finishes the activity once a single back-stack entry remains.
 */
package au.gov.welsarix.centrelinkexpressplus.activities.secure

import android.content.Intent
import android.os.Bundle

import au.gov.welsarix.elvinor.common.context.CustomActivity
import au.gov.welsarix.elvinor.dls.activities.CropActivity
import au.gov.welsarix.elvinor.dls.activities.PDFActivity
import au.gov.welsarix.elvinor.dls.model.DLSModel
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.EvidenceTypeEnum
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalStore

import shared.app.base.features.common.fragments.LocalWebpageFragment
import shared.app.base.features.common.utils.FragmentUtils
import shared.app.base.features.tasks.anb.ANBTaskFragment
import shared.app.base.features.tasks.anb.ProofOfBirthFragment
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import org.json.JSONObject

class ProofOfBirthActivity : CustomActivity() {
    companion object {
        private val logTag = ProofOfBirthActivity::class.java.simpleName
        /**
         * Sent with the CropActivity launch and matched again in onActivityResult, so both sites
         * must read this same value.
         */
        private var captureRequestCode = 7
    }

    /**
     * Launches cropping for the task passed to this activity. It does nothing but log if the task
     * cannot be read.
     */
    private fun capture() {
        val taskJson: String
        var dhsTask: DHSTask?

        try {
            // Read here, before the local intent below shadows the activity's intent. From the
            // Intent construction onward, the name refers to the CropActivity intent.
            taskJson = intent.getStringExtra(ANBTaskFragment.ARG_TASK)
            dhsTask = DHSTask.fromJson(JSONObject(taskJson))
        }
        catch (ex: Exception) {
            // Any failure reading the extra or parsing it aborts capture, so no screen is launched
            // and the user stays on the task fragment.
            Logger.tag(logTag).error(ex, "Failed to get task from json.")
            return
        }

        if (null == dhsTask) {
            Logger.tag(logTag).info("Failed to get task from json as a null object was returned (this should never happen).")
            return
        }

        val intent = Intent( this, CropActivity::class.java )
        val args = Bundle()

        var model = DLSModel()
        model.setCroppingMode(1)
        model.setTaskJson(taskJson)

        val portalStore = PortalStore.getInstance()
        // Without a PortalStore the model goes out with no customer reference, session token or
        // customer id, but capture still proceeds.
        if (null != portalStore) {
            model.setCustomerReference(portalStore.getCustomerReference())
            model.setSessionToken(portalStore.getSessionToken())
            model.setCustomerId(portalStore.getCustomer().getId())
        }

        // The task id is set only when the model already has a vault item; otherwise this line
        // does nothing.
        model.getVaultItem()?.taskId = dhsTask.getTaskId()

        args.putParcelable(CropActivity.EXTRA_DLS_MODEL, model)
        intent.putExtras(args)
        startActivityForResult(intent, captureRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_SUCCESS from the capture flow closes this activity, reporting that same
        // code to its caller. Any other result leaves the task screen open for another attempt.
        if (requestCode == captureRequestCode) {
            if (resultCode == PDFActivity.RESULT_SUCCESS) {
                setResult(PDFActivity.RESULT_SUCCESS)
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // With one entry left, the activity finishes instead of popping that entry. Deeper
        // entries, such as an evidence info page, are popped normally.
        val shouldFinishActivity = supportFragmentManager.backStackEntryCount == 1

        if (shouldFinishActivity) {
            setBackPressed(true)
            finish()
        }
        else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_holder)

        val factory = ANBTaskFragment
        // The fragment gets a clone of the launching extras, or null when there are none, so it
        // does not share the intent's own Bundle.
        val extras = intent.extras?.clone() as? Bundle
        val fragment = factory.newInstance(extras)
        fragment.setListener(object : ANBTaskFragment.Listener {
            override fun onClose() {
                val returnIntent = Intent().apply {
                    putExtra(ANBTaskFragment.ARG_TASK, this@ProofOfBirthActivity.intent.getStringExtra(ANBTaskFragment.ARG_TASK))
                }
                // Result code 0 equals Activity.RESULT_CANCELED. The unchanged task JSON from the
                // launching intent is returned with it.
                this@ProofOfBirthActivity.setResult(0, returnIntent)
                setBackPressed(true)
                finish()
            }

            override fun onCapture() {
                capture()
            }

            // Each known evidence type pushes its info page with the same slide animations. A null
            // type or any other type is ignored.
            override fun onShowEvidenceInfo(evidenceType: EvidenceTypeEnum?) {
                if (null != evidenceType) {
                    when (evidenceType) {
                        EvidenceTypeEnum.ProofOfBirth -> {
                            FragmentUtils.getInstance().showFragment(this@ProofOfBirthActivity, ProofOfBirthFragment.newInstance(), ProofOfBirthFragment.TAG, R.animator.right_slide_in, R.animator.left_slide_out,
                                    R.animator.left_slide_in, R.animator.right_slide_out, true, R.id.fragmentHolder, true)

                        }
                        EvidenceTypeEnum.ProofOfAdoption -> {
                            FragmentUtils.getInstance().showFragment(this@ProofOfBirthActivity,
                                    LocalWebpageFragment.newInstance(evidenceType.getType(), R.raw.anb_proof_of_adoption, R.layout.fragment_local_webpage_close),
                                    "LocalWebpageFragment", R.animator.right_slide_in, R.animator.left_slide_out,
                                    R.animator.left_slide_in, R.animator.right_slide_out, true, R.id.fragmentHolder, true)

                        }
                        EvidenceTypeEnum.ProofOfEntryIntoCare -> {
                            FragmentUtils.getInstance().showFragment(this@ProofOfBirthActivity,
                                    LocalWebpageFragment.newInstance(evidenceType.getType(),
                                            R.raw.anb_proof_of_entry_into_care,
                                            R.layout.fragment_local_webpage_close),
                                    "LocalWebpageFragment", R.animator.right_slide_in, R.animator.left_slide_out,
                                    R.animator.left_slide_in, R.animator.right_slide_out, true, R.id.fragmentHolder, true)

                        }
                        else -> {

                        }
                    }
                }
            }
        })
        // The task fragment appears with no animations, unlike the evidence pages pushed over it.
        FragmentUtils.getInstance().showFragment(this, fragment, ANBTaskFragment.TAG, 0, 0, 0, 0, true, R.id.fragmentHolder, true)
    }
}
