package app.base.shared.main.viewmodel.jsp

import androidx.lifecycle.ViewModel

/**
 * Activity-scoped state of the grant notice pages: the page shown, whether the last (get started)
 * page was reached and whether its link was tapped. The activity returns the two flags as result.
 */
class JspGrantViewModel : ViewModel() {
    var currentPage: Int = 0

    var flowCompleted: Boolean = false
        private set

    var tappedJspLink: Boolean = false
        private set

    fun setGetStartedShown(shown: Boolean) {
        flowCompleted = shown
    }

    fun setLinkClicked(clicked: Boolean) {
        tappedJspLink = clicked
    }
}
