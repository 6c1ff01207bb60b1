/*
 * Binds a layout to a ViewAdvancesPresentationModel: a StaticHtmlWebView shows the model's
 * ineligible-messages HTML with its style sheet, and a close view and an action button both call
 * dismissIneligibleMessage. The style sheet and messages are LiveData registered at local indexes
 * 0 and 1, so their changes set bits 0 and 1; a model swap sets bit 2 and invalidateAll bit 3.
 * executeBindings takes and clears the flags under lock, re-reads and re-registers whatever its
 * masks select, and pushes the strings to the web view.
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
import androidx.lifecycle.LiveData;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.common.views.webview.StaticHtmlWebView;

/**
 * Implements ClickHandler so the two ClickListener objects can call handleClick with ids 1 and 2.
 */
public class ViewAdvancesBinding6 extends ViewAdvancesBinding5 implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout container;
    /**
     * Declared as a plain View: only its click listener is set.
     */
    @NonNull
    public final android.view.View closeView;
    @NonNull
    public final StaticHtmlWebView webView;
    @NonNull
    public final Button actionButton;

    /**
     * firstClickListener (id 1) goes on closeView and secondClickListener (id 2) on actionButton;
     * both ids end in the same model call.
     */
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;
    // bit 0: style sheet, bit 1: ineligible messages, bit 2: presentation model, bit 3: full rebind
    public long mDirtyFlags = -1L;

    public ViewAdvancesBinding6(final DataBindingComponent bindingComponent, final View root) {
        // Maps four views; their slots 0 to 3 are cast in the next constructor in container,
        // closeView, webView, actionButton order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ViewAdvancesBinding6(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // Two local fields: index 0 watches the style sheet LiveData and index 1 the ineligible
        // messages LiveData.
        super(bindingComponent, root, 2 );
        this.container = ((LinearLayout) (bindings[0]));
        this.container.setTag(null);
        this.closeView = ((android.view.View) (bindings[1]));
        this.closeView.setTag(null);
        this.webView = ((StaticHtmlWebView) (bindings[2]));
        this.webView.setTag(null);
        this.actionButton = ((Button) (bindings[3]));
        this.actionButton.setTag(null);
        setRootTag(root);
        firstClickListener = new ClickListener(this, 1);
        secondClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override public boolean hasPendingBindings() {
        synchronized(this) {
        if (mDirtyFlags != 0) return true;
        }
            return false;
    }

    @Override public void invalidateAll() {
        synchronized(this) {
            // Bit 3 alone; every mask in executeBindings contains 0x8, so listeners, HTML and
            // style sheet are all reapplied.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePrimaryText(((LiveData<String>) object), fieldId);
            case 1 :
                return onChangeSecondaryText(((LiveData<String>) object), fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 only for fieldId 0; index 0 is where executeBindings registers the style sheet
     * LiveData.
     */
    public final boolean onChangePrimaryText(LiveData<String> PrimaryText, int fieldId) {
        if (fieldId == 0) { synchronized(this) { mDirtyFlags |= (1L << 0); } return true; }
        return false;
    }
    /**
     * Sets bit 1 for fieldId 0; index 1 carries the ineligible messages LiveData.
     */
    public final boolean onChangeSecondaryText(LiveData<String> SecondaryText, int fieldId) {
        if (fieldId == 0) { synchronized(this) { mDirtyFlags |= (2L << 0); } return true; }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object value) {
        boolean variableSet = true;
        // Only id 307 is handled; a value of another type fails the cast with ClassCastException,
        // and other ids return false.
        if (307 == variableId) {
            setPresentationModel((au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.ViewAdvancesPresentationModel) value); 
        } else
        { variableSet = false; }
        return variableSet;
    }

    public void setPresentationModel(@Nullable au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.ViewAdvancesPresentationModel presentationModel) { this.presentationModel = presentationModel;
        // Bit 2 lies in both 0xd and 0xe, so a new model re-reads the style sheet and the messages
        // together.
        synchronized(this) { mDirtyFlags |= 0x4L; } this.notifyPropertyChanged(307); super.requestRebind(); }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock; a change that lands during the pass sets new bits
        // that stay for the next one.
        synchronized(this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        java.lang.String presentationModelStyleSheet = null;
        java.lang.String presentationModelIneligibleMessages = null;
        au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.ViewAdvancesPresentationModel presentationModel = this.presentationModel;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd is style sheet bit 0 plus the model and full bits. Example: a messages-only
                // change sets 0x2, and 0x2 & 0xd is 0, so the style sheet is neither re-read nor
                // rebound.
                if ((dirtyFlags & 0xdL) != 0) {
                        {
                                LiveData<String> presentationModelStyleSheet1 = null;
                                if (presentationModel != null) {
                                        // read presentationModel.styleSheet
                                        presentationModelStyleSheet1 = presentationModel.getStyleSheet();
                                }
                        // Registering under index 0 routes later style sheet changes to
                        // onChangePrimaryText; with no model the registration is given null and
                        // the string stays null.
                        updateLiveDataRegistration(0, presentationModelStyleSheet1);


                                if (presentationModelStyleSheet1 != null) {
                                        // read presentationModel.styleSheet.getValue()
                                        presentationModelStyleSheet = presentationModelStyleSheet1.getValue();
                                }
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        {
                                LiveData<String> presentationModelIneligibleMessages1 = null;
                                if (presentationModel != null) {
                                        // read presentationModel.ineligibleMessages
                                        presentationModelIneligibleMessages1 = presentationModel.getIneligibleMessages();
                                }
                        updateLiveDataRegistration(1, presentationModelIneligibleMessages1);


                                if (presentationModelIneligibleMessages1 != null) {
                                        // read presentationModel.ineligibleMessages.getValue()
                                        presentationModelIneligibleMessages = presentationModelIneligibleMessages1.getValue();
                                }
                        }
                }
        }
        // Listeners are attached only on a full rebind, as they are created once and do not depend
        // on the model.
        if ((dirtyFlags & 0x8L) != 0) {
            this.closeView.setOnClickListener(firstClickListener);
            this.actionButton.setOnClickListener(secondClickListener);
        }
        // When both values are dirty in one pass, bindHtml is called before bindStyleSheet.
        if ((dirtyFlags & 0xeL) != 0) {
            au.gov.welsarix.elvinor.expressplus.libs.binders.HtmlBindingAdapters.bindHtml(this.webView, presentationModelIneligibleMessages);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            au.gov.welsarix.elvinor.expressplus.libs.binders.HtmlBindingAdapters.bindStyleSheet(this.webView, presentationModelStyleSheet);
        }
    }
    /**
     * Ids 1 and 2 both call dismissIneligibleMessage, so closeView and actionButton act the same;
     * with no model set, or any other id, nothing happens.
     */
    @Override
    public final void handleClick(int viewId, View view) {
        boolean hasModel = false;
        au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.ViewAdvancesPresentationModel presentationModel1 = null;
        au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.ViewAdvancesPresentationModel presentationModel2 = null;

        switch(viewId) {
            case 1: {
                presentationModel1 = presentationModel;
                hasModel = (presentationModel1) != (null);
                if (hasModel) {
                    // presentationModel.dismissIneligibleMessage()
                    presentationModel1.dismissIneligibleMessage();
                }
                break;
            }
            case 2: {
                presentationModel2 = presentationModel;
                hasModel = (presentationModel2) != (null);
                if (hasModel) {
                    // presentationModel.dismissIneligibleMessage()
                    presentationModel2.dismissIneligibleMessage();
                }
                break;
            }
        }
    }
}
