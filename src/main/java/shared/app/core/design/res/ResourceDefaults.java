package shared.app.core.design.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Resource ids offered to bindings by default, under the names their code uses. */
public final class ResourceDefaults {
    public static final int markdown_text = R.layout.dhs_markdown_text_view;
    private ResourceDefaults() {
    }
}
