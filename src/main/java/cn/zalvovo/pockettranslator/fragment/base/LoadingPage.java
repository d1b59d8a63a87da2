/*
 * A frame layout that shows either a spinning loading image or a failure section, both inflated
 * from one layout. The animation starts as soon as the page is built. showLoading puts the page
 * back into the loading state: it makes the page visible, restarts the animation, hides the
 * failure section and clears the message. Tapping the failure section goes through
 * RetryClickListener, which calls showLoading and then onRetry. onRetry does nothing here and is
 * meant to be overridden.
 */
package cn.zalvovo.pockettranslator.fragment.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvovo.pockettranslator.R;

/**
 * 加载页面
 */
public class LoadingPage extends FrameLayout {
    /**
     * 加载页面
     */
    private ViewGroup loadingLayout;

    /**
     * 加载失败页面
     */
    private ViewGroup failedLayout;

    /**
     * 加载动画
     */
    private Animation loadingAnimation;

    /**
     * 加载图片
     */
    private ImageView preloaderImage;

    /**
     * 加载失败文字
     */
    private TextView failedMessage;

    public LoadingPage(Context context) {
        super(context);

        this.initViews(context);
    }

    public LoadingPage(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.initViews(context);
    }

    private void initViews(Context context) {
        // Inflated with a null parent and then added, so the layout params of the XML root are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.loading_layout, null);
        this.addView(view);

        loadingLayout = (ViewGroup) view.findViewById(R.id.loading_layout);
        failedLayout = (ViewGroup) view.findViewById(R.id.failed_layout);

        failedMessage = (TextView) view.findViewById(R.id.failed_message_text);

        preloaderImage = (ImageView) view.findViewById(R.id.preloader_image);
        loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.round_loading);
        preloaderImage.startAnimation(loadingAnimation);

        // Only the failure section is clickable; while loading, taps do nothing.
        failedLayout.setOnClickListener(new RetryClickListener(this));
    }

    public void restartAnimation() {
        preloaderImage.startAnimation(loadingAnimation);
    }

    protected void  onRetry(Context context)
    {

    }

    public void showLoading() {
        // Also makes the whole page visible again in case it was hidden.
        setVisibility(View.VISIBLE);

        preloaderImage.startAnimation(loadingAnimation);
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        failedMessage.setText("");
    }
}
