/*
 * Abstract data-binding base for a landing layout with a continue button, a title icon and four
 * text views. It holds a LandingModel and a LandingContract.Presenter as bindable variables. The
 * two abstract setters are the typed entry points for assigning those variables, and a concrete
 * subclass decides how they reach the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.ccr.views.landing.LandingContract;
import au.gov.welsarix.elvinor.ccr.views.landing.LandingModel;

public abstract class LandingBinding3 extends ViewDataBinding {
    @NonNull
    public final Button continueButton;
    @NonNull
    public final IconTextView titleIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final TextView footerText;
    @Bindable
    public LandingModel mLandingModel;
    @Bindable
    public LandingContract.Presenter mLandingPresenter;

    /**
     * All six views are resolved before this call and kept as final references for the binding's
     * lifetime.
     */
    public LandingBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , Button continueButton, IconTextView titleIcon, TextView titleText, TextView subtitleText
        , TextView bodyText, TextView footerText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton;
        this.titleIcon = titleIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }
    /**
     * Abstract, so storing the model and refreshing the views is left to the subclass; the
     * nullable annotation allows clearing it.
     */
    public abstract void setLandingModel(@Nullable au.gov.welsarix.elvinor.ccr.views.landing.LandingModel landingModel);
    /**
     * Abstract setter for the presenter variable; null is allowed by its annotation.
     */
    public abstract void setLandingPresenter(@Nullable au.gov.welsarix.elvinor.ccr.views.landing.LandingContract.Presenter landingPresenter);
}
