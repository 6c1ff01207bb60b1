/*
 * Category picker screen. onCreateView gets the activity-scoped JalraNoModel through the
 * PDFActivity factory and binds its presentation model to the layout. When that model is present,
 * its category adapter is attached to the list with a one-dp divider decoration. The action bar
 * shows a back or a close button depending on isLevelOne. Either button resets the model before
 * handing control to the activity's back handling. CategoryDividerDecoration draws the dividers,
 * and the companion object holds the factory and back-click handlers.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.fragments

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DisplayMetricsHelper
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.dpToPx
import au.gov.welsarix.elvinor.expressplus.services.dls.activities.PDFActivity
import au.gov.welsarix.elvinor.expressplus.services.dls.presentationmodel.DLSPresentationModel
import au.gov.welsarix.centrelinkexpressplus.R
import app.viewmodel.JalraNoModel

/**
 * Hosts the category list. Its state lives in a JalraNoModel shared across the hosting activity,
 * so choices made here are visible to the other fragments of that activity.
 */
open class UploadCategoryFragment : Fragment() {

    lateinit var viewModel: JalraNoModel
    var presentationModel: DLSPresentationModel? = null

    /**
     * Read on each access; it throws when the host activity is absent or is not a PDFActivity, so
     * this fragment works only inside one.
     */
    private val viewModelFactory get() = (activity as PDFActivity).viewModelFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        DhsLogger.tag("UploadCategoryFragment").debug("onCreateView")

        // Get existing Viewmodel or make a new one
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(JalraNoModel::class.java)
        // A null model leaves the list without an adapter or dividers and binds null to the
        // layout.
        presentationModel = viewModel.presentationModel
        val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.dls_fragment_upload_category, container, false
        )

        // Update PM
        dataBinding.setVariable(307, presentationModel)

        // Recycler view
        val recyclerView = dataBinding.root.findViewById<RecyclerView>(R.id.uploadCategoryList)

        presentationModel?.let {
            recyclerView.itemAnimator = DefaultItemAnimator()
            recyclerView.adapter = it.categoryListAdapter
            it.updateCategoryListAdapter()

            val decorator = createDividerDecoration(activity)
            recyclerView.addItemDecoration(decorator)
        }

        setupActionBar(dataBinding.root)

        return dataBinding.root
    }

    /**
     * Builds a 1 dp divider. It uses the semi-transparent white colour when isLevelOne is true,
     * and the plain semi-transparent colour when it is false or the model is null. With no
     * activity, the drawable keeps its default height and colour.
     */
    private fun createDividerDecoration(activity: FragmentActivity?): RecyclerView.ItemDecoration {
        val dividerDrawable = ShapeDrawable(RectShape())

        activity?.let {
            dividerDrawable.intrinsicHeight = dpToPx(it, 1)

            val color = when (presentationModel?.isLevelOne) {
                true -> {
                    it.resources.getColor(R.color.dhs_white_semi_transparent)
                }
                else -> {
                    it.resources.getColor(R.color.semi_transparent)
                }
            }
            dividerDrawable.paint.color = color
        }

        return CategoryDividerDecoration(dividerDrawable)
    }

    fun setupActionBar(view: View) {

        // set up action bar to navigate back
        val actionBar = view.findViewById<View>(R.id.action_bar)

        // add on onclick listener on back or close button
        val backButtonId = if (presentationModel?.isLevelOne == false) {
            R.id.action_bar_back
        } else {
            R.id.action_bar_close
        }
        // Both buttons reach the same handler, which resets the model and then calls the
        // activity's onBackPressed.
        actionBar.findViewById<View>(backButtonId).setOnClickListener { view -> onBackClick(this, view) }

        // resize the action bar
        actionBar.apply {
            layoutParams =
               LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayMetricsHelper.getInstance().getActionBarHeight(requireContext()))
        }

        // set up action bar title
        val title = actionBar.findViewById<View>(R.id.action_bar_title) as? TextView
        title?.text = getString(R.string.dls_SelectCategory)
    }

    /**
     * Paints the given drawable as a horizontal strip under each attached child except the last,
     * spanning the list's width inside its left and right padding.
     */
    class CategoryDividerDecoration(var divider: Drawable) : RecyclerView.ItemDecoration() {

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val left: Int = parent.paddingLeft
            val right: Int = parent.width - parent.paddingRight

            val childCount: Int = parent.childCount

            // Skipping last item
            for (i in 0 until childCount - 1) {
                val child: View = parent.getChildAt(i)
                val params: RecyclerView.LayoutParams = child.layoutParams as RecyclerView.LayoutParams
                // For example, a child whose bottom is 120 px, with a 4 px bottom margin and a 3
                // px divider, gets a strip from 124 to 127.
                val top: Int = child.bottom + params.bottomMargin
                val bottom: Int = top + divider.intrinsicHeight
                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
        }
    }

    companion object {

        @JvmStatic
        fun getInstance(): UploadCategoryFragment {
            // The lazy value is read at once, so every call returns a new instance.
            return lazy { UploadCategoryFragment() }.value
        }

        @JvmStatic
        fun onBackClick(baseFragment: UploadCategoryFragment, view: View) {
            goBack(baseFragment, view)
        }

        /**
         * The reset runs first, so the model is already cleared when the activity handles back.
         */
        @JvmStatic
        private fun goBack(baseFragment: UploadCategoryFragment, view: View) {
            // Reset selections
            baseFragment.presentationModel?.reset()
            // Return the parent activity onBackPressed()
            baseFragment.activity?.onBackPressed()
        }
    }
}
