/*
 * Holds binding state for the help screen: a toggle between page topics and all topics, a showAll
 * flag and the helpText string. helpText changes only through the "helpText" observation
 * registered in observableIds. allTopicsVisibility and pageTopicsVisibility are computed from the
 * toggle and are always opposite. For that reason a toggle change re-notifies both so the layout
 * reads them again.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.helpinfo

import android.os.Bundle
import android.view.View
import androidx.databinding.Bindable
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.BooleanRadioModel
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.AbstractUpdateTortaRexViewObservable
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.UpdateTortaRexViewModel

class HelpInfoViewObservable(updateTortaRexViewModel: UpdateTortaRexViewModel) : AbstractUpdateTortaRexViewObservable(updateTortaRexViewModel), NavController.OnDestinationChangedListener {

    @Bindable
    val topicToggle = BooleanRadioModel().apply {
        // Starts with value "true", which selects page topics; changes go to onTopicToggleChanged
        // with the configured onChanged string.
        configure(mutableMapOf("value" to "true", "trueLabel" to "Topics on this page", "falseLabel" to "All topics", "onChanged" to "yupChanged")) { onChanged: String, newValue: Boolean ->
            onTopicToggleChanged(onChanged, newValue)
        }
    }
    @Bindable
    var showAll = true
        set(value) {
            // Stores the value, then notifies the binding so bound views read it again.
            field = value
            notifyPropertyChanged(226)
        }

    @get:Bindable
    val allTopicsVisibility: Int
        get() = if(topicToggle.isSelected) View.GONE else View.VISIBLE

    @get:Bindable
    val pageTopicsVisibility: Int
        get() = if(topicToggle.isSelected) View.VISIBLE else View.GONE

    var helpText: String = ""
        private set
        get() = field

    override val observableIds: List<String>
        get() = listOf(viewModel.observe("helpText") { updateHelpText(it) })

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {

    }

    private fun updateHelpText(newHelpString: String?) {
        // A null update is ignored, so the previous text stays.
        newHelpString?.let {
            helpText = it
        }
    }

    private fun onTopicToggleChanged(onChanged: String, newValue: Boolean) {
        DhsLogger.tag(logTag()).d("onChanged: $onChanged, newValue: $newValue")
        // Both visibility getters depend on the toggle, so both ids are notified.
        notifyPropertyChanged(458)
        notifyPropertyChanged(455)
    }

    companion object
}
