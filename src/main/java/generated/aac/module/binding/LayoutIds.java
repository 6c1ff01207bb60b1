package generated.aac.module.binding;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the living circumstances screens (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int selectInputLayout = R.layout.aac_fragment_optionlist_next_cancel;
    public static final int livingCircumstancesIntroductionLayout = R.layout.aac_fragment_text_next;
    private LayoutIds() {
    }
}
