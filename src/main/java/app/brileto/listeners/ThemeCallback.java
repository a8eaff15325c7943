package app.brileto.listeners;

/**
 * Host of the theme gallery (CallActivity_ThemeChange), handed to CallThemeAdapter.
 */
public interface ThemeCallback {
}
