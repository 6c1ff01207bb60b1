/*
 * Base for fragments that share one activity-scoped PpeViewModel, set in onCreate, and a
 * subscription group disposed in onDestroy.
 */
package w7

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.elvinor.expressplus.services.ppe.PpeViewModel
import rx.composite.DisposableGroup

abstract class PpeBaseFragment : Fragment() {

    lateinit var viewModel: PpeViewModel
    val disposables: DisposableGroup = DisposableGroup()

    private fun logTag(): String {
        val s = "SD::" + javaClass.simpleName
        // Cuts the tag to 23 characters, so a 20-character class name gives "SD::" plus its first
        // 19.
        return if (s.length >= 23) s.substring(0, 23) else s
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.tag(logTag()).info("onCreate:%s", hashCode().toString())

        activity?.let {
            // Scoped to the activity, so sibling fragments get the same instance; with no
            // activity, viewModel stays unset and reading it throws.
            viewModel = ViewModelProvider(it).get(PpeViewModel::class.java)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

}
