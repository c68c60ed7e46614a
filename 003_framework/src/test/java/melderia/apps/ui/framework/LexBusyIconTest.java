/*
 * Starts two LexBusyIcon animations on the event thread. Each has an observer with period 1: one
 * Monostable, one Astable. After stopping both, the test checks that the Monostable observer fired
 * once and the Astable one three times. It also checks that the first label's icon changed at
 * least 20 times and that the label ended hidden.
 */
package melderia.apps.ui.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JLabel;

import org.junit.Test;

public class LexBusyIconTest {

    @Test
    public void animatesAndNotifiesOnceOrEveryPeriod() throws Exception {
        JLabel label = new JLabel();
        AtomicInteger iconChanges = new AtomicInteger();
        // Counts each change of the label's icon, that is, each animation frame shown.
        label.addPropertyChangeListener("icon", e -> iconChanges.incrementAndGet());
        AtomicInteger once = new AtomicInteger();
        AtomicInteger repeated = new AtomicInteger();
        LexBusyIcon monostable = new LexBusyIcon();
        monostable.assignedToLabel(label);
        monostable.addObserver((o, arg) -> once.incrementAndGet(), 1, LexBusyIcon.NotificationType.Monostable);
        LexBusyIcon astable = new LexBusyIcon();
        astable.assignedToLabel(new JLabel());
        astable.addObserver((o, arg) -> repeated.incrementAndGet(), 1, LexBusyIcon.NotificationType.Astable);

        Gui.onEdt(() -> {
            monostable.start();
            astable.start();
        });
        // Half a second in, the Monostable observer has not fired yet.
        Thread.sleep(500);
        assertEquals(0, once.get());
        long end = System.currentTimeMillis() + 15000;
        // Waits up to 15 seconds for the third Astable notification, leaving the loop early once
        // it arrives.
        while (repeated.get() < 3 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        Gui.onEdt(() -> {
            monostable.stop();
            astable.stop();
        });
        assertEquals(3, repeated.get());
        assertEquals(1, once.get());
        assertTrue(iconChanges.get() >= 20);
        // The test expects stop to hide the label that was assigned to the icon.
        assertFalse(label.isVisible());
    }
}
