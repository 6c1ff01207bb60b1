package app.core.shared.modules.prao.animation;

import android.animation.AnimatorListenerAdapter;
import android.view.View;

import au.gov.welsarix.elvinor.ccr.utils.CcrAnimationUtils;

/**
 * The PRAO navigation buttons grow in and shrink out as the care review flow's buttons do.
 */
public final class ButtonAnimations {

    private ButtonAnimations() {
    }

    public static void animateVisibility(View view, boolean appearing, AnimatorListenerAdapter listener) {
        CcrAnimationUtils.animateVisibility(view, appearing, listener);
    }
}
