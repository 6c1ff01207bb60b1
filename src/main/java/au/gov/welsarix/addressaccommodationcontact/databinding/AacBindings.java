package au.gov.welsarix.addressaccommodationcontact.databinding;

import android.view.View;
import android.widget.TextView;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;

/** What the address, accommodation and contact details screen bindings share. */
final class AacBindings {
    private AacBindings() {
    }

    /** A script button: its label, hidden flag and tap. */
    static void bindButton(TextView view, ButtonModel button) {
        if (button == null) {
            view.setText(null);
            view.setVisibility(View.GONE);
            view.setOnClickListener(null);
            return;
        }
        view.setText(button.getLabel());
        view.setVisibility(button.getVisibility());
        view.setOnClickListener(v -> button.onClick());
    }
}
