/*
 * Binds a scrolling layout to a GrantOutcomeViewObservable. The layout holds an included markdown
 * message box, a set of text views and a markdown text view, and they are fed from the view
 * model's LiveData values and its message model. setViewModel and onFieldChange only set bits in
 * mDirtyFlags. executeBindings later takes and clears those bits, calls just the matching getters,
 * re-registers observers on what they return, and writes the values into the views. The included
 * message box binding shares this binding's lifecycle owner, is invalidated with it, and has its
 * own bindings run at the end of every pass.
 */
package app.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMarkdownTextView;
import au.gov.welsarix.elvinor.expressplus.services.ccm.grantoutcome.GrantOutcomeViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Each bit of mDirtyFlags marks one source as stale. Every write in executeBindings is guarded by
 * a mask that combines that source's bit with the view-model bit 0x800 and the full-refresh bit
 * 0x1000.
 */
public  class GrantOutcomeDataBinding extends BaseDataBinding {

    public static final  ViewDataBinding.IncludedLayouts includedLayouts;
    public static final  SparseIntArray viewIds;
    static {
        // The table has room for the 10 binding slots. The message box layout is included inside
        // slot 1 (contentLayout) and lands in slot 8.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(1,
            new String[] {"dhs_markdown_text_message_box"},
            new int[] {8},
            new int[] {R.layout.dhs_markdown_text_message_box});
        viewIds = new SparseIntArray();
        // This view has no binding tag, so mapBindings finds it by id and puts it in slot 9, which
        // the second constructor hands to the base class as a TextView.
        viewIds.put(R.id.jsp_claim_approve_msg, 9);
    }
    // views
    public final ScrollView scrollRoot;
    public final LinearLayout contentLayout;
    public final MarkdownMessageBoxBinding messageBox;
    public final TextView approveTitleText;
    public final TextView approveBodyText;
    public final TextView approveNoteText;
    public final TextView approveLabelText;
    public final TextView approveHintText;
    public final DhsMarkdownTextView approveMarkdownText;

    public GrantOutcomeDataBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills slots 0 to 9 using the layout tags, the
        // include table and viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIds));
    }
    public GrantOutcomeDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of local observable ids, 0 to 10, which must match the cases handled in
        // onFieldChange.
        super(bindingComponent, root, 11
            , (TextView) bindings[9]
            );
        this.scrollRoot = (ScrollView) bindings[0];
        // Clears the layout tag that mapBindings used to find this view once the view is held in a
        // field.
        this.scrollRoot.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.messageBox = (MarkdownMessageBoxBinding) bindings[8];
        // Registers messageBox as a child of this binding so the two stay linked for rebinding.
        setContainedBinding(this.messageBox);
        this.approveTitleText = (TextView) bindings[2];
        this.approveTitleText.setTag(null);
        this.approveBodyText = (TextView) bindings[3];
        this.approveBodyText.setTag(null);
        this.approveNoteText = (TextView) bindings[4];
        this.approveNoteText.setTag(null);
        this.approveLabelText = (TextView) bindings[5];
        this.approveLabelText.setTag(null);
        this.approveHintText = (TextView) bindings[6];
        this.approveHintText.setTag(null);
        this.approveMarkdownText = (DhsMarkdownTextView) bindings[7];
        this.approveMarkdownText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // The field starts at all ones, and this call replaces that with 0x1000 so the first
        // executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The message box must get the same owner, or its own LiveData bindings would not be
        // observed with this screen's lifecycle.
        messageBox.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. Bit 0x1000 sits in every mask that
                // executeBindings tests (0x1801, 0x1802 up to 0x1c00), so one bit makes the next
                // pass re-read every getter and rewrite every view.
                mDirtyFlags = 0x1000L;
        }
        // The child is invalidated too, so a full refresh also covers the message box.
        messageBox.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is held only while reading this binding's own flags. The child is asked outside
        // it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (messageBox.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is accepted, and the same id is passed to notifyPropertyChanged in
        // setViewModel. Any other id returns false so the caller knows the variable is not defined
        // here. A value of the wrong type fails the cast with a ClassCastException.
        if (307 == variableId) {
            setViewModel((GrantOutcomeViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setViewModel(GrantOutcomeViewObservable ViewModel) {
        // Bit 0x800 is part of every per-source mask. A new view model therefore makes the next
        // pass call every getter on it and move each observer off the previous model's objects.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration or updateLiveDataRegistration in
        // executeBindings. A true result tells the base class this binding became dirty and needs
        // a rebind. An unknown id returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeMessageModel((DhsMarkdownMessageViewModel) object, fieldId);
            case 1 :
                return onChangeMarkdownLiveData((LiveData<Spannable>) object, fieldId);
            case 2 :
                return onChangeTitleLiveData((LiveData<CharSequence>) object, fieldId);
            case 3 :
                return onChangeNoteVisibility((LiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeLabelVisibility((LiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeTitleVisibility((LiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeBodyVisibility((LiveData<Integer>) object, fieldId);
            case 7 :
                return onChangeHintLiveData((LiveData<CharSequence>) object, fieldId);
            case 8 :
                return onChangeNoteLiveData((LiveData<CharSequence>) object, fieldId);
            case 9 :
                return onChangeBodyLiveData((LiveData<CharSequence>) object, fieldId);
            case 10 :
                return onChangeLabelLiveData((LiveData<CharSequence>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMessageModel(DhsMarkdownMessageViewModel Observable, int fieldId) {
        // Only fieldId 0, a change to the whole object, marks the message model dirty. Any other
        // property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each handler from here on sets the one bit that matches its local id (id n sets 1 << n), so
     * a later pass refreshes just that source.
     */
    public final boolean onChangeMarkdownLiveData(LiveData<Spannable> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleLiveData(LiveData<CharSequence> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: a new title value sets 0x4. In executeBindings, 0x4 & 0x1fff is
                    // non-zero, and of the masks only 0x1804 matches, so the pass reads
                    // titleLiveData and rewrites the title text alone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNoteVisibility(LiveData<Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLabelVisibility(LiveData<Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleVisibility(LiveData<Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBodyVisibility(LiveData<Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHintLiveData(LiveData<CharSequence> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNoteLiveData(LiveData<CharSequence> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBodyLiveData(LiveData<CharSequence> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLabelLiveData(LiveData<CharSequence> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a change that arrives during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps the whole pass on one view model, even if setViewModel runs
        // meanwhile.
        GrantOutcomeViewObservable viewModel = this.viewModel;
        DhsMarkdownMessageViewModel messageModel;
        int noteVisibility;
        int labelVisibility;
        CharSequence hintValue;
        CharSequence noteValue;
        CharSequence bodyValue;
        Spannable markdownTextValue;
        CharSequence titleValue;
        int titleVisibility;
        CharSequence labelValue;
        int bodyVisibility;

        // 0x1fff covers all 13 flag bits. When none is set, the else branch only zeroes the locals
        // and no view is written.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // 0x1801 is the message-model bit plus the view-model and full-refresh bits.
            if ((dirtyFlags & 0x1801L) != 0) {
                if (viewModel != null) {
                    messageModel = viewModel.getMessageModel();
                } else {
                    messageModel = null;
                }
                // Passing null removes the listener on the previous message model, so a missing
                // view model leaves nothing registered.
                updateRegistration(0, messageModel);
            } else {
                messageModel = null;
            }

            if ((dirtyFlags & 0x1802L) != 0) {
                LiveData<Spannable> markdownLiveData;
                if (viewModel != null) {
                    markdownLiveData = viewModel.getMarkdownLiveData();
                } else {
                    markdownLiveData = null;
                }
                // Registering under id 1 swaps the observer to the new LiveData. A change to it
                // later comes back through onFieldChange case 1.
                updateLiveDataRegistration(1, markdownLiveData);
                if (markdownLiveData != null) {
                    markdownTextValue = markdownLiveData.getValue();
                } else {
                    markdownTextValue = null;
                }
            } else {
                markdownTextValue = null;
            }

            if ((dirtyFlags & 0x1804L) != 0) {
                LiveData<CharSequence> titleLiveData;
                if (viewModel != null) {
                    titleLiveData = viewModel.getTitleLiveData();
                } else {
                    titleLiveData = null;
                }
                updateLiveDataRegistration(2, titleLiveData);
                if (titleLiveData != null) {
                    titleValue = titleLiveData.getValue();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }

            if ((dirtyFlags & 0x1808L) != 0) {
                LiveData<Integer> noteVisibilityLiveData;
                if (viewModel != null) {
                    noteVisibilityLiveData = viewModel.getNoteVisibility();
                } else {
                    noteVisibilityLiveData = null;
                }
                updateLiveDataRegistration(3, noteVisibilityLiveData);
                // safeUnbox turns a missing LiveData or a null value into 0, which is
                // View.VISIBLE, so the note shows until a value says otherwise.
                noteVisibility = ViewDataBinding.safeUnbox(noteVisibilityLiveData != null ? noteVisibilityLiveData.getValue() : null);
            } else {
                // This 0 never reaches a view, because the write to the note's visibility uses the
                // same 0x1808 mask as this branch.
                noteVisibility = 0;
            }

            if ((dirtyFlags & 0x1810L) != 0) {
                LiveData<Integer> labelVisibilityLiveData;
                if (viewModel != null) {
                    labelVisibilityLiveData = viewModel.getLabelVisibility();
                } else {
                    labelVisibilityLiveData = null;
                }
                updateLiveDataRegistration(4, labelVisibilityLiveData);
                labelVisibility = ViewDataBinding.safeUnbox(labelVisibilityLiveData != null ? labelVisibilityLiveData.getValue() : null);
            } else {
                labelVisibility = 0;
            }

            if ((dirtyFlags & 0x1820L) != 0) {
                LiveData<Integer> titleVisibilityLiveData;
                if (viewModel != null) {
                    titleVisibilityLiveData = viewModel.getTitleVisibility();
                } else {
                    titleVisibilityLiveData = null;
                }
                updateLiveDataRegistration(5, titleVisibilityLiveData);
                titleVisibility = ViewDataBinding.safeUnbox(titleVisibilityLiveData != null ? titleVisibilityLiveData.getValue() : null);
            } else {
                titleVisibility = 0;
            }

            if ((dirtyFlags & 0x1840L) != 0) {
                LiveData<Integer> bodyVisibilityLiveData;
                if (viewModel != null) {
                    bodyVisibilityLiveData = viewModel.getBodyVisibility();
                } else {
                    bodyVisibilityLiveData = null;
                }
                updateLiveDataRegistration(6, bodyVisibilityLiveData);
                bodyVisibility = ViewDataBinding.safeUnbox(bodyVisibilityLiveData != null ? bodyVisibilityLiveData.getValue() : null);
            } else {
                bodyVisibility = 0;
            }

            if ((dirtyFlags & 0x1880L) != 0) {
                LiveData<CharSequence> hintLiveData;
                if (viewModel != null) {
                    hintLiveData = viewModel.getHintLiveData();
                } else {
                    hintLiveData = null;
                }
                updateLiveDataRegistration(7, hintLiveData);
                if (hintLiveData != null) {
                    hintValue = hintLiveData.getValue();
                } else {
                    hintValue = null;
                }
            } else {
                hintValue = null;
            }

            if ((dirtyFlags & 0x1900L) != 0) {
                LiveData<CharSequence> noteLiveData;
                if (viewModel != null) {
                    noteLiveData = viewModel.getNoteLiveData();
                } else {
                    noteLiveData = null;
                }
                updateLiveDataRegistration(8, noteLiveData);
                if (noteLiveData != null) {
                    noteValue = noteLiveData.getValue();
                } else {
                    noteValue = null;
                }
            } else {
                noteValue = null;
            }

            if ((dirtyFlags & 0x1a00L) != 0) {
                LiveData<CharSequence> bodyLiveData;
                if (viewModel != null) {
                    bodyLiveData = viewModel.getBodyLiveData();
                } else {
                    bodyLiveData = null;
                }
                updateLiveDataRegistration(9, bodyLiveData);
                if (bodyLiveData != null) {
                    bodyValue = bodyLiveData.getValue();
                } else {
                    bodyValue = null;
                }
            } else {
                bodyValue = null;
            }

            if ((dirtyFlags & 0x1c00L) != 0) {
                LiveData<CharSequence> labelLiveData;
                if (viewModel != null) {
                    labelLiveData = viewModel.getLabelLiveData();
                } else {
                    labelLiveData = null;
                }
                updateLiveDataRegistration(10, labelLiveData);
                if (labelLiveData != null) {
                    labelValue = labelLiveData.getValue();
                } else {
                    labelValue = null;
                }
            } else {
                labelValue = null;
            }
        } else {
            // These defaults are never applied, because each write below needs a bit that this
            // branch has found clear.
            bodyVisibility = 0;
            messageModel = null;
            titleValue = null;
            noteValue = null;
            bodyValue = null;
            titleVisibility = 0;
            noteVisibility = 0;
            labelVisibility = 0;
            labelValue = null;
            hintValue = null;
            markdownTextValue = null;
        }

        if ((dirtyFlags & 0x1801L) != 0) {
                // Hands the included box its model. Null is passed through when the view model or
                // its message model is missing.
                this.messageBox.setObservable(messageModel);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // Each text write uses the same mask as the read that produced its value, so only
            // changed sources touch their views.
            TextViewBindingAdapter.setText(this.approveTitleText, titleValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            this.approveTitleText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            TextViewBindingAdapter.setText(this.approveBodyText, bodyValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            this.approveBodyText.setVisibility(bodyVisibility);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            TextViewBindingAdapter.setText(this.approveNoteText, noteValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            this.approveNoteText.setVisibility(noteVisibility);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            TextViewBindingAdapter.setText(this.approveLabelText, labelValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            // One visibility value, labelVisibility, drives three views: the label, the hint and
            // the markdown text.
            this.approveLabelText.setVisibility(labelVisibility);
            this.approveHintText.setVisibility(labelVisibility);
            this.approveMarkdownText.setVisibility(labelVisibility);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            TextViewBindingAdapter.setText(this.approveHintText, hintValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            TextViewBindingAdapter.setText(this.approveMarkdownText, markdownTextValue);
        }
        // This runs after setObservable, so the message box binds its new model in the same pass.
        executeBindingsOn(messageBox);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.messageModel
        flag 1 (0x2L): viewModel.markdownLiveData
        flag 2 (0x4L): viewModel.titleLiveData
        flag 3 (0x8L): viewModel.noteVisibility
        flag 4 (0x10L): viewModel.labelVisibility
        flag 5 (0x20L): viewModel.titleVisibility
        flag 6 (0x40L): viewModel.bodyVisibility
        flag 7 (0x80L): viewModel.hintLiveData
        flag 8 (0x100L): viewModel.noteLiveData
        flag 9 (0x200L): viewModel.bodyLiveData
        flag 10 (0x400L): viewModel.labelLiveData
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
