/*
 * Binds one card layout: a container whose text view shows a Button model's label and forwards
 * taps to an EmployerListContract.Presenter. Each setter stores its variable, sets a dirty bit and
 * requests a rebind. executeBindings later consumes those bits and touches only the views whose
 * inputs changed. The presenter is not pushed into any view; handleClick reads both the presenter
 * and the button from the fields at tap time, so a later setter call changes what the next tap
 * reaches.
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

import au.gov.welsarix.elvinor.erdi.model.Button;
import au.gov.welsarix.elvinor.erdi.views.earnings.employerlist.EmployerListContract;
import au.gov.welsarix.centrelinkexpressplus.generated.callback.BindingClickListener;

public class CardButtonBinding extends EmployerListBinding implements BindingClickListener.ClickCallbackOwner {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView mboundView1;
    // listeners
    public final View.OnClickListener mCallback154;

    public CardButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a two-slot array, with the container in slot 0 and
        // the label view in slot 1; the next constructor unpacks both slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public CardButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback154 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of every mask in executeBindings, so one pass after this sets
                // the label and attaches the click listener. Assigning instead of OR-ing drops
                // earlier bits, which this one already covers.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (379 == variableId) {
            setPresenter((EmployerListContract.Presenter) variable);
        }
        else if (58 == variableId) {
            setButton((Button) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable EmployerListContract.Presenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x1 is in none of the executeBindings masks, so a new presenter updates no view;
            // the next pass only clears the bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }
    public void setButton(@Nullable Button Button) {
        this.button = Button;
        synchronized(this) {
            // Example: with only 0x2 set, 0x2 & 0x6 is nonzero, so the label is re-read and set.
            // 0x2 & 0x4 is zero, so the click listener is left as it was.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setter that runs during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String buttonLabel = null;
        Button button = this.button;

        if ((dirtyFlags & 0x6L) != 0) {



                if (button != null) {
                    // read button.label
                    buttonLabel = button.getLabel();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback154);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, buttonLabel);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        EmployerListContract.Presenter presenter = this.presenter;
        // button
        Button button = this.button;



        presenterJavaLangObjectNull = (presenter) != (null);
        // Without a presenter the tap is dropped; the button passed on may itself be null. Only
        // callback id 1 is created here, and the body does not branch on sourceId.
        if (presenterJavaLangObjectNull) {


            presenter.onCardButtonSelected(button);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): button
        flag 2 (0x4L): null
    flag mapping end*/
}
