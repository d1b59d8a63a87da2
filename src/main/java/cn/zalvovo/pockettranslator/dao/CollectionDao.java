/*
 * Singleton data access, through the shared Database helper, for two tables: saved collection
 * entries and search history. Entries are matched by their chinese text, which acts as the key for
 * duplicate checks, deletion and lookup. The list and search methods copy query results into typed
 * lists and return an empty list when the query returns null.
 */
package cn.zalvovo.pockettranslator.dao;

import cn.zalvovo.pockettranslator.model.CollectionEntry;
import cn.zalvovo.pockettranslator.model.HistoryEntry;

import org.quatetix.library.database.entity.Database;
import org.quatetix.library.database.entity.TableEntity;

import java.util.ArrayList;
import java.util.List;

public class CollectionDao {

    private static CollectionDao instance = new CollectionDao();

    public static CollectionDao getInstance(){
        return instance;
    }

    /**
     * True when any history row has exactly the same chinese text.
     */
    private boolean existsInHistory(HistoryEntry entry) {
        TableEntity entity = new TableEntity(HistoryEntry.class);
        entity.selection = "chinese = ?";
        entity.selectionArgs = new String[]{entry.chinese};
        return Database.getInstance().queryFirst(entity, HistoryEntry.class) != null;
    }

    /**
     * Deletes every history row; returns true only when delete reports a positive count, so an
     * already empty table gives false.
     */
    public boolean clearHistory(){

        TableEntity tableEntity = new TableEntity(HistoryEntry.class);

        long count = Database.getInstance().delete(tableEntity);

        return count>0;
    }

    /**
     * Skips the insert when the same chinese text is already recorded, so history holds each
     * phrase at most once. Returns true only when a new row was inserted, since insert signals
     * failure with -1.
     */
    public boolean addHistory(HistoryEntry entry) {
        if (!existsInHistory(entry)) {
            TableEntity tableEntity = new TableEntity(entry);
            long rowId = Database.getInstance().insert(tableEntity);
            if (rowId != -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike addHistory, this method does no duplicate check; containsCollection can be called
     * first.
     */
    public boolean addCollection(CollectionEntry entry) {

        TableEntity tableEntity = new TableEntity(entry);
        long rowId = Database.getInstance().insert(tableEntity);
        if (rowId != -1) {
            return true;

        }
        return false;
    }

    /**
     * Removes all collection rows with the entry's chinese text, so duplicates are removed
     * together. Only -1 is treated as failure, so a count of 0 still returns true.
     */
    public boolean deleteCollection(CollectionEntry entry) {

        TableEntity entity = new TableEntity(CollectionEntry.class);

        entity.selection = "chinese = ?";
        entity.selectionArgs = new String[]{entry.chinese};

        long count = Database.getInstance().delete(entity);

        if (count == -1) {
            return false;
        }
        return true;
    }

    /**
     * Never returns null: a null query result gives an empty list.
     */
    public List<CollectionEntry> listCollections() {
        TableEntity entity = new TableEntity(CollectionEntry.class);
        List<CollectionEntry> list = new ArrayList<>();
        List<Object> allEntries = Database.getInstance().queryList(entity, CollectionEntry.class);
        if (allEntries != null) {
            for (Object object : allEntries) {
                CollectionEntry entry = (CollectionEntry) object;
                list.add(entry);
            }
            return list;
        }
        return list;
    }

    /**
     * Substring match on chinese: word "ab" becomes the pattern %ab% and matches "xaby". A % or _
     * inside word also acts as a wildcard.
     */
    public List<CollectionEntry> searchCollections(String word){
        TableEntity entity = new TableEntity(CollectionEntry.class);
        entity.selection = "chinese LIKE ? ";
        entity.selectionArgs = new String[]{"%"+word+"%"};
        List<CollectionEntry> list = new ArrayList<>();
        List<Object> allEntries = Database.getInstance().queryList(entity, CollectionEntry.class);
        if (allEntries != null) {
            for (Object object : allEntries) {
                CollectionEntry entry = (CollectionEntry) object;
                list.add(entry);
            }
            return list;
        }
        return list;
    }

    public boolean containsCollection(CollectionEntry entry) {
        TableEntity entity = new TableEntity(CollectionEntry.class);
        entity.selection = "chinese = ?";
        entity.selectionArgs = new String[]{entry.chinese};
        return Database.getInstance().queryFirst(entity, CollectionEntry.class) != null;
    }

    /**
     * Returns at most ten history rows, ordered by id descending.
     */
    public List<HistoryEntry> listRecentHistory() {
        TableEntity entity = new TableEntity(HistoryEntry.class);
        entity.distinct = true;
        entity.orderBy = "id desc";
        entity.limit = "10";
        List<HistoryEntry> list = new ArrayList<>();
        List<Object> allEntries = Database.getInstance().queryList(entity, HistoryEntry.class);
        if (allEntries != null) {
            for (Object object : allEntries) {
                HistoryEntry entry = (HistoryEntry) object;
                list.add(entry);
            }
            return list;
        }
        return list;
    }

}
