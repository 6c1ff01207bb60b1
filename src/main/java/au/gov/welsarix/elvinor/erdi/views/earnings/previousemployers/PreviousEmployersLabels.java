/*
 * An ErdiViewModel subclass with no members of its own.
 */
package au.gov.welsarix.elvinor.erdi.views.earnings.previousemployers;

import au.gov.welsarix.elvinor.erdi.ErdiViewModel;

public class PreviousEmployersLabels extends ErdiViewModel {

	public PreviousEmployersLabels() {}

}
