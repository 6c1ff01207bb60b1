package app.shared.base.feature.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Strings of the income report's JobKeeper question. */
public final class StringIds {
    public static final int jobKeeperQuestion = R.string.rei_jobkeeper_question;

    private StringIds() {
    }
}
