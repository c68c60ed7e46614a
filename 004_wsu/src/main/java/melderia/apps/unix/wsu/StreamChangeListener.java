package melderia.apps.unix.wsu;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * ChangeListener with an added callback that also receives the line read.
 */
public interface StreamChangeListener extends ChangeListener
{
	
    public void streamStateChanged(ChangeEvent ce, String line);
 
}
