/*
 * Builds a scrollable question screen from four included layouts: an intro markdown view, an
 * option list, a message markdown view and next/cancel buttons, all driven by one view observable.
 * executeBindings pulls the message markdown, the selection model and the intro markdown from the
 * observable, observes each in its own slot (0, 1 and 3), and passes each to the matching child;
 * the observable itself goes to the buttons. Each observed object has its own dirty bit, so a
 * change in one refreshes only its child. invalidateAll, hasPendingBindings and setLifecycleOwner
 * fan out to all four children, and executeBindings ends by running each child's bindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.roadblock.excusequestion.RoadBlockExcuseQuestionViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class RoadBlockExcuseQuestionBindingImpl extends RoadBlockExcuseBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The four includes sit under the content layout at index 1 and occupy indices 2 to 5. The
        // markdown layout appears twice, giving two separate bindings.
        sIncludes.setIncludes(1,
            new String[] {"dhs_markdown_text_view", "dhs_index_option_list_question_bt_text", "dhs_markdown_text_view", "rei_view_next_cancel_buttons"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.dhs_markdown_text_view, R.layout.dhs_index_option_list_question_bt_text, R.layout.dhs_markdown_text_view, R.layout.rei_view_next_cancel_buttons});
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout contentLayout;
    // included layouts
    public final MarkdownTextViewBinding introMarkdownView;
    public final MarkdownTextViewBinding messageMarkdownView;
    public final NextCancelButtonsBinding nextCancelButtons;

    public RoadBlockExcuseQuestionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: 0 scroll view, 1 content layout, 2 intro markdown, 3 option list, 4 message
        // markdown, 5 buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public RoadBlockExcuseQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed slots: 0 message markdown, 1 selection model, 2 routed to onChangeButtons, 3
        // intro markdown.
        super(bindingComponent, root, 4
            , (IndexOptionsBinding3) bindings[3]
            , (android.widget.ScrollView) bindings[0]
            );
        setContainedBinding(this.optionList);
        this.scrollView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.introMarkdownView = (MarkdownTextViewBinding) bindings[2];
        setContainedBinding(this.introMarkdownView);
        this.messageMarkdownView = (MarkdownTextViewBinding) bindings[4];
        setContainedBinding(this.messageMarkdownView);
        this.nextCancelButtons = (NextCancelButtonsBinding) bindings[5];
        setContainedBinding(this.nextCancelButtons);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 passes every mask in executeBindings (0x31, 0x32, 0x38, 0x30), so a full
                // invalidation rereads and rebinds all children.
                mDirtyFlags = 0x20L;
        }
        // Each child is invalidated as well, so its own views rebind even when the objects pushed
        // to it are unchanged.
        introMarkdownView.invalidateAll();
        optionList.invalidateAll();
        messageMarkdownView.invalidateAll();
        nextCancelButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any one child makes the whole screen report pending bindings.
        if (introMarkdownView.hasPendingBindings()) {
            return true;
        }
        if (optionList.hasPendingBindings()) {
            return true;
        }
        if (messageMarkdownView.hasPendingBindings()) {
            return true;
        }
        if (nextCancelButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewObservable((RoadBlockExcuseQuestionViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewObservable(RoadBlockExcuseQuestionViewObservable ViewObservable) {
        // Only bit 0x10 is set, but it lies inside every child mask, so a new observable refreshes
        // all four children.
        this.roadBlockExcuseObservable = ViewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the message markdown registered in executeBindings; a change sets
                // 0x1, which only the 0x31 mask includes.
                return onChangeTitleObservable((DhsMarkDownTextViewObservable) object, fieldId);
            case 1 :
                // Slot 1 holds the selection model; its bit 0x2 is matched only by 0x32, so only
                // the option list is refreshed.
                return onChangeViewModel((SelectionListModel) object, fieldId);
            case 2 :
                return onChangeButtons((IndexOptionsBinding3) object, fieldId);
            case 3 :
                // Slot 3 holds the intro markdown; its change sets 0x8, which only the 0x38 mask
                // includes.
                return onChangeHelpObservable((DhsMarkDownTextViewObservable) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleObservable(DhsMarkDownTextViewObservable TitleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModel(SelectionListModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeButtons(IndexOptionsBinding3 Buttons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHelpObservable(DhsMarkDownTextViewObservable HelpObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        introMarkdownView.setLifecycleOwner(lifecycleOwner);
        optionList.setLifecycleOwner(lifecycleOwner);
        messageMarkdownView.setLifecycleOwner(lifecycleOwner);
        nextCancelButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoadBlockExcuseQuestionViewObservable roadBlockExcuseObservable = this.roadBlockExcuseObservable;
        DhsMarkDownTextViewObservable viewObservableMessageMarkdown = null;
        DhsMarkDownTextViewObservable viewObservableGetIntroMarkdown = null;
        SelectionListModel viewModel = null;

        // 0x3b is the union of the three read masks 0x31, 0x32 and 0x38; a bit-0x4 change alone
        // skips all reads.
        if ((dirtyFlags & 0x3bL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (roadBlockExcuseObservable != null) {
                    // read viewObservable.getMessageMarkdown()
                    viewObservableMessageMarkdown = roadBlockExcuseObservable.getMessageMarkdown();
                }
                // Registration runs even when the observable is null, so slot 0 then watches
                // nothing and a previous markdown object stops raising changes.
                updateRegistration(0, viewObservableMessageMarkdown);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (roadBlockExcuseObservable != null) {
                    // read viewObservable.getSelectionListModel()
                    viewModel = roadBlockExcuseObservable.getSelectionListModel();
                }
                updateRegistration(1, viewModel);
            }
            // Example: the intro markdown changes and sets 0x8. 0x8 & 0x31 and 0x8 & 0x32 are zero
            // but 0x8 & 0x38 is not, so only getIntroMarkdown() is re-read and only
            // introMarkdownView gets a new observable.
            if ((dirtyFlags & 0x38L) != 0) {
                if (roadBlockExcuseObservable != null) {
                    // read viewObservable.getIntroMarkdown()
                    viewObservableGetIntroMarkdown = roadBlockExcuseObservable.getIntroMarkdown();
                }
                updateRegistration(3, viewObservableGetIntroMarkdown);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.optionList.setSelectionModel(viewModel);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.introMarkdownView.setMarkdownObservable(viewObservableGetIntroMarkdown);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.messageMarkdownView.setMarkdownObservable(viewObservableMessageMarkdown);
        }
        // 0x30 means the buttons are updated only for a new observable or a full invalidation.
        if ((dirtyFlags & 0x30L) != 0) {
            this.nextCancelButtons.setButtonsObservable(roadBlockExcuseObservable);
        }
        // Children run in layout order after all values above have been pushed, so each one binds
        // with its fresh input.
        executeBindingsOn(introMarkdownView);
        executeBindingsOn(optionList);
        executeBindingsOn(messageMarkdownView);
        executeBindingsOn(nextCancelButtons);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewObservable.getMessageMarkdown()
        flag 1 (0x2L): viewObservable.getSelectionListModel()
        flag 2 (0x4L): optionList
        flag 3 (0x8L): viewObservable.getIntroMarkdown()
        flag 4 (0x10L): viewObservable
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
