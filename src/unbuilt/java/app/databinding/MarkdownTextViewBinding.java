/*
 * Binds four LiveData values of a view model to a label, a value text, and the text and visibility
 * of a markdown view. Five local fields are observed: the view model at id 0, and at ids 1 to 4
 * whichever LiveData objects it returned at the last bind. A change to any of them sets its own
 * dirty bit. executeBindings then re-reads only the affected getter, swaps the LiveData
 * registration so the old object stops being watched, and writes the matching view.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMarkdownTextView;
import observables.CircumstanceObservable;

public class MarkdownTextViewBinding extends SimpleObservableBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }

    // views
    public final LinearLayout root;

    public final TextView labelText;

    public final TextView valueText;

    public final DhsMarkdownTextView markdownText;

    /**
     * Bits are 0x1 view model, 0x2 markdown, 0x4 label, 0x8 visibility, 0x10 value and 0x20 full
     * rebind.
     */
    public long dirtyFlags = -1;

    public MarkdownTextViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    public MarkdownTextViewBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // 5 matches the local field ids 0 to 4 dispatched in onFieldChange and used by the
        // registration calls below.
        super(bindingComponent, root, 5);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        this.markdownText = (DhsMarkdownTextView) bindings[3];
        this.markdownText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every property mask below contains 0x20, so the first bind reads all four getters
            // and writes every view.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewModel((CircumstanceObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(CircumstanceObservable viewModel) {
        // Registers the new view model at local id 0 in place of the previous one, so its property
        // changes reach onViewModelChange.
        updateRegistration(0, viewModel);
        this.observable = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration and updateLiveDataRegistration slots; returning
        // true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onViewModelChange((CircumstanceObservable) object, fieldId);
            case 1:
                return onMarkdownDataChange((LiveData<Spanned>) object, fieldId);
            case 2:
                return onLabelDataChange((LiveData<String>) object, fieldId);
            case 3:
                return onVisibilityDataChange((LiveData<Integer>) object, fieldId);
            case 4:
                return onValueDataChange((LiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 is acted on; any other field id is ignored and returns false.
     */
    public final boolean onViewModelChange(CircumstanceObservable observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onMarkdownDataChange(LiveData<Spanned> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onLabelDataChange(LiveData<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onVisibilityDataChange(LiveData<Integer> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onValueDataChange(LiveData<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int observableVisibilityValue = 0;
        Spanned observableMarkdownValue = null;
        String observableLabelValue = null;
        String observableValueValue = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CircumstanceObservable observable = this.observable;
        // 0x3f covers every bit, so this guard skips work only when nothing is dirty.
        if ((0x3fL & dirtyFlags) != 0) {
            // Each property mask is its own bit plus the view model bit 0x1 and the full-rebind
            // bit 0x20. For example, 0x23 is 0x2 | 0x1 | 0x20, so a markdown change or a new view
            // model re-reads getMarkdown, while a label change does not.
            if ((dirtyFlags & 0x23L) != 0) {
                LiveData<Spanned> observableMarkdown = null;
                if (observable != null) {
                    observableMarkdown = observable.getMarkdown();
                }
                // Runs even with a null LiveData, so a missing view model drops the old markdown
                // registration.
                updateLiveDataRegistration(1, observableMarkdown);
                if (observableMarkdown != null) {
                    observableMarkdownValue = observableMarkdown.getValue();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                LiveData<String> observableLabel = null;
                if (observable != null) {
                    observableLabel = observable.getLabel();
                }
                updateLiveDataRegistration(2, observableLabel);
                if (observableLabel != null) {
                    observableLabelValue = observableLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                LiveData<Integer> observableVisibility = null;
                if (observable != null) {
                    observableVisibility = observable.getMarkdownVisibility();
                }
                updateLiveDataRegistration(3, observableVisibility);
                // safeUnbox turns a null LiveData or a null value into 0, which is View.VISIBLE,
                // so the markdown view stays shown until a value says otherwise.
                observableVisibilityValue = ViewDataBinding.safeUnbox(observableVisibility != null ? observableVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<String> observableValue = null;
                if (observable != null) {
                    observableValue = observable.getValue();
                }
                updateLiveDataRegistration(4, observableValue);
                if (observableValue != null) {
                    observableValueValue = observableValue.getValue();
                }
            }
        }
        // Each view is written under the same mask as its read, so the defaults of unread
        // properties never reach a view.
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, observableLabelValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, observableValueValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.markdownText.setVisibility(observableVisibilityValue);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.markdownText, observableMarkdownValue);
        }
    }

}
