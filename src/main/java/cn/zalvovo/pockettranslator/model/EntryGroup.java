/*
 * Named group of library entries parsed from JSON; entries starts as an empty list before parsing.
 */
package cn.zalvovo.pockettranslator.model;

import org.quatetix.library.json.Property;

import java.util.ArrayList;
import java.util.List;

public class EntryGroup {

    @Property(name = "name")
    public String name;

    @Property(name = "entries")
    public List<LibraryEntry> entries = new ArrayList<>();

}
