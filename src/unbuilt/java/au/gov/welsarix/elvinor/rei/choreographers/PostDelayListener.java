/*
 * Waits 500 ms after a card view is posted, then runs a KeyboardRunnable on that view. The
 * choreographer is kept so the runnable can reach its presentation model.
 */
package au.gov.welsarix.elvinor.rei.choreographers;

import android.view.View;

import au.gov.welsarix.elvinor.common.views.cardview.OnPostListener;

public class PostDelayListener implements OnPostListener {

    private final AddCarerOrganisationChoreographer choreographer;

    AddCarerOrganisationChoreographer getChoreographer() {
        return choreographer;
    }

    public PostDelayListener(AddCarerOrganisationChoreographer choreographer) {
        this.choreographer = choreographer;
    }

    @Override
    public void onPost(View cardView) {
        (cardView).postDelayed(new KeyboardRunnable(this, cardView), 500);
    }
}
