package au.gov.welsarix.centrelinkexpressplus.base;

/**
 * Custom exception
 * Indicates a situation when back stack is empty.
 */
class BackStackEmptyException extends Exception {
    /**
     * The message is fixed, whatever the cause. This is a checked exception, so callers must catch
     * or declare it.
     */
    @Override
    public String getMessage() {
        return "Fragment back stack is empty.";
    }
}
