/*
 * Binds an AddToCalendarViewObservable to a scrolling screen. Inside the content layout are an
 * included message box, two included buttons and a badge view. setViewModel marks bit 0x10, and
 * executeBindings then reads four objects from the view model and observes each in its own slot.
 * It passes them down to the includes and sets the badge visibility from a LiveData<Integer>. The
 * includes are invalidated, queried, given the lifecycle owner and bound together with this
 * binding. Slots 0 to 3 map to bits 0x1 to 0x8, 0x10 means a new view model, and 0x20 means a full
 * invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.models.MessageBoxViewItem;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.services.ccm.videoAppointment.addtocalendar.AddToCalendarViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class AddToCalendarBinding extends BaseAddToCalendarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
                    // Six binding slots in all. Inside the view at slot 1, the content layout, the
                    // message box layout and two button layouts are included, and their bindings
                    // land at slots 3, 4 and 5.
                    includedLayouts = new ViewDataBinding.IncludedLayouts(6);
                    includedLayouts.setIncludes(1, new String[] {"dhs_message_box", "dhs_button_primary", "dhs_button_primary"}, new int[] {3, 4, 5},
                    new int[] {R.layout.dhs_message_box, R.layout.dhs_button_primary, R.layout.dhs_button_primary});
        viewIdMap = null;
    }
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView badgeView;
    /**
     * The three include bindings come from slots 3 to 5 and are bound at the end of each
     * executeBindings pass.
     */
    public final MessageBoxBinding messageBox;
    public final WidgetModelBinding2 primaryButton;
    public final WidgetModelBinding2 secondaryButton;

    public long dirtyFlags = -1L;

    public AddToCalendarBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, AddToCalendarBinding.includedLayouts, AddToCalendarBinding.viewIdMap));
    }
    public AddToCalendarBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 4 is the number of observable slots: validation, next button, button visibility and
        // add-to-calendar button. Slot 0, the scroll view, is handed to the base class as its root
        // field.
        super(bindingComponent, root, 4
            , (ScrollView) bindings[0]
        );
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.messageBox = (MessageBoxBinding) bindings[3];
        // Links each include to this binding as a child, so its rebinds run as part of this
        // binding's passes.
        setContainedBinding(this.messageBox);
        this.primaryButton = (WidgetModelBinding2) bindings[4];
        setContainedBinding(this.primaryButton);
        this.secondaryButton = (WidgetModelBinding2) bindings[5];
        setContainedBinding(this.secondaryButton);
        this.badgeView = (TextView) bindings[2];
        this.badgeView.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidates the includes too, so a full refresh reaches their views and not only
                // this layout.
                dirtyFlags = 0x20L;
        }
        messageBox.invalidateAll();
        primaryButton.invalidateAll();
        secondaryButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if this layout or any include still has unbound changes.
        if (messageBox.hasPendingBindings()) {
            return true;
        }
        if (primaryButton.hasPendingBindings()) {
            return true;
        }
        if (secondaryButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is accepted, and it holds the view model. Any other id returns
        // false.
        if (307 == variableId) {
            setViewModel((AddToCalendarViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable final AddToCalendarViewObservable ViewModel) {
        // The view model itself is not registered for changes. Only the objects read from it in
        // executeBindings are observed.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same lifecycle owner, so their LiveData-backed values follow the
        // same lifecycle as this screen.
        messageBox.setLifecycleOwner(lifecycleOwner);
        primaryButton.setLifecycleOwner(lifecycleOwner);
        secondaryButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local slot ids follow the registrations in executeBindings: 0 validation, 1 next button,
        // 2 button-visibility LiveData, 3 add-to-calendar button.
        switch (localFieldId) {
            case 0 :
                return onValidationChanged((MessageBoxViewItem) object, fieldId);
            case 1 :
                return onSecondaryActionChanged((ButtonModel) object, fieldId);
            case 2 :
                return onCountChanged((LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onPrimaryActionChanged((ButtonModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, meaning the object as a whole changed, and sets the
     * bit of its slot.
     */
    public final boolean onValidationChanged(MessageBoxViewItem Object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondaryActionChanged(ButtonModel Object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCountChanged(LiveData<java.lang.Integer> Object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPrimaryActionChanged(ButtonModel Object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the shared flags under the lock keeps changes made during this pass for the
            // next pass.
            this.dirtyFlags = 0;
        }
        AddToCalendarViewObservable viewModel = this.viewModel;
        MessageBoxViewItem viewModelValidation = null;
        ButtonModel viewModelNextButtonObservable = null;
        LiveData<java.lang.Integer> viewModelButtonVisibility = null;
        int viewModelButtonVisibilityGetValue = 0;
        java.lang.Integer viewModelButtonVisibilityGetValueJavaLangInteger = null;
        ButtonModel viewModelAddToCalendarButtonObservable = null;

        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 is 0x20|0x10|0x1: a full invalidate, a new view model or a change in the
            // validation object.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.validation
                        viewModelValidation = viewModel.getValidation();
                    }
                    // Re-registers slot 0 on whatever was read. When there is no view model, null
                    // is registered, which stops observing the old object.
                    updateRegistration(0, viewModelValidation);
            }
            // 0x32 covers the next-button slot, using the same pattern as above.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nextButtonObservable
                        viewModelNextButtonObservable = viewModel.getNextButtonObservable();
                    }
                    updateRegistration(1, viewModelNextButtonObservable);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonVisibility
                        viewModelButtonVisibility = viewModel.getButtonVisibility();
                    }
                    // A LiveData slot is observed through its own registration call rather than
                    // through updateRegistration.
                    updateLiveDataRegistration(2, viewModelButtonVisibility);

                    if (viewModelButtonVisibility != null) {
                        // read viewModel.buttonVisibility.getValue()
                        viewModelButtonVisibilityGetValueJavaLangInteger = viewModelButtonVisibility.getValue();
                    }

                    // safeUnbox turns a null result into 0, which is View.VISIBLE. The null can
                    // come from a missing view model, a missing LiveData or an unset value.
                    viewModelButtonVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelButtonVisibilityGetValueJavaLangInteger);
            }
            // 0x38 covers the add-to-calendar button in slot 3.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addToCalendarButtonObservable
                        viewModelAddToCalendarButtonObservable = viewModel.getAddToCalendarButtonObservable();
                    }
                    updateRegistration(3, viewModelAddToCalendarButtonObservable);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.messageBox.setObservable(viewModelValidation);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The primary button shows the add-to-calendar button model, and the secondary button
            // below shows the next-button model.
            this.primaryButton.setModel(viewModelAddToCalendarButtonObservable);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.secondaryButton.setModel(viewModelNextButtonObservable);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Only the badge view takes the LiveData visibility; the buttons do not.
            this.badgeView.setVisibility(viewModelButtonVisibilityGetValue);
        }
        // Includes are bound after their models are set above, so they show the new values in this
        // same pass.
        executeBindingsOn(messageBox);
        executeBindingsOn(primaryButton);
        executeBindingsOn(secondaryButton);
    }
}
