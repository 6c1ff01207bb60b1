package app.shared.core.feature.resources;

/**
 * Binding ids the upload documents category list names. No other binding holds
 * listViewItem, so it is numbered from 1000 as the upload screens' own such ids are
 * (au.gov.welsarix.elvinor.uploaddocuments.BindingIds), past the last of those.
 */
public final class BindingIds {
    public static final int listViewItem = 1007;

    private BindingIds() {
    }
}
