// Stand-in for Glide EmptyModelLoader / UnitModelLoader (library not available here): a loader that handles nothing.
package app.model;

public class EmptyModelLoader implements ModelLoader {
    public static final EmptyModelLoader INSTANCE = new EmptyModelLoader(0);

    public EmptyModelLoader(int kind) {
    }
}
