package com.ixnovik.toolbox.sound;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

/** The microphone for the tests: getMaxAmplitude reports what the test sets. */
@Implements(MediaRecorder.class)
public class LoudRecorderShadow extends ShadowMediaRecorder {
    static int amplitude;

    @Implementation
    protected int getMaxAmplitude() {
        return amplitude;
    }
}
