package app.lib.core.main.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids the payment choices screens read under these names; each equals its R field.
 */
public final class LayoutIds {
    public static final int declaration_view = R.layout.pch_view_declaration;
    public static final int entry_warning_view = R.layout.pch_view_entry_warning;
}
