/*
 * ReviewAndSubmitHost casts its generated component to this type to inject a ReviewAndSubmitView.
 */
package garnolio;

import au.gov.welsarix.elvinor.expressplus.services.activitytest.views.ReviewAndSubmitView;

public interface ReviewAndSubmitInjector {
    void injectReviewAndSubmitView(ReviewAndSubmitView reviewAndSubmitView);
}
