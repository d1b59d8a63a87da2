package org.quatetix.library.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.quatetix.library.util.FileUtils;

/**
 * Sqlite database helper.
 * <p/>
 * Automatic column-type-field entity initialization.<br>
 * <strong>Usage:</strong>
 * <ul>
 * <li>1.<code>SqliteHelper.setup( context, databasePath, useExternalStorage,
 * rawResourceId, dbVsersion)</code>, call
 * this method when application startup.</li>
 * <li>2.<code>SqliteHelper.getInstance()</code>, use the
 * <code>SqliteHelper</code> instane call <code>SQLiteOpenHelper</code> methods
 * and database operation methods.</li>
 * <li>3.Database upgrade, increase the <code>dbVersion</code> value in
 * <code>SqliteHelper.setup()</code> method to implementation upgrade.</li>
 * </ul>
 * <p/>
 * <strong>Extends methods by <code>SQLiteOpenHelper</code>:</strong>
 * <ul>
 * <li><code>delete2(String table, String whereClause, String[] whereArgs)</code></li>
 * <li><code>insert2(String table, ContentValues values)</code></li>
 * <li>
 * <code>cursorToEntity(Cursor cursor, Class<T> entityClass)</code></li>
 * <li>
 * <code>queryEntity(Class<T> entityClass, boolean distinct, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit)</code></li>
 * <li>
 * <code>readSqlStatements(InputStream inputStream)</code></li>
 * <li>
 * <code>cursorToEntityList(Cursor cursor, Class<T> entityClass)</code></li>
 * <li>
 * <code>queryEntityList(Class<T> entityClass, boolean distinct, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit)</code></li>
 * <li>
 * <code>onCreate(SQLiteDatabase db)</code></li>
 * <li>
 * <code>onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)</code></li>
 * <li>
 * <code>isDebug()</code></li>
 * </ul>
 */
public class SqliteHelper extends SQLiteOpenHelper {

    private static final String TAG = "SqliteHelper";

    private String[] sqlStatements;

    private static boolean debugEnabled = false;

    private static boolean useExternalStorage = false;

    /**
     * Raw resource id of the <code>sql file</code> under the <code>res/raw</code> directory.
     */
    private static int rawResourceId;

    /**
     * Database version control, initialized value is 1, we should increase this value when
     * the database needs to upgrade.
     */
    private static int dbVersion = 1;

    private static String databasePath;

    private static SqliteHelper instance;

    /**
     * Maps each primitive type to its wrapper; String maps to itself so it counts as supported and
     * keeps its String(String) constructor.
     */
    private static Map<Class<?>, Class<?>> wrapperTypes = new HashMap<Class<?>, Class<?>>();

    static {
        wrapperTypes.put(int.class, Integer.class);
        wrapperTypes.put(long.class, Long.class);
        wrapperTypes.put(float.class, Float.class);
        wrapperTypes.put(double.class, Double.class);
        wrapperTypes.put(boolean.class, Boolean.class);
        wrapperTypes.put(byte.class, Byte.class);
        wrapperTypes.put(short.class, Short.class);
        wrapperTypes.put(String.class, String.class);
    }

    /**
     * Reads the SQL statements and opens the database, deleting the database
     * file and retrying once if it cannot be opened.
     *
     * @param context application context
     */
    protected SqliteHelper(final Context context) {
        // Statics must be set by setup() before this runs, since super() reads databasePath and
        // dbVersion at construction.
        super(context, databasePath, null, dbVersion);
        // Statements are read before the first open so onCreate, triggered by getReadableDatabase
        // below, has them to execute.
        this.sqlStatements = this.readSqlStatements(context.getResources()
                .openRawResource(rawResourceId));

        try {
            this.getReadableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
            // A file that cannot be opened is deleted and opened once more; a second failure
            // propagates to the caller of setup(). A bare name lives in the app's databases folder.
            FileUtils.deleteFile(context.getDatabasePath(databasePath).getPath());
            this.getReadableDatabase();
        }
    }

    /**
     * Initialize <code>Sqlite Helper</code> object on system startup.
     *
     * @param context           Application Context
     * @param dbPath            Database file path
     * @param useExternal       Use external storage to store the database file
     * @param databaseSqlRawRes The SQL files under the <code>res/raw</code>
     * @param databaseVersion   Database Version
     */
    public static synchronized void setup(final Context context, String dbPath,
                                          boolean useExternal, int databaseSqlRawRes, int databaseVersion) {
        // Only the first call takes effect; later calls with other arguments are ignored while an
        // instance exists.
        if (instance == null) {
            if (TextUtils.isEmpty(dbPath)) {
                dbPath = "database.db3";
            }
            useExternalStorage = useExternal;
            rawResourceId = databaseSqlRawRes;
            // Zero is mapped to 1 because SQLiteOpenHelper rejects versions below 1.
            dbVersion = databaseVersion == 0 ? 1 : databaseVersion;

            // External storage is requested but silently dropped when the media is not mounted, so
            // the file then goes to the plain path.
            if (!Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                useExternalStorage = false;
            }

            if (useExternalStorage) {
                // With dbPath "app.db3", the file lands at <external root>/Android/app.db3.
                databasePath = Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + "/Android/" + dbPath;
            } else {
                databasePath = dbPath;
            }

            instance = new SqliteHelper(context);
        }
    }

