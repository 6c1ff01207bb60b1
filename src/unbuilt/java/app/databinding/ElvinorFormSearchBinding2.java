/*
 * Binds a form search screen that delegates most of its display to two included bindings, a search
 * input handed to the superclass, and a toolbar binding held by the superclass. The search
 * observable in slot 0 supplies a button model and a header item, each registered in its own slot
 * so their changes raise their own dirty bit. executeBindings re-reads only what the dirty masks
 * select, pushes the results into the child bindings, then runs the toolbar's and the two included
 * bindings' pending work. invalidateAll, hasPendingBindings and setLifecycleOwner each cascade to
 * the toolbar and the two included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.models.MessageBoxViewItem;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextMessageViewModel;
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.ElvinorFormSearchViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ElvinorFormSearchBinding2 extends ElvinorFormSearchBinding  {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray SPARSE_INT_ARRAY;
    static {
        // Ten slots; views at indexes 1, 2 and 3 each include one layout, whose bindings land at
        // indexes 4, 5 and 6.
        INCLUDES = new IncludedLayouts(10);
        INCLUDES.setIncludes(1, 
            new String[] {"dhs_search_input_round_corners"},
            new int[] {4},
            new int[] {R.layout.dhs_search_input_round_corners});
        INCLUDES.setIncludes(2, 
            new String[] {"dhs_message_box"},
            new int[] {5},
            new int[] {R.layout.dhs_message_box});
        INCLUDES.setIncludes(3, 
            new String[] {"dhs_button_primary"},
            new int[] {6},
            new int[] {R.layout.dhs_button_primary});
        SPARSE_INT_ARRAY = new SparseIntArray();
        SPARSE_INT_ARRAY.put(R.id.tv_explanation, 7);
        SPARSE_INT_ARRAY.put(R.id.tv_empty_results, 8);
        SPARSE_INT_ARRAY.put(R.id.rv_elvinor_forms, 9);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Holds the MessageBoxBinding from the dhs_message_box include at index 5 and receives the
     * header item.
     */
    @NonNull
    public final MessageBoxBinding searchInputBinding;
    /**
     * Holds the DhsButtonPrimaryBinding from index 6 and receives the button model.
     */
    @NonNull
    public final DhsButtonPrimaryBinding messageBoxBinding;
    /**
     * Bits: 0x1 search observable, 0x2 button model, 0x4 message, 0x8 header item, 0x10 slot 4,
     * 0x20 query, 0x40 full invalidation.
     */
    public long pendingFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        // Any child with work keeps the whole screen pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (searchInputBinding.hasPendingBindings()) {
            return true;
        }
        if (messageBoxBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0L;
        }
        MessageBoxViewItem viewItem = null;
        ButtonModel buttonModel = null;
        ElvinorFormSearchViewObservable observableModel = this.searchObservable;
        java.lang.String queryWrapper = this.query;

        // 0x4b is the union of the two masks below, so the observable is consulted only when one
        // of them will use the result.
        if ((dirtyFlags & 0x4bL) != 0) {

            // 0x43 covers 0x40, 0x2 and 0x1: a new observable or a change in the button model
            // re-reads it.
            if ((dirtyFlags & 0x43L) != 0) {

                if (observableModel != null) {
                    buttonModel = observableModel.getFormSelectionModel();
                }
                // Re-registering with the value just read, null included, keeps slot 1 pointed at
                // the model now in use.
                updateRegistration(1, buttonModel);
            }

            // 0x49 covers 0x40, 0x8 and 0x1; example: a change in the header item raises 0x8, so
            // createHeader is called again and its result re-registered in slot 3.
            if ((dirtyFlags & 0x49L) != 0) {

                if (observableModel != null) {
                    viewItem = observableModel.createHeader();
                }
                updateRegistration(3, viewItem);
            }
        }

        if ((dirtyFlags & 0x49L) != 0) {
            // With a null observable this child receives null.
            searchInputBinding.setObservable(viewItem);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            messageBoxBinding.setModel(buttonModel);
        }
        // 0x60 covers 0x40 and 0x20, so setQuery alone touches only the toolbar and leaves the
        // header and button untouched.
        if ((dirtyFlags & 0x60L) != 0) {
            toolbar.setQuery(queryWrapper);
        }
        // These run on every pass, so children flush their own work even when none of the masks
        // above matched.
        executeBindingsOn(toolbar);
        executeBindingsOn(searchInputBinding);
        executeBindingsOn(messageBoxBinding);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is registered by setSearchObservable, slots 1 and 3 by executeBindings.
        switch (localFieldId) {
            case 0 :
                return onObservableChanged((ElvinorFormSearchViewObservable) object, fieldId);
            case 1 :
                return onActionChanged((ButtonModel) object, fieldId);
            case 2 :
                return onMessageChanged((TextMessageViewModel) object, fieldId);
            case 3 :
                return onItemChanged((MessageBoxViewItem) object, fieldId);
            case 4 :
                return onSearchInputChanged((SearchInputBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onObservableChanged(ElvinorFormSearchViewObservable Observable, int fieldId) {
        // As in each handler below, field id 0 means the object reports all properties changed;
        // other ids set no bit and return false.
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onActionChanged(ButtonModel Action, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Neither 0x4 nor 0x10 appears in any mask in executeBindings, so either bit alone leads only
     * to the child executions.
     */
    public final boolean onMessageChanged(TextMessageViewModel Message, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onItemChanged(MessageBoxViewItem Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSearchInputChanged(SearchInputBinding SearchInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only 0x40 is enough because every mask in executeBindings contains it.
            pendingFlags = 0x40L;
        }
        toolbar.invalidateAll();
        searchInputBinding.invalidateAll();
        messageBoxBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        searchInputBinding.setLifecycleOwner(lifecycleOwner);
        messageBoxBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 307, 255 and 227 select the observable, message and query; any other id returns
        // false.
        if (307 == variableId) {
            setSearchObservable((au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.ElvinorFormSearchViewObservable) variable);
        }
        else if (255 == variableId) {
            setMessageModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextMessageViewModel) variable);
        }
        else if (227 == variableId) {
            setQuery((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setSearchObservable(@Nullable ElvinorFormSearchViewObservable SearchObservable) {
        // Slot 0 registration lets field changes on the observable raise 0x1 and refresh both
        // derived children.
        updateRegistration(0, SearchObservable);
        this.searchObservable = SearchObservable;
        synchronized(this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    @Override
    public void setQuery(@Nullable java.lang.String Query) {
        // A plain String cannot be observed, so only this setter raises 0x20.
        this.query = Query;
        synchronized(this) {
            pendingFlags |= 0x20L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    public void setMessageModel(@Nullable TextMessageViewModel MessageModel) {
        this.message = MessageModel;
    }

    public ElvinorFormSearchBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, SPARSE_INT_ARRAY));
    }
    public ElvinorFormSearchBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // Five observable slots, 0 through 4, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[2], (android.widget.FrameLayout) bindings[1], (com.google.android.material.card.MaterialCardView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9], (app.databinding.SearchInputBinding) bindings[4], (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
        );
        // Clears the binding tags left on views the superclass received.
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        this. rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchInputBinding = (app.databinding.MessageBoxBinding) bindings[5];
        setContainedBinding(this.searchInputBinding);
        this.messageBoxBinding = (app.databinding.DhsButtonPrimaryBinding) bindings[6];
        setContainedBinding(this.messageBoxBinding);
        this.cardContainer.setTag(null);
        // The toolbar is held by the superclass but is attached as a child here like the two
        // included bindings.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

}
