/*
 * Animates a busy indicator by cycling fifteen image frames on a label with a 100 ms Swing timer,
 * and can notify registered observers after a set number of seconds. The same timer callback both
 * advances the frame and counts ticks toward a notification that addObserver arms. In Monostable
 * mode it notifies once; in Astable mode it repeats every period. A label must be assigned before
 * start, otherwise start only logs.
 */
package melderia.apps.ui.framework;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.Timer;

public class LexBusyIcon extends Observable
{
    public enum NotificationType
    {

        Monostable, Astable
    };
    private boolean m_bStarted = false;
    private JLabel m_JLabel;
    private final Icon busyIcons[] = new Icon[15];
    private final Timer busyIconTimer;
    private int busyIconIndex = 0;
    private int m_counting = 0;
    private int m_notifyInSeconds = 0;
    private NotificationType m_pulseType;
    private boolean m_bTriggered = false;

    public void addObserver(Observer o, int notifyInSeconds, NotificationType type)
    {
        if (notifyInSeconds > 0)
        {
            // The timer ticks every 100 ms, or ten times a second, so 3 seconds becomes 30 ticks.
            // Each call replaces the period and mode for all observers, and a count of zero or
            // less adds no observer.
            m_notifyInSeconds = (notifyInSeconds * 10);
            super.addObserver(o);
            m_pulseType = type;
            m_bTriggered = true;
        }
    }

    public void assignedToLabel(JLabel l)
    {
        m_JLabel = l;
    }

    public LexBusyIcon()
    {
        for (int i = 0; i < busyIcons.length; i++)
        {
            busyIcons[i] = new ImageIcon(getClass().getResource("/melderia/apps/ui/framework/images/busy-icon" + i + ".png"));
        }
        busyIconTimer = new Timer(100, new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                busyIconIndex = (busyIconIndex + 1) % busyIcons.length;
                m_JLabel.setIcon(busyIcons[busyIconIndex]);
                if (m_bTriggered)
                {
                    ++m_counting;
                    // With a 30-tick period, observers are notified on tick 30 and the count then
                    // restarts from 0.
                    if (m_counting > 0 && m_counting % m_notifyInSeconds == 0)
                    {
                        m_counting = 0;
                        setChanged();
                        notifyObservers();
                        // Monostable disarms after the first notification; Astable stays armed for
                        // the next period.
                        m_bTriggered = m_pulseType == NotificationType.Astable ? true : false;
                    }
                }
            }
        });
    }

    public void start()
    {
        if (busyIconTimer != null)
        {
            if (m_JLabel != null)
            {
                m_JLabel.setVisible(true);
                busyIconTimer.start();
                m_bStarted = true;
            }
            else
            {
                Logger.getLogger(this.getClass().getName()).log(Level.INFO, "Busy icon is not assigned to label.");
            }
        }
    }

    public void stop()
    {
        // Does nothing unless start succeeded earlier.
        if (busyIconTimer != null && m_bStarted && m_JLabel != null)
        {
            m_JLabel.setVisible(false);
            busyIconTimer.stop();
            m_bStarted = false;
        }
    }
}
