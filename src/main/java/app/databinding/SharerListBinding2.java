/*
 * Binds a sharer list view model and a presenter to a layout made of a scroll view, a clickable
 * root layout, a recycler view and a title text view. Setters and the model's change callback only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * and updates only the views whose inputs changed. Bit 0x1 marks the list model, 0x2 the presenter
 * and 0x4 a full invalidation. The list model is observed through registration slot 0; the
 * presenter is not observed, so it causes a rebind only when it is replaced.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model3.RecyclerViewBindings;

import au.gov.welsarix.elvinor.prao.viewmodel.SharerListViewModel;
import au.gov.welsarix.elvinor.expressplus.services.prao.views.sharer.SharerDetailsContract;

import com.dynatrace.android.callback.Callback;

public class SharerListBinding2 extends SharerListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    // views
    public final android.widget.ScrollView scrollView;
    // listeners
    public PresenterClickListener mSharerPresenterOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings fills a 4-entry array from the root's tagged views. The next constructor reads
     * it as index 0 scroll view, 1 title, 2 recycler and 3 root layout.
     */
    public SharerListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public SharerListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable registration slots, and this class uses only slot 0,
        // for the list model.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // These tags are the markers mapBindings used to find the views, and they are not needed
        // once the fields hold the views.
        this.scrollView.setTag(null);
        this.rootLayout.setTag(null);
        this.sharerRecycler.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // This runs after the field initializer set mDirtyFlags to all ones and replaces it with
        // the single bit 0x4. Every mask in executeBindings includes that bit, so the first pass
        // binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 307 and 379 route to the two setters. Any other id returns false, which tells the caller
     * that this layout has no such variable.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setSharerList((SharerListViewModel) variable);
        }
        else if (379 == variableId) {
            setSharerPresenter((SharerDetailsContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSharerList(SharerListViewModel SharerList) {
        // Registering first moves the slot 0 listener from the previous list model to this one, so
        // later property changes on the new model reach onFieldChange.
        updateRegistration(0, SharerList);
        this.mSharerList = SharerList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding object itself, and requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    @Override
    public void setSharerPresenter(SharerDetailsContract.Presenter SharerPresenter) {
        // The presenter is not registered, so its views are rebound only when this setter is
        // called again.
        this.mSharerPresenter = SharerPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((SharerListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the list model dirty and returns true to request a rebind. Any other
     * field id returns false and changes nothing.
     */
    public final boolean onViewModelChanged(SharerListViewModel ViewModel, int fieldId) {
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        String viewModelTextLabelsParticipantDescription = null;
        SharerListViewModel sharerList = mSharerList;
        SharerDetailsContract.Presenter sharerPresenter = mSharerPresenter;
        java.util.Map<String, java.lang.String> viewModelTextLabels = null;
        PresenterClickListener presenterOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {



            // Example: after setSharerList alone the flags are 0x1. 0x1 & 0x5 is nonzero, so the
            // title is recomputed. 0x1 & 0x6 is zero, so the click listener is left as it is. 0x1
            // & 0x7 is nonzero, so the recycler is rebound.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (sharerList != null) {
                        // read sharerList.textLabels
                        viewModelTextLabels = sharerList.getTextLabels();
                    }

                    // If the model is null, or its map has no "description" entry, the title text
                    // stays null.
                    if (viewModelTextLabels != null) {
                        // read sharerList.textLabels.get("description")
                        viewModelTextLabelsParticipantDescription = viewModelTextLabels.get("description");
                    }
            }
            if ((dirtyFlags & 0x6L) != 0) {



                    if (sharerPresenter != null) {
                        // A single listener instance is created on first use and reused on later
                        // passes; only the presenter it holds is swapped.
                        presenterOnClickAndroidViewViewOnClickListener = (mSharerPresenterOnClickAndroidViewViewOnClickListener == null) ? (mSharerPresenterOnClickAndroidViewViewOnClickListener = new PresenterClickListener()) : mSharerPresenterOnClickAndroidViewViewOnClickListener;
                        presenterOnClickAndroidViewViewOnClickListener = presenterOnClickAndroidViewViewOnClickListener.setValue(sharerPresenter);
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            this.rootLayout.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both the list model and the presenter are passed here, so a change to either of them
            // rebinds the recycler items under mask 0x7.
            RecyclerViewBindings.bindSharerItems(this.sharerRecycler, sharerList, sharerPresenter);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTextLabelsParticipantDescription);
        }
    }
    public static class PresenterClickListener implements android.view.View.OnClickListener{
        /**
         * Written by executeBindings on each pass where the presenter bit or the full-invalidation
         * bit is set.
         */
        public SharerDetailsContract.Presenter value;
        public PresenterClickListener setValue(SharerDetailsContract.Presenter value) {
            this.value = value;
            // Returning null for a null presenter lets executeBindings give the root layout a null
            // click listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            Callback.onClick_ENTER(arg0);
            // The finally keeps ENTER and EXIT paired even when onAddClicked throws.
            try {
                this.value.onAddClicked(arg0);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

}
