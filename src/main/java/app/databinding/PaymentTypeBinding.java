/*
 * Declares an abstract binding that keeps an icon-text view and a content layout, both supplied at
 * construction, and holds a bindable payment-type presentation model.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.pch.presentationmodel.PaymentTypePresentationModel;

public abstract class PaymentTypeBinding extends ViewDataBinding {
    public final IconTextView iconText;
    public final LinearLayout contentLayout;
    @Bindable
    public PaymentTypePresentationModel mPaymentTypeModel;

    public PaymentTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, IconTextView iconText, LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconText = iconText;
        this.contentLayout = contentLayout;
    }
    /**
     * This is the only abstract member, so every concrete subclass decides how a new model is
     * stored and rebound.
     */
    public abstract void setPaymentTypeModel(PaymentTypePresentationModel PaymentTypeModel);
}
