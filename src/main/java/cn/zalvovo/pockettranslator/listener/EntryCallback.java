package cn.zalvovo.pockettranslator.listener;

import cn.zalvovo.pockettranslator.model.LibraryEntry;

/**
 * Receives a library row's full-screen and share actions.
 */
public interface EntryCallback {
    public void onShowFullScreen(LibraryEntry entry);

    public void onShare(LibraryEntry entry);
}
