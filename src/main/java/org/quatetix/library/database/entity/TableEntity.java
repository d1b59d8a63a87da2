/*
 * Holds a table's query settings together with either an entity object or an entity class, and
 * derives from them the table name and ContentValues used for SqliteHelper writes. getTableName
 * reads the DbClassInfo annotation from the class, the entity's class or this object's own class,
 * and caches the result in the public tableName field. getContentValues turns the entity's
 * DbField-annotated fields into strings, leaving out excluded columns.
 */
package org.quatetix.library.database.entity;

import android.content.ContentValues;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.quatetix.library.database.DbClassInfo;
import org.quatetix.library.database.DbField;
import org.quatetix.library.database.SqliteHelper;

/**
 * Util class.
 */
public class TableEntity {

    /**
     * A value set here before the first getTableName call is returned as is, and no annotation is
     * read.
     */
    public String tableName;
    private Class<?> entityClass;
    private Object entity;

    public boolean distinct;

    public String groupBy;

    public String limit;

    public String orderBy;

    public String having;

    public String selection;

    public String[] selectionArgs;

    public String[] columns;

    public String[] excludedColumns;

    public String[] havingArgs;

    public String offset;

    /**
     * Each constructor sets only one of entity and entityClass; getContentValues needs the entity
     * one.
     */
    public TableEntity(final Object contentValueEntity) {
        if (contentValueEntity == null) {
            throw new IllegalArgumentException(
                    "Param: contentValueEntity could not be none");
        }
        this.entity = contentValueEntity;
    }

    public TableEntity(final Class<?> tableNameClass) {
        if (tableNameClass == null) {
            throw new IllegalArgumentException(
                    "Param: tableNameClass could not be none");
        }

        this.entityClass = tableNameClass;
    }

    public static ContentValues buildContentValues(final Object entity,
                                                   final String[] excludeColumns) {
        ContentValues cv = new ContentValues();
        try {
            // Only fields declared on the entity's own class are read; inherited fields are not,
            // unlike SqliteHelper's entity building.
            Field[] fields = entity.getClass().getDeclaredFields();
            fields:
            for (Field field : fields) {
                if (!Modifier.isPublic(field.getModifiers())) {
                    field.setAccessible(true);
                }
                DbField dbField = field.getAnnotation(DbField.class);
                if (dbField == null) {
                    continue;
                }

                if (SqliteHelper.isSupportedType(field.getType())) {
                    Object value = field.get(entity);
                    // Null values and every Boolean field are left out, so booleans are never
                    // written through this path.
                    if (value == null || value instanceof Boolean) {
                        continue;
                    }

                    // The exclusion test is an exact, case-sensitive match on the annotated column
                    // name: excluding "ID" does not skip column "id".
                    if (excludeColumns != null) {
                        for (String colName : excludeColumns) {
                            if (dbField.columnName().equals(colName)) {
                                continue fields;
                            }
                        }
                    }

                    // Each value is stored as its toString() text; an int 5 becomes "5".
                    cv.put(dbField.columnName(), field.get(entity).toString());
                }
            }
        } catch (Exception e) {
            // On a reflection failure the values collected so far are returned.
            e.printStackTrace();
            return cv;
        }

        return cv;
    }

    /**
     * Get table name.
     * Table name define In Entity, the Entity class name should be like this,
     * you need to add the DbClassInfo annotation,
     * like that: <code>@DbClassInfo(tableName = "TableName")</code>, the annotation name
     * can not be null. So when you try to get Table name, will auto find its
     * annotation.
     *
     * @return Table name
     */
    public String getTableName() {
        if (tableName == null) {
            Class<?> annotationClass = null;
            if (entityClass != null) {
                annotationClass = entityClass;
            } else if (entity != null) {
                annotationClass = entity.getClass();
            } else {
                // Falling back to getClass() lets a subclass of TableEntity carry its own
                // DbClassInfo.
                annotationClass = getClass();
            }

            DbClassInfo classAnnotation = annotationClass
                    .getAnnotation(DbClassInfo.class);

            if (classAnnotation == null) {
                throw new IllegalArgumentException(
                        "Class："
                                + annotationClass.getSimpleName()
                                + " not found TABLENAME，"
                                + " please set [DbClassInfo] annotation 。");
            }

            tableName = classAnnotation.tableName();
        }

        return tableName;
    }

    public ContentValues getContentValues() {
        // With the class constructor entity is null, so getClass fails inside the try and an empty
        // ContentValues comes back.
        return TableEntity.buildContentValues(entity, excludedColumns);
    }
}
