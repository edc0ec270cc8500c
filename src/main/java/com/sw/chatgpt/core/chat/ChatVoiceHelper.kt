/*
 * Sets the speech synthesizer's voice and speed. English text always gets one voice at speed 50.
 * Otherwise the stored SpVoice flag picks one of two voices, at speed 60 or 50. With a null
 * synthesizer, nothing is set.
 */
package com.sw.chatgpt.core.chat

import com.iflytek.cloud.SpeechSynthesizer
import com.sw.chatgpt.chache.SpVoice

class ChatVoiceHelper {

    fun setVoice(speecher: SpeechSynthesizer?,isEnglish:Boolean){
       if (isEnglish)
       {
            speecher?.setParameter("voice_name", "x3_john");
            speecher?.setParameter("speed", "50");
       }else
       {
           if (SpVoice.getVoice()) {


               speecher?.setParameter("voice_name", "x4_lingfeizhe_zl");
               speecher?.setParameter("speed", "60");
           } else {
               speecher?.setParameter("voice_name", "x3_panting");
               speecher?.setParameter("speed", "50");
           }
       }

    }

}
