package app.core.base.features.dls.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.Observable
import app.mobile.core.common.ui.navigation.model.NavigationItem
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.dls.presentationmodel.DLSPresentationModel
import lib.app.core.ui.common.base.BaseFragment

/**
 * Gives the screen where a user who can't find the category types the form code instead.
 */
object CantFindCategoryProvider {

    @JvmStatic
    fun newInstance(): BaseFragment = CantFindCategoryFragment()

    /** The code typed goes to the model; Done asks the model to check it. */
    class CantFindCategoryFragment : BaseFragment() {

        private var observedModel: DLSPresentationModel? = null
        private var errorCallback: Observable.OnPropertyChangedCallback? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            val view = inflater.inflate(R.layout.dls_fragment_cant_find_category, container, false)
            val model = DHSApplication.getInstance().getStoredObject("DLSPM") as? DLSPresentationModel ?: return view
            val error = view.findViewById<TextView>(R.id.categoryError)
            view.findViewById<EditText>(R.id.categoryCode).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    model.freeCategoryCode = s.toString()
                }
            })
            val callback = object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    error.text = model.error
                }
            }
            model.addOnPropertyChangedCallback(callback)
            observedModel = model
            errorCallback = callback
            view.findViewById<View>(R.id.action_bar_back).setOnClickListener {
                model.onNavigationItemClicked(NavigationItem().apply { tag = getString(R.string.navigationItemBack) })
            }
            view.findViewById<View>(R.id.action_bar_done).setOnClickListener {
                model.onNavigationItemClicked(NavigationItem().apply { tag = getString(R.string.navigationItemDone) })
            }
            return view
        }

        override fun onDestroyView() {
            errorCallback?.let { observedModel?.removeOnPropertyChangedCallback(it) }
            errorCallback = null
            observedModel = null
            super.onDestroyView()
        }
    }
}
