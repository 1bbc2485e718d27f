package com.nornedex.app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/** The start (README): runs the app and takes typed commands from standard input. Not a test: surefire skips it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void run() throws Exception {
        // as on a phone, frames come as time passes: an endless animation (a singer's ripple) leaves the screen still
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        new AppDriver().start().repl(new BufferedReader(new InputStreamReader(System.in)), System.out,
                new File(System.getProperty("shots", "target/screens")));
    }
}
