/*
 * Common setter through which callers pass a Deduction to view models.
 */
package app.ddn.viewmodel;

import au.gov.welsarix.elvinor.expressplus.services.ddn.model.Deduction;

public
		interface DeductionHolder
{
	void setDeduction(Deduction deduction);
}
