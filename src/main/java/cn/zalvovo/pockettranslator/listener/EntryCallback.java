package cn.zalvovo.pockettranslator.listener;

import cn.zalvovo.pockettranslator.model.LibraryEntry;

/**
 * Receives notice when a library entry has been saved or deleted.
 */
public interface EntryCallback {
    public void onEntrySaved(LibraryEntry entry);

    public void onEntryDeleted(LibraryEntry entry);
}
