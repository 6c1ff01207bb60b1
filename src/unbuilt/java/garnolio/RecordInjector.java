/*
 * RecordHost casts its generated component to this type to inject an ActivityRecord.
 */
package garnolio;

public interface RecordInjector {
    void injectRecord(ActivityRecord record);
}
