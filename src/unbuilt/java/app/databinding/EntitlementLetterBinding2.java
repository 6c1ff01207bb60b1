/*
 * Abstract binding for an entitlement letter with a title TextView and a body TextView, fed from a
 * bindable EntitlementLetterModel slot, mLetter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.ftb.entitlementletter.EntitlementLetterModel;

public abstract class EntitlementLetterBinding2 extends ViewDataBinding {
    @Bindable
    public EntitlementLetterModel mLetter;
    public final TextView titleLabel;
    public final TextView bodyLabel;

    public EntitlementLetterBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleLabel
        , TextView bodyLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLabel = titleLabel;
        this.bodyLabel = bodyLabel;
    }
    /**
     * Declared abstract, so every concrete subclass must define how a new letter is stored and
     * pushed to the two labels.
     */
    public abstract void setLetter(EntitlementLetterModel Letter);
}
