/*
 * Extends the road-block presenter, so a reason presenter offers proceed() as well as
 * selectReason. Its view is given the list of reasons together with one String.
 */
package au.gov.welsarix.elvinor.fie.roadblock.reason;

import au.gov.welsarix.elvinor.fie.BaseView2;
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Reason;
import au.gov.welsarix.elvinor.fie.roadblock.RoadBlockContract;

import java.util.List;

public class ReasonContract {
    public interface Presenter extends RoadBlockContract.Presenter {
        void selectReason(Reason reason);
    }

    interface ReasonView extends BaseView2<Presenter> {
        void showReasons(List<Reason> reasons, String waiter);
    }
}
