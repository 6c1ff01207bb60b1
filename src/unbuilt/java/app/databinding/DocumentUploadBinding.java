/*
 * Binds an OtherDocumentViewObservable to an option list view and an included primary-button
 * layout. Three objects are observed: the observable in slot 0, its option list in slot 1 and its
 * primary button model in slot 2. Slots 1 and 2 are registered again inside executeBindings each
 * time their source is re-read, so a replaced list or button on the observable is picked up on the
 * next pass. Index changes from the list view flow back through IndexOptionsBinder to the
 * SelectionListModel. The included button binding shares invalidation, pending checks, lifecycle
 * owner and execution with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.centrelinkexpressplus.R;

import com.google.android.material.card.MaterialCardView;

import java.util.List;

import adapters.IndexOptionsBindingAdapter;

public class DocumentUploadBinding extends OtherDocumentBinding {

    /**
     * Declares one included layout inside view index 2, whose binding is stored at index 3, and
     * maps the next-button card to index 4.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIdsMap;

    public final ConstraintLayout container;

    public final FrameLayout optionsFrame;

    public final DhsButtonPrimaryBinding buttonBinding;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(2,
                new String[]{"dhs_button_primary"}, new int[]{3}, new int[]{R.layout.dhs_button_primary});
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.mcv_next_button, 4);
    }

    /**
     * Created the first time it is needed and then reused, rebound each pass to whichever option
     * list is current.
     */
    public IndexOptionsBinder optionsListener;

    /**
     * 0x1 means the observable was replaced, 0x2 that the option list object changed, 0x4 that the
     * button model changed, 0x8 that option list field 180 changed, and 0x10 a full rebind.
     */
    public long dirtyFlags = -1;

    public DocumentUploadBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdsMap));
    }

    public DocumentUploadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The count 3 matches the three observation slots, 0 to 2, used in this class.
        super(bindingComponent, root, 3
                , (IndexOptionsListView) bindings[1]
                , (MaterialCardView) bindings[4]
        );

        this.indexOptions.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.optionsFrame = (FrameLayout) bindings[2];
        this.optionsFrame.setTag(null);
        this.buttonBinding = (DhsButtonPrimaryBinding) bindings[3];
        setContainedBinding(this.buttonBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // The child is invalidated as well, so the button is fully rebound; hasPendingBindings
        // likewise reports the child's pending work.
        buttonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (buttonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setObservable((au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.OtherDocumentViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setObservable(au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.OtherDocumentViewObservable Observable) {
        updateRegistration(0, Observable);
        this.viewObservable = Observable;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        buttonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeObservable((au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.OtherDocumentViewObservable) object, fieldId);
            case 1:
                return onChangeOptions((au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel) object, fieldId);
            case 2:
                return onChangeSelection((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeObservable(au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.OtherDocumentViewObservable Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeOptions(au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel Options, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 180) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSelection(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel selection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        List optionsOptionItems = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel selection = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel options = null;
        IndexOptionsBinder indexOptionsOptions = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.OtherDocumentViewObservable Observable = viewObservable;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x1b contains every bit of 0x13, so whenever the listener branch below runs, options
            // has already been read here. Example: flags 0x2 match both masks.
            if ((dirtyFlags & 0x1bL) != 0) {

                if (Observable != null) {
                    // read Observable.optionList
                    options = Observable.getOptionList();
                }

                // Moves the slot-1 observation to the current list, or drops it when options is
                // null, so later list changes arrive in onChangeOptions.
                updateRegistration(1, options);


                if (options != null) {
                    // read options.optionItems
                    optionsOptionItems = options.getOptionItems();
                }
            }
            // 0x15 adds the button bit 0x4 to 0x11, so only a new observable, a replaced button
            // model or a full rebind re-reads the button.
            if ((dirtyFlags & 0x15L) != 0) {

                if (Observable != null) {
                    // read Observable.primaryButton
                    selection = Observable.getPrimaryButton();
                }
                updateRegistration(2, selection);
            }
        }
        // A field-180 change (0x8) misses this mask. It refreshes only the list values below and
        // keeps the existing listener.
        if ((dirtyFlags & 0x13L) != 0) {

            if (options != null) {
                // read options::onIndexChanged()
                if (this.optionsListener == null) {
                    this.optionsListener = new IndexOptionsBinder();
                }
                // bindOptions returns null for a null list, so the view's listener is cleared
                // instead of left pointing at an old list.
                indexOptionsOptions = this.optionsListener.bindOptions(options);
            }

            au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView view = this.indexOptions;

            IndexOptionsBindingAdapter.setIndexChangeListener(view, indexOptionsOptions);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            this.indexOptions.setValues(optionsOptionItems);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.buttonBinding.setModel(selection);
        }
        // Runs the included button binding's pending work in this same pass, after its model has
        // been set.
        executeBindingsOn(buttonBinding);
    }

    /**
     * Forwards index changes from the list view to the SelectionListModel it is bound to. It is
     * handed to the view only while that model is non-null.
     */
    public static class IndexOptionsBinder implements IndexOptionsListView.ChangeListener {

        public SelectionListModel options;

        public IndexOptionsBinder bindOptions(SelectionListModel selectionListModel) {
            this.options = selectionListModel;
            return (selectionListModel == null) ? null : this;
        }

        @Override
        public void onIndexChanged(int index) {
            // Uses the list stored by the latest bindOptions call.
            options.onIndexChanged(index);
        }
    }
}
