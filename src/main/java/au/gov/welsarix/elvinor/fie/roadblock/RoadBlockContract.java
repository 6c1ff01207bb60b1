/*
 * Declares only a presenter, whose single action is proceed().
 */
package au.gov.welsarix.elvinor.fie.roadblock;

import au.gov.welsarix.elvinor.fie.BasePresenter2;

public class RoadBlockContract {

    public interface Presenter extends BasePresenter2 {
        void proceed();
    }

}
