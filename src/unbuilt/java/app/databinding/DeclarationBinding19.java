/*
 * Binds a declaration screen: a text view shows the model's declaration text, and a clickable
 * view, an icon view and a done button send their clicks to a presenter. setModel registers the
 * model in observable slot 0 and, like its change callback, sets bit 0x1; setPresenter sets 0x2;
 * invalidateAll sets 0x4. executeBindings rewrites the text when 0x1 or 0x4 is set, and attaches
 * the three click listeners only on a full invalidation. Clicks arrive in
 * _internalCallbackOnClick, which reads the presenter at that moment, so setting a presenter needs
 * no view update.
 */
package app.databinding;

import android.view.View;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.services.pch.declaration.DeclarationContract$Presenter;

public class DeclarationBinding19 extends DeclarationBinding18 implements ClickListener.ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout container;
    public final android.view.View clickableView;
    public final au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView iconTextView;
    public final android.widget.Button doneButton;
    // listeners
    public final android.view.View.OnClickListener iconClickListener;
    public final android.view.View.OnClickListener nextClickListener;
    public final android.view.View.OnClickListener backClickListener;
    // status bits
    public long dirtyFlags = -1L;

    public DeclarationBinding19(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five view slots: 0 container, 1 clickable view, 2 icon text view, 3 text view, 4 done
        // button; there are no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DeclarationBinding19(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves a single observable slot, which the model uses.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            );
        this.textView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.clickableView = (android.view.View) bindings[1];
        this.clickableView.setTag(null);
        this.iconTextView = (au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView) bindings[2];
        this.iconTextView.setTag(null);
        this.doneButton = (android.widget.Button) bindings[4];
        this.doneButton.setTag(null);
        setRootTag(root);
        // listeners
        iconClickListener = new app.listeners.ClickListener(this, 2);
        nextClickListener = new app.listeners.ClickListener(this, 3);
        backClickListener = new app.listeners.ClickListener(this, 1);
        // Called after the listeners exist, because the first executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is tested alone for the listeners and inside 0x5 for the text, so a full
                // invalidation redoes both.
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
        if (307 == variableId) {
            setModel((au.gov.welsarix.elvinor.expressplus.services.pch.presentationmodel.DeclarationPresentationModel) variable);
        }
        else if (379 == variableId) {
            setPresenter((DeclarationContract$Presenter) variable);
        }
        else {
            // Ids other than 307 (model) and 379 (presenter) return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(au.gov.welsarix.elvinor.expressplus.services.pch.presentationmodel.DeclarationPresentationModel Model) {
        // Registering before storing moves the slot-0 listener from the old model to the new one,
        // so later changes in the model arrive through onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setPresenter(DeclarationContract$Presenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresentationModel((au.gov.welsarix.elvinor.expressplus.services.pch.presentationmodel.DeclarationPresentationModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePresentationModel(au.gov.welsarix.elvinor.expressplus.services.pch.presentationmodel.DeclarationPresentationModel PresentationModel, int fieldId) {
        // Only fieldId 0 counts; it sets the same bit as setModel, so any whole-model change
        // rewrites the declaration text.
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
        // Copying and clearing under the lock keeps bits set while binding for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.pch.presentationmodel.DeclarationPresentationModel model = this.model;
        android.text.Spanned modelAndroidTextSpannedDeclarationText = null;

        // 0x5 is 0x1 plus 0x4; with a null model the text is set to null.
        if ((dirtyFlags & 0x5L) != 0) {



                // read model.declarationText
                modelAndroidTextSpannedDeclarationText = ((model != null) ? (model.getDeclarationText()) : (null));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, modelAndroidTextSpannedDeclarationText);
        }
        // Listeners are attached once per full invalidation; model or presenter changes leave them
        // in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.clickableView.setOnClickListener(this.backClickListener);
            this.iconTextView.setOnClickListener(this.iconClickListener);
            this.doneButton.setOnClickListener(this.nextClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                DeclarationContract$Presenter presenter = this.presenter;



                // With a null presenter the click does nothing.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.close();
                }
                break;
            }
            // The icon click does the same as the clickable view: it closes the presenter.
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                DeclarationContract$Presenter presenter = this.presenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.close();
                }
                break;
            }
            // Only the done button moves forward, through onNextClicked.
            case 3: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                DeclarationContract$Presenter presenter = this.presenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onNextClicked();
                }
                break;
            }
        }
    }
}
