package cn.zalvovo.pockettranslator.listener;

import cn.zalvovo.pockettranslator.model.CollectionEntry;

/**
 * Receives a collection row's full-screen, share and remove actions.
 */
public interface CollectionCallback {

    public void onShowFullScreen(CollectionEntry entry);

    public void onShare(CollectionEntry entry);

    public void onRemove(CollectionEntry entry);

}
