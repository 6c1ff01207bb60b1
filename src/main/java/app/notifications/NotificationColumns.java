/*
 * Builds the notification table's column names qualified with the notification alias, such as
 * "n._id" for idColumn, and joins them into one base SELECT. The query pairs each notification row
 * with each of its line rows, so callers get one result row per line. NotificationsDbHelper
 * appends further "and ... = ?" conditions to it. It also reads the results back by bare column
 * name.
 */
package app.notifications;

public class NotificationColumns {
    public final static String idColumn = String.format("%s.%s", NotificationsDbHelper.select, NotificationsDbHelper.NOTIFICATIOM_ID_COLUMN);
    public final static String userIdColumn = String.format("%s.%s", NotificationsDbHelper.select, NotificationsDbHelper.USERID_COLUMN);
    public final static String alarmColumn = String.format("%s.%s", NotificationsDbHelper.select, NotificationsDbHelper.ALARM_COLUMN);
    public final static String titleColumn = String.format("%s.%s", NotificationsDbHelper.select, NotificationsDbHelper.TITLE_COLUMN);
    public final static String codeColumn = String.format("%s.%s", NotificationsDbHelper.select, NotificationsDbHelper.CODE_COLUMN);

    public final static String enabledColumn = String.format("%s.%s", NotificationsDbHelper.select, NotificationsDbHelper.ENABLED_COLUMN);
    public final static String actionedColumn = String.format("%s.%s", NotificationsDbHelper.select, NotificationsDbHelper.ACTIONED_COLUMN);
    public final static String alarmSetColumn = String.format("%s.%s", NotificationsDbHelper.select, NotificationsDbHelper.ALARM_SET_COLUMN);

    public final static String intentColumn = String.format("%s.%s", NotificationsDbHelper.select, NotificationsDbHelper.INTENT_COLUMN);
    public final static String receiptLiteralColumn = String.format("%s.%s", NotificationsDbHelper.select, NotificationsDbHelper.RECEIPT_LITERAL_COLUMN);
    public final static String appMetadataColumn = String.format("%s.%s", NotificationsDbHelper.select, NotificationsDbHelper.APP_METADATA_COLUMN);

    /**
     * The WHERE clause is an inner join, so a notification with no row in the line table never
     * appears in the result. The WHERE clause is placed last so callers can extend it with "and"
     * conditions. The twelve placeholders before FROM match the twelve selected columns in order.
     */
    public final static String selectNotificationsQuery =
            String.format("SELECT %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s FROM %s AS %s, %s AS %s WHERE %s = %s",
                    idColumn, userIdColumn, alarmColumn, titleColumn, codeColumn, enabledColumn, actionedColumn,
                    alarmSetColumn, intentColumn, receiptLiteralColumn ,appMetadataColumn, LineColumns.lineColumn,
                    NotificationsDbHelper.NOTIFICATIONS_TABLE, NotificationsDbHelper.select, NotificationsDbHelper.NOTIFICATIONS_LINES_TABLE, NotificationsDbHelper.join,
                    LineColumns.lineNotificationIdColumn, idColumn);
}
