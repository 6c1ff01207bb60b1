/*
 * Binds a RoadBlockReturnToWorkStudyViewObservable to three included layouts. An option list
 * section receives the observable's list model, a markdown message section receives its notifier,
 * and the next/cancel buttons receive the observable itself. Setting the observable marks bit
 * 0x10. executeBindings then reads only the sub-models whose masks match, re-registers observer
 * slots 1 and 3 onto them, and hands each to its section before running all three child bindings.
 * Each of the four observer slots routes its callbacks through onFieldChange to a handler that
 * sets one dirty bit. Pending checks, invalidation and the lifecycle owner are forwarded to every
 * child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.roadblock.returntoworkstudy.RoadBlockReturnToWorkStudyViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class RoadBlockReturnToWorkStudyBinding2 extends RoadBlockReturnToWorkStudyBinding {

    /**
     * Declares three included layouts at binding indexes 2, 3 and 4, all under the content layout
     * at index 1. It is sized for the five slots that mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1
            , new String[] {"dhs_index_option_list_question_bt_text", "dhs_markdown_text_message_box", "rei_view_next_cancel_buttons"}
            , new int[] {2, 3, 4}
            , new int[] {R.layout.dhs_index_option_list_question_bt_text, R.layout.dhs_markdown_text_message_box, R.layout.rei_view_next_cancel_buttons});
        sViewsWithIds = null;
    }


    public long mDirtyFlags = -1L;


    public RoadBlockReturnToWorkStudyBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }


    public final boolean onListModelChanged(IndexOptionsBinding3 object, int fieldId) {
        // Slot 2 callback. It sets 0x4, which no mask in executeBindings tests, so it only causes
        // a pass that runs the child bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    public final boolean onModelChanged(SelectionListModel object, int fieldId) {
        // Slot 1 callback for the current list model. A whole-object change sets 0x2, which passes
        // 0x32, so the list section is given the model again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    public final boolean onObservableChanged(DhsMarkdownMessageViewModel object, int fieldId) {
        // Slot 3 callback for the current notifier. The bit 0x8 passes 0x38 and refreshes only the
        // message section.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }


    public final boolean onRootViewModelChanged(SearchBindingBase object, int fieldId) {
        // Slot 0 callback. The bit 0x1 is likewise untested by the masks in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    public void setRoadBlockObservable(RoadBlockReturnToWorkStudyViewObservable roadBlockObservable) {
        this.mRoadBlockObservable = roadBlockObservable;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoadBlockReturnToWorkStudyViewObservable roadBlockObservable = mRoadBlockObservable;
        SelectionListModel roadBlockListModel = null;
        DhsMarkdownMessageViewModel roadBlockNotifier = null;

        // The bits are 0x1 for slot 0, 0x2 for the list model, 0x4 for slot 2, 0x8 for the
        // notifier, 0x10 for a set observable and 0x20 for invalidateAll. The outer mask 0x3a
        // gathers the two read branches below.
        if ((dirtyFlags & 0x3aL) != 0) {


            // For example, a notifier change alone gives 0x8, which fails 0x32. The list model
            // then stays null here, but it goes unused, because the setModel call below checks the
            // same mask.
            if ((dirtyFlags & 0x32L) != 0) {
                                if (roadBlockObservable != null) {
                    // read roadBlockObservable.listModel
                    roadBlockListModel = roadBlockObservable.getListModel();
                }
                // Keeps slot 1 on the list model that the observable currently holds, dropping the
                // old one when the observable is replaced.
                updateRegistration(1, roadBlockListModel);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                                if (roadBlockObservable != null) {
                    // read roadBlockObservable.notifier
                    roadBlockNotifier = roadBlockObservable.getNotifier();
                }
                updateRegistration(3, roadBlockNotifier);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.contentSection.setModel(roadBlockListModel);
        }
        // Mask 0x30: the buttons take the observable itself, so they change only when it is set or
        // everything is invalidated.
        if ((dirtyFlags & 0x30L) != 0) {

            this.nextCancelButtons.setObservable(roadBlockObservable);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.footerSection.setObservable(roadBlockNotifier);
        }
        // Each child runs its own pending bindings on every pass, even when only the untested bits
        // 0x1 or 0x4 were set.
        executeBindingsOn(contentSection);
        executeBindingsOn(footerSection);
        executeBindingsOn(nextCancelButtons);
    }


    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentSection.hasPendingBindings()) {
            return true;
        }
        if (footerSection.hasPendingBindings()) {
            return true;
        }
        if (nextCancelButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        contentSection.invalidateAll();
        footerSection.invalidateAll();
        nextCancelButtons.invalidateAll();
        requestRebind();
    }


    public boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0 :
                return onRootViewModelChanged((SearchBindingBase) object, fieldId);
            case 1 :
                return onModelChanged((SelectionListModel) object, fieldId);
            case 2 :
                return onListModelChanged((IndexOptionsBinding3) object, fieldId);
            case 3 :
                return onObservableChanged((DhsMarkdownMessageViewModel) object, fieldId);
        }
        return false;
    }


    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentSection.setLifecycleOwner(lifecycleOwner);
        footerSection.setLifecycleOwner(lifecycleOwner);
        nextCancelButtons.setLifecycleOwner(lifecycleOwner);
    }


    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setRoadBlockObservable((RoadBlockReturnToWorkStudyViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public RoadBlockReturnToWorkStudyBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes four observer slots, matching the four cases in onFieldChange. bindings[2],
        // bindings[0] and bindings[3] go to the superclass in that order.
        super(bindingComponent, root, 4
            ,(IndexOptionsBinding3) bindings[2]
            ,(android.widget.ScrollView) bindings[0]
            ,(SearchBindingBase) bindings[3]);
        setContainedBinding(this.contentSection);
        this.scrollView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.nextCancelButtons = (NextCancelButtonsBinding) bindings[4];
        setContainedBinding(this.nextCancelButtons);
        setContainedBinding(this.footerSection);
        setRootTag(root);
        // Comes last because invalidateAll reaches into all three children, including
        // nextCancelButtons, which is assigned just above.
        invalidateAll();
    }

    public final android.widget.LinearLayout contentLayout;

    public final NextCancelButtonsBinding nextCancelButtons;

}
