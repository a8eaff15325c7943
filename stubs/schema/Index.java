// Stand-in for Room TableInfo.Index (library not available here).
package schema;

import java.util.List;
import java.util.Objects;

public class Index {
    public final String name;
    public final List columns;
    public final boolean unique;

    public Index(String name, List columns, boolean unique) {
        this.name = name;
        this.columns = columns;
        this.unique = unique;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Index)) return false;
        Index index = (Index) other;
        // Names must match exactly; Room treats any two names starting with index_ as equal.
        return name.equals(index.name) && unique == index.unique && columns.equals(index.columns);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, unique);
    }

    @Override
    public String toString() {
        return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + "}";
    }
}
