/*
 * Row of the collection_info table holding a phrase, its foreign-language text and an audio
 * reference.
 */
package cn.zalvovo.pockettranslator.model;

import java.io.Serializable;

import org.quatetix.library.database.DbClassInfo;
import org.quatetix.library.database.DbField;

@DbClassInfo(tableName = "collection_info")
public class CollectionEntry implements Serializable {

    @DbField(columnName = "chinese")
    public String chinese;

    @DbField(columnName = "foreign_lan")
    public String foreignLanguage;

    @DbField(columnName = "audio")
    public String audio;

    /**
     * Unlike the stored columns, this field has no DbField annotation; it starts unchecked.
     */
    public boolean checked = false;

}
