package app.shared.core.modules.anb;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * The add-newborn flow's own pages (string resources holding HTML).
 */
public final class ContentIds {
    public static final int localWebpage = R.string.anb_local_webpage_content;
    public static final int declaration = R.string.anb_declaration_content;
}
