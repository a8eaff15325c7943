// Stand-in for Room TableInfo (library not available here): a table's columns, foreign keys and indices, read from SQLite's pragmas.
package schema;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import sqlite.SqlDatabase;

public class TableInfo {
    public final String name;
    public final Map columns;
    public final Set foreignKeys;
    public final Set indices;

    public TableInfo(String name, Map columns, Set foreignKeys, Set indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    public static TableInfo read(SqlDatabase db, String tableName) {
        SQLiteDatabase database = db.database;
        String[] args = {tableName};
        Map<String, Column> columns = new HashMap<>();
        try (Cursor c = database.rawQuery("SELECT name, type, \"notnull\", dflt_value, pk FROM pragma_table_info(?)", args)) {
            while (c.moveToNext()) {
                columns.put(c.getString(0), new Column(c.getInt(4), 2, c.getString(0), c.getString(1), c.getString(3), c.getInt(2) != 0));
            }
        }
        // Foreign-key rows share an id; seq orders their column pairs.
        TreeMap<Integer, Object[]> keys = new TreeMap<>();
        try (Cursor c = database.rawQuery("SELECT id, \"table\", \"from\", \"to\", on_update, on_delete FROM pragma_foreign_key_list(?) ORDER BY id, seq", args)) {
            while (c.moveToNext()) {
                Object[] key = keys.computeIfAbsent(c.getInt(0), id -> new Object[]{c.getString(1), c.getString(5), c.getString(4), new ArrayList<String>(), new ArrayList<String>()});
                ((List<String>) key[3]).add(c.getString(2));
                ((List<String>) key[4]).add(c.getString(3));
            }
        }
        Set<ForeignKey> foreignKeys = new HashSet<>();
        for (Object[] key : keys.values()) {
            foreignKeys.add(new ForeignKey((String) key[0], (String) key[1], (String) key[2], (List) key[3], (List) key[4]));
        }
        // Only indices made by CREATE INDEX (origin 'c') count, as the expected sets hold only those.
        Set<Index> indices = new HashSet<>();
        // Indices are always read into a set here, whereas Room's read gives null indices when an
        // index's details cannot be read, and equals then skips comparing them.
        try (Cursor c = database.rawQuery("SELECT name, \"unique\" FROM pragma_index_list(?) WHERE origin = 'c'", args)) {
            while (c.moveToNext()) {
                List<String> indexColumns = new ArrayList<>();
                try (Cursor info = database.rawQuery("SELECT name FROM pragma_index_info(?) ORDER BY seqno", new String[]{c.getString(0)})) {
                    while (info.moveToNext()) {
                        indexColumns.add(info.getString(0));
                    }
                }
                indices.add(new Index(c.getString(0), indexColumns, c.getInt(1) != 0));
            }
        }
        return new TableInfo(tableName, columns, foreignKeys, indices);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TableInfo)) return false;
        TableInfo info = (TableInfo) other;
        return name.equals(info.name) && columns.equals(info.columns) && foreignKeys.equals(info.foreignKeys)
                && (indices == null || info.indices == null || indices.equals(info.indices));
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}";
    }
}
