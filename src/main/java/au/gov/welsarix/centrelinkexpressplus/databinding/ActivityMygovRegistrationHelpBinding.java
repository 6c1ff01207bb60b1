package au.gov.welsarix.centrelinkexpressplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.MyGovRegistrationHelpActivity;

/**
 * Binds the myGov registration help screen: its three buttons (binding_1..3) call the screen's
 * create-account, myGov and continue actions. Variable 247 is the screen.
 */
public class ActivityMygovRegistrationHelpBinding extends ViewDataBinding {
    private MyGovRegistrationHelpActivity activity;
    private long dirtyFlags = -1L;

    public ActivityMygovRegistrationHelpBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ActivityMygovRegistrationHelpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[1]).setOnClickListener(v -> { if (activity != null) activity.launchCreateMyGovAccount(); });
        ((View) bindings[2]).setOnClickListener(v -> { if (activity != null) activity.launchMyGov(); });
        ((View) bindings[3]).setOnClickListener(v -> { if (activity != null) activity.launchLandingPage(); });
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityMygovRegistrationHelpBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ActivityMygovRegistrationHelpBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (247 == variableId) {
            activity = (MyGovRegistrationHelpActivity) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
