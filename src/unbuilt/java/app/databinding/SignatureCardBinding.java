/*
 * Abstract binding base for a signature card layout. It holds the image, caption, frame, divider
 * and icon views plus a bindable CardDetails field, and offers static inflate methods. inflate
 * uses the default binding component; inflateWithComponent inflates the view_card_signature layout
 * and returns the binding the data-binding library creates for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import card.CardDetails;
import au.gov.welsarix.centrelinkexpressplus.R;

public abstract class SignatureCardBinding extends ViewDataBinding {

    @Bindable
    public CardDetails mSignature;
    public final ImageView signatureImage;
    public final TextView captionText;
    public final FrameLayout signatureFrame;
    public final View dividerView;
    public final ImageView iconImage;

    public SignatureCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView signatureImage
            , TextView captionText
            , FrameLayout signatureFrame
            , View dividerView
            , ImageView iconImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.signatureImage = signatureImage;
        this.captionText = captionText;
        this.signatureFrame = signatureFrame;
        this.dividerView = dividerView;
        this.iconImage = iconImage;
    }

    public static SignatureCardBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SignatureCardBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned
        // binding's root view to a hierarchy. The cast fails if the layout's binding is not a
        // SignatureCardBinding.
        return (SignatureCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_card_signature, null, false, component);
    }

    public abstract void setSignature(CardDetails Signature);
}
