/*
 * Reacts to every edit of a search box for one of two screens, picked by the constructor used: it
 * either toggles the search screen's clear button or re-runs the favourites search and refreshes
 * the list.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.zalvovo.pockettranslator.dao.CollectionDao;

/**
 * Watches a search box. In SearchFragment it shows the clear button only while there is text; in
 * CollectFragment it filters the favourites by the text.
 */
class SearchTextWatcher implements TextWatcher {
    /**
     * Exactly one of these two is non-null, and afterTextChanged branches on searchFragment alone.
     */
    private final SearchFragment searchFragment;
    private final CollectFragment collectFragment;

    SearchTextWatcher(SearchFragment fragment) {
        searchFragment = fragment;
        collectFragment = null;
    }

    SearchTextWatcher(CollectFragment fragment) {
        searchFragment = null;
        collectFragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (searchFragment != null) {
            searchFragment.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        } else {
            // The query is trimmed, so "  tea " searches for "tea".
            collectFragment.entries = CollectionDao.getInstance().searchCollections(s.toString().trim());
            collectFragment.collectAdapter.setEntries(collectFragment.entries);
            // Collapses any expanded row, since the old position may now point at a different
            // entry.
            collectFragment.expandedPosition = -1;
        }
    }
}
