package cn.zalvovo.pockettranslator.listener;

import cn.zalvovo.pockettranslator.model.CollectionEntry;

/**
 * Receives notice when a collection entry is saved, deleted or has its checked flag changed.
 */
public interface CollectionCallback {

    public void onCollectionSaved(CollectionEntry entry);

    public void onCollectionDeleted(CollectionEntry entry);

    public void onCollectionChecked(CollectionEntry entry);

}
