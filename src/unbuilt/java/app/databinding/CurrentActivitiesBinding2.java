/*
 * Binds a current-activities screen to a CurrentActivitiesViewModel. It shows a list only when
 * activity data is available, a subheading, a warning message with its own visibility, and an
 * add-activity row whose label and visibility come from the view model's ButtonModel. The view
 * model is observed at local field 0 and its add-activity button at local field 1, and each
 * reported property sets one bit in mDirtyFlags. executeBindings snapshots and clears the bits,
 * recomputes only the values whose masks intersect them, and writes those values to the views.
 * Tapping the add-activity row calls onAddActivity when a view model is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels.CurrentActivitiesViewModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class CurrentActivitiesBinding2 extends CurrentActivitiesBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        // Views that have no expressions but still need fields are listed with their array slots:
        // the scroll view at 6 and the image at 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.itv_partner_plus, 7);
    }

    public final ConstraintLayout root;
    public final LinearLayout addActivityLayout;

    /**
     * Bits: 0x1 view model replaced or changed as a whole, 0x2 everything derived from the button,
     * 0x4 subheading, 0x8 warning text, 0x10 warning hidden, 0x20 data availability, 0x40 button
     * hidden, 0x80 button label, 0x100 full refresh.
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener clickCallback;

    public CurrentActivitiesBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds));
    }

    public CurrentActivitiesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ImageView) bindings[7]
            , (RecyclerView) bindings[3]
            , (NestedScrollView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.addActivityLayout = (LinearLayout) bindings[4];
        this.addActivityLayout.setTag(null);
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.list.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.warningMessage.setTag(null);
        setRootTag(root);
        clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh sets only 0x100. Every mask checked in executeBindings includes that
            // bit, so all views are rewritten.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewModel((CurrentActivitiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(CurrentActivitiesViewModel ViewModel) {
        // Ties change notifications from this view model to localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    /**
     * localFieldId matches the slot given to updateRegistration: 0 for the view model, 1 for its
     * add-activity button.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((CurrentActivitiesViewModel) object, fieldId);
            case 1 :
                return onAddActivityButtonChanged((ButtonModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each recognised property id maps to one dirty bit; unknown ids return false and nothing is
     * rebound.
     */
    public final boolean onViewModelChanged(CurrentActivitiesViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 483: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 548: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 549: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 11: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 17: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A whole-button change (field id 0) sets 0x2, which falls inside both the label and
     * visibility masks. Ids 223 and 270 each refresh only visibility or only the label.
     */
    public final boolean onAddActivityButtonChanged(ButtonModel AddActivityButton, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 223: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 270: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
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
            mDirtyFlags = 0;
        }
        String androidxDatabindingViewDataBindingSafeUnboxAddActivityButtonLabel = null;
        String addActivityButtonLabel = null;
        boolean viewModelWarningMessageHidden = false;
        int viewModelActivityDataAvailableViewVISIBLEViewGONE = 0;
        int addActivityLayoutAndroidxDatabindingViewDataBindingSafeUnboxAddActivityButtonHiddenViewVISIBLEViewGONE = 0;
        boolean addActivityButtonHidden = false;
        CurrentActivitiesViewModel viewModel = this.viewModel;
        String viewModelSubHeading = null;
        ButtonModel addActivityButton = null;
        String viewModelWarningMessage = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelActivityDataAvailable = false;

        // 0x1ff covers every bit that can be set, so any pending change enters this block.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // The warning text is fetched again under 0x109: view model replaced, warning text
            // changed, or full refresh.
            if ((dirtyFlags & 0x109L) != 0) {
                        viewModelWarningMessage = null;
                if (viewModel != null) {
                    viewModelWarningMessage = viewModel.getWarningMessage();
                }
            }

                androidxDatabindingViewDataBindingSafeUnboxViewModelActivityDataAvailable = false;
            // The list gets View.VISIBLE when data is available and View.GONE otherwise. A null
            // view model counts as unavailable.
            if ((dirtyFlags & 0x121L) != 0) {
                if (viewModel != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelActivityDataAvailable = viewModel.isActivityDataAvailable();
                }
                if((dirtyFlags & 0x121L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelActivityDataAvailable) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                        viewModelActivityDataAvailableViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxViewModelActivityDataAvailable) ? (View.VISIBLE) : (View.GONE);
            }
            // 0x1c3 is the union of the label and visibility masks, so the button is looked up
            // whenever either one must be recomputed.
            if ((dirtyFlags & 0x1c3L) != 0) {


                addActivityButton = null;
                if (viewModel != null) {
                    addActivityButton = viewModel.getAddActivityButton();
                }
                // Re-registering at local field 1 on each pass makes later changes of whichever
                // ButtonModel the view model now returns reach onAddActivityButtonChanged.
                updateRegistration(1, addActivityButton);


                if ((dirtyFlags & 0x183L) != 0) {
                        addActivityButtonLabel = null;
                    if (addActivityButton != null) {
                        addActivityButtonLabel = addActivityButton.getLabel();
                    }

                        androidxDatabindingViewDataBindingSafeUnboxAddActivityButtonLabel = addActivityButtonLabel;
                }
                // The logic is inverted here: hidden true gives GONE. A null button leaves hidden
                // false, so the row stays VISIBLE.
                if ((dirtyFlags & 0x143L) != 0) {

                    if (addActivityButton != null) {
                        addActivityButtonHidden = addActivityButton.isHidden();
                    }
                    if((dirtyFlags & 0x143L) != 0) {
                        if(addActivityButtonHidden) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        addActivityLayoutAndroidxDatabindingViewDataBindingSafeUnboxAddActivityButtonHiddenViewVISIBLEViewGONE = (addActivityButtonHidden) ? (View.GONE) : (View.VISIBLE);
                }
            }
            // A null view model leaves the hidden flag false, so the warning view is shown.
            if ((dirtyFlags & 0x111L) != 0) {

                if (viewModel != null) {
                    viewModelWarningMessageHidden = viewModel.getWarningMessageHidden();
                }
                if((dirtyFlags & 0x111L) != 0) {
                    if(viewModelWarningMessageHidden) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // Example: a change reported with id 483 sets 0x4. Only this fetch and the subtitle
            // write below run, because 0x4 lies in no other mask.
            if ((dirtyFlags & 0x105L) != 0) {
                        viewModelSubHeading = null;
                if (viewModel != null) {
                    viewModelSubHeading = viewModel.getSubHeading();
                }
            }
        }
        // Attached only on a full refresh, since clickCallback is final.
        if ((dirtyFlags & 0x100L) != 0) {

            this.addActivityLayout.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x143L) != 0) {

            this.addActivityLayout.setVisibility(addActivityLayoutAndroidxDatabindingViewDataBindingSafeUnboxAddActivityButtonHiddenViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            this.list.setVisibility(viewModelActivityDataAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x183L) != 0) {

            // The title shows the add-activity button's label, or null when there is no button.
            TextViewBindingAdapter.setText(this.titleText, addActivityButtonLabel);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubHeading);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            TextViewBindingAdapter.setText(this.warningMessage, viewModelWarningMessage);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // Hidden means GONE, so the warning is shown unless the view model asks to hide it.
            this.warningMessage.setVisibility(viewModelWarningMessageHidden ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public final void handleClick(int callbackArg, View callbackArg_0) {

        CurrentActivitiesViewModel viewModel = CurrentActivitiesBinding2.this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Clicks before a view model is set do nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.onAddActivity();
        }
    }
}
