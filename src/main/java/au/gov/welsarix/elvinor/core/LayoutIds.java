package au.gov.welsarix.elvinor.core;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the widget module's dialogs, under the names their code uses. */
public final class LayoutIds {
    public static final int dhs_declaration = R.layout.dhs_declaration;
    public static final int dhs_bs_html_help = R.layout.dhs_bs_html_help;
    public static final int dhs_bs_widgets_declaration = R.layout.dhs_bs_widgets_declaration;
    public static final int dhs_bm_declaration = R.layout.dhs_bm_declaration;
    private LayoutIds() {
    }
}
