package app.base.common.ui.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the income report's excuse question. */
public final class LayoutIds {
    public static final int roadBlockExcuseQuestion = R.layout.rei_fragment_roadblock_excuse_question;

    private LayoutIds() {
    }
}
