package au.gov.welsarix.elvinor.common.presentationmodel.attributes.datequestion;

import java.util.Date;

/**
 * A callback interface for when a date changes.
 *
 */
public interface OnDateChangedListener {

    /**
     * Receives the new date as its only argument.
     */
    void onDateChanged(Date date);
}
