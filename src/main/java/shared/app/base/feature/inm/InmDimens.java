package shared.app.base.feature.inm;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Dimension ids of the income management presentation model; each equals the R field it names. */
public final class InmDimens {
    public static final int bor_question_text_size = R.dimen.inm_bor_question_text_size;
    public static final int small_font = R.dimen.small_font;
    public static final int very_large_font = R.dimen.inm_very_large_font;

    private InmDimens() {
    }
}
