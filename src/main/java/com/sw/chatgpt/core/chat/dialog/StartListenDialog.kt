/*
 * Captures speech with a SpeechRecognizer in a bottom-anchored dialog, shows the recognized text
 * in an editable field and hands it to a listener on confirm. initView finds the views and starts
 * a session right away. After that, pressing the listen button starts a new session, releasing it
 * stops the session, and a StopListenEvent from EventBus also stops it. The recognizer callbacks
 * switch between the animation container and the edit container and fill the text field.
 * returnWord collects text within one session and is reset at each start, and onDestroy
 * unregisters from the bus and releases the recognizer.
 */
package com.sw.chatgpt.core.chat.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.gson.Gson
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.basiclib.event.base.EventBusHelper
import com.sw.chatgpt.R
import com.sw.chatgpt.core.chat.bean.XFVoiceBean
import com.sw.chatgpt.event.StopListenEvent
import com.sw.chatgpt.interface_.SingleParameterListener
import com.sw.chatgpt.listener.OnFastClickListener

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StartListenDialog : BaseDialogFragment() {

    /**
     * Receives the confirmed text; if setListener was never called, confirm only dismisses.
     */
    private var listener: SingleParameterListener<String>? = null

    private var speechRecognizer: SpeechRecognizer? = null

    override fun setWidth(): Float {
        return 1f
    }

    override fun getLayout(): Int {
        return R.layout.dialog_start_listen
    }


    /**
     * Back, outside touch and cancel are all turned off, so the user leaves through the confirm or
     * cancel buttons.
     */
    override fun getCanBack(): Boolean {
        return false
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun setCancelable(): Boolean {
        return false
    }

    override fun isFullWindow(): Boolean {
        return false
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }


    override fun initView() {
        // Paired with the unregister in onDestroy; without it onStopListenEvent never fires.
        EventBusHelper.register(this)
        // Must be set before startListen, because onResult parses each result with it.
        gson = Gson()

        // Created with an empty init listener, so initialization status is not checked here.
        speechRecognizer =
            SpeechRecognizer.createRecognizer(requireContext()) { }

        clMain = view?.findViewById(R.id.cl_main)
        clEditMain = view?.findViewById(R.id.cl_edit_main)
        clSvgaListen = view?.findViewById(R.id.cl_svga_listen)

        ivListen = view?.findViewById(R.id.iv_listen)
        ivConfirm = view?.findViewById(R.id.iv_confirm)
        ivCancel = view?.findViewById(R.id.iv_cancel)
        etListenContent = view?.findViewById(R.id.et_listen_content)
        // Listening begins as soon as the dialog opens, before any press on the listen button.
        startListen()
    }

    override fun initListener() {
        // Press to start listening, release to stop
        ivListen?.setOnTouchListener { _, event ->
            val result = when (event?.action) {
                // Returning true on DOWN consumes the gesture so the matching UP reaches this
                // listener; other actions such as MOVE return false.
                MotionEvent.ACTION_DOWN -> {
                    startListen()
                    true
                }

                MotionEvent.ACTION_UP -> {
                    stopListen()
                    true
                }

                else -> {
                    false
                }
            }
            result
        }
        ivConfirm?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
                // The fallback text set on an empty result or an error is compared literally, so
                // confirming it sends nothing; any other text, including text the user edited, is
                // passed on.
                if (etListenContent?.text.toString() != "未识别到内容") {
                    listener?.onConfirm(etListenContent?.text.toString())
                }
            }
        })
        ivCancel?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
            }
        })
    }

    override fun initResponseListener() {

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
        // A running session is cancelled before destroy so its callbacks stop.
        if (speechRecognizer?.isListening!!) {
            speechRecognizer?.cancel()
        }
        speechRecognizer?.destroy()
    }

    private var clMain: ConstraintLayout? = null
    private var clEditMain: ConstraintLayout? = null
    private var clSvgaListen: ConstraintLayout? = null
    private var ivListen: ImageView? = null
    private var ivCancel: ImageView? = null
    private var ivConfirm: ImageView? = null
    private var etListenContent: EditText? = null

    private fun startListen() {
        // Clears text from the previous session so each press builds a fresh result.
        returnWord = ""
        speechRecognizer?.startListening(object : RecognizerListener {

            override fun onVolumeChanged(volume: Int, data: ByteArray?) {
            }

            override fun onBeginOfSpeech() {
                clSvgaListen?.visibility = View.VISIBLE
                clEditMain?.visibility = View.GONE
            }

            override fun onEndOfSpeech() {

            }

            // Each call appends the first candidate of every ws segment to returnWord, and the
            // field shows the running total; for example, segments whose first candidates are
            // "Hello" and " world" give "Hello world".
            override fun onResult(result: RecognizerResult?, isLast: Boolean) {
                val bean = gson?.fromJson(result?.resultString, XFVoiceBean::class.java)
                for (ws in bean?.ws!!) {
                    // Only candidate index 0 of each segment is used, and empty candidates are
                    // skipped.
                    if (!TextUtils.isEmpty(ws.cw?.get(0)?.w)) {
                        returnWord += ws.cw?.get(0)?.w
                    }
                }
                if(!TextUtils.isEmpty(returnWord)){
                    etListenContent?.setText(returnWord)
                }else{
                    etListenContent?.setText("未识别到内容")
                }
                clSvgaListen?.visibility = View.GONE
                clEditMain?.visibility = View.VISIBLE
            }

            // On any recognizer error the field shows the fallback text and the edit area returns.
            override fun onError(error: SpeechError?) {
                etListenContent?.setText("未识别到内容")
                clSvgaListen?.visibility = View.GONE
                clEditMain?.visibility = View.VISIBLE
            }

            override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {

            }
        })
    }

    private fun stopListen() {
        speechRecognizer?.stopListening()
    }


    private var gson: Gson? = null
    private var returnWord = ""


    /**
     * Runs on the main thread, so the stop call is made from the UI thread whichever thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStopListenEvent(event: StopListenEvent?) {
        stopListen()
    }

    /**
     * Returns this so it can be chained onto the constructor when showing the dialog.
     */
    fun setListener(listener: SingleParameterListener<String>): StartListenDialog {
        this.listener = listener
        return this
    }

}
