/*
 * Abstract data-binding holder for a layout with an options list, two text views and a markdown
 * text view. It keeps those views as final fields and exposes a bindable SelectionListModel field,
 * mModel, with an abstract setModel for subclasses to implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMarkdownTextView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

public abstract class IndexOptionsBinding2 extends ViewDataBinding {

    // variables
    @Bindable
    public SelectionListModel mModel;

    /**
     * Passes the first three arguments to ViewDataBinding and then stores each view in its final
     * field. Callers must give the views in list, title, help, details order, because the
     * parameter types alone do not tell the two DhsTextView arguments apart.
     */
    public IndexOptionsBinding2(Object bindingComponent, View root, int localFieldCount
            , IndexOptionsListView optionsList
            , DhsTextView titleView
            , DhsTextView helpView
            , DhsMarkdownTextView detailsView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.optionsList = optionsList;
        this.titleView = titleView;
        this.helpView = helpView;
        this.detailsView = detailsView;
    }
    // views
    public final IndexOptionsListView optionsList;
    public final DhsTextView titleView;
    public final DhsTextView helpView;
    public final DhsMarkdownTextView detailsView;
    // variables
    public abstract void setModel(SelectionListModel model);
}
