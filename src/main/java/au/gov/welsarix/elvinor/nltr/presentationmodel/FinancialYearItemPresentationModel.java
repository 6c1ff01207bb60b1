/*
 * Holds one financial-year string for a list row. The binding layer sets it through updateData.
 * When the row is clicked, the current value is posted as a sticky FinancialYearSelectedEvent.
 */
package au.gov.welsarix.elvinor.nltr.presentationmodel;

import au.gov.welsarix.elvinor.nltr.events.FinancialYearSelectedEvent;

import au.gov.welsarix.elvinor.common.context.BasePresentationModel;

import java.io.Serializable;

import org.robobinding.itempresentationmodel.ItemContext;
import org.robobinding.itempresentationmodel.ItemPresentationModel;

public class FinancialYearItemPresentationModel extends BasePresentationModel implements ItemPresentationModel<String>, Serializable {

    /** fields **/
    public String financialYear;

    public String getFinancialYear() {
        return financialYear;
    }

    public void onFinancialYearClicked() {
        // Posts whatever the latest updateData stored; if updateData has not yet been called, the
        // event carries null.
        new FinancialYearSelectedEvent(financialYear).postSticky();
    }

    @Override
    public void updateData(String instance, ItemContext itemContext) {
        financialYear = instance;
    }


}
