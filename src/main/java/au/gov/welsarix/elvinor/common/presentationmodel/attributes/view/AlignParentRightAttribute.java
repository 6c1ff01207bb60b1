package au.gov.welsarix.elvinor.common.presentationmodel.attributes.view;

import android.view.View;
import android.widget.RelativeLayout;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

/**
 * A view attribute which can be used to place an element on the right
 * side of a RelativeLayout.
 */
public class AlignParentRightAttribute implements OneWayPropertyViewAttribute<View, Boolean> {
    @Override
    public void updateView(View view, Boolean alignRight) {
        // The view must sit in a RelativeLayout, or this cast throws.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // 0 turns the rule off, so false undoes an earlier true.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, alignRight ? 1 : 0);
        // Setting the params back makes the layout pick up the changed rule.
        view.setLayoutParams(params);
    }
}
