/*
 * Abstract data-binding base for one document row, shown as a card with a title, a subtitle, an
 * icon and a divider. It holds two bindable variables, the document model to show and the
 * presenter, and requires subclasses to implement a setter for each. The five views are fixed at
 * construction.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.aci.model.DLSDocumentModel;
import au.gov.welsarix.elvinor.aci.views.dls.DLSContract;

/**
 * The constructor arguments use leading underscores only to keep them apart from the same-named
 * view fields.
 */
public abstract class DLSDocumentBinding extends ViewDataBinding {

    @Bindable
    public DLSContract.Presenter presenter;
    @Bindable
    public DLSDocumentModel document;

    public final View divider;

    public final CardView card;

    public final TextView title;

    public final TextView subtitle;

    public final IconTextView icon;

    public DLSDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider,
        CardView card, TextView title, TextView subtitle, IconTextView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.card = card;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
    }

    /**
     * Subclasses must supply both setters, so callers can set the document and the presenter
     * without knowing the concrete binding type.
     */
    public abstract void setDocument(DLSDocumentModel document);

    public abstract void setPresenter(DLSContract.Presenter presenter);
}
