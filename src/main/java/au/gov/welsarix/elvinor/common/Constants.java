package au.gov.welsarix.elvinor.common;

import java.text.SimpleDateFormat;

import shared.app.common.ui.util.helpers.DateFormatHolder;

public class Constants {
    /** The format logon times are stored in (LAST_LOGON, CURRENT_LOGON); the history page reads it back. */
    public static final SimpleDateFormat LOGON_TIME_FORMAT = DateFormatHolder.lastLogonDateFormat;
}
