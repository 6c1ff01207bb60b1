/*
 * Binds a ConstraintLayout that holds two text views. The first text view shows the current value
 * of a LiveData string from the view model. The second is only located by id and passed to the
 * parent. dirtyFlags uses bit 0x1 for a LiveData change, 0x2 for a new view model and 0x4 for
 * invalidateAll. Any of these bits makes executeBindings re-read the LiveData, re-register it and
 * write its value to the first text view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProviderDashboardBinding5 extends ProviderDashboardBinding4 {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * tv_paragraph_2 has an id but no binding tag, so it is mapped by id into slot 2.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.tv_paragraph_2, 2);
    }
    
    // views
    public final ConstraintLayout rootLayout;

    // dirty flag
    public long dirtyFlags = -1;

    public ProviderDashboardBinding5(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root, 1 the bound primary text view and 2 the id-only paragraph
        // view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    public ProviderDashboardBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, 0, is reserved for the observed LiveData text.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the tagged views have their tags cleared; the view in slot 2 has no binding tag to
        // clear.
        this.primaryTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside mask 0x7, so the first bind re-reads the text and sets it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 307 is handled; any other id returns false.
        if (307 == variableId) {
            setViewModel((au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.providerdashboard.ProviderDashboardViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.providerdashboard.ProviderDashboardViewObservable ViewModel) {
        // The view model is not observed itself, so a new text LiveData returned by getText is
        // picked up only on the next rebind.
        this.viewObservable = ViewModel;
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
                return onChangeText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeText(androidx.lifecycle.LiveData<java.lang.String> Text, int fieldId) {
        // Field id 0 marks the text dirty (bit 0x1). For example, a new LiveData value arrives
        // here, sets 0x1, and the next executeBindings reads getValue and writes it to the text
        // view.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bound data
        au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.providerdashboard.ProviderDashboardViewObservable viewModel = this.viewObservable;
        androidx.lifecycle.LiveData<java.lang.String> viewModelText = null;
        java.lang.String viewModelTextGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                viewModelText = viewModel.getText();
            }
            // LiveData registration observes through the binding's lifecycle owner, so value
            // changes reach onChangeText only while an owner is set.
            updateLiveDataRegistration(0, viewModelText);


            // A null view model or LiveData leaves the value null, and null is then passed to
            // setText.
            if (viewModelText != null) {
                viewModelTextGetValue = viewModelText.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryTextView, viewModelTextGetValue);
        }
    }

}
