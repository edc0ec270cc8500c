// Stand-in for xiandanin's CountDownTimer library (in.xiandan:countdowntimer, not served here): counts down on the main looper,
// calling onTick at start and every interval with the time left, onFinish at the end; stop() before the end calls onCancel.
package in.xiandan.countdowntimer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class CountDownTimerSupport {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long millisInFuture;
    private final long countDownInterval;
    private OnCountDownTimerListener listener;
    private long endTime;
    private boolean running;

    public CountDownTimerSupport(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        this.listener = listener;
    }

    public void start() {
        handler.removeCallbacksAndMessages(null);
        endTime = SystemClock.elapsedRealtime() + millisInFuture;
        running = true;
        handler.post(this::tick);
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        if (running) {
            running = false;
            if (listener != null) listener.onCancel();
        }
    }

    private void tick() {
        long left = endTime - SystemClock.elapsedRealtime();
        if (left <= 0) {
            running = false;
            if (listener != null) listener.onFinish();
            return;
        }
        if (listener != null) listener.onTick(left);
        handler.postDelayed(this::tick, Math.min(countDownInterval, left));
    }
}
