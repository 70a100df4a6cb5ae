/*
 * Robolectric tests of the crash handler that PdfApplication installs while the test application
 * starts up. The handler is called directly, not reached by throwing, so the test thread survives.
 * The crash screen launch is then read from the application's shadow, which records started
 * activities instead of opening them.
 */
package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.crash.CrashCatchActivity;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An uncaught exception reaches the handler that the application installs at its start, which opens the crash screen. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void uncaughtExceptionOpensTheCrashScreen() {
        PdfApplication app = (PdfApplication) RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(installed instanceof CrashHandler);
        // The handler keeps the application it was made with; that is the context it starts the
        // crash screen from.
        assertSame(app, ((CrashHandler) installed).app);

        installed.uncaughtException(Thread.currentThread(), new IllegalStateException("page index out of range"));

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashCatchActivity.class.getName(), next.getComponent().getClassName());
        // Starting an activity from an application context rather than an activity needs
        // FLAG_ACTIVITY_NEW_TASK. Android refuses the start without it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void exceptionWithoutMessageGoesToThePreviousHandler() {
        PdfApplication app = (PdfApplication) RuntimeEnvironment.getApplication();
        CrashHandler handler = (CrashHandler) Thread.getDefaultUncaughtExceptionHandler();
        AtomicReference<Throwable> passedOn = new AtomicReference<>();
        // A lambda replaces the handler's stored previous handler, so the error that is passed on
        // is captured instead of going anywhere else.
        handler.defaultHandler = (thread, error) -> passedOn.set(error);

        // A NullPointerException built with no message has a null getMessage(). That is the case
        // the handler must hand on rather than show.
        NullPointerException error = new NullPointerException();
        handler.uncaughtException(Thread.currentThread(), error);

        assertSame(error, passedOn.get());
        // Passing the error on must not also open the crash screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
