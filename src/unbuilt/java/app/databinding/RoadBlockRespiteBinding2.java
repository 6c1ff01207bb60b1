/*
 * Binds a scrolling respite screen to a RoadBlockRespiteViewObservable through four included
 * layouts: a markdown message box, two option lists and a pair of next and cancel buttons.
 * executeBindings takes two selection list models and a notifier from the view observable and
 * observes each one. It gives the first model to include2, the respite selector to include3, the
 * notifier to scrollButtonsFade and the whole view observable to nextcancel, then runs each
 * child's bindings. Dirty bits 0x8, 0x10 and 0x20 mark changes in those three models, 0x40 a new
 * view observable and 0x80 a full refresh. Invalidation, pending-work checks and the lifecycle
 * owner are passed on to all four children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.roadblock.respite.RoadBlockRespiteViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class RoadBlockRespiteBinding2 extends RoadBlockRespiteBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView1;
    public long mDirtyFlags = -1L;

    static {
        // Six mapped entries: entry 1, the LinearLayout, holds the four includes at entries 2 to
        // 5, listed in matching order across the names, indices and layout resources.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
                1,
                new String[]{"dhs_markdown_text_message_box", "dhs_index_option_list_question_bt_text", "dhs_index_option_list_question_bt_text", "rei_view_next_cancel_buttons"},
                new int[]{2, 3, 4, 5},
                new int[]{R.layout.dhs_markdown_text_message_box, R.layout.dhs_index_option_list_question_bt_text, R.layout.dhs_index_option_list_question_bt_text, R.layout.rei_view_next_cancel_buttons});

        sViewsWithIds = null;
    }

    public RoadBlockRespiteBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public RoadBlockRespiteBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed slots; entries 3, 4, 0 and 2 are handed to the superclass, and the fields
        // include2, include3, infoScrollView and scrollButtonsFade used below belong to the
        // superclass.
        super(bindingComponent, root, 6
                , (IndexOptionsBinding3) bindings[3]
                , (IndexOptionsBinding3) bindings[4]
                , (android.widget.ScrollView) bindings[0]
                , (SearchBindingBase) bindings[2]
        );
        setContainedBinding(this.include2);
        setContainedBinding(this.include3);
        this.infoScrollView.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Entry 5, the next and cancel buttons, is the only include this class stores in its own
        // field.
        this.nextcancel = (NextCancelAbstractBinding) bindings[5];
        setContainedBinding(this.nextcancel);
        setContainedBinding(this.scrollButtonsFade);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 falls inside every mask used in executeBindings, so all four children receive
            // their variables again.
            mDirtyFlags = 0x80L;
        }
        scrollButtonsFade.invalidateAll();
        include2.invalidateAll();
        include3.invalidateAll();
        nextcancel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked first under the lock, then each child in turn; the first child with
        // pending work ends the check.
        if (scrollButtonsFade.hasPendingBindings()) {
            return true;
        }
        if (include2.hasPendingBindings()) {
            return true;
        }
        if (include3.hasPendingBindings()) {
            return true;
        }
        if (nextcancel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 307 is handled; any other id returns false.
        if (307 == variableId) {
            setRespiteObservable((RoadBlockRespiteViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRespiteObservable(RoadBlockRespiteViewObservable RespiteObservable) {
        // The view observable is not registered itself; its three models are registered in
        // executeBindings, so replacing it is signalled only by bit 0x40.
        this.mRespiteObservable = RespiteObservable;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each child is given the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        scrollButtonsFade.setLifecycleOwner(lifecycleOwner);
        include2.setLifecycleOwner(lifecycleOwner);
        include3.setLifecycleOwner(lifecycleOwner);
        nextcancel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot has its own handler that sets one bit when field id 0 arrives; any other field
        // id returns false.
        switch (localFieldId) {
            case 0:
                return onMarkdownChanged((SearchBindingBase) object, fieldId);
            case 1:
                return onFirstOptionChanged((IndexOptionsBinding3) object, fieldId);
            case 2:
                return onSecondOptionChanged((IndexOptionsBinding3) object, fieldId);
            case 3:
                return onFirstModelChanged((SelectionListModel) object, fieldId);
            case 4:
                return onSecondModelChanged((SelectionListModel) object, fieldId);
            case 5:
                return onObservableChanged((DhsMarkdownMessageViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean onFirstOptionChanged(IndexOptionsBinding3 Option, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSecondOptionChanged(IndexOptionsBinding3 Option, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onFirstModelChanged(SelectionListModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSecondModelChanged(SelectionListModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onObservableChanged(DhsMarkdownMessageViewModel Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onMarkdownChanged(SearchBindingBase Markdown, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoadBlockRespiteViewObservable respiteObservable = mRespiteObservable;
        SelectionListModel observableFirstOptionModelModel = null;
        SelectionListModel observableRespiteSelectorRespiteSelectorModel = null;
        DhsMarkdownMessageViewModel observableNotifier = null;

        if ((dirtyFlags & 0xf8L) != 0) {
            // 0xc8 combines 0x8, 0x40 and 0x80: the first option model is refetched when it
            // reports a change, when the view observable is replaced, or on a full refresh. For
            // example, a notifier change sets 0x20, and 0x20 & 0xc8 is 0, so only the 0xe0 blocks
            // run and include2 keeps its model.
            if ((dirtyFlags & 0xc8L) != 0) {
                if (respiteObservable != null) {
                    observableFirstOptionModelModel = respiteObservable.getFirstOptionModel();
                }
                // Moves the slot 3 listener to the model just fetched, so it follows the view
                // observable when that is replaced.
                updateRegistration(3, observableFirstOptionModelModel);
            }
            // 0xd0 uses 0x10, the respite selector's bit, in place of 0x8.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (respiteObservable != null) {
                    observableRespiteSelectorRespiteSelectorModel = respiteObservable.getRespiteSelector();
                }
                updateRegistration(4, observableRespiteSelectorRespiteSelectorModel);
            }
            // 0xe0 uses 0x20, the notifier's bit.
            if ((dirtyFlags & 0xe0L) != 0) {
                if (respiteObservable != null) {
                    observableNotifier = respiteObservable.getNotifier();
                }
                updateRegistration(5, observableNotifier);
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.include2.setModel(observableFirstOptionModelModel);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.include3.setModel(observableRespiteSelectorRespiteSelectorModel);
        }
        // nextcancel receives the view observable itself, so it is set again only when the
        // observable is replaced (0x40) or on a full refresh (0x80); changes inside the three
        // models do not reach it here.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.nextcancel.setObservable(respiteObservable);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.scrollButtonsFade.setObservable(observableNotifier);
        }
        // Children run their own bindings after their variables are set above, so they show the
        // new values in this same pass.
        executeBindingsOn(scrollButtonsFade);
        executeBindingsOn(include2);
        executeBindingsOn(include3);
        executeBindingsOn(nextcancel);
    }

    /**
     * Assigned from entry 5 in the constructor, and invalidated, checked and given the lifecycle
     * owner together with the other three children.
     */
    public final NextCancelAbstractBinding nextcancel;

}
