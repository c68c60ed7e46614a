package melderia.apps.unix.wsu;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.Predicate;

import javax.swing.SwingUtilities;

/**
 * Drives the wizard's real windows in tests: finds components, waits for a condition and runs
 * calls on the event thread.
 */
final class TestSwing
{
    private TestSwing()
    {
    }

    /** The first component of the type under root that passes the test, or null. */
    static <T> T find(Container root, Class<T> type, Predicate<T> test)
    {
        // Depth first, in component order; root itself is never tested.
        for (Component c : root.getComponents())
        {
            if (type.isInstance(c) && test.test(type.cast(c)))
                return type.cast(c);
            if (c instanceof Container)
            {
                T found = find((Container) c, type, test);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /** Waits until the condition, checked on the event thread, holds. */
    static void waitFor(Callable<Boolean> condition, int seconds) throws Exception
    {
        // The 1000L keeps the product in long, so large second counts do not overflow int.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!onEdt(condition))
        {
            if (System.currentTimeMillis() > end)
                fail("not reached within " + seconds + " s");
            Thread.sleep(100);
        }
    }

    /** Waits for a showing window of the type, or a showing component of it in any window. */
    static <T extends Component> T showing(Class<T> type, int seconds) throws Exception
    {
        Callable<T> lookUp = () -> {
            for (Window w : Window.getWindows())
            {
                // A window of the type counts itself; otherwise only showing components inside it
                // count.
                T found = type.isInstance(w) ? type.cast(w) : find(w, type, Component::isShowing);
                if (found != null && found.isShowing())
                    return found;
            }
            return null;
        };
        waitFor(() -> lookUp.call() != null, seconds);
        return onEdt(lookUp);
    }

    static <T> T onEdt(Callable<T> call) throws Exception
    {
        // invokeAndWait cannot be called on the event thread, so the call runs directly there.
        if (SwingUtilities.isEventDispatchThread())
            return call.call();
        FutureTask<T> task = new FutureTask<>(call);
        SwingUtilities.invokeAndWait(task);
        // An exception thrown by the call comes back wrapped in ExecutionException.
        return task.get();
    }
}
