/*
 * Declares the binding attributes a FloatingHintEditText accepts: the package's shared mappings
 * plus three one-way properties.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.floatinghintedittext.ErrorAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.floatinghintedittext.HintAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.floatinghintedittext.TextIsSelectableAttribute;
import au.gov.welsarix.elvinor.common.views.FloatingHintEditText;

import org.robobinding.customviewbinding.CustomViewBinding;
import org.robobinding.viewbinding.BindingAttributeMappings;

@org.robobinding.annotation.ViewBinding
public class FloatingHintEditTextBinding extends CustomViewBinding<FloatingHintEditText> {

    @Override
    public void mapBindingAttributes(final BindingAttributeMappings<FloatingHintEditText> viewBindingAttributeMappings) {
        // Adds the shared mappings from BindingUtils before this view's own names.
        BindingUtils.mapCommonBindingAttributes(viewBindingAttributeMappings);
        // Layouts must use the name "floatingHint"; the attribute class name does not match it.
        viewBindingAttributeMappings.mapOneWayProperty(HintAttribute.class, "floatingHint");
        // Uses the floatinghintedittext ErrorAttribute, a different class from the one
        // EditTextBinding maps under the same name.
        viewBindingAttributeMappings.mapOneWayProperty(ErrorAttribute.class, "error");
        viewBindingAttributeMappings.mapOneWayProperty(TextIsSelectableAttribute.class, "textIsSelectable");
    }
}
