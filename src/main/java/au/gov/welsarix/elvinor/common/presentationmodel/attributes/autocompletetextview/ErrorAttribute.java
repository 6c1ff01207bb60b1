/*
 * One-way binding that shows the bound CharSequence as the error on a RoboAutoCompleteTextView.
 * Every value, including null, goes straight to setError.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.autocompletetextview;

import au.gov.welsarix.elvinor.common.views.RoboAutoCompleteTextView;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class ErrorAttribute implements OneWayPropertyViewAttribute<RoboAutoCompleteTextView, CharSequence>
{

    @Override
    public void updateView(RoboAutoCompleteTextView autoCompleteTextView, CharSequence error)
    {
        autoCompleteTextView.setError(error);
    }
}
