package com.jaltetec.android;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import standin.MindStandIn;

/**
 * The start command (see README): launches the app from its launcher intent under Robolectric,
 * follows each activity the app starts, and prints every screen's activity and visible texts and
 * saves a PNG of it in target/screens. -Dstandin.data=FILE runs the stand-in service with that
 * data file; -Dnetwork=off starts without a network.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    @Test
    public void run() throws Exception {
        String data = System.getProperty("standin.data");
        MindStandIn standIn = data == null || data.isEmpty() ? null
                : AppDriver.startStandIn(new File(data), Integer.getInteger("standin.port", 443));
        AppDriver.setNetwork(!"off".equals(System.getProperty("network")));
        try {
            Activity screen = AppDriver.launch();
            // The ten-step cap ends a run in which the app keeps starting activities, and a null
            // from follow ends it as soon as no further screen appears.
            for (int step = 1; screen != null && step <= 10; step++) {
                System.out.println("== screen " + step + ": " + screen.getClass().getName());
                for (String text : AppDriver.texts(screen)) {
                    System.out.println("   " + text);
                }
                File png = new File("target/screens/" + step + "-" + screen.getClass().getSimpleName() + ".png");
                AppDriver.savePng(screen, png);
                System.out.println("   picture: " + png);
                AppDriver.settle(screen);
                screen = AppDriver.follow(3500);
            }
        } finally {
            if (standIn != null) {
                standIn.stop();
            }
        }
    }
}
