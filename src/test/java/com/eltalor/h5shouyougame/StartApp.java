package com.eltalor.h5shouyougame;

import com.eltalor.h5shouyougame.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (not part of the test run): the stand-in server on a loopback port and MainActivity
 * under Robolectric; prints the texts the first screen shows once the server's answers are in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.reset();
        // visible() attaches the window, so the printed texts are the laid-out screen.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // 暂无游戏 is the empty state; once it is gone, the server's games are in.
        TestSupport.waitFor(() -> !TestSupport.texts(activity.getWindow().getDecorView()).contains("暂无游戏"));
        // The server address comes in as a system property.
        System.out.println("Stand-in server: " + System.getProperty("h5shouyougame.server"));
        System.out.println("First screen shows: " + TestSupport.texts(activity.getWindow().getDecorView()));
    }
}
