package au.gov.welsarix.elvinor.expressplus.libs.database.repositories;

import java.io.File;

/**
 * What activities and the crash handler use of the app database.
 */
public interface DhsDatabaseRepository {

    Long getUserSessionId();

    void setUserSessionId(long userSessionId);

    /** Writes the current database to the log file that getLogFile returns. */
    void flushLogs();

    File getLogFile();
}
