/*
 * Binds an accessibility content description onto any view, and BindingUtils registers it under
 * "contentDescription" for the custom bindings that map common attributes.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.view;

import android.view.View;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class ContentDescription implements OneWayPropertyViewAttribute<View, CharSequence> {

    @Override
    public void updateView(View view, CharSequence contentDescription) {
        view.setContentDescription(contentDescription);
    }
}
