/*
 * Common setter through which callers pass the selected DeductionReceipt, or null, to view models.
 */
package app.ddn.viewmodel;

import au.gov.welsarix.elvinor.expressplus.services.ddn.model.DeductionReceipt;

public
		interface ItemHolder
{
	void setItem(DeductionReceipt item);
}
