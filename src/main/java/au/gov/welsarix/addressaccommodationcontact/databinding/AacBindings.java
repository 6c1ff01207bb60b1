package au.gov.welsarix.addressaccommodationcontact.databinding;

import android.view.View;
import android.widget.TextView;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.widget.models.TextMessageViewModel;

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

    /** A script banner message: its text, shown unless hidden or empty, on its level's colour. */
    static void bindBanner(TextView view, TextMessageViewModel message) {
        view.setText(message != null ? message.getLabel() : null);
        view.setVisibility(message != null ? message.getVisibility() : View.GONE);
        if (message != null && message.getColour() != 0) {
            view.setBackgroundColor(message.getColour());
        }
    }
}
