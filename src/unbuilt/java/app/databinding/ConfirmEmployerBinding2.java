/*
 * Binds a confirm-employer screen to a ConfirmEmployerViewObservable, whose title, subtitle,
 * markdown, selection-list and button models are handed to five included layout bindings. Each
 * watched object has a local field id and a dirty bit; 0x80 marks a newly set observable and 0x100
 * a full invalidation. Change callbacks and the setter only set bits under the instance lock and
 * request a rebind. executeBindings later snapshots the bits, re-reads only the affected getters,
 * moves listeners to the new objects and pushes values down before running the children's pending
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.stp.confirmemployer.ConfirmEmployerViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;
import app.models.MessageModel;

public class ConfirmEmployerBinding2 extends ConfirmEmployerBinding {

    /**
     * The table says that the container at binding index 1 holds five included layouts in slots 2
     * to 6, so the constructor's casts of bindings[2] to bindings[6] depend on this order.
     */
    public static final IncludedLayouts sIncludes;

    /**
     * No extra views are mapped by id alone, so this stays null and mapBindings works from the
     * include table only.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(1,
                new String[]{"dhs_body_text", "dhs_body_text", "dhs_markdown_text_view",
                        "dhs_index_option_list_question_bt_text", "dhs_bt_button_primary"},
                new int[]{2, 3, 4, 5, 6},
                new int[]{R.layout.dhs_body_text, R.layout.dhs_body_text, R.layout.dhs_markdown_text_view,
                        R.layout.dhs_index_option_list_question_bt_text, R.layout.dhs_bt_button_primary});
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 title, 0x2 button model, 0x4 markdown, 0x8 selection list, 0x10 subtitle, 0x80 new
     * observable, 0x100 everything. The field starts at -1 (all bits set) until the constructor's
     * invalidateAll narrows it to 0x100, and it is read and written only inside
     * synchronized(this).
     */
    public long mDirtyFlags = -1;

    public final LinearLayout container;

    public final TextBinding2 firstBodyText;

    public final TextBinding2 secondBodyText;

    public final MarkdownTextBinding markdownTextView;

    public ConfirmEmployerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the ScrollView, slot 1 the container and slots 2 to 6 the includes; the 7 passed
     * to super is the number of local field ids this binding may use.
     */
    public ConfirmEmployerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
                , (IndexOptionsBinding3) bindings[5]
                , (ScrollView) bindings[0]
                , (ValueInputBinding) bindings[6]
                );
        // Each included binding is attached as a child of this one. The plain views' tags, needed
        // only to locate them while mapping, are reset to null.
        setContainedBinding(this.headerBinding);
        this.scrollView.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.firstBodyText = (TextBinding2) bindings[2];
        setContainedBinding(this.firstBodyText);
        this.secondBodyText = (TextBinding2) bindings[3];
        setContainedBinding(this.secondBodyText);
        this.markdownTextView = (MarkdownTextBinding) bindings[4];
        setContainedBinding(this.markdownTextView);
        setContainedBinding(this.optionsBinding);
        setRootTag(root);
        // This call must come last, because invalidateAll dereferences every included binding and
        // those fields are only assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        firstBodyText.invalidateAll();
        secondBodyText.invalidateAll();
        markdownTextView.invalidateAll();
        headerBinding.invalidateAll();
        optionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        if (firstBodyText.hasPendingBindings()) {
            return true;
        }
        if (secondBodyText.hasPendingBindings()) {
            return true;
        }
        if (markdownTextView.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (optionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleTextChanged((MessageModel) object, fieldId);
            case 1:
                return onCheckedModelChanged((ButtonModel) object, fieldId);
            case 2:
                return onMarkdownChanged((DhsMarkDownTextViewObservable) object, fieldId);
            case 3:
                return onOptionsChanged((SelectionListModel) object, fieldId);
            case 4:
                return onSubtitleTextChanged((MessageModel) object, fieldId);
            case 5:
                return onOptionListChanged((IndexOptionsBinding3) object, fieldId);
            case 6:
                return onButtonChanged((ValueInputBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0, a change of the whole object, marks the title dirty. A property-specific
     * notification such as fieldId 12 returns false and triggers nothing.
     */
    public final boolean onTitleTextChanged(MessageModel messageModelInquiryServices, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCheckedModelChanged(ButtonModel buttonModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onMarkdownChanged(DhsMarkDownTextViewObservable DhsMarkDownTextViewObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onOptionsChanged(SelectionListModel selectionListModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSubtitleTextChanged(MessageModel messageModelInquiryServices, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onOptionListChanged(IndexOptionsBinding3 DhsScreenBottomButtonsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onButtonChanged(ValueInputBinding DhsScreenButtonBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the observable, sets 0x80 (present in every inner mask) so that every getter is
     * re-read, notifies property 307 and schedules a rebind. Passing null makes the next pass push
     * null models to every included binding.
     */
    public void setConfirmEmployerViewObservable(ConfirmEmployerViewObservable ConfirmEmployerViewObservable) {
        this.viewObservable = ConfirmEmployerViewObservable;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstBodyText.setLifecycleOwner(lifecycleOwner);
        secondBodyText.setLifecycleOwner(lifecycleOwner);
        markdownTextView.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        optionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setConfirmEmployerViewObservable((ConfirmEmployerViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConfirmEmployerViewObservable viewObservable = this.viewObservable;
        MessageModel viewObservableTitleText = null;
        SelectionListModel viewObservableSelectionList = null;
        MessageModel viewObservableSubtitleText = null;
        DhsMarkDownTextViewObservable viewObservableMarkdown = null;
        ButtonModel viewObservableButtonModel = null;

        // 0x19f is the five model bits plus 0x80 and 0x100, and each inner mask is one model bit
        // with those two. For a title change the flags are 0x1, and 0x1 & 0x181 is non-zero, so
        // only getTitleText is read.
        if ((dirtyFlags & 0x19fL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                if (viewObservable != null) {
                    // read viewObservable.getTitleText()
                    viewObservableTitleText = viewObservable.getTitleText();
                }
                // Moves the local field 0 listener to the current title object so its later
                // changes arrive in onTitleTextChanged. With no observable, the model stays null.
                updateRegistration(0, viewObservableTitleText);
            }
            if ((dirtyFlags & 0x182L) != 0) {

                if (viewObservable != null) {
                    // read viewObservable.getButtonModel()
                    viewObservableButtonModel = viewObservable.getButtonModel();
                }
                updateRegistration(1, viewObservableButtonModel);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                if (viewObservable != null) {
                    // read viewObservable.getMarkdownObservable()
                    viewObservableMarkdown = viewObservable.getMarkdownObservable();
                }
                updateRegistration(2, viewObservableMarkdown);
            }
            if ((dirtyFlags & 0x188L) != 0) {

                if (viewObservable != null) {
                    // read viewObservable.getSelectionListModel()
                    viewObservableSelectionList = viewObservable.getSelectionListModel();
                }
                updateRegistration(3, viewObservableSelectionList);
            }
            if ((dirtyFlags & 0x190L) != 0) {

                if (viewObservable != null) {
                    // read viewObservable.getSubtitleText()
                    viewObservableSubtitleText = viewObservable.getSubtitleText();
                }
                updateRegistration(4, viewObservableSubtitleText);
            }
        }
        // Values reach the screen through these pairings: selection list to headerBinding,
        // subtitle to firstBodyText, title to secondBodyText, markdown to markdownTextView and
        // button model to optionsBinding.
        if ((dirtyFlags & 0x188L) != 0) {

            this.headerBinding.setModel(viewObservableSelectionList);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.firstBodyText.setModel(viewObservableSubtitleText);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.secondBodyText.setModel(viewObservableTitleText);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.markdownTextView.setViewObservable(viewObservableMarkdown);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.optionsBinding.setViewModel(viewObservableButtonModel);
        }
        // Runs each child's pending bindings now, so the models just set are applied before this
        // method returns.
        executeBindingsOn(firstBodyText);
        executeBindingsOn(secondBodyText);
        executeBindingsOn(markdownTextView);
        executeBindingsOn(headerBinding);
        executeBindingsOn(optionsBinding);
    }
}
