/*
 * Binds a DhsOptionsListViewModel to a labelled multi-text option list with an error message and a
 * hint. Setting the model, or a change to any of its watched fields, only sets bits in dirtyFlags.
 * executeBindings later reads just the affected getters and updates the label text and colour, the
 * list's options and change listener, the error text, and the shared visibility of the error view
 * and hint. Index changes made in the list flow back to the model through the nested listener,
 * which is created once and reused.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListMultiTextView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsOptionsListViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.centrelinkexpressplus.R;
import bindings.BindingAdapters;

import java.util.List;

public class OptionListMultiTextBinding extends ViewBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes;

    public static final SparseIntArray viewIndexes;

    public final ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 whole model, 0x2 field 479, 0x4 field 183, 0x8 field 253, 0x10 field 257, 0x20
     * field 181, 0x40 full rebind.
     */
    public long dirtyFlags;

    /**
     * Created lazily on the first bind with a non-null model and then kept, being only retargeted
     * through setValue.
     */
    public OptionListMultiTextListener optionListener;

    static {
        includes = null;
        // The two dividers carry no binding tag, so they are found by id and placed in slots 5 and
        // 6 for the base class.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.option_list_multi_text_top_divider, 5);
        viewIndexes.put(R.id.option_list_multi_text_bottom_divider, 6);
    }

    public OptionListMultiTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                includes, viewIndexes));
    }

    public OptionListMultiTextBinding(DataBindingComponent bindingComponent, View root,
            Object[] objects) {
        // There is one observed slot, for the model. The six mapped views go to the base class,
        // whose label, list, error and hint fields are untagged below.
        super(bindingComponent, root, 1, (View) objects[6], (DhsTextView)objects[1],
                (IndexOptionsListMultiTextView)objects[2]
                , (View) objects[5], (DhsTextView)objects[4], (DhsTextView)objects[3]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout)objects[0];
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        this.optionList.setTag(null);
        this.errorView.setTag(null);
        this.errorHint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setObservable((DhsOptionsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setObservable(DhsOptionsListViewModel Observable) {
        // Moves the slot-0 listener to the new model before storing it; passing null drops the old
        // listener.
        updateRegistration(0, Observable);
        this.observable = Observable;
        synchronized(this) {
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onObservableChanged((DhsOptionsListViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Each watched field sets its own bit, so executeBindings refreshes only the views that depend
     * on it. For example, field 257 sets 0x10, which matches only the 0x51 mask and updates the
     * two visibilities.
     */
    public final boolean onObservableChanged(DhsOptionsListViewModel Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        else if (fieldId == 479) {
            synchronized(this) {
                this.dirtyFlags |= 0x2;
            }
            return true;
        }
        else if (fieldId == 183) {
            synchronized(this) {
                this.dirtyFlags |= 0x4;
            }
            return true;
        }
        else if (fieldId == 253) {
            synchronized(this) {
                this.dirtyFlags |= 0x8;
            }
            return true;
        }
        else if (fieldId == 257) {
            synchronized(this) {
                this.dirtyFlags |= 0x10;
            }
            return true;
        }
        else if (fieldId == 181) {
            synchronized(this) {
                this.dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List observableOptions = null;
        int observableErrorColor = 0;
        int observableErrorVisibility = 0;
        Spanned observableLabel = null;
        String observableError = null;
        boolean observableError2 = false;
        boolean observableErrorShown = false;
        DhsOptionsListViewModel Observable = this.observable;
        OptionListMultiTextListener observableListener = null;

        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (Observable != null) {
                    // read observable.error
                    observableError = Observable.getError();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if (Observable != null) {
                    // read observable.hasError()
                    observableError2 = Observable.hasError();
                }
                if((dirtyFlags & 0x45L) != 0) {
                    // Both branches resolve the same choice against labelView: the error colour
                    // when hasError is true, otherwise the default text colour. A null model
                    // counts as having no error.
                    if(observableError2) {
                            dirtyFlags |= 0x400L;
                        // read observable.hasError() ? R.color.bt_error_color : R.color.bt_default_text_color
                        observableErrorColor = getColorFromResource(this.labelView, observableError2 ? R.color.bt_error_color : R.color.bt_default_text_color);
                    }
                    else {
                            dirtyFlags |= 0x200L;
                        // read observable.hasError() ? R.color.bt_error_color : R.color.bt_default_text_color
                        observableErrorColor = getColorFromResource(this.labelView, observableError2 ? R.color.bt_error_color : R.color.bt_default_text_color);
                    }
                }
            }
            if ((dirtyFlags & 0x43L) != 0) {
                if (Observable != null) {
                    // read observable.getLabelText()
                    observableLabel = Observable.getLabelText();
                }
            }
            // The listener depends only on the model reference, so it is recomputed only for 0x1
            // or a full rebind. With a null model, observableListener stays null and
            // bindOptionListener receives null.
            if ((dirtyFlags & 0x41L) != 0) {
                if (Observable != null) {
                    if (this.optionListener == null) {
                        this.optionListener = new OptionListMultiTextListener();
                    }
                    observableListener = this.optionListener
                            .setValue(Observable);
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (Observable != null) {
                    // read observable.getOptions()
                    observableOptions = Observable.getOptions();
                }
            }
            // isErrorVisible true gives 0 (View.VISIBLE) and false gives 8 (View.GONE); a null
            // model therefore hides both error views.
            if ((dirtyFlags & 0x51L) != 0) {
                if (Observable != null) {
                    // read observable.isErrorVisible()
                    observableErrorShown = Observable.isErrorVisible();
                }
                if((dirtyFlags & 0x51L) != 0) {
                    if(observableErrorShown) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read observable.isErrorVisible() ? View.VISIBLE : View.GONE
                observableErrorVisibility = observableErrorShown ? 0 : 8;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x43L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, observableLabel);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.labelView.setTextColor(observableErrorColor);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            BindingAdapters.bindOptionListener(this.optionList, observableListener);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            BindingAdapters.bindOptions(this.optionList, observableOptions);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.errorView, observableError);
        }
        // errorView and errorHint always receive one shared visibility value.
        if ((dirtyFlags & 0x51L) != 0) {
            this.errorView.setVisibility(observableErrorVisibility);
            this.errorHint.setVisibility(observableErrorVisibility);
        }
    }

    /**
     * Adapts the option list's index callback to the model; executeBindings keeps a single
     * instance and points it at the current model.
     */
    public static class OptionListMultiTextListener implements au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListMultiTextView.ChangeListener {
        public DhsOptionsListViewModel value;

        @Override
        public void onIndexChanged(int arg0) {
            // Forwards the new index to the stored model. value is set before the listener is
            // handed out, because setValue returns null when value would be null.
            this.value.onIndexChanged(arg0);
        }

        public OptionListMultiTextListener setValue(DhsOptionsListViewModel value) {
            this.value = value;
            // Returning null for a null model means no listener is bound, rather than one that
            // would forward to nothing.
            return value == null ? null : this;
        }
    }
}
