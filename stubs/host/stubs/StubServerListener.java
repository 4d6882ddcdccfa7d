// Stand-in host start-up for the Maven tests: runs StubServer (every outside HTTPS host the app names) for the whole surefire test run.
package stubs;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

/** Registered through surefire's "listener" property; runs once per test JVM, before any Robolectric sandbox exists. */
public class StubServerListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        // Retrofit posts its callbacks to the main looper only on "Dalvik", as on a phone.
        System.setProperty("java.vm.name", "Dalvik");
        StubServer.start();
    }

    @Override
    public void testRunFinished(Result result) {
        StubServer.stop();
    }
}
