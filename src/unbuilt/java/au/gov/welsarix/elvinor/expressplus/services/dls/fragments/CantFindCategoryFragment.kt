/*
 * Screen shown when the user cannot find a document category. newInstance stores a Session in the
 * arguments, and onCreateView reads it back and builds a DLSPresentationModel from it. It then
 * binds that model to the inflated layout and routes navigation pager clicks into it. The model is
 * null when there is no session or no access token; the layout is then bound to null and the pager
 * gets no navigation. onLeave and onBackPressed hide the keyboard, and back also resets the model.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.fragments

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.libs.common.model.navigation.Item
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DisplayMetricsHelper
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager
import au.gov.welsarix.elvinor.expressplus.libs.core.ServicesAusException
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.services.dls.presentationmodel.DLSPresentationModel
import au.gov.welsarix.centrelinkexpressplus.R
import app.dls.DlsService

class CantFindCategoryFragment : ListItem() {

    /**
     * Must be assigned before onCreateView whenever the session carries an access token, because
     * only that path reads it.
     */
    lateinit var dlsService: DlsService

    private var presentationModel: DLSPresentationModel? = null
    private var freeCategoryView: View? = null

    companion object {

        @JvmStatic
        fun newInstance(session: Session): CantFindCategoryFragment {
            val fragment = CantFindCategoryFragment()
            val args = Bundle()
            args.putParcelable("session", session)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        private fun onNavigationItemSelected(
            presentationModel: DLSPresentationModel,
            view: View,
            item: Item
        ) {
            presentationModel.onNavigationItemClicked(item)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Arguments are set by newInstance, so a fragment created without them fails here.
        val args = arguments ?: throw ServicesAusException.create("Failed to find argument.")
        // The typed getParcelable overload exists from API 33; older releases use the deprecated
        // untyped call with a safe cast, so a value of the wrong type yields null.
        val session = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable("session", Session::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable<Parcelable>("session") as? Session
        }
        this.presentationModel = if (session != null && session is Session) {
            // Without an access token no model is built.
            session.accessToken?.let {
                DLSPresentationModel(
                    session.crn,
                    session.baseUrl,
                    R.id.fragmentHolder,
                    it,
                    session,
                    dlsService
                )
            }
        } else {
            null
        }
        val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.dls_fragment_cant_find_category, container, false
        )

        //update PM
        dataBinding.setVariable(307, presentationModel)

        //Root view
        val view = dataBinding.root

        // Kept for onLeave, which hides the keyboard for this view when it is an EditText.
        freeCategoryView = view.findViewById(R.id.freeCategory)

        val navigationPager = view.findViewById<NavigationPager>(R.id.dls_fragment_cant_find_navigation_pager)
        presentationModel?.also { model ->

            // Set the navigation xml and listen for nav item clicks
            navigationPager.setNavigationXml(model.navigationXml)
            // The item alone is forwarded to the model; the clicked view is passed along but not
            // used.
            navigationPager.setOnNavigationItemClickListener { view, item ->
                onNavigationItemSelected(
                    model, view, item
                )
            }
        }

        setupTitleBar(view)

        return view
    }

    /**
     * Sizes the title bar to full width and to the height given by itemHeight from the base class.
     */
    fun setupTitleBar(view: View) {
        val actionBarTitle = view.findViewById<View>(R.id.action_bar_title)
        actionBarTitle.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight())
    }

    override fun onLeave(): Boolean {
        DisplayMetricsHelper.getInstance().hideKeyboardForView(requireActivity(), freeCategoryView as? EditText)
        return super.onLeave()
    }

    /**
     * Always returns false, after hiding the keyboard and resetting the model.
     */
    override fun onBackPressed(): Boolean {
        DisplayMetricsHelper.getInstance().hideKeyboard(requireActivity())
        presentationModel?.reset()

        return false
    }
}
