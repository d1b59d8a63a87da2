/*
 * Passes the slice-exit callback from the library on to SlicedExitFragment.onSliceExit; the layout
 * argument is ignored, so by default the swipe pops the back stack.
 */
package cn.zalvovo.pockettranslator.fragment.base;

import org.quatetix.library.views.slicenoodles.SlicedNoodlesLayout;
import org.quatetix.library.views.slicenoodles.OnSliceExitListener;

class SliceExitListener implements OnSliceExitListener {

    final SlicedExitFragment fragment;
    SliceExitListener(SlicedExitFragment sliceFragment){
        fragment=sliceFragment;
    }
    @Override
    public void onSliceExit(SlicedNoodlesLayout slicedExitLayout) {

        fragment.onSliceExit();
    }
}