    /**
     * Fill the entity field with the cursor value.<br>
     *
     * @param entity Entity Class Object(The class annotation has <code>DbClassInfo</code>)
     * @param field  Field Object
     * @param cursor Cursor
     * @throws Exception
     * @throws IllegalAccessException
     */
    private void fillField(final Object entity, final Field field,
                           final Cursor cursor) throws Exception, IllegalAccessException {
        Class<?> fieldClass = field.getType();
        DbField dbField = field.getAnnotation(DbField.class);
        if (dbField == null) {
            return;
        }
        // Column lookup uses the lower-cased, trimmed name, so the annotation value is matched
        // case-normalised against the cursor's column names.
        String columName = dbField.columnName().toLowerCase().trim();
        String[] altNames = dbField.alternateNames();
        String defaultValue = dbField.defaultValue();
        int colLength = dbField.length();
        if (isSupportedType(fieldClass)) {
            fieldClass = SqliteHelper.toWrapperType(fieldClass);
            int columnIndex = cursor.getColumnIndex(columName);

            // Alternate names are tried in declaration order and the first one present in the
            // cursor wins.
            if (columnIndex == -1 && altNames != null && altNames.length > 0) {
                for (String altName : altNames) {
                    columnIndex = cursor.getColumnIndex(altName.toLowerCase()
                            .trim());
                    if (columnIndex != -1) {
                        // get the alt name value anway..
                        columName = altName;
                        break;
                    }
                }
            }

            if (columnIndex != -1) {
                // Every supported column is read as text and then converted through the wrapper's
                // String constructor, e.g. "42" becomes Integer 42.
                String cursorValue = cursor.getString(columnIndex);

                // An empty defaultValue counts as no default, so a NULL column leaves the field at
                // its initial value.
                if (cursorValue == null && !TextUtils.isEmpty(defaultValue)) {
                    cursorValue = defaultValue;
                }

                if (cursorValue != null) {
                    // Truncation applies before conversion, so a numeric column longer than length
                    // is parsed from its cut prefix.
                    if (colLength > 0 && cursorValue.length() > colLength) {
                        cursorValue = cursorValue.substring(0, colLength);
                    }

                    // SQLite has no boolean type, so a Boolean field reads the integer 1 as true.
                    if (fieldClass == Boolean.class && cursorValue.equals("1")) {
                        cursorValue = "true";
                    }

                    // 字段赋值
                    Object attrValue = null;

                    try {
                        // Wrapper types are used because set() on a primitive field needs a boxed
                        // value and primitives have no constructors.
                        Constructor<?> constructor = fieldClass
                                .getConstructor(new Class<?>[]{String.class});
                        attrValue = constructor.newInstance(cursorValue);

                        if (SqliteHelper.isDebug()) {
                            Log.d(TAG, "columName=" + columName + " ;field="
                                    + field.getName() + "[" + field.getType()
                                    + "]" + " ;value=" + cursorValue
                                    + " ;attrValue=" + attrValue);
                        }

                        // 注意：如果值为空，则无法更新字段值
                        field.set(entity, attrValue);

                    } catch (Exception e) {
                        Log.e(TAG, "catch value fail: columName=" + columName
                                + " ;field=" + field.getName() + "["
                                + field.getType() + "]" + " ;value="
                                + cursorValue);
                        // The failure is rethrown wrapped; buildEntity catches it per field, so
                        // one bad column does not abort the other fields.
                        throw new Exception(e);
                    }
                }
            }
        } else {
            // 检测是否是注解类
            DbClassInfo annoClass = fieldClass
                    .getAnnotation(DbClassInfo.class);
            // A nested field whose type carries DbClassInfo is built from the same cursor row, so
            // its columns must be in the same result set.
            if (annoClass != null) {
                final Object fieldEntity = buildEntity(cursor, fieldClass);
                field.set(entity, fieldEntity);
            }
        }
    }

    /**
     * Recursive to add the superclass field object.
     *
     * @param fieldList resulting field list
     * @param clazz     Class
     */
    private static void addSuperclassFields(final List<Field> fieldList,
                                            final Class<?> clazz) {
        Class<?> superClass = clazz.getSuperclass();
        if (superClass != null) {
            Field[] superFields = superClass.getDeclaredFields();
            // An ancestor declaring no fields adds none, and the classes above it are still walked.
            if (superFields.length > 0) {
                Collections.addAll(fieldList, superFields);
            }
            SqliteHelper.addSuperclassFields(fieldList, superClass);
        }
    }

