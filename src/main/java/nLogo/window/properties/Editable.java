package nLogo.window.properties;

/**
 * Marks an object whose properties can be edited.
 */
public interface Editable {
}
