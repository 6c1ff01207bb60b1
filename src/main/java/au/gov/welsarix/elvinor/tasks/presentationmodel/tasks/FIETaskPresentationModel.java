/*
 * Keeps the task itself and derives a financial-year label from its year number on demand.
 */
package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks;

import au.gov.welsarix.elvinor.tasks.model.tasks.FIETask;

import org.robobinding.annotation.PresentationModel;

@PresentationModel
public class FIETaskPresentationModel {
    public final FIETask task;

    public FIETaskPresentationModel(FIETask task) {
        this.task = task;
    }

    public String getFinancialYear() {
        // The label spans the previous year to this one: 2016 gives "2015 - 2016".
        int year = task.getFinYearNumber();
        String previousYear = String.valueOf(year - 1);
        return new StringBuilder(previousYear).append(" - ").append(year).toString();
    }
}
