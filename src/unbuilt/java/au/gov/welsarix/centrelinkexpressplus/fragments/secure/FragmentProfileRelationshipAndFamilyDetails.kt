/*
 * Shows the relationship and children held in a profile, fed by profile LiveData from the
 * activity-scoped LandingPageViewModel. onCreate obtains the view model from the host activity,
 * onCreateView binds the layout, and onResume observes profile updates, each of which rebuilds
 * both lists from scratch. A click on the partner permission row takes one session emission from
 * the view model to start PpeActivity. onActivityResult then either logs out or asks the view
 * model to refresh the profile, and the refreshed profile flows back through the same observer.
 */
package au.gov.welsarix.centrelinkexpressplus.fragments.secure

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import au.gov.welsarix.elvinor.common.events.LogoutEvent
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.secure.viewmodels.LandingPageViewModel
import au.gov.welsarix.centrelinkexpressplus.base.views.ProfileItemView
import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.Profile
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.family.Child
import au.gov.welsarix.lib.ppe.PpeActivity
import common.app.core.util.logging.Logger
import io.reactivex.disposables.CompositeDisposable

class FragmentProfileRelationshipAndFamilyDetails: Fragment() {

    /**
     * Holds the session subscription made by a partner permission click; a new click replaces it,
     * and it is disposed in onDestroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set in onCreate only when the fragment is attached to an activity, and read by onResume, so
     * it must be set by then.
     */
    private lateinit var landingPageViewModel: LandingPageViewModel

