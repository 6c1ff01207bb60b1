/*
 * Base fragment that logs onCreate and onDestroy with its hash code under a tag built from the
 * concrete class name, and hides the soft keyboard whenever the fragment pauses.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import mobile.client.shared.core.util.common.ScreenUtils as DisplayMetricsHelper
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger

abstract class BaseFragment : Fragment() {

    protected val logTag: String
		get() {
			var logTag = "UDF::" + javaClass.simpleName
			// Tags are capped at 23 characters, so with the five-character prefix any simple name
			// longer than 18 characters is cut.
			if (logTag.length >= 23) {
				logTag = logTag.substring(0,23)
			}
			return logTag
		}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DhsLogger.tag(logTag).debug("onCreate:" + hashCode())
    }

    override fun onDestroy() {
        super.onDestroy()
        DhsLogger.tag(logTag).debug("onDestroy:" + hashCode())
    }

	override fun onPause() {
		super.onPause()
		activity?.let {
			DisplayMetricsHelper.getInstance().hideKeyboard(it)
		}

	}
}
