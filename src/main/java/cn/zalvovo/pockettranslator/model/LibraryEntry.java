/*
 * Phrase entry used both as a row of entry_library and as a JSON object, with matching column and
 * key names.
 */
package cn.zalvovo.pockettranslator.model;

import java.io.Serializable;

import org.quatetix.library.database.DbClassInfo;
import org.quatetix.library.database.DbField;
import org.quatetix.library.json.Property;

@DbClassInfo(tableName = "entry_library")
public class LibraryEntry implements Serializable{


    @DbField(columnName = "chinese")
    @Property(name = "chinese")
    public String chinese;

    @DbField(columnName = "foreign_lan")
    @Property(name = "foreign_lan")
    public String foreignLanguage;

    @DbField(columnName = "audio")
    @Property(name = "audio")
    public String audio;

    /**
     * Unlike the mapped fields, this field carries neither annotation; it starts false.
     */
    public boolean checked = false;

}
