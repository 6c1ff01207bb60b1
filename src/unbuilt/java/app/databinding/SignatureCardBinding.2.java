/*
 * Binds a CardDetails value to a card layout. Its full name goes into a caption, two image
 * resource ids go to the signature image and a status icon, and one visibility value is applied to
 * both the divider and the icon. setSignature stores the value and marks bit 0x1, invalidateAll
 * marks 0x2, and executeBindings rewrites all five properties when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import card.CardDetails;
import au.gov.welsarix.elvinor.expressplus.libs.binders.BindingAdapters;

public class SignatureCardBinding extends SignatureCardBindingBase {

    // System Properties
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_BY_ID = null;

    // Status Properties
    public long dirtyFlags = -1;

    public SignatureCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_BY_ID));
    }

    public SignatureCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the root FrameLayout from slot 0 as the container, with the
        // image, caption, divider and icon taken from slots 1 to 4.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[0]
            , (View) bindings[3]
            , (ImageView) bindings[4]
            );
        this.signatureImage.setTag(null);
        this.captionText.setTag(null);
        this.signatureContainer.setTag(null);
        this.divider.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    @SuppressWarnings("all")
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only this id is accepted, and any other id returns false.
        if (69 == variableId) {
            setSignature((CardDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSignature(CardDetails Signature) {
        // The CardDetails object is stored but not watched, so later changes inside it appear only
        // after setSignature is called again or the binding is invalidated.
        this.signature = Signature;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a setSignature arriving mid-pass
        // schedules a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CardDetails signature = this.signature;

        int statusSignatureStatusIconPlaceholder = 0;
        int signatureSignatureBackImagePlaceholder = 0;
        String signatureFullName = null;
        int statusSignatureStatusIconVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null signature every local keeps its default: the caption gets null text,
                // 0 is passed as both image resource ids, and the visibility is 0, which equals
                // View.VISIBLE.
                if (signature != null) {
                    signatureFullName = signature.getFullName();
                    statusSignatureStatusIconPlaceholder = signature.getStatusIconPlaceholder();
                    signatureSignatureBackImagePlaceholder = signature.getBackImagePlaceholder();
                    statusSignatureStatusIconVisibility = signature.getStatusIconVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setImageResource(this.signatureImage, signatureSignatureBackImagePlaceholder);
            TextViewBindingAdapter.setText(this.captionText, signatureFullName);
            // The divider and icon share getStatusIconVisibility's value, so in this binding they
            // always show or hide together.
            this.divider.setVisibility(statusSignatureStatusIconVisibility);
            this.icon.setVisibility(statusSignatureStatusIconVisibility);
            BindingAdapters.setImageResource(this.icon, statusSignatureStatusIconPlaceholder);
        }
    }
}
