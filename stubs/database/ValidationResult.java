// Stand-in for Room RoomOpenHelper.ValidationResult (library not available here).
package database;

public class ValidationResult {
    /**
     * Keeps neither argument, unlike Room, which exposes both as fields.
     */
    public ValidationResult(boolean isValid, String expectedFoundMsg) {
    }
}
