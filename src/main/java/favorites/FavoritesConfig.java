/*
 * Empty class with only a no-argument constructor and no fields.
 */
package favorites;

/**
 * Created by FavoritesAdapter and not kept; it carries no settings.
 */
public class FavoritesConfig {
    public FavoritesConfig() {
    }
}
