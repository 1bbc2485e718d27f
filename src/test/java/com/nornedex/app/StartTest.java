/*
 * Starts the app, checks that it opens on WelcomeActivity showing the agreement's tv_sure button,
 * and that tapping it closes the agreement and leaves the CheckApp singleton initialized.
 */
package com.nornedex.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.nornedex.app.ui.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startsToTheAgreementAndAcceptingItMovesOn() {
        AppDriver app = new AppDriver().start();
        assertTrue(app.current() instanceof WelcomeActivity);
        assertNotNull(app.find("tv_sure", 0));

        app.tap("tv_sure", 0);
        assertNull(app.find("tv_sure", 0));
        assertTrue(CheckApp.getInstance().isInitialized());
    }
}
