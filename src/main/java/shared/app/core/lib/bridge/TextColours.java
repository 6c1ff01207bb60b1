package shared.app.core.lib.bridge;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Colours of the update contact address flow's address suggestions. */
public final class TextColours {
    public static final int normal = R.color.uca_text_normal;
    public static final int search = R.color.uca_text_search;
}
