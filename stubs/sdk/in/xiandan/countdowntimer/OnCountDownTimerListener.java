// Stand-in for xiandanin's CountDownTimer library (in.xiandan:countdowntimer, not served here): the countdown callbacks.
package in.xiandan.countdowntimer;

public interface OnCountDownTimerListener {
    void onTick(long millisUntilFinished);

    void onFinish();

    void onCancel();
}
