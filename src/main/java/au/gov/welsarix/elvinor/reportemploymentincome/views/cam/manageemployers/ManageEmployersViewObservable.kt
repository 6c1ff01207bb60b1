/*
 * Turns one observed map of values, keyed to the MANAGE_EMPLOYER ids, into recycler rows. Each
 * emission posts a title, clears viewItems and rebuilds them in display order: the employer
 * section, then an optional add-employer button, then an optional jobkeeper button, and finally
 * calls setAdapter. The isCarer flag selects carer-specific strings throughout. Tapping an
 * employer tile sends that employer's action string to viewModel.dispatchAction.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.manageemployers

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractRecyclerViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.res.ColorIds
import au.gov.welsarix.elvinor.reportemploymentincome.res.StringIds
import app.core.lib.features.employmentincome.binders.ActionTileItemBinder
import app.core.lib.features.employmentincome.items.ActionTileItem
import app.shared.base.util.json.JsonUtils
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import shared.app.common.ui.layout.ItemSpacing
import core.app.shared.ui.observables.tiles.TileAction
import shared.app.core.ui.tile.content.TileBuilder
import app.core.common.widget.items.CardItem2 as CardItem
import app.core.common.widget.items.CardItem2 as MessageCardItem
import core.app.shared.ui.pills.CardStrings

class ManageEmployersViewObservable(
    private val viewModel: MiraVikIncomeViewModel,
    private val lifecycleOwner: LifecycleOwner,
    context: Context
): AbstractRecyclerViewObservable(
    viewModel,
    context
) {
    init {
        // These dispatchers are created but never attached to anything
        ActionHandler()
        ActionHandler()
    }
    /**
     * The initial empty string is non-null, so the fragment's observer passes it on as the title
     * until the first posted value arrives.
     */
    private val mutableLabel = MutableLiveData("")
    val label: LiveData<String> = mutableLabel
    /**
     * The ActionTileItem binder is registered at construction, before any emission can add tiles,
     * so the adapter can render them.
     */
    init {
        adapter.registerAdapter(
            ActionTileItem.viewType(),
            ActionTileItemBinder()
        )

    }

    override fun getObservableIds(): List<String> {
        return listOf(
            observeMap(
                hashMapOf(
                    "isCarer" to "MANAGE_EMPLOYER.isCarer",
                    "employerList" to "MANAGE_EMPLOYER.employerList",
                    "addEmployerButton" to "MANAGE_EMPLOYER.addEmployerButton",
                    "jobkeeperButton" to "MANAGE_EMPLOYER.jobkeeperButton"
                )
            )
            {
                // A missing or non-Boolean isCarer is treated as false.
                val isCarer = it?.get("isCarer") as? Boolean ?: false
                // postValue hands the value to the main thread; if several values are posted
                // before delivery, only the last one is delivered.
                mutableLabel.postValue(
                    if (isCarer) {
                        getStringResource(StringIds.carerManageEmployersTitle)
                    } else {
                        getStringResource(StringIds.manageEmployersTitle)
                    }
                )
                // The list is rebuilt from scratch on each emission, so rows from earlier data
                // never accumulate.
                viewItems.clear()
                // If employerList is absent or does not parse as a list, the employer section is
                // skipped entirely, including the no-employers message.
                it?.get("employerList")?.let { employerList ->
                    JsonUtils.toList(employerList)?.let { employer ->
                        setActionTileCard(isCarer, employer)
                    }
                }
                // The button label depends on isCarer; an absent or unparseable button map adds no
                // row.
                it?.get("addEmployerButton")?.let { btn ->
                    JsonUtils.toMap(btn)?.let { buttonCard -> addButton(viewItems, buttonCard, if (isCarer) StringIds.carerAddEmployerButton else StringIds.addEmployerButton) }
                }

                it?.get("jobkeeperButton")?.let { btn ->
                    JsonUtils.toMap(btn)?.let { jobkeeperNotificationButton -> addButton(viewItems, jobkeeperNotificationButton, StringIds.jobkeeperButton) }
                }

                // This runs after all rows are added, so the adapter receives the complete rebuilt
                // list.
                setAdapter()
            }
        )
    }

    /**
     * A non-empty list yields a heading card followed by one tile per named employer. An empty
     * list yields a single message card instead.
     */
    private fun setActionTileCard(isCarer: Boolean, employerList: List<Map<String, Any?>>) {
        if (employerList.isNotEmpty()) {
            // Carer takes precedence: for example, isCarer false and timeSlotsLoaded true gives
            // timeSlotsEmployersHeading, but isCarer true always gives carerEmployersHeading.
            val employersText = getStringResource(
                if (isCarer) StringIds.carerEmployersHeading
                else if (viewModel.timeSlotsLoaded) StringIds.timeSlotsEmployersHeading else StringIds.employersHeading
            )
            viewItems.add(CardItem(employersText))
            for (employer in employerList) {
                // Every employer must carry a String action. A missing or non-String value throws
                // here and stops the rebuild.
                val action = employer["action"] as String
                // Each tile gets its own dispatcher that forwards the tapped action string to the
                // view model.
                val actionDispatcherTile = ActionHandler()
                actionDispatcherTile.update(
                    mapOf(
                        "label" to getStringResource(StringIds.employerTileAction),
                        "hidden" to false,
                        "onTapped" to action
                    )
                ) { onTapped: String ->
                    viewModel.dispatchAction(onTapped)
                }

                (employer["name"] as? String)?.let {
                    // Employers without a String name get no tile at all.
                    val padding = ItemSpacing(top = 16, bottom = 16)
                    // Views are added in this order: a Jobkeeper pill only when jobkeeper is true,
                    // then the name, the ABN and the activity type.
                    val actionTileViewModel = DhsActionTileViewModel(lifecycleOwner)

                    (employer["jobkeeper"] as? Boolean)?.let { jobkeeper ->
                        if (jobkeeper) {
                            actionTileViewModel.addViews(
                                TileAction(CardStrings.pillDefault("Jobkeeper"))
                            )
                        }
                    }

                    (employer["name"] as? String)?.let { empName ->
                        TileBuilder.Builder().apply {
                            setText(empName)
                            textColor(ColorIds.employerName)
                            actionTileViewModel.addViews(build())
                        }
                    }

                    // The ABN line appears only when the value is non-blank and is prefixed with
                    // "ABN ".
                    val aBn = (employer["abn"] as? String)
                    if (!aBn.isNullOrBlank()) {
                        TileBuilder.Builder().apply {
                            setText("ABN ${aBn}")
                            textColor(ColorIds.employerAbn)
                            actionTileViewModel.addViews(
                                this.build()
                            )
                        }
                    }

                    (employer["activityType"] as? String)?.let { workType ->
                        TileBuilder.Builder().apply {
                            // If the activity type cannot be formatted (a null result), the line
                            // shows empty text.
                            setText(getFormattedMessage(workType) ?: "")
                            textColor(ColorIds.employerActivityType)
                            actionTileViewModel.addViews(build())
                        }
                    }

                    // Views are added first and then notified in one step; the tile is then shown
                    // with loading hidden.
                    actionTileViewModel.notifyViewsChanged()
                    actionTileViewModel.apply {
                        show()
                        hideLoading()
                    }
                    val tileItem = ActionTileItem(
                        viewModel = actionTileViewModel,
                        actionDispatcher = actionDispatcherTile,
                        padding = padding
                    )

                    viewItems.add(tileItem)
                }
            }
        } else {
            // The no-employers message uses a spacing of 16 in all four positions.
            viewItems.add(
                MessageCardItem(
                    getStringResource(StringIds.noEmployers),
                    ItemSpacing(16, 16, 16, 16)
                )
            )
        }
    }
}
