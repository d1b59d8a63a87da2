/*
 * Base fragment that navigates by adding fragments on top of itself on the activity's back stack,
 * and that can lay a LoadingPage over its own view. pushFragment first pops whatever this fragment
 * pushed earlier. It then stores the back stack name in the new fragment's arguments, adds the
 * fragment and runs the transaction at once. showLoading and hideLoading attach and detach one
 * LoadingPage that is reused; if showLoading runs before the view exists, onViewCreated attaches
 * the page later. onDestroyView notifies the target fragment and removes the overlay views from
 * their parents so they can be added to a new view.
 */
package cn.zalvovo.pockettranslator.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.io.Serializable;

/**
 * 界面基类
 */
public abstract class StackedFragment extends Fragment {
    /**
     * 表示是否处于加载状态
     */
    private boolean loading;

    /**
     * 加载界面
     */
    public LoadingPage loadingPage;
    /**
     * Container id for the loading page; -1 means the fragment's root view itself, as in
     * attachView.
     */
    private int loadingContainerId = -1;
    /**
     * Container id for contentView, with the same -1 meaning.
     */
    private int contentContainerId = -1;
    /**
     * Checked in onViewCreated to attach contentView into contentContainerId once a view exists.
     */
    private boolean contentPending;
    private View contentView;

    /**
     * Saved under "SerializableParams" in onSaveInstanceState and read back in onCreate, so it
     * survives the fragment being recreated.
     */
    private Serializable serializableParams;

    /**
     * Back stack name of the fragment this one pushed last; when it is empty, no earlier push
     * needs popping.
     */
    private String stackName;



    /**
     * 卸载LoadingPage
     */
    private void detachLoadingPage() {
        // A view that still has a parent cannot be added anywhere else, so removing it here lets
        // the same page be attached again later.
        if (loadingPage != null) {
            ViewGroup parent = (ViewGroup) loadingPage.getParent();
            if (parent != null) {
                parent.removeView(loadingPage);
            }
        }
    }

