package au.gov.welsarix.elvinor.common.views.cardview;

import android.view.View;
import android.view.ViewGroup;

import au.gov.welsarix.elvinor.common.context.DHSApplication;

/**
 * Inflates a card page and binds it to its presentation model; the caller attaches the view.
 */
public final class CardViewBinder {

    private CardViewBinder() {
    }

    public static View bindView(int layoutId, Object presentationModel, ViewGroup parent) {
        return DHSApplication.getInstance().getViewBinderFactory().createViewBinder(parent.getContext())
                .inflateAndBindWithoutAttachingToRoot(layoutId, presentationModel, parent);
    }
}
