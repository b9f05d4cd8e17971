/*
 * Entry point for running a scripted session outside the normal tests. It passes the script and an
 * optional port on as system properties, runs UserSession through JUnit, prints each failure's
 * trace to stderr, and exits with 0 on success and 1 otherwise.
 */
package cn.zalverix.app.session;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command's main: Launch "<script>" [port]. Runs UserSession (the stub server, then the
 * launcher activity under Robolectric) with the script; the stub server takes the port if given,
 * else a free one, and becomes the JVM's http proxy.
 */
public class Launch {
    public static void main(String[] args) {
        // Without arguments the script is empty, so the session only starts the launcher screen
        // and prints it.
        System.setProperty("session.script", args.length > 0 ? args[0] : "");
        if (args.length > 1) {
            System.setProperty("stub.port", args[1]);
        }
        // Run through JUnit so that RobolectricTestRunner sets up the Android environment before
        // run() starts.
        Result result = JUnitCore.runClasses(UserSession.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