    /**
     * 添加一个子View到本身根布局上
     * @param view 要添加的View
     * @param containerId 容器ID，-1 表示根布局本身
     * @return 是否找到了容器
     */
    private boolean attachView(View view, int containerId) {
        // A LinearLayout container gets the view at index 0, so it comes first. Any other
        // container gets index -1, which appends the view as the last child, drawn above earlier
        // children in a FrameLayout. Returns false when there is no root view yet, the view is
        // null or no view has the id, for example before onCreateView has run.
        View root = getView();
        ViewGroup container = null;
        if (root != null && view != null) {
            int index = -1;
            if (containerId != -1) {
                container = (ViewGroup) root.findViewById(containerId);
                if (container instanceof LinearLayout) {
                    index = 0;
                }
            } else {
                container = (ViewGroup) root;
            }

            if (container != null) {
                container.addView(view, index, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        return container != null;
    }

    private boolean attachLoadingPage(int containerId) {
        return attachView(loadingPage, containerId);
    }

    private LoadingPage createLoadingPage() {
        FragmentActivity activity = getActivity();

        // FragmentLoadingPage sends retry taps to this fragment's onRetry.
        return new FragmentLoadingPage(this, activity);
    }

    private boolean attachContentView(int containerId) {

        return attachView(contentView, containerId);
    }

    private void detachContentView() {
        if (contentView != null) {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        }
    }

    /**
     * Called on the fragment set as target when a fragment that names it as target destroys its
     * view, with that fragment's request code.
     */
    protected void onTargetResult(int requestCode) {

    }

    /**
     * Override to reload; it is called after the loading page has already switched back to
     * loading.
     */
    protected void onRetry(Context context)
    {

    }

    /**
     * @param toFragment 要到达的界面
     * @param containerId 容器ID
     * @param params 传递给下一个界面的参数
     * @param stackName 回退栈名称，为 null 时自动生成
     * @param tag fragment 的 tag
     * @param animated 是否使用切换动画
     */

    public void pushFragment(Fragment toFragment, int containerId, Bundle params, String stackName, String tag, boolean animated) {
        // An inclusive pop removes the fragment pushed last from here and everything above it. For
        // example, if this fragment pushed A and A pushed B, pushing C first pops B and A, then
        // adds C.
        if (!TextUtils.isEmpty(this.stackName)) {
            // 弹出所有在本fragment下的fragment
            popBackStackTo(this.stackName);
            this.stackName = null;
        }

        if (params == null) {
            params = new Bundle();
        }

        if (stackName == null) {
            // Joined as text, not summed: a time of 5000 and a hash of 42 give "500042".
            stackName = "" + System.currentTimeMillis() + toFragment.hashCode();
        }
        // Makes the name available to the pushed fragment through its arguments.
        params.putString("com.anyu.fragment.stackName", stackName);

        // Remembered so that the next push from this fragment pops this one first. It is set even
        // when the activity is null and nothing gets added.
        this.stackName = stackName;

        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            // Arguments must be set before the fragment is added; setArguments fails on a fragment
            // that is already active.
            toFragment.setArguments(params);
            if (animated) {
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            }

            ft.add(containerId, toFragment, tag);

            ft.addToBackStack(stackName);

            ft.commit();
            Log.v("dd","ssseeee");
            // Runs the committed transaction at once, so the new fragment has been added by the
            // time pushFragment returns.
            activity.getSupportFragmentManager().executePendingTransactions();
        }
    }

    /**
     * Shortest form: auto-named back stack entry, no tag, animated.
     */
    public void pushFragment(Fragment toFragment, Bundle params, int containerId) {
        pushFragment(toFragment, params, null, null, containerId);
    }

    public void pushFragment(Fragment toFragment, Bundle params, String stackName, String tag, int containerId) {
        pushFragment(toFragment, containerId, params, stackName, tag, true);
    }

    /**
     * Does nothing when the fragment is not attached to an activity; otherwise the pop is queued
     * rather than run at once.
     */
    public void popBackStackTo(String stackName) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The named entry is popped as well.
            activity.getSupportFragmentManager().popBackStack(stackName, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public void popBackStack() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * The loading flag turns repeated calls into no-ops until hideLoading runs. The container id
     * is kept so that onViewCreated can attach the page if there was no view yet, in which case
     * attachLoadingPage returned false.
     */
    public void showLoading(int containerId) {
        if (!loading) {
            loading = true;

            if (loadingPage == null) {
                loadingPage = createLoadingPage();
            }
            loadingContainerId = containerId;
            loadingPage.showLoading();

            attachLoadingPage(containerId);
        }
    }

    /**
     * Clears the flag even if nothing was attached, so the next showLoading works again.
     */
    public void hideLoading() {
        loading = false;
        detachLoadingPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            serializableParams = savedInstanceState.getSerializable("SerializableParams");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        /**
         * 在此处通知此界面的launch Fragment，有个界面被退出了
         */
        Fragment fragment = this.getTargetFragment();
        // Tells the fragment set as target, if it is a StackedFragment, that this screen's view is
        // going away.
        if (fragment != null && fragment instanceof StackedFragment) {
            ((StackedFragment) fragment).onTargetResult(getTargetRequestCode());
        }

        // Removing both overlays from their parents first lets onViewCreated attach them to the
        // next view; the old root is then emptied.
        detachLoadingPage();
        detachContentView();
        if (getView() != null) {
            ((ViewGroup) getView()).removeAllViews();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written before calling super so it is part of the saved state.
        if (serializableParams != null) {
            outState.putSerializable("SerializableParams", serializableParams);
        }

        super.onSaveInstanceState(outState);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaches again the overlays that onDestroyView removed, for example when the fragment
        // comes back from the back stack with a new view.
        if (loading) {
            attachLoadingPage(loadingContainerId);
        }
        if (contentPending) {
            attachContentView(contentContainerId);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        getUserVisibleHint();
    }
}
