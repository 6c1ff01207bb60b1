/*
 * Binds a scroll view layout to one MyHoursViewObservable, feeding three text views and header and
 * footer bindings and running three included layouts. Each watched value has a local field id and
 * its own dirty bit. The change handlers reached from onFieldChange set that bit. executeBindings
 * takes and clears the flags under the object lock, re-reads only the view model values whose
 * masks match, re-registers observers on them and pushes them into the views. It then runs the
 * included bindings. setViewModel and invalidateAll set bits that are in every mask, so all values
 * are read again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.myhours.MyHoursViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class MyHoursBinding2 extends MyHoursBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    public static final SparseIntArray VIEWS;
    static {
        // Sized for the eight binding slots. The container in slot 1 holds three included layouts,
        // and mapBindings puts their bindings into slots 5, 6 and 7, in the order of the names.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(1,
            new String[] {"dhs_divider", "dhs_bt_button_primary", "dhs_bt_button_secondary"},
            new int[] {5, 6, 7},
            new int[] {R.layout.dhs_divider, R.layout.dhs_bt_button_primary, R.layout.dhs_bt_button_secondary});
        VIEWS = null;
    }

    // pending binding flags; all set until the first invalidateAll()
    public long dirtyFlags = -1L;

    // views
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final PlainBinding dividerBinding;

    public MyHoursBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS));
    }

    /**
     * Like every change handler in this class, it sets its bit only for field id 0; any other
     * field id returns false, so nothing is marked for rebinding.
     */
    public final boolean onChangeSecondaryButton(ButtonBinding Buttons, int fieldId) {

            switch (fieldId) {

                case 0: {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                default: {
                    return false;
                }
            }
    }


    public final boolean onChangePrimaryButton(ButtonPrimaryBinding Buttons, int fieldId) {

            switch (fieldId) {

                case 0: {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                default: {
                    return false;
                }
            }
    }


    public final boolean onChangeVisibility(LiveData<Integer> Visibility, int fieldId) {

            switch (fieldId) {

                case 0: {
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                    }
                    return true;
                }
                default: {
                    return false;
                }
            }
    }


    public final boolean onChangeItem(ButtonModel Item, int fieldId) {

            switch (fieldId) {

                case 0: {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                default: {
                    return false;
                }
            }
    }


    public final boolean onChangeSelectedItem(ButtonModel SelectedItem, int fieldId) {

            switch (fieldId) {

                case 0: {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                    return true;
                }
                default: {
                    return false;
                }
            }
    }


    public final boolean onChangeTitle(LiveData<String> Title, int fieldId) {

            switch (fieldId) {

                case 0: {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                default: {
                    return false;
                }
            }
    }


    public final boolean onChangeHint(LiveData<String> Hint, int fieldId) {

            switch (fieldId) {

                case 0: {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                default: {
                    return false;
                }
            }
    }


    public final boolean onChangeFooter(LiveData<String> Footer, int fieldId) {

            switch (fieldId) {

                case 0: {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                    return true;
                }
                default: {
                    return false;
                }
            }
    }

    /**
     * The flags are copied and cleared under the lock. A change that arrives while binding then
     * sets a fresh bit, which is kept for the next pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        MyHoursViewObservable viewObservable = this.viewObservable;
        ButtonModel onChangeItemTitle;
        String titleValue;
        String hintValue;
        ButtonModel itemItem;
        String footerValue;
        int itemVisibility;

        // 0x3fa is 0x2 plus 0x8 through 0x80 plus 0x100 and 0x200, which is every bit that feeds a
        // read below; bits 0x1 and 0x4 are in none of these masks. Each inner mask is one value's
        // own bit plus 0x300, so setViewModel or invalidateAll re-reads all six values.
        if ((dirtyFlags & 0x3faL) != 0) {
            if ((dirtyFlags & 0x302L) != 0) {
                onChangeItemTitle = viewObservable != null ? viewObservable.getToolbar() : null;
                // Ties local field 1 to the current toolbar model, so its later changes come back
                // through onFieldChange case 1; a null view model gives a null object, and the
                // registration is dropped.
                updateRegistration(1, onChangeItemTitle);
            } else {
                onChangeItemTitle = null;
            }
            // For example, a title change sets only 0x8. The 0x308 test passes here, while the
            // toolbar, hint, bottom navigation, footer and visibility tests fail, so only the
            // title label's text is updated below.
            if ((dirtyFlags & 0x308L) != 0) {
                LiveData<String> title = viewObservable != null ? viewObservable.getTitle() : null;
                // Observes the title LiveData as local field 3; getValue gives whatever it holds
                // now, which is null if nothing has been set.
                updateLiveDataRegistration(3, title);
                titleValue = title != null ? title.getValue() : null;
            } else {
                titleValue = null;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                LiveData<String> hint = viewObservable != null ? viewObservable.getHint() : null;
                updateLiveDataRegistration(4, hint);
                hintValue = hint != null ? hint.getValue() : null;
            } else {
                hintValue = null;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                itemItem = viewObservable != null ? viewObservable.getBottomNavigation() : null;
                updateRegistration(5, itemItem);
            } else {
                itemItem = null;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                LiveData<String> footer = viewObservable != null ? viewObservable.getFooter() : null;
                updateLiveDataRegistration(6, footer);
                footerValue = footer != null ? footer.getValue() : null;
            } else {
                footerValue = null;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                LiveData<Integer> visibility = viewObservable != null ? viewObservable.getTitleVisibility() : null;
                updateLiveDataRegistration(7, visibility);
                // safeUnbox turns a null Integer into 0, which is View.VISIBLE. With no view model
                // or no value, hoursLabel is therefore shown.
                itemVisibility = ViewDataBinding.safeUnbox(visibility != null ? visibility.getValue() : null);
            } else {
                itemVisibility = 0;
            }
        } else {
            onChangeItemTitle = null;
            titleValue = null;
            footerValue = null;
            hintValue = null;
            itemItem = null;
            itemVisibility = 0;
        }

        // The header and footer receive their models here, before the included bindings are run at
        // the end of this method.
        if ((dirtyFlags & 0x302L) != 0) {
            this.headerBinding.setModel(onChangeItemTitle);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.footerBinding.setViewModel(itemItem);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.hoursLabel, titleValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            this.hoursLabel.setVisibility(itemVisibility);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.totalLabel, hintValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.noteLabel, footerValue);
        }
        // Runs any pending bindings of the three included layouts after this binding's own views
        // have been set.
        ViewDataBinding.executeBindingsOn(this.dividerBinding);
        ViewDataBinding.executeBindingsOn(this.footerBinding);
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }


    /**
     * Checks this binding's own flags under the lock and then each included binding, so a pending
     * change in any child also counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.dividerBinding.hasPendingBindings()) {return true; }
        if (this.footerBinding.hasPendingBindings()) {return true; }
        if (this.headerBinding.hasPendingBindings()) {return true; }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all flags with 0x200, which is in every read mask, so the next pass
            // re-reads every value. The included bindings keep their own flags, so each one is
            // invalidated as well.
            dirtyFlags = 0x200L;
        }
        dividerBinding.invalidateAll();
        footerBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Routes a change by local field id: 0 to the primary button (bit 0x1), 1 to the toolbar model
     * (0x2), 2 to the secondary button (0x4), 3 to the title (0x8), 4 to the hint (0x10), 5 to the
     * bottom navigation model (0x20), 6 to the footer (0x40) and 7 to the title visibility (0x80).
     * Each cast must match the type registered under that id.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object Object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePrimaryButton((ButtonPrimaryBinding) Object, fieldId);
            case 1 :
                return onChangeItem((ButtonModel) Object, fieldId);
            case 2 :
                return onChangeSecondaryButton((ButtonBinding) Object, fieldId);
            case 3 :
                return onChangeTitle((LiveData) Object, fieldId);
            case 4 :
                return onChangeHint((LiveData) Object, fieldId);
            case 5 :
                return onChangeSelectedItem((ButtonModel) Object, fieldId);
            case 6 :
                return onChangeFooter((LiveData) Object, fieldId);
            case 7 :
                return onChangeVisibility((LiveData) Object, fieldId);
        }
        return false;
    }

    /**
     * Gives the included bindings the same owner, so the LiveData they observe follows the
     * lifecycle of this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dividerBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 307 is accepted, and it must be a MyHoursViewObservable; any other
            // id returns false.
            case 307 :
                setViewModel((MyHoursViewObservable) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x100, which is in every value mask. The next pass therefore reads all six values
     * from the new view model and moves their registrations to the new objects.
     */
    public void setViewModel(@Nullable MyHoursViewObservable ViewModel) {
        this.viewObservable = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    public MyHoursBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable local fields, matching ids 0 to 7 in onFieldChange.
        // The slots passed up are the scroll view, the two included button bindings and three text
        // views.
        super(bindingComponent, root, 8
                ,(ScrollView) bindings[0], (ButtonBinding) bindings[7]
                , (ButtonPrimaryBinding) bindings[6], (DhsTextView) bindings[3]
                , (DhsTextView) bindings[2], (DhsTextView) bindings[4]);
        // Each setTag(null) clears the tag that marked a view for mapping. setContainedBinding
        // makes each included binding a child of this one.
        this.scrollView.setTag(null);
        this.setContainedBinding(headerBinding);
        this.setContainedBinding(footerBinding);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.dividerBinding = (PlainBinding) bindings[5];
        this.setContainedBinding(dividerBinding);
        this.hoursLabel.setTag(null);
        this.totalLabel.setTag(null);
        this.noteLabel.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
}
