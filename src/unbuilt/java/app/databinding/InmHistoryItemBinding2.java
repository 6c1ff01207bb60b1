/*
 * Concrete binding for a list-item layout: a LinearLayout row that shows text from the
 * presentation model's g() LiveData and forwards row clicks to the model. setPresentationModel and
 * LiveData changes set bits in dirtyFlags and request a rebind. executeBindings clears those bits,
 * re-registers the LiveData and writes its value into the text view. Clicks use a ClickListener
 * constructed with this binding as its handler, and handleClick reads the model at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.listeners.ClickListener;

import au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMHistoryItemPresentationModel;

public class InmHistoryItemBinding2 extends InmHistoryItemBinding implements app.listeners.ClickListener.ClickHandler {

    /**
     * There are no included layouts and no id-mapped views; mapBindings fills two slots, the row
     * layout in slot 0 and the text view in slot 1.
     */
    @Nullable
        public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
        public static final SparseIntArray viewIds = null;
        @NonNull
        public final TextView textView;
        @NonNull
        public final LinearLayout layout;
        @NonNull
        public final android.view.View.OnClickListener clickListener;
        
        /**
         * Bit 0x1 is the text LiveData, 0x2 the presentation model and 0x4 a full invalidation.
         */
        public long dirtyFlags = -1;
    public InmHistoryItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2 , includes, viewIds));}
        public InmHistoryItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed local field: the text LiveData, handled in onFieldChange case 0.
        super(bindingComponent, root, 1
            );
        this.textView = ((TextView) bindings[1]);
        this.textView.setTag(null);
        this.layout = ((LinearLayout) bindings[0]);
        this.layout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 307 is accepted; any other id returns false and changes nothing.
            if (307 == variableId) {
                    setPresentationModel((INMHistoryItemPresentationModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setPresentationModel(@Nullable INMHistoryItemPresentationModel PresentationModel) {
        // The model itself is not registered for change notifications; only its LiveData is
        // observed, and that happens in executeBindings.
        this.mPresentationModel = PresentationModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTextChange((LiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1; other ids return false.
     */
    public final boolean onTextChange(LiveData<String> Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock keeps changes that arrive during this pass for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            INMHistoryItemPresentationModel PresentationModel = mPresentationModel;
            java.lang.String textGetValue = null;
            androidx.lifecycle.LiveData<java.lang.String> Presentation = null;

        // 0x7 covers all three bits, so any change re-reads g() and its value. With a null model,
        // null is registered as the LiveData and the text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (PresentationModel != null) {
                    // read presentationModel.g()
                    Presentation = PresentationModel.g();
                }
                    updateLiveDataRegistration(0, Presentation);

                if (Presentation != null) {
                    // read presentationModel.g().getValue()
                    textGetValue = Presentation.getValue();
                }
        }
        // The click listener is attached only when the full-invalidation bit is set, for example
        // on the first pass after construction, and not on model or text changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.layout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textGetValue);
        }
    }
    @Override
    public final void handleClick(int baseAdapterPosition, @Nullable View view) {
        INMHistoryItemPresentationModel PresentationModel = mPresentationModel;
        boolean hasModel = PresentationModel != null;
        if (hasModel) {
            PresentationModel.l(view);
        }
    }
}
