package app.core.common.features.locator;

import au.gov.welsarix.elvinor.locator.BR;

/** Binding variable ids of the locator's rows: a marker row binds its clusterMarker. */
public final class BindingIds {
    public static final int marker = BR.clusterMarker;

    private BindingIds() {
    }
}
