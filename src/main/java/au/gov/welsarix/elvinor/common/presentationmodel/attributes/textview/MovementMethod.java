/*
 * Binds a movement method object onto a TextView, so the presentation model controls how the text
 * reacts to movement input.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.textview;

import android.widget.TextView;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

/**
 * The Android type is written fully qualified because this class shares its simple name.
 */
public class MovementMethod implements OneWayPropertyViewAttribute<TextView, android.text.method.MovementMethod> {
    @Override
    public void updateView(TextView view, android.text.method.MovementMethod movementMethod) {
        view.setMovementMethod(movementMethod);
    }
}
