/*
 * Holds direct references to the views of the fragment_update_study_intro layout: a root
 * LinearLayout, an included action bar wrapped in its own TextPairBinding4, two buttons and an
 * intro text. bind looks the children up one at a time and builds the holder only when all four
 * are found. inflate creates the layout and then hands its root to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class FragmentUpdateStudyIntroBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextPairBinding4 actionBarBinding;
    @NonNull
    public final Button historicalButton;
    @NonNull
    public final Button introButton;
    @NonNull
    public final TextView introText;

    public FragmentUpdateStudyIntroBinding(@NonNull LinearLayout rootView, @NonNull TextPairBinding4 actionBarBinding, @NonNull Button historicalButton, @NonNull Button introButton,
                                           @NonNull TextView introText) {
        this.rootView = rootView;
        this.actionBarBinding = actionBarBinding;
        this.historicalButton = historicalButton;
        this.introButton = introButton;
        this.introText = introText;
    }

    @NonNull
    public static FragmentUpdateStudyIntroBinding bind(@NonNull View rootView) {
        // Id of the view currently looked up, reported if it is missing.
        int missingId = R.id.action_bar;
        View actionBar = ViewBindings.findChildViewById(rootView, R.id.action_bar);

        if (actionBar != null) {
            // The action bar is an included layout, so its own binding is built from the view that
            // was found.
            TextPairBinding4 actionBarBinding = TextPairBinding4.bind(actionBar);
            missingId = R.id.update_study_historical_button;
            Button historicalButton = (Button) ViewBindings.findChildViewById(rootView, R.id.update_study_historical_button);

            if (historicalButton != null) {
                missingId = R.id.update_study_intro_button;
                Button introButton = (Button) ViewBindings.findChildViewById(rootView, R.id.update_study_intro_button);

                if (introButton != null) {
                    missingId = R.id.update_study_intro_text;
                    TextView introText = (TextView) ViewBindings.findChildViewById(rootView, R.id.update_study_intro_text);

                    if (introText != null) {
                        // The cast requires the layout root to be a LinearLayout.
                        return new FragmentUpdateStudyIntroBinding((LinearLayout) rootView, actionBarBinding, historicalButton, introButton,
                                introText);
                    }
                }
            }
        }

        // This is reached only when a lookup returned null. The exception names the first view not
        // found, for example update_study_intro_button when the action bar and historical button
        // exist but the intro button does not.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentUpdateStudyIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and adding the view afterwards lets bind run on the inflated
        // root itself rather than on the parent, which inflate would otherwise return.
        View root = inflater.inflate(R.layout.fragment_update_study_intro, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
