/*
 * Row of history_info holding only a phrase's chinese text, which CollectionDao uses for duplicate
 * checks.
 */
package cn.zalvovo.pockettranslator.model;

import java.io.Serializable;

import org.quatetix.library.database.DbClassInfo;
import org.quatetix.library.database.DbField;

@DbClassInfo(tableName = "history_info")
public class HistoryEntry implements Serializable {

    @DbField(columnName = "chinese")
    public String chinese;

}
