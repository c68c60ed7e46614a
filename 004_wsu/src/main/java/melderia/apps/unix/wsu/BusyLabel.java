/*
 * Shows an animated busy indicator. A 100 ms Swing timer notifies this label, and each tick loads
 * the next of eight frames, 0.png to 7.png, from the images folder beside the class. start does
 * not reset the counter, so a restart resumes mid-cycle. stop restores the blank icon, while
 * changeIcon leaves the given icon in place.
 */
package melderia.apps.unix.wsu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.Timer;

/**
 * Label that cycles through an animated busy icon while its timer runs.
 */
public class BusyLabel extends JLabel implements ActionListener{
    
    private int it=0;
    Timer t = new Timer(100, this);
    
    /** Creates the label with a blank icon */
    public BusyLabel() {
        super();
        this.setIcon(new ImageIcon(getClass().getResource("images/blank.gif")));
    }
    
    public void start(){
        t.start();
    }
    
    public void stop(){
        t.stop();
          this.setIcon(new ImageIcon(getClass().getResource("images/blank.gif")));
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == t){
            // The counter modulo 8 picks the frame, for example tick 10 shows 2.png, so one full
            // cycle takes about 800 ms.
            setIcon(new ImageIcon(getClass().getResource("images/"+Integer.toString(it%8)+".png")));
            it++;
        }
    }
    
      public void changeIcon(ImageIcon icon){
          t.stop();
          this.setIcon(icon);
    }
}
