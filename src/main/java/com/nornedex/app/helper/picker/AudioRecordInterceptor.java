package com.nornedex.app.helper.picker;

import com.luck.picture.lib.interfaces.OnRecordAudioInterceptListener;

/** Lets the picker record audio with the system recorder. */
public class AudioRecordInterceptor implements OnRecordAudioInterceptListener {
}