    /**
     * Get all the fields of the entity class(include all the superclasse fields).
     *
     * @param type Entity Class
     * @return A List of field object
     */
    private static List<Field> getAllFields(final Class<?> type) {
        final List<Field> fields = new ArrayList<Field>();
        // Subclass fields come first; a superclass field mapping the same column is filled
        // afterwards and overwrites nothing shared, as each field is set separately.
        Collections.addAll(fields, type.getDeclaredFields());
        SqliteHelper.addSuperclassFields(fields, type);
        return fields;
    }

    /**
     * Whether the type of class supported.
     *
     * @param type Class Object
     * @return true if support
     */
    public static boolean isSupportedType(final Class<?> type) {
        // Both primitive and wrapper forms are accepted, so int and Integer fields are each
        // mapped.
        return wrapperTypes.containsKey(type)
                || wrapperTypes.containsValue(type);
    }

    /**
     * Convert the basic type of Class to WrapperType of class.
     * <p/>
     * NOTE:<br>
     * When <code>int</code>, <code>float</code> and other basic data types of a
     * <code>Field</code> call the <code>Field.get(Object)</code> method,
     * automatically return a <strong>Object type</strong>, you do not need to
     * call type conversion. For example, if the<code>int</code> data
     * type,return type is <code>Integer</code>, If the <code>float</code> data
     * type, the return type is <code>Float</code>.
     * <p/>
     * So, we need use WrapperType to <strong>Set</strong> Field value.
     * Otherwise, will <strong>java.lang.IllegalArgumentException </strong> exception.
     *
     * @param type Class
     * @return Basic data Wrapper type
     */
    public static Class<?> toWrapperType(final Class<?> type) {
        final Class<?> t = wrapperTypes.get(type);
        return t != null ? t : type;
    }

    /**
     * Get the Database instance.
     *
     * @return instance
     */
    public static synchronized SqliteHelper getInstance() {
        if (instance == null) {
            throw new IllegalAccessError(
                    "SqliteHelper instance is NULL, please call SqliteHelper.setup() method first..");
        }
        return instance;
    }

