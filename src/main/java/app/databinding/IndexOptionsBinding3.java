/*
 * Abstract data-binding holder for a layout with an options list view, a markdown text view and a
 * title text view, driven by one bindable selection-list model set through setModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMarkdownTextView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

public abstract class IndexOptionsBinding3 extends ViewDataBinding {

    public final IndexOptionsListView indexOptionsList;

    public final DhsMarkdownTextView markdownText;

    public final DhsTextView titleText;

    @Bindable
    public SelectionListModel mModel;

    /**
     * Views are passed list first, then markdown text, then title; the base class gets the root
     * and the count of observable slots.
     */
    public IndexOptionsBinding3(Object _bindingComponent, View _root, int _localFieldCount, IndexOptionsListView indexOptionsList, DhsMarkdownTextView markdownText, DhsTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indexOptionsList = indexOptionsList;
        this.markdownText = markdownText;
        this.titleText = titleText;
    }

    public abstract void setModel(SelectionListModel model);
}
