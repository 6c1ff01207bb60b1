/*
 * Binds a scrolling screen, built from three included layouts, to a
 * RoadBlockWillYouBeStartingViewObservable. The observable's bottom model goes to headerBinding
 * and its select list to footerBinding. Its LiveData flag sets footerBinding's root visibility,
 * and the observable itself goes to the included buttons binding mboundView4. executeBindings
 * registers each nested value it reads: the LiveData under local id 0 and the two models under 2
 * and 4. Later changes to them arrive through onFieldChange as dirty bits. The child bindings are
 * invalidated, checked for pending work, given the lifecycle owner and executed together with this
 * one.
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
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.roadblock.confirmemployment.willyoubestarting.RoadBlockWillYouBeStartingViewObservable;

public class RoadBlockStartingBinding extends RoadBlockWillYouBeStartingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots in total. The LinearLayout in slot 1 holds three included layouts
        // placed in slots 2, 3 and 4, and the slot array and resource array follow the same order
        // as the name array.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"dhs_index_option_list_question_bt_text", "dhs_markdown_text_message_box", "rei_view_next_cancel_buttons"},
            new int[] {2, 3, 4},
            new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_index_option_list_question_bt_text,
                au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_markdown_text_message_box,
                au.gov.welsarix.centrelinkexpressplus.R.layout.rei_view_next_cancel_buttons});
        sViewsWithIds = null;
    }

    @NonNull
    public final LinearLayout mboundView1;

    @NonNull
    public final NextCancelAbstractBinding mboundView4;

    /**
     * Bits: 0x1 LiveData value changed, 0x2 local id 1, 0x4 bottom model changed, 0x8 local id 3,
     * 0x10 select list changed, 0x20 observable replaced, 0x40 full invalidation. 0x80 and 0x100
     * are set during a pass from the flag's value.
     */
    public long mDirtyFlags = -1L;

    public RoadBlockStartingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public RoadBlockStartingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] objects) {
        // The 5 is the number of local observable ids, matching cases 0 to 4 in onFieldChange.
        // Slot 2 becomes headerBinding, slot 0 the ScrollView and slot 3 footerBinding.
        super(
                bindingComponent,
                view,
                5, (IndexOptionsBinding)objects[2],
                (ScrollView) objects[0], (SearchBindingBase) objects[3]);
        // Each included binding is marked as contained, so it is treated as part of this binding.
        setContainedBinding(this.headerBinding);
        scrollContainer.setTag(null);
        mboundView1 = (LinearLayout)objects[1];
        mboundView1.setTag(null);
        mboundView4 = (NextCancelAbstractBinding)objects[4];
        setContainedBinding(this.mboundView4);
        setContainedBinding(this.footerBinding);
        setRootTag(view);
        invalidateAll();
    }

    public void setObservable(@Nullable RoadBlockWillYouBeStartingViewObservable observable) {
        // The observable itself is stored but not registered; its nested values are registered one
        // by one in executeBindings. Replacing it sets 0x20, which is in every read mask, so all
        // of them are re-read and re-registered.
        this.willYouBeStarting = observable;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local ids 0, 2 and 4 are the ones registered in executeBindings. Each handler
                // reacts only to property id 0, the whole-object change.
                return onVisibleDataChanged((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onMessageBoxChanged((SearchBindingBase) object, fieldId);
            case 2 :
                return onBottomModelChanged((SelectionListModel) object, fieldId);
            case 3 :
                return onOptionListChanged((IndexOptionsBinding) object, fieldId);
            case 4 :
                return onButtonsStateChanged((DhsMarkdownMessageViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean onVisibleDataChanged(LiveData<Boolean> visibleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMessageBoxChanged(SearchBindingBase selectList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBottomModelChanged(SelectionListModel bottomModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onOptionListChanged(IndexOptionsBinding headerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onButtonsStateChanged(DhsMarkdownMessageViewModel footerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RoadBlockWillYouBeStartingViewObservable willYouBeStarting = this.willYouBeStarting;
        LiveData<Boolean> observableInfoMessageVisible = null;
        int observableInfoMessageVisibleGetValueViewVISIBLEViewGONE = 0;
        Boolean observableInfoMessageVisibleGetValue = null;
        SelectionListModel observableBottomModel = null;
        DhsMarkdownMessageViewModel observableSelectList = null;


        if ((dirtyFlags & 0x75L) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (willYouBeStarting != null) {
                    // read observable.infoMessageVisible
                    observableInfoMessageVisible = willYouBeStarting.getInfoMessageVisible();
                }
                // Registered even when null, which clears any observer left on a previous
                // LiveData. Observing it needs the lifecycle owner given in setLifecycleOwner.
                updateLiveDataRegistration(0, observableInfoMessageVisible);


                if (observableInfoMessageVisible != null) {
                    // read observable.infoMessageVisible.getValue()
                    observableInfoMessageVisibleGetValue = observableInfoMessageVisible.getValue();
                }
                // read safeUnbox(observable.infoMessageVisible.getValue())
                boolean observableInfoMessageVisibleGetValueJavaLangBooleanFalse = ViewDataBinding.safeUnbox(observableInfoMessageVisibleGetValue);
                if(observableInfoMessageVisibleGetValueJavaLangBooleanFalse) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
                // read safeUnbox(observable.infoMessageVisible.getValue()) ? View.VISIBLE : View.GONE
                observableInfoMessageVisibleGetValueViewVISIBLEViewGONE = ((observableInfoMessageVisibleGetValueJavaLangBooleanFalse) ? (View.VISIBLE) : (View.GONE));
            }


                // 0x64 is 0x40 | 0x20 | 0x4. The bottom model is re-read and re-registered under
                // local id 2 on invalidation, on a new observable, or when the current model
                // reports a change.
                if ((dirtyFlags & 0x64L) != 0) {

                        if (willYouBeStarting != null) {
                            // read observable.bottomModel
                            observableBottomModel = willYouBeStarting.getBottomModel();
                        }
                        updateRegistration(2, observableBottomModel);
                }
                // 0x70 covers the select list in the same way, with bit 0x10 and local id 4.
                if ((dirtyFlags & 0x70L) != 0) {

                        if (willYouBeStarting != null) {
                            // read observable.selectList
                            observableSelectList = willYouBeStarting.getSelectList();
                        }
                        updateRegistration(4, observableSelectList);
                }
            }
        if ((dirtyFlags & 0x64L) != 0) {
            this.headerBinding.setModel(observableBottomModel);
        }
        // 0x60 has no data bit, so the buttons binding receives the observable only on
        // invalidation or replacement.
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView4.setObservable(willYouBeStarting);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Visibility is applied to the included footer's root view, while its content comes
            // from the select list set next.
            this.footerBinding.getRoot().setVisibility(observableInfoMessageVisibleGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.footerBinding.setObservable(observableSelectList);
        }
        // The children run after their inputs are set above, so each one rebinds with the new
        // values in this same pass.
        executeBindingsOn(headerBinding);
        executeBindingsOn(footerBinding);
        executeBindingsOn(mboundView4);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending for this one.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone reaches every mask, and the children are invalidated too, so one pass
                // refreshes the whole screen.
                mDirtyFlags = 0x40L;
        }
        headerBinding.invalidateAll();
        footerBinding.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 307 is taken; any other id returns false.
            if (307 == variableId) {
                setObservable((RoadBlockWillYouBeStartingViewObservable) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The super call covers the LiveData registered here at local id 0. Passing the owner on
        // to each child lets their own LiveData bindings observe as well.
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }
}
