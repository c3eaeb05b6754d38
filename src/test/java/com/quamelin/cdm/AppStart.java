package com.quamelin.cdm;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric (README: mvn -B test -Dtest=AppStart): the launcher intent, then
 * every activity the app goes on to start, each let run and saved as target/screenshots/<n>-<Activity>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        AppDriver app = new AppDriver();
        Activity activity = app.launch();
        for (int n = 1; activity != null && n <= 10; n++) {
            app.run(3000);
            System.out.println("screen " + n + ": " + app.screenshot(n + "-" + activity.getClass().getSimpleName()));
            activity = app.next();
        }
    }
}
