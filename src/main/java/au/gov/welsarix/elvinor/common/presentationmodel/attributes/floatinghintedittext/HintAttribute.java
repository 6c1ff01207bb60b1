/*
 * One-way binding that sets a FloatingHintEditText's floating hint from the bound CharSequence
 * through setFloatingHint rather than through the plain hint setter.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.floatinghintedittext;

import au.gov.welsarix.elvinor.common.views.FloatingHintEditText;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class HintAttribute implements OneWayPropertyViewAttribute<FloatingHintEditText, CharSequence> {
    @Override
    public void updateView(FloatingHintEditText floatingHintEditText, CharSequence value) {
        floatingHintEditText.setFloatingHint(value);
    }
}
