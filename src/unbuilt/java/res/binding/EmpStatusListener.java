/*
 * Contract for objects that need a reference to EmpStatusActivity, handed to them through
 * attachActivity.
 */
package res.binding;

import au.gov.welsarix.elvinor.expressplus.services.res.EmpStatusActivity;

public interface EmpStatusListener {

    void attachActivity(EmpStatusActivity activity);

}
