/*
 * Binds a screen made of a scroll view, two text views and three included button layouts to a view
 * observable. Setting the observable, or a change reported by a registered button model or
 * LiveData text, sets bits in dirtyFlags and requests a rebind. executeBindings then snapshots and
 * clears those bits and refreshes only the parts whose mask they hit. The included button bindings
 * are registered as contained bindings, so pending checks, invalidation, lifecycle owner and
 * execution all pass down to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.summary.FutureCourseIntentViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class FutureCourseIntentBinding2 extends FutureCourseIntentBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    public static final SparseIntArray VIEW_IDS;

    static {
        // Seven binding slots. Under the root layout at slot 1, the three included button layouts
        // fill slots 4, 5 and 6, in the same order as their names and layout resources.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(7);
        INCLUDED_LAYOUTS.setIncludes(
                        1,
                        new String[] {"dhs_bt_button_primary", "dhs_bt_button_primary", "dhs_bt_button_secondary"},
                        new int[] {4, 5, 6},
                        new int[] {R.layout.dhs_bt_button_primary, R.layout.dhs_bt_button_primary, R.layout.dhs_bt_button_secondary});
        // No view is found by id alone, so every slot comes from layout tags or includes.
        VIEW_IDS = null;
    }

    @NonNull
    @SuppressWarnings("ConstantConditions")
    public final ConstraintLayout rootLayout;
    @NonNull
    @SuppressWarnings("ConstantConditions")
    public final ButtonBinding footerBinding;

    /**
     * Bits 0x1 to 0x40 follow local field slots 0 to 6, 0x80 means the view observable was set,
     * and 0x100 means invalidate all. The starting value of -1 sets every bit.
     */
    public long dirtyFlags = -1L;

    public FutureCourseIntentBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Locates the seven views and included bindings once and hands the array to the other
        // constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    @SuppressWarnings("ConstantConditions")
    public FutureCourseIntentBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Array positions: 0 is the scroll view, 1 the root layout, 2 and 3 the two text views, 4
        // and 5 the primary-button includes, and 6 the secondary-button include kept as the
        // footer.
        super(bindingComponent, view, 7, (ButtonPrimaryBinding) bindings[5], (ButtonPrimaryBinding) bindings[4], (ScrollView) bindings[0], (TextView) bindings[3], (TextView) bindings[2]);

        // Registering the includes as contained bindings lets this binding drive their pending
        // work.
        setContainedBinding(nextButton);
        setContainedBinding(cancelButton);

        this.rootLayout = (ConstraintLayout) bindings[1];
        // Clears the tag that mapBindings used to locate this view.
        this.rootLayout.setTag(null);

        footerBinding = (ButtonBinding) bindings[6];
        setContainedBinding(footerBinding);

        scrollView.setTag(null);
        paragraphText.setTag(null);
        summaryText.setTag(null);
        setRootTag(view);
        // Starts with every branch dirty, so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false, telling the caller this binding does not hold that
        // variable.
        boolean variableSet = true;
        // 307 is the binding id of the view observable variable
        if (307 == variableId) {
            setViewObservable((FutureCourseIntentViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewObservable(@Nullable FutureCourseIntentViewObservable viewObservable) {
        this.viewObservable = viewObservable;
        synchronized (this) {
            // 0x80 is in every branch mask of executeBindings, so all five observable reads are
            // redone. notifyPropertyChanged(307) informs listeners on this binding, and
            // requestRebind schedules the pass.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own bits under the same lock the writers use, then asks each include in turn,
        // returning true at the first one with work pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (cancelButton.hasPendingBindings()) {
            return true;
        }
        if (nextButton.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        // Reading and clearing the bits in one locked step means a change reported during this
        // pass sets fresh bits for the next pass rather than being lost.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        ButtonModel nextButtonModel = null;
        LiveData<String> summaryTextData = null;
        ButtonModel cancelButtonModel = null;
        ButtonModel footerModel = null;
        LiveData<String> paragraphTextData = null;
        String paragraphTextValue = null;
        String summaryTextValue = null;

        FutureCourseIntentViewObservable viewObservable = this.viewObservable;

        // Mask 0x1dd joins every bit read below, and each inner block tests its own slot bit with
        // 0x80 and 0x100. For example, a summary LiveData change arrives at onFieldChange slot 2
        // and sets 0x4, so only the 0x184 blocks run: the summary is re-read and that text view is
        // set.
        if ((dirtyFlagsLocal & 0x1ddL) != 0) {


            if ((dirtyFlagsLocal & 0x181L) != 0) {

                    if (viewObservable != null) {
                        // read viewObservable.getNextButtonModel()
                        nextButtonModel = viewObservable.getNextButtonModel();
                    }
                    // Registers slot 0 on the current model so its changes come back through
                    // onFieldChange. A null observable leaves the model null, and the slot is
                    // registered with null.
                    updateRegistration(0, nextButtonModel);
            }
            if ((dirtyFlagsLocal & 0x184L) != 0) {

                    if (viewObservable != null) {
                        // read viewObservable.getSummaryText()
                        summaryTextData = viewObservable.getSummaryText();
                    }
                    // Observing this LiveData in slot 2 lets its value changes set bit 0x4. The
                    // value is read right after and stays null when there is no LiveData.
                    updateLiveDataRegistration(2, summaryTextData);


                    if (summaryTextData != null) {
                        // read viewObservable.getSummaryText().getValue()
                        summaryTextValue = summaryTextData.getValue();
                    }
            }
            if ((dirtyFlagsLocal & 0x188L) != 0) {

                    if (viewObservable != null) {
                        // read viewObservable.getParagraphText()
                        paragraphTextData = viewObservable.getParagraphText();
                    }
                    updateLiveDataRegistration(3, paragraphTextData);


                    if (paragraphTextData != null) {
                        // read viewObservable.getParagraphText().getValue()
                        paragraphTextValue = paragraphTextData.getValue();
                    }
            }
            if ((dirtyFlagsLocal & 0x190L) != 0) {

                    // read viewObservable.getFooterButtonModel()
                if (viewObservable != null) {
                    footerModel = viewObservable.getFooterButtonModel();
                }
                updateRegistration(4, footerModel);
            }
            if ((dirtyFlagsLocal & 0x1c0L) != 0) {

                    if (viewObservable != null) {
                        // read viewObservable.getCancelButtonModel()
                        cancelButtonModel = viewObservable.getCancelButtonModel();
                    }
                    updateRegistration(6, cancelButtonModel);
            }
        }
        // View updates run only after all reads, each guarded by the mask that produced its value,
        // so unchanged parts are left untouched.
        if ((dirtyFlagsLocal & 0x181L) != 0) {

            this.nextButton.setViewModel(nextButtonModel);
        }
        if ((dirtyFlagsLocal & 0x1c0L) != 0) {

            this.cancelButton.setViewModel(cancelButtonModel);
        }
        if ((dirtyFlagsLocal & 0x190L) != 0) {

            this.footerBinding.setModel(footerModel);
        }
        if ((dirtyFlagsLocal & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.paragraphText, paragraphTextValue);
        }
        if ((dirtyFlagsLocal & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.summaryText, summaryTextValue);
        }
        // The includes run after receiving their new models, so they apply them in this same pass.
        executeBindingsOn(cancelButton);
        executeBindingsOn(nextButton);
        executeBindingsOn(footerBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x100 lies in every mask, so this single bit forces a full refresh.
                dirtyFlags = 0x100L;
        }
        cancelButton.invalidateAll();
        nextButton.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the ids given to updateRegistration and updateLiveDataRegistration.
        // An unlisted slot returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePrimaryModel((ButtonModel) object, fieldId);
            case 1 :
                return onChangeHeaderModel((ButtonPrimaryBinding) object, fieldId);
            case 2 :
                return onChangePrimaryText((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeSecondaryText((LiveData<String>) object, fieldId);
            case 4 :
                return onChangeSecondaryModel((ButtonModel) object, fieldId);
            case 5 :
                return onChangeFooterModel((ButtonPrimaryBinding) object, fieldId);
            case 6 :
                return onChangeActionModel((ButtonModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to field id 0, the whole-object change, by setting its slot bit and
     * returning true so a rebind follows; other field ids are ignored.
     */
    public final boolean onChangePrimaryModel(ButtonModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHeaderModel(ButtonPrimaryBinding Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePrimaryText(LiveData<String> Text, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondaryText(LiveData<String> Text, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondaryModel(ButtonModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFooterModel(ButtonPrimaryBinding Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeActionModel(ButtonModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner so lifecycle-aware data in the included layouts follows the same
        // owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        cancelButton.setLifecycleOwner(lifecycleOwner);
        nextButton.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }
}
