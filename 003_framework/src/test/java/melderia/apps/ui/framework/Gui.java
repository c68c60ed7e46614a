package melderia.apps.ui.framework;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Drives the framework's real windows in tests: finds shown windows and their components, clicks
 * on the event thread, runs blocking (modal) calls in their own thread, and reads the stand-ins'
 * data folder (STUB_DATA).
 */
final class Gui {

    /**
     * No wait in these helpers blocks for longer than ten seconds.
     */
    private static final long WAIT_MS = 10000;

    private Gui() {
    }

    /** Runs a call that blocks (a modal dialog) in its own thread. */
    static <T> FutureTask<T> inThread(Callable<T> call) {
        FutureTask<T> task = new FutureTask<T>(call);
        // The call blocks until its dialog closes, so it runs apart and the test thread stays free
        // to find and click the dialog.
        new Thread(task).start();
        return task;
    }

    static void onEdt(Runnable r) throws Exception {
        // Returns after r has run, so checks that follow see its effects; it throws if called from
        // the event thread itself.
        SwingUtilities.invokeAndWait(r);
    }

    static void click(AbstractButton button) throws Exception {
        // doClick fires the button's listeners on the event thread, like a user's click.
        onEdt(button::doClick);
    }

    /** Waits for a shown window of the given type that matches. */
    static <T extends Window> T waitForWindow(Class<T> type, Predicate<T> match) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < end) {
            // getWindows also returns hidden windows, so only showing ones are matched.
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing() && match.test(type.cast(w))) {
                    return type.cast(w);
                }
            }
            Thread.sleep(50);
        }
        // A window that never appears fails the test rather than hanging it.
        throw new AssertionError("no " + type.getSimpleName() + " was shown");
    }

    static <T extends Window> T waitForWindow(Class<T> type) throws InterruptedException {
        return waitForWindow(type, w -> true);
    }

    /** The first component of the type under root that matches, or null. */
    static <T extends Component> T find(Container root, Class<T> type, Predicate<T> match) {
        // Depth-first in component order; the first match met in that walk wins.
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && match.test(type.cast(c))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type, match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static AbstractButton button(Container root, String text) {
        // Matched on the visible text, so relabelling a button breaks the tests that use it.
        return find(root, AbstractButton.class, b -> text.equals(b.getText()));
    }

    /** The stand-ins' data folder of this test run, created when missing. */
    static Path stubData() throws IOException {
        // STUB_DATA must be set in the environment; without it Paths.get receives null and throws.
        return Files.createDirectories(Paths.get(System.getenv("STUB_DATA")));
    }

    /** Lists the given programs as the browsers lsbrowser reports and clears the browser's log. */
    static void listBrowsers(String... paths) throws IOException {
        Files.write(stubData().resolve("browsers"), List.of(paths));
        // Removing the old log makes waitForBrowserLog wait for a new launch instead of reading an
        // earlier one.
        Files.deleteIfExists(stubData().resolve("firefox.log"));
    }

    static String firefox() {
        // Resolved against the working directory, so the tests must run from the module folder.
        return Paths.get("stubs/bin/firefox").toAbsolutePath().toString();
    }

    /** Waits until the browser stand-in has logged something and returns its log lines. */
    static List<String> waitForBrowserLog() throws Exception {
        Path log = stubData().resolve("firefox.log");
        long end = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < end) {
            if (Files.exists(log) && Files.size(log) > 0) {
                // A non-empty file may still be being written; the pause lets the writer finish.
                Thread.sleep(200);
                return Files.readAllLines(log);
            }
            Thread.sleep(50);
        }
        // On timeout an empty list makes the following assertEquals show what was expected.
        return Collections.emptyList();
    }
}
