/*
 * Base fragment that fetches the shared transition view model in onCreate and disposes disposables
 * in onDestroy.
 */
package transition

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.TransitionToJobSeekerViewModel
import rx.composite.a_2

abstract class BaseTransitionFragment : Fragment() {
    /**
     * Uses the runtime class, so subclasses log under their own names.
     */
    open val logTag: String = this::class.java.simpleName

    protected var disposables = a_2()

    lateinit var viewModel: TransitionToJobSeekerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DhsLogger.tag(logTag).log("onCreate:${hashCode()}")
        // Activity scope lets the host's fragments share one instance; with no activity, reading
        // viewModel throws.
        activity?.let { viewModel = ViewModelProvider(it).get(TransitionToJobSeekerViewModel::class.java) }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }
}
