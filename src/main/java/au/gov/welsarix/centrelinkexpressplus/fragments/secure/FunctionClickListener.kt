/*
 * Runs a given lambda on each click, ignoring which view was clicked.
 */
package au.gov.welsarix.centrelinkexpressplus.fragments.secure

import android.view.View

class FunctionClickListener(val function:(() -> Unit)) : View.OnClickListener {
    override fun onClick(v: View?) {
        function()
    }
}
