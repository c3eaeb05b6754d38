// Stand-in for LitePal (org.litepal): keeps LitePalSupport models in SQLite, one table per model class made from its fields.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {

    private static final List<Class<?>> COLUMN_TYPES = Arrays.asList(String.class, boolean.class, int.class, long.class);

    private static Context context;
    private static String dbName;
    private static SQLiteDatabase database;
    private static final Set<Class<?>> createdTables = new HashSet<>();

    public static synchronized void initialize(Context appContext) {
        context = appContext.getApplicationContext();
        close();
    }

    /**
     * Later calls read and write the given database, "<name>.db" in the app's databases folder.
     */
    public static synchronized void use(LitePalDB litePalDB) {
        dbName = litePalDB.dbName;
        close();
    }

    public static synchronized <T> T findLast(Class<T> modelClass) {
        List<T> list = query(modelClass, null, "id desc", "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public static synchronized <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, "id", null);
    }

    public static synchronized int count(Class<?> modelClass) {
        return (int) DatabaseUtils.queryNumEntries(db(), table(modelClass));
    }

    /**
     * This stub takes no conditions, unlike LitePal's deleteAll, which also accepts a where clause
     * and its values.
     */
    public static synchronized int deleteAll(Class<?> modelClass) {
        return db().delete(table(modelClass), null, null);
    }

    /**
     * Saves every model in one transaction: if one is refused, none is saved and false is returned.
     */
    public static synchronized <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            Field idField = LitePalSupport.class.getDeclaredField("baseObjId");
            idField.setAccessible(true);
            for (T model : collection) {
                String table = table(model.getClass());
                long id = idField.getLong(model);
                if (id > 0) {
                    db.update(table, values(model, false), "id = ?", new String[]{String.valueOf(id)});
                } else {
                    idField.setLong(model, db.insertOrThrow(table, "id", values(model, true)));
                }
            }
            db.setTransactionSuccessful();
            return true;
        } catch (SQLException e) {
            return false;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The first condition is the where clause, the others the values of its "?" in order.
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    static synchronized <T> List<T> query(Class<T> modelClass, String[] conditions, String orderBy, String limit) {
        String selection = conditions == null ? null : conditions[0];
        String[] args = conditions == null ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
        List<T> list = new ArrayList<>();
        try (Cursor cursor = db().query(table(modelClass), null, selection, args, null, null, orderBy, limit)) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            Field idField = LitePalSupport.class.getDeclaredField("baseObjId");
            idField.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                idField.setLong(model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                for (Field field : columns(modelClass)) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(model, read(cursor, index, field.getType()));
                    }
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    private static SQLiteDatabase db() {
        if (database == null) {
            database = context.openOrCreateDatabase(dbName + ".db", Context.MODE_PRIVATE, null);
        }
        return database;
    }

    private static void close() {
        if (database != null) {
            database.close();
            database = null;
        }
        createdTables.clear();
    }

    /**
     * The model's table, created on first use with an integer "id" key and a column per field.
     */
    private static String table(Class<?> modelClass) {
        String table = modelClass.getSimpleName();
        if (!createdTables.contains(modelClass)) {
            // A table that already exists is kept as it is, so a field added later gets no column
            // here; LitePal itself alters its tables when the version in its configuration goes
            // up.
            StringBuilder sql = new StringBuilder("create table if not exists " + table + " (id integer primary key autoincrement");
            for (Field field : columns(modelClass)) {
                sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " text" : " integer");
                Column column = field.getAnnotation(Column.class);
                if (column != null && column.unique()) {
                    sql.append(" unique");
                }
                if (column != null && !column.defaultValue().isEmpty()) {
                    sql.append(" default ").append(DatabaseUtils.sqlEscapeString(column.defaultValue()));
                }
            }
            db().execSQL(sql.append(')').toString());
            createdTables.add(modelClass);
        }
        return table;
    }

    /**
     * The fields stored as columns: non-static, non-transient String, boolean, int and long fields, up to LitePalSupport.
     */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Fields of other types, such as double, float or Date, get no column in this
                // stub, while LitePal stores them as well.
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && COLUMN_TYPES.contains(field.getType())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /**
     * On insert a null field is left out, so its column default applies; on update it is stored as null.
     */
    private static ContentValues values(Object model, boolean insert) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : columns(model.getClass())) {
            Object value = field.get(model);
            String name = field.getName();
            if (value == null) {
                if (!insert) {
                    values.putNull(name);
                }
            } else if (value instanceof String) {
                values.put(name, (String) value);
            } else if (value instanceof Boolean) {
                values.put(name, (Boolean) value ? 1 : 0);
            } else {
                values.put(name, ((Number) value).longValue());
            }
        }
        return values;
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        } else if (type == boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == int.class) {
            return cursor.getInt(index);
        }
        return cursor.getLong(index);
    }
}
