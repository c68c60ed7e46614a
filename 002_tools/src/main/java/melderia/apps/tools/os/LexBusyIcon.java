/*
 * Animates a busy spinner on a Swing label and can notify observers after a set time. A 100 ms
 * Swing timer steps through 15 image frames loaded from the classpath. When a notification is
 * armed through the three-argument addObserver, it counts ticks until the requested seconds pass.
 * It then notifies observers once (Monostable) or every period (Astable). assignedToLabel must be
 * called before start, since each tick writes to that label.
 */
package melderia.apps.tools.os;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.Timer;

public class LexBusyIcon extends Observable
{
	private boolean m_bStarted = false;
	private JLabel m_JLabel;
    private final Icon[] busyIcons = new Icon[15];
    private final javax.swing.Timer busyIconTimer;
    private int busyIconIndex = 0;
    /**
     * Ticks counted since the last notification; stop and start do not reset it.
     */
    private int m_counting = 0;
    /**
     * Notification period in 100 ms ticks, set only by the three-argument addObserver.
     */
    private int m_notifyInSeconds = 0;
    private NotificationType m_pulseType;
    /**
     * True while a notification is armed; a Monostable pulse clears it after firing.
     */
    private boolean m_bTriggered = false;
    
    public static enum NotificationType { Monostable, Astable };
    /**
     * Seconds of zero or less leave the observer unregistered and nothing armed. Otherwise the
     * period is seconds times ten ticks, e.g. 3 seconds gives 30. A later call replaces the period
     * and type for all observers, since these fields are shared.
     */
    public void addObserver(Observer o, int notifyInSeconds, NotificationType type)
    {
    	if(notifyInSeconds > 0)
    	{
	    	m_notifyInSeconds = notifyInSeconds * 10; //every 100 ms timer gets triggered, 10 of this for 1 sec
	    	addObserver(o);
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
            busyIcons[i] = new ImageIcon(getClass().getResource("/melderia/apps/lxtools/resources/busy-icon" + i + ".png"));
        }
        
        busyIconTimer = new javax.swing.Timer(100, new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The index advances before display, so the first tick shows frame 1, and frame 14
                // wraps to 0.
                busyIconIndex = (busyIconIndex + 1) % busyIcons.length;
                m_JLabel.setIcon(busyIcons[busyIconIndex]);
                if(m_bTriggered)
                {
                	m_counting++;
                	// With a period of 30, the 30th tick resets the count and notifies with a null
                	// argument. setChanged is required, or notifyObservers does nothing.
                	if(m_counting > 0 && m_counting % m_notifyInSeconds == 0)
                	{
                		m_counting = 0;
                		setChanged();
                		notifyObservers(null);
                		m_bTriggered = (m_pulseType == NotificationType.Astable) ? true : false;
	                }
                }
            }
        });
	}

    /**
     * Shows the label and starts the timer only when a label has been assigned.
     */
    public void start()
    {
    	if(busyIconTimer != null)
    	{	
	    	if(m_JLabel != null)
	    	{
	    		m_JLabel.setVisible(true); 
	    		busyIconTimer.start();
	            m_bStarted = true;
	    	}
	    	else
	    	{
	    		// we should never come here since the icon needs to be linked to a label
	    		 System.out.println("ERROR: busy icon is not assigned to label.");
	    	}
    	}
    }
    
    /**
     * Acts only after a successful start: it hides the label and stops the ticks, but keeps the
     * tick count and notification state.
     */
    public void stop()
    {                
    	if(busyIconTimer != null && m_bStarted && m_JLabel != null)
    	{
    		m_JLabel.setVisible(false);
			busyIconTimer.stop();
           	m_bStarted = false;
    	}
    }
}
