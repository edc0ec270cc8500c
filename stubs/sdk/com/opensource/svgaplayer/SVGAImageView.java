// Stand-in for SVGAPlayer (not served here): draws nothing; "playing" runs 1-second cycles on the main looper, calling onRepeat per cycle and onFinished after `loops` cycles (0 = endless).
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private static final long CYCLE_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SVGAVideoEntity videoItem;
    private SVGACallback callback;
    private int loops;
    private int played;

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void startAnimation() {
        handler.removeCallbacksAndMessages(null);
        if (videoItem == null) return;
        played = 0;
        handler.postDelayed(this::endOfCycle, CYCLE_MS);
    }

    /**
     * The frame argument is ignored here, unlike SVGAPlayer, which shows that frame; with andPlay
     * true the one-second cycles simply restart from zero.
     */
    public void stepToFrame(int frame, boolean andPlay) {
        handler.removeCallbacksAndMessages(null);
        if (andPlay) startAnimation();
    }

    private void endOfCycle() {
        played++;
        if (loops > 0 && played >= loops) {
            if (callback != null) callback.onFinished();
            return;
        }
        if (callback != null) callback.onRepeat();
        handler.postDelayed(this::endOfCycle, CYCLE_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
