/*
 * Lists the statement options passed in the arguments, each shown as a permission-aware row
 * followed by a padding row. Tapping a row calls exportOption, which stores the option in
 * pendingOption and posts it as a sticky OptionEvent. On Android Q and later, or when write
 * storage permission is already held, it posts at once. Otherwise it requests
 * WRITE_EXTERNAL_STORAGE through permissionLauncher. A grant posts the stored option, and a denial
 * shows either a rationale dialog or a plain no-access dialog.
 */
package au.gov.welsarix.elvinor.expressplus.app.fragments.secure

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import analytics.PermissionHelper
import app.models.PaddedModel
import app.models.TypedModel
import app.option.ui.OptionPermissionItem
import au.gov.welsarix.elvinor.common.events.OptionEvent
import au.gov.welsarix.elvinor.common.model.Option
import au.gov.welsarix.elvinor.core.ServicesAusException
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as DhsLogger
import au.gov.welsarix.widget.DhsDialog
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.DhsRecyclerViewAdapter
import au.gov.welsarix.centrelinkexpressplus.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import binder.OptionPermissionBinder

@AndroidEntryPoint
class StatementsFragment : StatementsHiltBase() {
    /**
     * Set in onCreateView from the arguments; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var options: ArrayList<Option>
    /**
     * Holds the tapped option while a permission request is pending. After a denial it stays set
     * until the next exportOption replaces it.
     */
    private var pendingOption: Option? = null

    /**
     * Injected by Hilt and passed to the adapter.
     */
    @Inject
    lateinit var mainDispatcher: CoroutineDispatcher

    /**
     * Registration happens in a property initializer, so it runs during construction, before the
     * fragment is created, as the activity result API requires.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) {
                    postPendingOption()
                } else {
                    // True when the user has denied once without choosing not to be asked again;
                    // then the rationale is shown, and otherwise only the no-access message.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        DhsDialog.createInfo()
                                .setTitleStyle(R.string.permission_required)
                                .setMessageStyle(R.string.write_access_rationale)
                                .build(requireContext())
                    } else {
                        DhsDialog.createInfo()
                                .setMessageStyle(R.string.no_write_access)
                                .build(requireContext())
                    }
                }
            }

    companion object StatementsFragmentFactory {

        /**
         * Creates a new instance of [StatementsFragment].
         *
         * @param options The list of options to display
         */
        fun newInstance(options: ArrayList<Option>): StatementsFragment {
            val fragment = StatementsFragment()
            fragment.arguments = Bundle().apply {
                // The key "options" must match the one read in onCreateView.
                putParcelableArrayList("options", options)
            }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        DhsLogger.tag("StatementsFragment").d("onCreateView(${hashCode()})")
        val view = inflater.inflate(R.layout.bm_fragment_statements, container, false)
        val toolbar = view.findViewById<View>(R.id.tb_statements_toolbar) as Toolbar

        arguments?.let {
            // Android 13 and later use the type-checked overload; older releases use the untyped
            // one.
            options = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("options", Option::class.java)
            } else {
                it.getParcelableArrayList<Option>("options")
            }) ?: throw ServicesAusException.create("Failed to find options")

            // Set up the toolbar/action bar
            (activity as? AppCompatActivity)?.let { activity ->
                activity.setSupportActionBar(toolbar)
                // Back goes through the dispatcher, so any registered back callbacks run before
                // the default handling.
                toolbar.setNavigationOnClickListener {
                    activity.onBackPressedDispatcher.onBackPressed()
                }
                activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }

            val recyclerView = view.findViewById<RecyclerView>(R.id.rv_options)
            val adapter = DhsRecyclerViewAdapter(mainDispatcher)

            adapter.registerDelegate(OptionPermissionItem.getClassTag(),
                    OptionPermissionBinder())

            recyclerView.adapter = adapter

            val data = mutableListOf<TypedModel>()

            // Each option adds two rows, so two options give four rows: item, padding, item,
            // padding.
            options.forEach { option ->
                data.add(OptionPermissionItem(
                        option,
                        checkPermissionCallback = { option: Option -> exportOption(option) }))
                data.add(PaddedModel())
            }

            adapter.setData(data)
        } ?: throw ServicesAusException.create("Failed to find options")

        return view
    }

    private fun exportOption(option: Option) {
        pendingOption = option
        // From Android Q on, this code posts without checking or requesting the permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
                PermissionHelper.hasAllPermissions(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            postPendingOption()
        } else {
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    private fun postPendingOption() {
        // The option is cleared before posting, so a second grant callback cannot post the same
        // option again.
        pendingOption?.let {
            pendingOption = null
            OptionEvent(it).postSticky()
        }
    }
}
