/*
 * Binds a CalendarDayViewModel to a row of three text labels, a background and a divider, and
 * forwards row clicks to an IndexListener. The view model is observed in slot 0; a whole-object
 * change and two specific property changes set separate dirty bits, so executeBindings re-reads
 * only the texts, only the background colour or only the divider colour. Listener and colour value
 * are stored but read only at click time in handleClick, reached through a ClickListener created
 * once in the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class InmHistoryItemBindingImpl extends SelectionBinding2 implements app.listeners.ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleLabel;
    @NonNull
    public final android.widget.TextView subtitleLabel;
    @NonNull
    public final android.widget.TextView amountLabel;
    @NonNull
    public final android.view.View divider;
    @Nullable
    public final android.view.View.OnClickListener clickListener;
    
    public long mDirtyFlags = -1L;

    public InmHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped, indices 0 to 4, but the other constructor reserves one
        // observation slot, used only for the view model.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public InmHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLabel = (android.widget.TextView) bindings[1];
        this.titleLabel.setTag(null);
        this.subtitleLabel = (android.widget.TextView) bindings[2];
        this.subtitleLabel.setTag(null);
        this.amountLabel = (android.widget.TextView) bindings[3];
        this.amountLabel.setTag(null);
        this.divider = (android.view.View) bindings[4];
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new app.listeners.ClickListener(this, 1);
        // The click listener above is created with this binding as handler and 1 as its argument;
        // the 0x20 set here makes the first pass attach it to rootLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask of executeBindings and is the only bit in the mask that
                // attaches the click listener, so the listener is attached only after an
                // invalidation.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Three ids are routed by type: 307 to the view model, 92 to the listener, 252 to the
        // colour value; a wrong type throws on the cast and any other id returns false.
        if (307 == variableId) {
            setViewModel((app.model.CalendarDayViewModel) variable);
        }
        else if (92 == variableId) {
            setListener((app.callback.IndexListener) variable);
        }
        else if (252 == variableId) {
            setColorValue((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 appears in no executeBindings mask, so the rebind it requests updates no view; the
     * new listener takes effect because handleClick reads mListener at click time.
     */
    public void setListener(@Nullable app.callback.IndexListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    /**
     * As with setListener, bit 0x4 changes no view, and handleClick picks up the new mColorValue
     * on the next click.
     */
    public void setColorValue(@Nullable java.lang.Integer ColorValue) {
        this.mColorValue = ColorValue;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }

    public void setViewModel(@Nullable app.model.CalendarDayViewModel ViewModel) {
        // Registers the model in slot 0 so its property changes reach onChangeViewModel; passing
        // null ends observation of the previous model.
        updateRegistration(0, ViewModel);
        this.dataModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every data mask (0x21, 0x29, 0x31), so a new model re-reads the texts
            // and both colours.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((app.model.CalendarDayViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(app.model.CalendarDayViewModel DataModel, int fieldId) {
        // Field id 0 marks the whole model changed (bit 0x1, everything re-read); 441 sets 0x8 and
        // 442 sets 0x10, which narrow the rebind to one colour each, and any other id returns
        // false and requests nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 441) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 442) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock, so bits set during this pass survive to the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.CalendarDayViewModel dataModel = this.dataModel;
        java.lang.String dataModelMonthName = null;
        java.lang.String dataModelDayOfMonth = null;
        java.lang.String dataModelSubtitleText = null;
        // With a null model these defaults apply: colour 0 becomes a fully transparent
        // ColorDrawable and the labels get null text.
        int dataModelBackgroundColor = 0;
        int dataModelDividerColor = 0;

        // 0x39 = 0x20 | 0x10 | 0x8 | 0x1 covers every bit that needs a model read; 0x2 and 0x4
        // fall outside it.
        if ((dirtyFlags & 0x39L) != 0) {


            if ((dirtyFlags & 0x21L) != 0) {

                if (dataModel != null) {
                    // read DataModel.getMonthName()
                    dataModelMonthName = dataModel.getMonthName();
                    // read DataModel.getDayOfMonth()
                    dataModelDayOfMonth = dataModel.getDayOfMonth();
                    // read DataModel.getSubtitleText()
                    dataModelSubtitleText = dataModel.getSubtitleText();
                }
            }
            // 0x29 adds 0x8 to the shared bits. Example: a 441 change leaves only 0x8, so this
            // group and the background update run while the 0x21 text group and the 0x31 divider
            // group are skipped.
            if ((dirtyFlags & 0x29L) != 0) {

                if (dataModel != null) {
                    // read DataModel.getBackgroundColor()
                    dataModelBackgroundColor = dataModel.getBackgroundColor();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                if (dataModel != null) {
                    // read DataModel.getDividerColor()
                    dataModelDividerColor = dataModel.getDividerColor();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // convertColorToDrawable wraps the int colour in a ColorDrawable so it can be set as
            // the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(dataModelBackgroundColor));
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Texts follow the getters, not the label names: titleLabel gets the day of month and
            // amountLabel the month name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, dataModelDayOfMonth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleLabel, dataModelSubtitleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountLabel, dataModelMonthName);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(dataModelDividerColor));
        }
    }

    @Override
    public final void handleClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Reads both fields at click time rather than from the last binding pass, so the latest
        // listener and colour value are used; a null listener makes the click do nothing, while a
        // null colour value is still passed on.
        app.callback.IndexListener listener = mListener;
        boolean listenerJavaLangObjectNull = false;
        java.lang.Integer colorValue = mColorValue;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onIndexSelected(colorValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): listener
        flag 2 (0x4L): colorValue
        flag 3 (0x8L): viewModel.backgroundColor
        flag 4 (0x10L): viewModel.dividerColor
        flag 5 (0x20L): null
    flag mapping end*/
}
