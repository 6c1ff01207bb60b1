package app.client.ui.feature.uploads.databinding;

import android.view.View;
import android.widget.TextView;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;

/** What the upload documents bindings set on a button view from the script's button. */
final class UploadBindings {

    private UploadBindings() {
    }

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
