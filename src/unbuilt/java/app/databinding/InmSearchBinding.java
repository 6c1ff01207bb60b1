/*
 * Binds an INMPresentationModel to a search screen with a title, a filter container, a sort
 * container, a sticky list view and an included search field layout. Four LiveData (title
 * visibility, sticky list model, sort visibility and list visibility) are observed as slots 0 to
 * 3. The search text state and the input model are plain getters, read only when the model is
 * replaced or everything is invalidated. The setter and the LiveData callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings reads the dirty groups, writes the views and
 * then flushes the included clearSearchBinding. Each of the four click listeners sends the clicked
 * view to the model's onViewClicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.amountinput.AmountInputViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.binders.EditTextBinder;
import au.gov.welsarix.elvinor.expressplus.libs.common.views.stickylistview.RoboStickyListViewModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class InmSearchBinding extends StickyListBinding implements
        app.listeners.ClickListener.Handler {

    /**
     * Six bound slots. The inm_text_search_field_item layout included inside the view at index 1
     * is stored at index 5, and no views are mapped by id.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[] {"inm_text_search_field_item"},
            new int[] {5},
            new int[] {R.layout.inm_text_search_field_item});
        sViewsWithIds = null;
    }

    /**
     * Bits: 1 title visibility changed, 2 sticky list model changed, 4 sort visibility changed, 8
     * list visibility changed, 16 model replaced, 32 full invalidation.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout filterContainer;
    @NonNull
    public final LinearLayout sortContainer;
    @NonNull
    public final TextView titleText;
    /**
     * Nullable because it is bound only when index 4 holds a view; otherwise it stays null.
     */
    @Nullable
    public final RootViewBinding searchFieldBinding;
    /**
     * A contained binding. executeBindings gives it the search input model and the text state,
     * then flushes it.
     */
    @NonNull
    public final EditTextFieldBinding clearSearchBinding;
    /**
     * Source ids given in the constructor: this one uses 1 for filterContainer, mCallback101 uses
     * 2 for sortContainer, mCallback102 uses 3 for stickyListView, and mCallback103 uses 4 for
     * titleText.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback100;
    @Nullable
    public final android.view.View.OnClickListener mCallback103;
    @Nullable
    public final android.view.View.OnClickListener mCallback101;
    @Nullable
    public final android.view.View.OnClickListener mCallback102;

    public InmSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public InmSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed LiveData slots. The superclass takes the sticky list view from index 2 as
        // stickyListView, which is why its tag is cleared right after this call.
        super(bindingComponent, root, 4
            , (au.gov.welsarix.elvinor.expressplus.libs.common.views.stickylistview.StickyListViewBindable) bindings[2]
            );
        this.stickyListView.setTag(null);
        this.filterContainer = (LinearLayout) bindings[0];
        this.filterContainer.setTag(null);
        // A missing view at index 4 leaves the field null instead of calling bind on null.
        this.searchFieldBinding = bindings[4] != null ? RootViewBinding.bind((android.view.View)bindings[4]) : null;
        this.sortContainer = (LinearLayout) bindings[1];
        this.sortContainer.setTag(null);
        this.clearSearchBinding = (EditTextFieldBinding) bindings[5];
        // Registers the included search field as a child so it is rebound together with this
        // binding.
        setContainedBinding(this.clearSearchBinding);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback100 = new app.listeners.ClickListener(this, 1);
        mCallback103 = new app.listeners.ClickListener(this, 4);
        mCallback101 = new app.listeners.ClickListener(this, 2);
        mCallback102 = new app.listeners.ClickListener(this, 3);
        // The listeners exist before invalidateAll, so the first pass (bit 32) can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 32 falls inside every mask in executeBindings, so the first pass writes every
                // view and attaches all four listeners.
                mDirtyFlags = 32L;
        }
        // The included field is invalidated too, so a full refresh reaches its views.
        clearSearchBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included field counts as pending here.
        if (clearSearchBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included field gets the same owner, so any LiveData it binds follow this screen's
        // lifecycle.
        clearSearchBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 307 is the one id accepted; any other id returns false and changes nothing.
        if (307 == variableId) {
            setPresentationModel((au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresentationModel(@Nullable au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel PresentationModel) {
        // Sets bit 16, which every group mask except 0x20 contains. The model itself is not
        // observed; its LiveData are re-fetched from the getters and registered in
        // executeBindings.
        this.mPresentationModel = PresentationModel;
        synchronized(this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration calls: 0 title visibility, 1 sticky list
        // model, 2 sort visibility, 3 list visibility. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangePresentationModelTitleVisibility((LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangePresentationModelStickyListModel((LiveData<au.gov.welsarix.elvinor.expressplus.libs.common.views.stickylistview.RoboStickyListViewModel>) object, fieldId);
            case 2 :
                return onChangePresentationModelSortVisibility((LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangePresentationModelListVisibility((LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePresentationModelTitleVisibility(LiveData<java.lang.Integer> PresentationModelTitleVisibility, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, marks the group dirty; other ids
        // schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePresentationModelStickyListModel(LiveData<au.gov.welsarix.elvinor.expressplus.libs.common.views.stickylistview.RoboStickyListViewModel> PresentationModelStickyListModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePresentationModelSortVisibility(LiveData<java.lang.Integer> PresentationModelSortVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePresentationModelListVisibility(LiveData<java.lang.Integer> PresentationModelListVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock lets changes made during the pass set fresh bits for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int presentationModelListVisibilityGetValueInt = 0;
        int presentationModelSortVisibilityGetValueInt = 0;
        au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel presentationModel = mPresentationModel;
        java.lang.Integer presentationModelListVisibilityGetValue = null;
        java.lang.Integer presentationModelSortVisibilityGetValue = null;
        LiveData<RoboStickyListViewModel> presentationModelStickyListModel = null;
        RoboStickyListViewModel presentationModelStickyListModelGetValue = null;
        EditTextBinder.EditTextState presentationModelSearchTextState = null;
        int presentationModelTitleVisibilityGetValueInt = 0;
        LiveData<java.lang.Integer> presentationModelSortVisibility = null;
        LiveData<java.lang.Integer> presentationModelTitleVisibility = null;
        java.lang.Integer presentationModelTitleVisibilityGetValue = null;
        AmountInputViewModel presentationModelSearchInputModel = null;
        LiveData<java.lang.Integer> presentationModelListVisibility = null;

        // 0x3f covers all six bits; with none set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is bits 1, 16 and 32. A sort visibility change alone gives flags 4, and 4 &
            // 0x31 is 0, so the title branch is skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (presentationModel != null) {
                        // read PresentationModel.getTitleVisibility()
                        presentationModelTitleVisibility = presentationModel.getTitleVisibility();
                    }
                    // Null is registered too, which drops any observer left on the previous
                    // model's title LiveData.
                    updateLiveDataRegistration(0, presentationModelTitleVisibility);


                    if (presentationModelTitleVisibility != null) {
                        // read PresentationModel.getTitleVisibility().getValue()
                        presentationModelTitleVisibilityGetValue = presentationModelTitleVisibility.getValue();
                    }


                    // read unbox(PresentationModel.getTitleVisibility().getValue())
                    presentationModelTitleVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(presentationModelTitleVisibilityGetValue);
            }
            // 0x32 is bits 2, 16 and 32, for the sticky list model.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (presentationModel != null) {
                        // read PresentationModel.getStickyListModel()
                        presentationModelStickyListModel = presentationModel.getStickyListModel();
                    }
                    updateLiveDataRegistration(1, presentationModelStickyListModel);


                    if (presentationModelStickyListModel != null) {
                        // read PresentationModel.getStickyListModel().getValue()
                        presentationModelStickyListModelGetValue = presentationModelStickyListModel.getValue();
                    }
            }
            // 0x30 is bits 16 and 32 only. The search text state and input model are not LiveData,
            // so no change inside them triggers a re-read.
            if ((dirtyFlags & 0x30L) != 0) {


                    if (presentationModel != null) {
                        // read PresentationModel.getSearchTextState()
                        presentationModelSearchTextState = presentationModel.getSearchTextState();
                        // read PresentationModel.getSearchInputModel()
                        presentationModelSearchInputModel = presentationModel.getSearchInputModel();
                    }
            }
            // 0x34 is bits 4, 16 and 32, for the sort visibility.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (presentationModel != null) {
                        // read PresentationModel.getSortVisibility()
                        presentationModelSortVisibility = presentationModel.getSortVisibility();
                    }
                    updateLiveDataRegistration(2, presentationModelSortVisibility);


                    if (presentationModelSortVisibility != null) {
                        // read PresentationModel.getSortVisibility().getValue()
                        presentationModelSortVisibilityGetValue = presentationModelSortVisibility.getValue();
                    }


                    // read unbox(PresentationModel.getSortVisibility().getValue())
                    presentationModelSortVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(presentationModelSortVisibilityGetValue);
            }
            // 0x38 is bits 8, 16 and 32, for the list visibility.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (presentationModel != null) {
                        // read PresentationModel.getListVisibility()
                        presentationModelListVisibility = presentationModel.getListVisibility();
                    }
                    updateLiveDataRegistration(3, presentationModelListVisibility);


                    if (presentationModelListVisibility != null) {
                        // read PresentationModel.getListVisibility().getValue()
                        presentationModelListVisibilityGetValue = presentationModelListVisibility.getValue();
                    }


                    // read unbox(PresentationModel.getListVisibility().getValue())
                    presentationModelListVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(presentationModelListVisibilityGetValue);
            }
        }
        // Listeners are attached only on full invalidation. Replacing the model keeps them
        // working, because they read mPresentationModel at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.stickyListView.setOnClickListener(mCallback102);
            this.filterContainer.setOnClickListener(mCallback100);
            this.sortContainer.setOnClickListener(mCallback101);
            this.titleText.setOnClickListener(mCallback103);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // As with the title, a null value arrives here as 0, so the list shows.
            this.stickyListView.setVisibility(presentationModelListVisibilityGetValueInt);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Passes the current list model, which may be null, to StickyListViewBinder.bindModel.
            au.gov.welsarix.elvinor.expressplus.libs.binders.StickyListViewBinder.bindModel(this.stickyListView, presentationModelStickyListModelGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.sortContainer.setVisibility(presentationModelSortVisibilityGetValueInt);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Both values go to the included binding, which applies them in the executeBindingsOn
            // call at the end.
            this.clearSearchBinding.setModel(presentationModelSearchInputModel);
            this.clearSearchBinding.setTextBinder(presentationModelSearchTextState);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Written only when bit 1, 16 or 32 was set, using the value unboxed above.
            this.titleText.setVisibility(presentationModelTitleVisibilityGetValueInt);
        }
        // Flushes the child after its setters above, so the search field shows this pass's model.
        executeBindingsOn(clearSearchBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Cases follow the constructor's source ids. All four do the same null-guarded call, and
        // only the passed view differs.
        switch(sourceId) {
            case 1: {
                // presentationModel
                au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel presentationModel = mPresentationModel;
                // presentationModel != null
                boolean presentationModelJavaLangObjectNull = false;



                // mPresentationModel is read at click time; a click while no model is set is
                // dropped.
                presentationModelJavaLangObjectNull = (presentationModel) != (null);
                if (presentationModelJavaLangObjectNull) {




                    presentationModel.onViewClicked(callbackArg_0);
                }
                break;
            }
            // Source id 4, the click on titleText.
            case 4: {
                // presentationModel
                au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel presentationModel = mPresentationModel;
                // presentationModel != null
                boolean presentationModelJavaLangObjectNull = false;



                presentationModelJavaLangObjectNull = (presentationModel) != (null);
                if (presentationModelJavaLangObjectNull) {




                    presentationModel.onViewClicked(callbackArg_0);
                }
                break;
            }
            // Source id 2, the click on sortContainer.
            case 2: {
                // presentationModel
                au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel presentationModel = mPresentationModel;
                // presentationModel != null
                boolean presentationModelJavaLangObjectNull = false;



                presentationModelJavaLangObjectNull = (presentationModel) != (null);
                if (presentationModelJavaLangObjectNull) {




                    presentationModel.onViewClicked(callbackArg_0);
                }
                break;
            }
            // Source id 3, the click on stickyListView.
            case 3: {
                // presentationModel
                au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel presentationModel = mPresentationModel;
                // presentationModel != null
                boolean presentationModelJavaLangObjectNull = false;



                presentationModelJavaLangObjectNull = (presentationModel) != (null);
                if (presentationModelJavaLangObjectNull) {




                    presentationModel.onViewClicked(callbackArg_0);
                }
                break;
            }
        }
    }
}
