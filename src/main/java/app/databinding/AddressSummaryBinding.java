/*
 * Abstract data binding for an address summary layout. It holds two ButtonPrimaryBinding buttons,
 * a ReviewInformationView and two ButtonBinding links, all passed in by the constructor, plus one
 * bindable AddressSummaryViewObservable variable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ReviewInformationView;
import au.gov.welsarix.addressaccommodationcontact.views.address.addresssummary.AddressSummaryViewObservable;

public abstract class AddressSummaryBinding extends ViewDataBinding {

    // region Data binding attributes

    public final ButtonPrimaryBinding leftButton;

    public final ButtonPrimaryBinding rightButton;

    public final ReviewInformationView reviewInformation;

    public final ButtonBinding topLink;

    public final ButtonBinding bottomLink;

    /**
     * Plain bindable field. Assigning it directly runs no notification or rebind code here.
     */
    @Bindable
    public AddressSummaryViewObservable addressSummary;

    // endregion

    public AddressSummaryBinding(Object parent, View view, int layoutId,
                                    ButtonPrimaryBinding leftButton, ButtonPrimaryBinding rightButton,
                                    ReviewInformationView reviewInformation,
                                    ButtonBinding topLink, ButtonBinding bottomLink) {
        // The super call records parent, root view and layout id first. The five final references
        // set after it stay fixed for the life of the binding.
        super(parent, view, layoutId);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.reviewInformation = reviewInformation;
        this.topLink = topLink;
        this.bottomLink = bottomLink;
    }
}
