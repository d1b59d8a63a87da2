package cn.zalvovo.pockettranslator.fragment.base;

import android.os.Bundle;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.fragment.AboutUsFragment;
import cn.zalvovo.pockettranslator.fragment.CollectFragment;
import cn.zalvovo.pockettranslator.fragment.FeedbackFragment;
import cn.zalvovo.pockettranslator.fragment.OnlineTranslateFragment;
import cn.zalvovo.pockettranslator.fragment.PocketEntryFragment;
import cn.zalvovo.pockettranslator.fragment.SearchFragment;

/**
 * 用于选择功能界面
 */
public class FragmentNavigator {

    public static void showCollect(StackedFragment fragment) {
        fragment.pushFragment(new CollectFragment(), null, R.id.main);
    }

    /**
     * 显示在线翻译
     */
    public static void showContent(StackedFragment fragment, String content) {
        Bundle params = new Bundle();
        params.putString("content", content);
        fragment.pushFragment(new OnlineTranslateFragment(), params, R.id.main);
    }

    /**
     * 显示口袋百科
     */
    public static void showEntry(StackedFragment fragment, String enName, String zhName)
    {
        Bundle params = new Bundle();
        // The keys "enname" and "zhname" must match what PocketEntryFragment.loadEntry reads.
        params.putString("enname",enName);
        params.putString("zhname",zhName);
        fragment.pushFragment(new PocketEntryFragment(), params, R.id.main);
    }

    /**
     * 显示查词界面
     */
    public static void showSearch(StackedFragment fragment)
    {
        fragment.pushFragment(new SearchFragment(),null,R.id.main);
    }

    public static void showAboutUs(StackedFragment fragment) {
        fragment.pushFragment(new AboutUsFragment(), null, R.id.main);
    }

    public static void showFeedback(StackedFragment fragment) {
        fragment.pushFragment(new FeedbackFragment(), null, R.id.main);
    }

}