    /**
     * These four views are bound in onCreateView and read by renderProfile, so they are valid only
     * while the fragment's view exists.
     */
    private lateinit var relationshipLinearLayout: LinearLayout
    private lateinit var childrenLinearLayout: LinearLayout
    private lateinit var progressBar: View
    private lateinit var scrollView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bm_fragment_profile_family_details_layout, container, false)
        relationshipLinearLayout = view.findViewById(R.id.bm_profile_relationship_lv)
        childrenLinearLayout = view.findViewById(R.id.bm_profile_child_lv)
        progressBar = view.findViewById(R.id.pb_profile_family_details)
        scrollView = view.findViewById(R.id.sv_profile_family_details)
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            landingPageViewModel = ViewModelProviders.of(it).get(LandingPageViewModel::class.java)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops any pending session subscription, so a late emission does not start
        // PpeActivity after the fragment is destroyed.
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed. Null profiles
        // are skipped and leave the current rows in place.
        landingPageViewModel.profileLiveData().observe(viewLifecycleOwner, Observer<Profile> { profile ->
            profile?.let {
                renderProfile(it)
            }
        })
    }

    private fun renderProfile(profile:Profile) {
        val relationship = profile.crmProfile?.personal?.relationship
        // A missing relationship is treated as still loading. The spinner shows and the content is
        // hidden, but the rows below are still rebuilt.
        if (relationship == null) {
            progressBar.visibility = View.VISIBLE
            scrollView.visibility = View.GONE
        } else {
            progressBar.visibility = View.GONE
            scrollView.visibility = View.VISIBLE
        }
        // Clearing both containers first makes each emission replace the rows rather than append
        // to them.
        relationshipLinearLayout.removeAllViews()
        childrenLinearLayout.removeAllViews()
        buildRelationshipCard(profile)
        profile.crmProfile?.family?.children?.childList?.let { list ->
            if (list.isEmpty()) {
                // Because let is inline, this return leaves renderProfile itself.
                return
            }
            // Child titles are numbered from 1. For example, the child at index 2 gets title
            // number 3.
            for(index in list.indices) {
                val childView = createChildView(childrenLinearLayout, index + 1, getChildName(list[index]), getChildDateOfBirth(list[index]), getChildCrn(list[index]))
                childrenLinearLayout.addView(childView)
            }
        }
    }

    private fun buildRelationshipCard(profile: Profile) {
        val personal = profile.crmProfile?.personal
        // Inside apply, relationship refers to personal.relationship. A null personal adds no rows
        // at all.
        personal?.apply {
            relationshipLinearLayout.addView(ProfileItemView.createItemView(relationshipLinearLayout, getString(R.string.bm_profile_relationship_status_family), relationship.getDisplayText(""), "", null))
            // A single person gets only the status row. The return leaves buildRelationshipCard,
            // so no partner rows follow.
            if (relationship.isSingle) {
                return
            }
            relationshipLinearLayout.addView(ProfileItemView.createItemView(relationshipLinearLayout, getString(R.string.bm_profile_partners_name), relationship.partnerName.name, "", null))
            val partnerFirstName = relationship.partnerName.firstName

            // The partner's CRN and the permission-to-enquire row appear only when enquiry on the
            // partner is allowed.
            if (relationship.canEnquireOnPartner) {

                relationshipLinearLayout.addView(ProfileItemView.createItemView(
                    relationshipLinearLayout,
                    getString(R.string.bm_profile_partners_crn),
                    relationship.partnerCrnForDisplay,
                    "",
                    null
                ))

                relationshipLinearLayout.addView(ProfileItemView.createItemView(
                    relationshipLinearLayout,
                    getString(R.string.bm_profile_permission_to_enquire_on_partner),
                    getString(R.string.bm_profile_enquiry_allowed, partnerFirstName), "",
                    null
                ))
            }
            // Every non-single relationship gets this row. Only its edit label and click listener
            // depend on whether PARTNER_PERMISSION_ENQUIRE is hidden.
            val textString =  if (relationship.partnerCanEnquire) {
                getString(R.string.bm_profile_partner_allowed_to_enquire, partnerFirstName)
            } else {
                getString(R.string.bm_profile_partner_not_allowed_to_enquire, partnerFirstName)
            }
            relationshipLinearLayout.addView(ProfileItemView.createItemView(relationshipLinearLayout, getString(R.string.bm_profile_partners_permission_to_enquire), textString, getLabelIfVisible(
                    ServicesEnum.PARTNER_PERMISSION_ENQUIRE,
                    R.string.bm_profile_edit_edit),
                createClickListener(ServicesEnum.PARTNER_PERMISSION_ENQUIRE, ::onPartnerPermissionClick)))
        }
    }

    private fun onPartnerPermissionClick() {
        // When the service reports that an update is required, the click does nothing and no
        // session is requested.
        if (ServicesEnum.PARTNER_PERMISSION_ENQUIRE.isUpdateRequired) {
            return
        }
        // Each click replaces the previous subscription, and only the first session emission it
        // receives starts the activity.
        disposables.clear()
        disposables.add(
            landingPageViewModel.session.take(1).subscribe { sessionDataEvent ->
                activity?.let { activity ->
                    val intent = PpeActivity.createIntent(
                        activity,
                        sessionDataEvent.crn,
                        sessionDataEvent.gsk,
                        sessionDataEvent.baseUrl,
                        sessionDataEvent.systemDate
                    )
                    // This request code must match the one checked in onActivityResult, or the
                    // result is passed to the superclass instead.
                    startActivityForResult(intent, 30001)
                }
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            30001 -> {
                // 6: session timed out, 7: user logged out, anything else: reload the profile
                when (resultCode) {
                    6 -> {
                        LogoutEvent.systemLogout(getString(R.string.timedOut))
                    }
                    7 -> {
                        LogoutEvent.userLogout().postSticky()
                    }
                    else -> {
                        Logger.tag("FragProfRelAndFamDtls").log("Returned from PPE activity")
                        // The refreshed profile arrives through the observer registered in
                        // onResume, which calls renderProfile again.
                        landingPageViewModel.refreshProfile()
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * A hidden service yields an empty label. Together with createClickListener, this gives a
     * hidden service's row no edit text and a null listener.
     */
    private fun getLabelIfVisible(servicesEnum: ServicesEnum, @StringRes label: Int): String {
        return if (servicesEnum.isHidden) "" else getString(label)
    }

    private fun createClickListener(servicesEnum: ServicesEnum, function: () -> Unit): View.OnClickListener? {
        return if (servicesEnum.isHidden) null else FunctionClickListener(function)
    }

    /**
     * A null child or missing field becomes an empty string, which createChildView treats as
     * absent and hides.
     */
    private fun getChildName(child: Child?) = child?.name?.name ?: ""
    private fun getChildDateOfBirth(child: Child?) = child?.dateOfBirth ?: ""
    private fun getChildCrn(child: Child?) = child?.crn ?: ""

    private fun createChildView(parent:ViewGroup, index:Int, name:String, dateOfBirth:String, crn:String): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.bm_item_profile_child, parent, false)
        view.apply {
            findViewById<TextView>(R.id.bm_profile_child_title).apply {
                text = getString(R.string.bm_profile_title_child_title, index)
            }
            val nameLayout = findViewById<LinearLayout>(R.id.bm_profile_child_name_layout)
            findViewById<TextView>(R.id.bm_profile_child_name).apply {
                // An empty value hides the whole label-and-value row. The text is still assigned,
                // so the view stays consistent if it is shown later.
                if (name == "") {
                    nameLayout.visibility = View.GONE
                }
                text = name
            }
            val dobLayout = findViewById<LinearLayout>(R.id.bm_profile_child_DoB_layout)
            findViewById<TextView>(R.id.bm_profile_child_DoB).apply {
                if (dateOfBirth == "") {
                    dobLayout.visibility = View.GONE
                }
                text = dateOfBirth
            }
            val crnLayout = findViewById<LinearLayout>(R.id.bm_profile_child_CRN_layout)
            findViewById<TextView>(R.id.bm_profile_child_CRN).apply {
                if (crn == "") {
                    crnLayout.visibility = View.GONE
                }
                text = crn
            }
        }
        return view
    }
}
