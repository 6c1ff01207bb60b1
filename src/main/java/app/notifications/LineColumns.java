/*
 * Builds qualified names for the line table's columns, such as "l.line", under the line-table
 * alias.
 */
package app.notifications;

public class LineColumns {
    public final static String lineNotificationIdColumn = String.format("%s.%s", NotificationsDbHelper.join, NotificationsDbHelper.NOTIFICATION_ID_COLUMN);
    public final static String lineColumn = String.format("%s.%s", NotificationsDbHelper.join, NotificationsDbHelper.LINE_COLUMN);
}
