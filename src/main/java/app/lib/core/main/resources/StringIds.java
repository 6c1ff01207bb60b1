package app.lib.core.main.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class StringIds {
    public static final int progress_message = R.string.progress_message;
}
