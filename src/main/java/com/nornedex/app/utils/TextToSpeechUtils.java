/*
 * Wraps a TextToSpeech engine built on the application context. Startup is asynchronous: when
 * onInit reports success, the listener sets Chinese (China) as the language and only logs if that
 * language's data is missing or unsupported. destroy stops the engine and shuts it down.
 */
package com.nornedex.app.utils;

import android.speech.tts.TextToSpeech;

import com.nornedex.app.MusicApp;
import com.nornedex.app.util.LogUtils;

import java.util.Locale;

public class TextToSpeechUtils {
    private final TextToSpeech textToSpeech;


    public TextToSpeechUtils() {
        this.textToSpeech = new TextToSpeech(MusicApp.getAppContext2(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // 初始化成功后执行的操作
                    // 设置语言（例如，中文）
                    int result = textToSpeech.setLanguage(Locale.CHINA);
                    if (result == TextToSpeech.LANG_MISSING_DATA
                            || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        LogUtils.logInfo("不支持朗读功能");
                    }
                }
            }
        });

    }

    public void speech(String text) {
        // QUEUE_FLUSH drops whatever is queued or still speaking, so each call cuts off the
        // previous one.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "");
    }

    public void destroy(){
        if (textToSpeech!=null){
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }
}
