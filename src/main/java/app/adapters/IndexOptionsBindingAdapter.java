package app.adapters;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView;

/** Binding adapter of an options list: the listener its rows report the index tapped to. */
public class IndexOptionsBindingAdapter {

    public static void setChangeListener(IndexOptionsListView view, IndexOptionsListView.ChangeListener listener) {
        view.setChangeListener(listener);
    }
}
