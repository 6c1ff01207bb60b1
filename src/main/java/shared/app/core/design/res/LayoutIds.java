package shared.app.core.design.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the message box and of the text sources, under the names their code uses. */
public final class LayoutIds {
    public static final int message_box = R.layout.message_box;
    public static final int text_resource = R.layout.text_resource;
    public static final int text_actual = R.layout.text_actual;
    public static final int text_spannable = R.layout.text_spannable;
    public static final int text_spanned = R.layout.text_spanned;
    public static final int text_live_data = R.layout.text_live_data;
    public static final int fragment_back_pay = R.layout.rei_fragment_back_pay_question;
    private LayoutIds() {
    }
}