    /**
     * Building the entity object use the Cursor value.
     *
     * @param cursor     Cursor
     * @param entityType Entity Class
     * @return An Entity Object
     * @throws Exception
     */
    private <T> T buildEntity(final Cursor cursor, final Class<T> entityType)
            throws Exception {
        // The entity needs a no-argument constructor, which may be private since accessibility is
        // forced.
        Constructor<T> c = entityType.getDeclaredConstructor();
        c.setAccessible(true);
        T entity = c.newInstance();
        List<Field> allFields = SqliteHelper.getAllFields(entityType);
        for (Field field : allFields) {
            if (!Modifier.isPublic(field.getModifiers())) {
                field.setAccessible(true);
            }
            try {
                fillField(entity, field, cursor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return entity;
    }

    /**
     * Delete value from the database.
     *
     * @param table       Table Name
     * @param whereClause Where clause, marks the arguments as '?'
     * @param whereArgs   Where args, replace marks the (?)
     * @return The number of rows affected
     */
    public int delete2(final String table, final String whereClause,
                       final String[] whereArgs) {
        SQLiteDatabase db = getWritableDatabase();
        return db.delete(table, whereClause, whereArgs);
    }

    /**
     * Insert value to the database.
     *
     * @param table   Table Name
     * @param values  Content Values
     * @return The rows ID
     */
    public long insert2(final String table, final ContentValues values) {
        SQLiteDatabase db = getWritableDatabase();
        return db.insert(table, null, values);
    }

    /**
     * Parses the cursor data and returns an entity.
     *
     * @param cursor     Cursor Object
     * @param entityType Entity Class Type(entity class must has DbClassInfo annotation)
     * @return The entity that built by the cursor data
     */
    public <T> T cursorToEntity(final Cursor cursor, final Class<T> entityType) {
        T entity = null;

        if (cursor != null) {
            try {
                // Only the first row is used; the cursor is closed whatever happens, and null is
                // returned when there is no row or building fails.
                if (cursor.moveToNext()) {
                    entity = buildEntity(cursor, entityType);
                }

            } catch (Exception e) {
                if (debugEnabled) {
                    Log.w(TAG, "cursorToEntity error:" + e.getMessage());
                }
            } finally {
                // ensure to close the cursor
                cursor.close();
            }
        }

        return entity;
    }

    /**
     * Parse the data from the database and returns an entity.<br>
     * <p/>
     * About the param: <br/>
     * <strong>distinct</strong>: Whether to filter repeat result, if set to <code>true</code>
     * returns while filter repeat result.<br>
     * <p/>
     * <b>Example use:</b>
     * <pre class="prettyprint">
     *     <code>
     *  queryEntity(TUser.class, true, &quot;t_user AS u&quot;,
     * 			new String[] { &quot;count(u.userId) as userNum&quot; }, null, null,
     * 			&quot;u.userId&quot;, null, null, null);
     *                     </code>
     * </pre>
     *
     * @param groupBy       Group By
     * @param limit
     * @param selectionArgs SQL Select Arguments
     * @param orderBy       Order By
     * @param having
     * @param columns
     * @param distinct      Whether filter the repeat result
     * @param table         Table Name
     * @param selection     SQL Selection
     * @return The entity that built by the cursor data
     */
    public <T> T queryEntity(final Class<T> entityType, final boolean distinct,
                             final String table, final String[] columns, final String selection,
                             final String[] selectionArgs, final String groupBy,
                             final String having, final String orderBy, final String limit) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(distinct, table, columns, selection,
                selectionArgs, groupBy, having, orderBy, limit);
        return cursorToEntity(cursor, entityType);
    }

    /**
     * Parses sql statements from inputStream.
     *
     * @param inputStream InputStream
     * @return String array
     */
    public String[] readSqlStatements(final InputStream inputStream) {
        StringBuffer sql = new StringBuffer();
        if (inputStream != null) {
            BufferedReader bufreader = new BufferedReader(
                    new InputStreamReader(inputStream));
            try {
                for (String line = bufreader.readLine(); line != null; line = bufreader.readLine()) {
                    // Comment lines, whose first non-space character is "-", "/" or "*", are
                    // dropped; all others are kept, so a closing ");" line ends its statement.
                    if (line.trim().length() <= 0
                            || !line.trim().substring(0, 1).matches("[-/*]")) {
                        // Lines are joined without a separator, so a statement split across lines
                        // must keep a space at line ends or beginnings.
                        sql.append(line);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    inputStream.close();
                    bufreader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Statements are split on every ";", including any inside string literals; the trailing
        // piece after the last ";" may be empty.
        return sql.toString().split(";");
    }

    /**
     * Parse the data from the <code>Cursor</code> and returns entity list.
     *
     * @param cursor     Cursor Object
     * @param entityType Entity Type
     * @return Entity List
     */
    public <T> List<T> cursorToEntityList(final Cursor cursor,
                                          final Class<T> entityType) {
        List<T> rs = new ArrayList<T>();
        if (cursor != null) {
            // A row that fails to build stops the loop; rows already built are returned and the
            // rest are skipped.
            while (cursor.moveToNext()) {
                T r = null;
                try {
                    r = buildEntity(cursor, entityType);
                } catch (Exception e) {
                    Log.w(TAG, "cursorToEntityList error:" + e.getMessage());
                    break;
                }

                if (r != null) {
                    rs.add(r);
                }
            }
            cursor.close();
        }

        return rs;
    }

    /**
     * Parse the data from the database and returns an entity list.<br>
     * About the param: <br/>
     * <strong>distinct</strong>: Whether to filter repeat result, if set to <code>true</code>
     * returns while filter repeat result.<br>
     *
     * @param groupBy       Group By
     * @param limit
     * @param selectionArgs SQL Select Arguments
     * @param orderBy       Order By
     * @param having
     * @param columns
     * @param distinct      Whether filter the repeat result
     * @param table         Table Name
     * @param selection     SQL Selection
     * @return The entity that built by the cursor data
     */
    public <T> List<T> queryEntityList(final Class<T> entityType,
                                       final boolean distinct, final String table, final String[] columns,
                                       final String selection, final String[] selectionArgs,
                                       final String groupBy, final String having, final String orderBy,
                                       final String limit) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(distinct, table, columns, selection,
                selectionArgs, groupBy, having, orderBy, limit);
        return cursorToEntityList(cursor, entityType);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        // 执行Create SQL
        if (isDebug()) {
            Log.v(TAG, "SqlLiteHelper onCreate");
        }
        if (sqlStatements != null) {
            for (String sql : sqlStatements) {
                if (debugEnabled) {
                    Log.v(TAG, "execSQL:" + sql + "\n");
                }
                try {
                    // Each statement runs on its own; a failing one is logged and the others still
                    // execute.
                    db.execSQL(sql);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion,
                          final int newVersion) {
        // 执行upgrade SQL
        if (isDebug()) {
            Log.v(TAG, "SqlLiteHelper onUpgrade");
        }

        // Upgrade reruns the creation script, so its statements must tolerate existing tables or
        // replace them.
        this.onCreate(db);
    }

    /**
     * Whether is debug mode.
     *
     * @return true if debug mode
     */
    public static boolean isDebug() {
        return debugEnabled;
    }
}
