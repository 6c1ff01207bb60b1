/*
 * Binds a layout with continue and back buttons to an ImportantInformationContract presenter. The
 * constructor captures the three mapped views, creates two click listeners tagged 1 and 2, and
 * invalidates. The full-bind bit 0x2 is the only bit executeBindings acts on, so the listeners are
 * attached once per full bind. Clicks come back through handleClick, which reads the presenter
 * field at click time, so replacing the presenter takes effect without re-attaching anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.pch.importantinfo.ImportantInformationContract;
import app.listeners.ClickListener;

/**
 * Important Information binding class
 */
public class ImportantInfoBinding2 extends ImportantInfoBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewIds = null;
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final Button continueButton;
    @NonNull
    public final Button backButton;
    // listeners
    @Nullable
    public final View.OnClickListener firstClickListener;
    @Nullable
    public final View.OnClickListener secondClickListener;
    // full binding flag
    public long dirtyFlags = -1L;

    public ImportantInfoBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The three-entry array is read by the next constructor as 0 the root layout, 1 the
        // continue button and 2 the back button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }

    public ImportantInfoBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // A local field count of 0 reserves no observed slots, and onFieldChange correspondingly
        // reports no change.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // The tags mapBindings used to locate each view are cleared once the view is captured.
        this.rootLayout.setTag(null);
        this.continueButton = (Button) bindings[1];
        this.continueButton.setTag(null);
        this.backButton = (Button) bindings[2];
        this.backButton.setTag(null);
        setRootTag(root);

        // listeners
        this.firstClickListener = new ClickListener(this, 1);
        // Ids 1 and 2 are the cases handleClick switches on; executeBindings attaches listener 1
        // to continue and listener 2 to back.
        this.secondClickListener = new ClickListener(this, 2);
        // Replaces the initial -1 flags with 0x2 and requests the first bind.
        invalidateAll();
    }

    @Override
    public void setPresenter(@Nullable ImportantInformationContract.Presenter presenter) {
        this.presenter = presenter;
        // Bit 0x1 marks the presenter change, but no step in executeBindings tests it; the new
        // presenter is picked up by handleClick on the next click.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 379 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so bits raised while the pass runs are kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only bit 0x2 from invalidateAll attaches the listeners; a presenter change (0x1) on its
        // own sets nothing here.
        if ((dirtyFlags & 0x2L) != 0) {

            this.continueButton.setOnClickListener(firstClickListener);
            this.backButton.setOnClickListener(secondClickListener);
        }
    }

    /**
     * @return if outstanding bindings
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from setPresenter.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable){
        boolean variableSet = true;
        // Only variable id 379 is accepted; any other id returns false.
        if (379 == variableId) {
            setPresenter((ImportantInformationContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void handleClick(int viewId, View view) {
        boolean unbox;

        switch(viewId) {
            case 1: {
                // The field is copied to a local before the null check, so the call uses the same
                // presenter that was checked; with no presenter, the click is ignored.
                ImportantInformationContract.Presenter presenter = this.presenter;
                unbox = presenter != null;
                if(unbox) {
                    presenter.onContinueClicked();
                }
                return;
            }
            case 2: {
                ImportantInformationContract.Presenter presenter = this.presenter;
                unbox = presenter != null;
                if(unbox) {
                    presenter.onBackClicked();
                }
                return;
            }
            // Ids other than 1 and 2 do nothing.
            default:
                return;
        }
    }
}
