/*
 * Wires four views of a repayment hardship screen to a presentation model through click callbacks.
 * The constructor creates one BindingClickListener per clickable view, each with its own source
 * id, and the first executeBindings after invalidateAll attaches them. When a view is tapped,
 * onClick maps the source id to a presentation model method and reads the model at that moment. A
 * model set later therefore takes effect without reattaching any listener. No view content is
 * bound to model data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.BindingClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsIconButton;
import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AdjustRepaymentHardshipPresentationModel;

public class AdjustRepaymentHardshipBinding2 extends AdjustRepaymentHardshipBinding implements BindingClickListener.ClickCallbackOwner {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sparseIncludes = null;
    public final DhsIconButton iconButton;
    public final Button nextButton;
    public final Button reserveButton;
    public final LinearLayout root;
    public final android.view.View view;
    /**
     * Listener n carries source id n: 1 for view, 2 for iconButton, 3 for nextButton and 4 for
     * reserveButton.
     */
    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener4;
    public long mDirtyFlags;

    public AdjustRepaymentHardshipBinding2(DataBindingComponent bindingComponent, View root) {
        // Five views are mapped, at indexes 0 to 4: the root, a plain view, the icon button, the
        // next button and the reserve button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sparseIncludes));
    }

    public AdjustRepaymentHardshipBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.view = (android.view.View) bindings[1];
        this.view.setTag(null);
        this.iconButton = (DhsIconButton) bindings[2];
        this.iconButton.setTag(null);
        this.nextButton = (Button) bindings[3];
        this.nextButton.setTag(null);
        this.reserveButton = (Button) bindings[4];
        this.reserveButton.setTag(null);
        setRootTag(root);
        // listeners
        clickListener1 = new BindingClickListener(this, 1);
        // Creation order has no effect, because only the id given to each listener selects the
        // branch in onClick.
        clickListener4 = new BindingClickListener(this, 4);
        clickListener3 = new BindingClickListener(this, 3);
        clickListener2 = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        if (307 == variableId) {
            setModel((AdjustRepaymentHardshipPresentationModel) variable);

        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setModel(AdjustRepaymentHardshipPresentationModel presentationModel) {
        this.presentationModel = presentationModel;
        synchronized (this) {
            // executeBindings never tests this bit, since nothing on screen is computed from the
            // model.
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0b10L;
        }

        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Only a full refresh attaches the listeners. setModel alone gives flags 0b01 and skips
        // this block, and the listeners attached earlier stay in place.
        if ((dirtyFlags & 0b10L) != 0) {
            this.view.setOnClickListener(this.clickListener1);
            this.iconButton.setOnClickListener(this.clickListener2);
            this.nextButton.setOnClickListener(this.clickListener3);
            this.reserveButton.setOnClickListener(this.clickListener4);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
            // The model is null until setModel runs, and in that case each branch below does
            // nothing.
            AdjustRepaymentHardshipPresentationModel model = this.presentationModel;
        switch (sourceId) {
            // The icon button (id 2) and the plain view (id 1) both end in onIconButtonClicked.
            case 2: {
                boolean presentationModelJavaLangObjectNull = false;
                presentationModelJavaLangObjectNull = (model) != (null);
                if (presentationModelJavaLangObjectNull) {

                    model.onIconButtonClicked();
                }
                break;
            }
            case 1: {
                boolean presentationModelJavaLangObjectNull = false;
                presentationModelJavaLangObjectNull = (model) != (null);
                if (presentationModelJavaLangObjectNull) {

                    model.onIconButtonClicked();
                }
                break;
            }
            // Id 4 is the reserve button and id 3 the next button, each calling its own model
            // method.
            case 4: {
                boolean presentationModelJavaLangObjectNull = false;
                presentationModelJavaLangObjectNull = (model) != (null);
                if (presentationModelJavaLangObjectNull) {

                    model.onReserveButtonClicked();
                }
                break;
            }
            case 3: {
                boolean presentationModelJavaLangObjectNull = false;
                presentationModelJavaLangObjectNull = (model) != (null);
                if (presentationModelJavaLangObjectNull) {

                    model.onNextButtonClicked();
                }
                break;
            }
        }
    }
}
