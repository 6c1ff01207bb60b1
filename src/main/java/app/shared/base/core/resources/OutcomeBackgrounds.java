package app.shared.base.core.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class OutcomeBackgrounds {
    public static final int success = R.color.nltr_outcome_success;
    public static final int failure = R.color.nltr_outcome_failure;
}
