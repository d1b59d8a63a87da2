/*
 * Singleton access to the entry_library table: substring search on the chinese text, and bulk
 * insert of entries.
 */
package cn.zalvovo.pockettranslator.dao;

import cn.zalvovo.pockettranslator.model.LibraryEntry;

import org.quatetix.library.database.entity.Database;
import org.quatetix.library.database.entity.TableEntity;

import java.util.ArrayList;
import java.util.List;

public class EntryDao {

    private static EntryDao instance = new EntryDao();

    public static EntryDao getInstance(){
        return instance;
    }

    /**
     * Matches key anywhere in chinese, e.g. key "ni" becomes %ni%; returns an empty list rather
     * than null when the query yields nothing.
     */
    public List<LibraryEntry> searchEntries(String key){
        TableEntity tableEntity = new TableEntity(LibraryEntry.class);
        tableEntity.selection = "chinese LIKE ? ";
        tableEntity.selectionArgs = new String[]{"%"+key+"%"};
        List<LibraryEntry> list = new ArrayList<>();
        List<Object> allEntries = Database.getInstance().queryList(tableEntity, LibraryEntry.class);
        if (allEntries != null) {
            for (Object object : allEntries) {
                LibraryEntry entry = (LibraryEntry) object;
                list.add(entry);
            }
            return list;
        }
        return list;
    }

    /**
     * A null list inserts an empty batch; the result is true unless insertAll reports -1.
     */
    public boolean saveEntries(List<LibraryEntry> entries){

        List<TableEntity> tableEntities = new ArrayList<>();

        if(entries != null){
            for(LibraryEntry entry:entries){
                tableEntities.add(new TableEntity(entry));
            }
        }
        return Database.getInstance().insertAll(tableEntities)!=-1;
    }

}
