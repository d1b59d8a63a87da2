/*
 * Base for screens the user can dismiss by dragging. onCreateView wraps the subclass view from
 * createContentView in a new SlicedNoodlesExitLayout. The exit callback of that layout goes
 * through SliceExitListener to onSliceExit, which pops the back stack. Subclasses supply only
 * their content view.
 */
package cn.zalvovo.pockettranslator.fragment.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.quatetix.library.views.slicenoodles.SlicedNoodlesExitLayout;

/**
 * 用于有关联的界面切换，拖动页面显示返回上一个查看的界面
 */
public abstract class SlicedExitFragment extends StackedFragment {

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    private SlicedNoodlesExitLayout exitLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        exitLayout = new SlicedNoodlesExitLayout(activity);
        SliceExitListener listener = new SliceExitListener(this);
        exitLayout.setSliceExitListener(listener);

        ViewGroup parent = (ViewGroup) exitLayout.getParent();
        if (parent != null) {
            parent.removeView(exitLayout);
        }

        // The exit layout is passed as the container, but the subclass must not attach the view
        // itself: it is added here, and adding a view that already has a parent throws.
        View view = createContentView(inflater, exitLayout, savedInstanceState);
        exitLayout.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        return exitLayout;
    }

    /**
     * Subclasses may override this to react differently when the page is swiped away.
     */
    protected void onSliceExit() {
        popBackStack();
    }
}
