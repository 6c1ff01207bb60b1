/*
 * Lays out an accommodation-type question as a scroll view holding three included layouts: an
 * option-list header, a message-box footer and next/cancel buttons, each with its own child
 * binding. From the TypeOfAccommodationViewObservable it reads the selection list and the banner
 * and hands them to the header and the footer. It hands the observable itself to the button
 * binding. Invalidation, pending-binding checks and the lifecycle owner are passed on to all three
 * children, and executeBindings always ends by running each child's bindings.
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
import androidx.lifecycle.LifecycleOwner;

import app.models.MessageBoxViewItem;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.livingcircumstances.typeofaccommodation.TypeOfAccommodationViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class TypeOfAccommodationBinding2 extends TypeOfAccommodationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots; the three named layouts are included inside slot 1, the content layout, and
        // land in slots 2, 3 and 4 in that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
            new String[] {"dhs_index_option_list_question_bt_text", "dhs_message_box", "aac_next_cancel_btn"},
            new int[] {2, 3, 4},
            new int[] {R.layout.dhs_index_option_list_question_bt_text,
                R.layout.dhs_message_box,
                R.layout.aac_next_cancel_btn});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final NextCancelButtonBinding nextCancelBinding;

    public TypeOfAccommodationBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TypeOfAccommodationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots are reserved, and onFieldChange routes slots 0 to 3; slot 0 of the
        // bindings array is the scroll view.
        super(bindingComponent, root, 4
            , (IndexOptionsBinding3) bindings[2]
            , (ScrollView) bindings[0]
            , (MessageBoxBinding) bindings[3]
            );
        // Marking each included binding as contained routes its rebind requests through this
        // binding, which executes it through executeBindingsOn below.
        this.setContainedBinding(this.sectionHeader);
        this.scrollContainer.setTag(null);
        this.setContainedBinding(this.footerSection);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.nextCancelBinding = (NextCancelButtonBinding) bindings[4];
        this.setContainedBinding(this.nextCancelBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x20 and invalidating each child means the first pass recomputes
                // every value here and in the included layouts.
                dirtyFlags = 0x20L;
        }
        sectionHeader.invalidateAll();
        footerSection.invalidateAll();
        nextCancelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts, because the children's bindings run inside this one's
        // executeBindings.
        if (sectionHeader.hasPendingBindings()) {
            return true;
        }
        if (footerSection.hasPendingBindings()) {
            return true;
        }
        if (nextCancelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewModel((TypeOfAccommodationViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TypeOfAccommodationViewObservable ViewModel) {
        // Unlike the banner and the list, the observable itself is not registered for changes, so
        // only calling this setter again refreshes values taken from it.
        this.mObservable = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to each child so that their bindings follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.sectionHeader.setLifecycleOwner(lifecycleOwner);
        this.footerSection.setLifecycleOwner(lifecycleOwner);
        this.nextCancelBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the handler; each handler marks its own bit for field id 0 and
        // returns false for any other id.
        switch (localFieldId) {
            case 0 :
                return onChangeItemModel((MessageBoxViewItem) object, fieldId);
            case 1 :
                return onChangeListModel((SelectionListModel) object, fieldId);
            case 2 :
                return onChangeOptionModel((MessageBoxBinding) object, fieldId);
            case 3 :
                return onChangeMessageModel((IndexOptionsBinding3) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemModel(MessageBoxViewItem ItemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeListModel(SelectionListModel ListModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOptionModel(MessageBoxBinding OptionModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMessageModel(IndexOptionsBinding3 MessageModel, int fieldId) {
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
            this.dirtyFlags = 0;
        }
        TypeOfAccommodationViewObservable viewModel = this.mObservable;
        MessageBoxViewItem itemModel = null;
        SelectionListModel listModel = null;

        // 0x33 covers banner, list, view model and invalidate-all; 0x31 and 0x32 narrow that to
        // the banner or the list plus the last two. Example: a banner change alone (0x1) rereads
        // and re-registers only the banner.
        if ((dirtyFlags & 0x33L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.banner
                        itemModel = viewModel.getBanner();
                    }
                    // Re-registering moves slot 0 to the banner the observable now returns, or
                    // empties the slot when that banner is null, so later banner changes still
                    // arrive.
                    updateRegistration(0, itemModel);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectionList
                        listModel = viewModel.getSelectionList();
                    }
                    updateRegistration(1, listModel);
            }
        }
        // The button binding gets the observable itself, but only when the observable changed or
        // everything was invalidated.
        if ((dirtyFlags & 0x30L) != 0) {

            this.nextCancelBinding.setObservable(viewModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.sectionHeader.setModel(listModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.footerSection.setObservable(itemModel);
        }
        // These run even when this binding had no dirty bits, so pending work in a child is still
        // applied.
        executeBindingsOn(sectionHeader);
        executeBindingsOn(footerSection);
        executeBindingsOn(nextCancelBinding);
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: itemModel
        0x2L: listModel
        0x4L: footerSection
        0x8L: sectionHeader
        0x10L: viewModel
        0x20L: invalidate all
    flag mapping end*/
}
