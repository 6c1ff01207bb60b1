/*
 * Binds an EntitlementLetterModel's title and body to the two labels held by
 * EntitlementLetterBinding2. setLetter, reached directly or through setVariable, stores the letter
 * and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings rereads both strings whenever
 * either bit is set. The letter is not observed, so edits inside a letter already set reach the
 * views only after setLetter or invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.services.ftb.entitlementletter.EntitlementLetterModel;

public class EntitlementLetterBinding3 extends EntitlementLetterBinding2  {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIds = null;

    /**
     * Bit 0x1 marks a new letter and 0x2 a full rebind; the starting value is replaced by
     * invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public EntitlementLetterBinding3(DataBindingComponent bindingComponent, View view) {
        // mapBindings returns three tagged views: index 0 is the root layout and indices 1 and 2
        // are the two labels.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includedLayouts, viewIds));
    }

    public EntitlementLetterBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // No local field slots are reserved, because nothing is registered for change callbacks.
        // Both labels must exist in the layout, since setTag is called on each right after.
        super(bindingComponent, view,0
                , bindings[2] != null ? (TextView) bindings[2] : null
                , bindings[1] != null ? (TextView) bindings[1] : null
        );
        titleLabel.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        bodyLabel.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setLetter(EntitlementLetterModel letter) {
        // Storing the letter and setting 0x1 is enough for the next executeBindings to reread the
        // title and body.
        this.mLetter = letter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a letter set during binding is
        // picked up by the next pass.
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        EntitlementLetterModel currentLetter = mLetter;
        java.lang.String currentLetterTitle = null;
        java.lang.String currentLetterBody = null;

        // 0x3 covers both the new-letter and full-rebind bits, so either refreshes both labels;
        // with a null letter both get null text.
        if ((dirtyFlagsLocal & 0x3L) != 0) {

            if (currentLetter != null) {
                // read currentLetter.title
                currentLetterTitle = currentLetter.getTitle();
                // read currentLetter.body
                currentLetterBody = currentLetter.getBody();
            }
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleLabel, currentLetterTitle);
            TextViewBindingAdapter.setText(this.bodyLabel, currentLetterBody);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 drops a pending 0x1, which loses nothing because both bits lead to the
            // same work.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every callback is ignored and none triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 307 is the only id accepted; any other returns false.
        if (307 == variableId) {
            setLetter((EntitlementLetterModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
