/*
 * One-way binding that makes a FloatingHintEditText's text selectable only when the bound Boolean
 * is true.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.floatinghintedittext;

import au.gov.welsarix.elvinor.common.views.FloatingHintEditText;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class TextIsSelectableAttribute implements OneWayPropertyViewAttribute<FloatingHintEditText, Boolean> {
    @Override
    public void updateView(FloatingHintEditText floatingHintEditText, Boolean value) {
        // A null value is folded into false, so a null Boolean is never unboxed.
        floatingHintEditText.setTextIsSelectable(value != null && value);
    }
}
