// Stand-in for Play services dynamic.ObjectWrapper (library not available here): wraps one object.
package wrapper;

public final class ObjectWrapper {
    private final Object value;

    public ObjectWrapper(Object value) {
        this.value = value;
    }

    public Object unwrap() {
        return value;
    }
}
