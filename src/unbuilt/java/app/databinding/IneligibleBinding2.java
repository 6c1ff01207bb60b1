/*
 * Binds an IneligibleViewObservable to a scroll container whose linear layout includes two child
 * bindings: a markdown text view and a primary button. The view observable supplies a markdown
 * sub-observable and a button model. executeBindings reads whichever of these is dirty and
 * registers it in its own slot, so later changes reach onFieldChange. It then passes the value to
 * the matching child before running both children's bindings. Bits 0x1 and 0x2 mark the markdown
 * and button sub-observables, 0x4 a newly set view observable and 0x8 a full invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.ineligible.IneligibleViewObservable;

public class IneligibleBinding2 extends IneligibleBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots. The two includes sit inside the view at index 1 and take
        // slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1,
            new String[] {"dhs_markdown_text_view", "dhs_bt_button_primary"},
            new int[] {2, 3},
            new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_markdown_text_view, au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_bt_button_primary});
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout container;
    public final MarkdownTextBinding markdownText;
    public final ButtonPrimaryBinding buttonPrimary;

    public IneligibleBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public IneligibleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the scroll view goes to the super constructor; the container and both included
        // bindings are kept in fields of this class. The 2 counts the registration slots, one for
        // the markdown sub-observable and one for the button model.
        super(bindingComponent, root, 2
                , (android.widget.ScrollView) bindings[0]
        );
        this.scrollContainer.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        this.markdownText = (MarkdownTextBinding) bindings[2];
        // Linking the child sends its rebind requests through this binding, so the child is bound
        // inside this binding's executeBindings.
        setContainedBinding(this.markdownText);

        this.buttonPrimary = (ButtonPrimaryBinding) bindings[3];
        setContainedBinding(this.buttonPrimary);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both group masks, so a full invalidation re-reads both
                // sub-observables. The children keep separate flags and are invalidated on their
                // own.
                mDirtyFlags = 0x8L;
        }
        markdownText.invalidateAll();
        buttonPrimary.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (markdownText.hasPendingBindings()) {
            return true;
        }
        if (buttonPrimary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewObservable((IneligibleViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewObservable(IneligibleViewObservable ViewObservable) {
        // Bit 0x4 is in both masks 0xd and 0xe, so a new view observable makes the next pass
        // re-read and re-register both of its parts.
        this.mIneligibleObservable = ViewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to bit 0x1 for the markdown sub-observable, and slot 1 maps to 0x2 for the
        // button model.
        switch (localFieldId) {
            case 0 :
                return onChangeMarkdownText((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable) object, fieldId);
            case 1 :
                return onChangeButtonModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets the bit and requests a rebind. Other field ids return false, and the
     * same rule applies in onChangeButtonModel.
     */
    public final boolean onChangeMarkdownText(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeButtonModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means changes made during this pass
            // schedule a later pass instead of being lost.
            mDirtyFlags = 0x0L;
        }
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable ineligibleObservableMarkdownObservable = null;
        IneligibleViewObservable ineligibleObservable = mIneligibleObservable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel ineligibleObservableButtonModel = null;

        if ((dirtyFlags & 0xfL) != 0) {



            // Example: after the button model reports a change the flags are 0x2. 0x2 & 0xd is
            // zero, so the markdown is left alone. 0x2 & 0xe is nonzero, so the button model is
            // re-read, re-registered and passed to buttonPrimary.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (ineligibleObservable != null) {
                        // read ineligibleObservable.markdownObservable
                        ineligibleObservableMarkdownObservable = ineligibleObservable.getMarkdownObservable();
                    }
                    // This is registered even when null, so a removed sub-observable stops
                    // reporting into slot 0.
                    updateRegistration(0, ineligibleObservableMarkdownObservable);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (ineligibleObservable != null) {
                        // read ineligibleObservable.buttonModel
                        ineligibleObservableButtonModel = ineligibleObservable.getButtonModel();
                    }
                    updateRegistration(1, ineligibleObservableButtonModel);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            this.markdownText.setViewObservable(ineligibleObservableMarkdownObservable);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.buttonPrimary.setViewModel(ineligibleObservableButtonModel);
        }
        // The children run after their new values were set above, so the included views update in
        // the same pass.
        executeBindingsOn(markdownText);
        executeBindingsOn(buttonPrimary);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so both included bindings observe LiveData under the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        markdownText.setLifecycleOwner(lifecycleOwner);
buttonPrimary.setLifecycleOwner(lifecycleOwner);
    }
}
