package org.quatetix.library.database.entity;

import java.util.ArrayList;
import java.util.List;

import org.quatetix.library.database.SqliteHelper;

/**
 * Runs a {@link TableEntity} against the database of {@link SqliteHelper}; each field is read as
 * what its name says (selection, selectionArgs, orderBy, limit...).
 */
public class Database {

    private static final Database instance = new Database();

    public static Database getInstance() {
        return instance;
    }

    public Object queryFirst(TableEntity entity, Class<?> entityType) {
        // All query parts come straight from the entity fields.
        return SqliteHelper.getInstance().queryEntity(entityType, entity.distinct,
                entity.getTableName(), entity.columns, entity.selection, entity.selectionArgs,
                entity.groupBy, entity.having, entity.orderBy, entity.limit);
    }

    public List<Object> queryList(TableEntity entity, Class<?> entityType) {
        // The result is copied into a new ArrayList, which callers may change.
        return new ArrayList<Object>(SqliteHelper.getInstance().queryEntityList(entityType,
                entity.distinct, entity.getTableName(), entity.columns, entity.selection,
                entity.selectionArgs, entity.groupBy, entity.having, entity.orderBy, entity.limit));
    }

    /**
     * @return the new row id, -1 on failure
     */
    public long insert(TableEntity entity) {
        return SqliteHelper.getInstance().insert2(entity.getTableName(), entity.getContentValues());
    }

    /**
     * @return the number of rows inserted, -1 when one fails
     */
    public long insertAll(List<TableEntity> entities) {
        // Stops at the first failure. Rows inserted before it are not removed.
        for (TableEntity entity : entities) {
            if (insert(entity) == -1) {
                return -1;
            }
        }
        // An empty list gives 0.
        return entities.size();
    }

    /**
     * @return the number of rows deleted
     */
    public long delete(TableEntity entity) {
        return SqliteHelper.getInstance().delete2(entity.getTableName(), entity.selection,
                entity.selectionArgs);
    }
}
