/*
 * Abstract data-binding base that exposes a scroll container and a review-information widget from
 * the layout, plus a bindable view observable whose setter the concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ReviewInformationView;
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.informationyouprovided.InformationYouProvidedViewObservable;

public abstract class InformationYouProvidedBinding extends ViewDataBinding {

    @NonNull
    public final ScrollView scrollContainer;

    @NonNull
    public final ReviewInformationView reviewInformation;

    @Bindable
    public InformationYouProvidedViewObservable viewObservable;

    /**
     * The two view references are stored once and stay final.
     */
    public InformationYouProvidedBinding(Object _bindingComponent, View _root, int _localFieldCount, ScrollView scrollContainer, ReviewInformationView reviewInformation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollContainer = scrollContainer;
        this.reviewInformation = reviewInformation;
    }

    /**
     * Accepts null, so implementations must allow the observable to be cleared.
     */
    public abstract void setViewObservable(@Nullable InformationYouProvidedViewObservable viewObservable);
}
