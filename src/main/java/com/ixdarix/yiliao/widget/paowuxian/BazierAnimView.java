/*
 * Each startCartAnim call inflates its own moving view, so several flights can run at once without
 * shared state. Positions are window coordinates converted to this layer's space and applied as
 * translations. A ValueAnimator drives t from 0 to 1 through the curve formula until the end
 * listener removes the view.
 */
package com.ixdarix.yiliao.widget.paowuxian;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixdarix.yiliao.util.rx.ApiService;

/**
 * 加入购物车的抛物线动画层：铺在页面最上层（不拦截触摸），startCartAnim 把 layoutId 布局
 * （其中的 ImageView 显示商品图 picUrl）从 startView 沿二次贝塞尔曲线飞到 endView，到达后移除。
 */
public class BazierAnimView extends FrameLayout {
    private static final long DURATION = 800;

    public BazierAnimView(Context context) {
        super(context);
    }

    public BazierAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCartAnim(View startView, View endView, int layoutId, String picUrl) {
        // With attachToRoot false, the inflated view is returned with layout params generated by
        // this layer, which addView then uses.
        final View moving = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        ImageView iv = findImageView(moving);
        // Loading is skipped for null, empty or literal "null" URLs, which leaves the layout's own
        // image.
        if (iv != null && picUrl != null && !picUrl.isEmpty() && !"null".equals(picUrl)) {
            // Relative paths are prefixed with ApiService.BASE_URL; anything starting with http is
            // loaded as it is.
            Glide.with(getContext()).load(picUrl.startsWith("http") ? picUrl : ApiService.BASE_URL + picUrl).into(iv);
        }
        addView(moving);
        ViewGroup.LayoutParams lp = moving.getLayoutParams();
        // Measured by hand because the view has not been laid out yet and the centring below needs
        // its size.
        moving.measure(specOf(lp.width), specOf(lp.height));

        // 起点、终点取两个 View 的中心，换算到本层的坐标
        int[] base = new int[2];
        int[] start = new int[2];
        int[] end = new int[2];
        getLocationInWindow(base);
        startView.getLocationInWindow(start);
        endView.getLocationInWindow(end);
        // The offsets centre the moving view on each target: a start at x 200 in a layer at x 0, a
        // 100px-wide button and a 40px view give sx = 200 + 30 = 230.
        final float sx = start[0] - base[0] + (startView.getWidth() - moving.getMeasuredWidth()) / 2f;
        final float sy = start[1] - base[1] + (startView.getHeight() - moving.getMeasuredHeight()) / 2f;
        final float ex = end[0] - base[0] + (endView.getWidth() - moving.getMeasuredWidth()) / 2f;
        final float ey = end[1] - base[1] + (endView.getHeight() - moving.getMeasuredHeight()) / 2f;
        // 控制点在两点中间上方，形成上抛的弧线
        final float cx = (sx + ex) / 2;
        // The control point sits above the higher endpoint by half the horizontal distance: sy
        // 800, ey 100, sx 230 and ex 630 give cx 430 and cy 100 - 200 = -100.
        final float cy = Math.min(sy, ey) - Math.abs(ex - sx) / 2;

        // Set before the animator starts, so the first frame does not show the view at the layer's
        // top-left corner.
        moving.setTranslationX(sx);
        moving.setTranslationY(sy);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        // The flight starts slowly and speeds up toward the end.
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                float u = 1 - t;
                // Quadratic Bezier u²·S + 2ut·C + t²·E: at t 0.5, x = 0.25·230 + 0.5·430 +
                // 0.25·630 = 430.
                moving.setTranslationX(u * u * sx + 2 * u * t * cx + t * t * ex);
                moving.setTranslationY(u * u * sy + 2 * u * t * cy + t * t * ey);
                // Shrinks linearly from full size to half size as t runs from 0 to 1.
                float scale = 1 - 0.5f * t;
                moving.setScaleX(scale);
                moving.setScaleY(scale);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing each finished view keeps the layer from filling with leftovers.
                removeView(moving);
            }
        });
        animator.start();
    }

    private static int specOf(int size) {
        // Only positive fixed sizes become exact; MATCH_PARENT and WRAP_CONTENT are negative
        // constants and get UNSPECIFIED.
        return size > 0 ? MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    /**
     * Depth-first search that returns the first ImageView, the root itself included, or null if
     * there is none.
     */
    private static ImageView findImageView(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = findImageView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
