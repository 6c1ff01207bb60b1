/*
 * One-way binding that forwards the bound CharSequence to a FloatingHintEditText's setError, so
 * the model controls the error shown on that view.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.floatinghintedittext;

import au.gov.welsarix.elvinor.common.views.FloatingHintEditText;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class ErrorAttribute implements OneWayPropertyViewAttribute<FloatingHintEditText, CharSequence> {

    @Override
    public void updateView(FloatingHintEditText floatingHintEditText, CharSequence value) {
        floatingHintEditText.setError(value);
    }
}
