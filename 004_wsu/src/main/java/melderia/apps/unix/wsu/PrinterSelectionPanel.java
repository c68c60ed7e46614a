/*
 * Runs getPrinters.sh from the configured "wsu.scripts" path with "-q" and the "wsu.oem" text.
 * Each output line is split on "&&:&&" into a printer name and a USB path and shown in a
 * read-only, single-selection table. A mouse click or key release copies the selected row into
 * usb_path and modelName and turns Next on or off. Refresh runs the script again, refills the same
 * row vector and clears the stored choice.
 */
package melderia.apps.unix.wsu;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import melderia.apps.ui.framework.IWizardService;

public class PrinterSelectionPanel extends JPanel implements ActionListener
{
    private WsuNls props = null;
	private WsuConfig config;
    private DefaultTableModel tableModel;
    private String usb_path = "";
    private String modelName ="";
    private IWizardService page;
    private Vector printers;
    private Vector<Vector> data;
    private Vector<String> columnName;
    private SystemAction sys;

    public PrinterSelectionPanel(IWizardService page)
    {
        this.page = page;
        props = new WsuNls();
        
     	initList();
        
        setLayout(new BorderLayout());
        addHeader();
        addTable();
        
        add(headerPane, BorderLayout.PAGE_START);
        add(mainPane, BorderLayout.CENTER);
    }

 
    public void initList()
    {
    	config = new WsuConfig();    
    	sys = new SystemAction();
    	printers = sys.execute(config.getString("wsu.scripts") + "getPrinters.sh -q " + 
                                        props.getNls("wsu.oem"), 
                                        false);
    	
        // The model keeps this same Vector after setDataVector, so listRefresh can clear and
        // refill it in place.
        data = new Vector<Vector>();
     	columnName = new Vector<String>();
        
        columnName.addElement(props.getNls("wsu.printerSelection.printername"));
        columnName.addElement(props.getNls("wsu.printerSelection.usbpath"));
 
        for(int cnt = 0; cnt < printers.size(); cnt++)
        {
        
        	Vector<String> row_data = new Vector<String>();
            String line = (String)(printers.elementAt(cnt));
            // Each line needs at least one separator, or parts[1] throws
            // ArrayIndexOutOfBoundsException. For "Model X&&:&&/dev/usb/lp0", the name is "Model
            // X" and the path is "/dev/usb/lp0". Text after a second separator is dropped.
            String[] parts = line.split("&&:&&");
            row_data.addElement(parts[0].toString());
            row_data.addElement(parts[1].toString());
            data.addElement(row_data);  
       }
       
       // MyTableModel makes every cell read-only, so clicks only select rows.
       tableModel = new MyTableModel();
       tableModel.setDataVector(data,columnName);
     
    }
    
    public void addHeader()
    {
        headerPane  = new JPanel(new GridBagLayout());
        headergrid = new GridBagConstraints();
		
		
       Font headerFont = new Font("Dialog", Font.PLAIN, 18);
       JLabel headerLabel = new JLabel(props.getNls("wsu.printerSelection.header"));
       headerLabel.setFont(headerLabel.getFont().deriveFont(headerLabel.getFont().getSize()+5.0F));
       headergrid.fill = GridBagConstraints.HORIZONTAL;
       headergrid.weightx = 0.5;
       headergrid.weighty = 0.5;
       headergrid.gridx = 0;
       headergrid.gridy = 0;
       headergrid.insets = new Insets(10, 10, 0, 0);
       headergrid.anchor = GridBagConstraints.FIRST_LINE_START;
       headerPane.add(headerLabel, headergrid);
	         
       Font subHeaderFont = new Font("Dialog", Font.PLAIN, 12);
       JLabel subHeaderLabel = new JLabel(props.getNls("wsu.printerSelection.subheader"));
       // The subheader is also enlarged by 5 points from the default label font.
       subHeaderLabel.setFont(subHeaderLabel.getFont().deriveFont(subHeaderLabel.getFont().getSize()+5.0F));
       headergrid.fill = GridBagConstraints.HORIZONTAL;
       headergrid.weightx = 0.5;
       headergrid.weighty = 0.5;
       headergrid.gridx = 0;
       headergrid.gridy = 1;
       headergrid.insets = new Insets(10, 10, 0, 0);
       headergrid.anchor = GridBagConstraints.FIRST_LINE_START;
       headerPane.add(subHeaderLabel, headergrid);
    }
    
    public void addTable()
    {    	                                  
    	mainPane  = new JPanel(new GridBagLayout());
        maingrid = new GridBagConstraints();
                                                            
    	printerList = new JTable(tableModel);
    	// Single selection means getSelectedRow names the only chosen row.
    	printerList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    	printerList.addMouseListener(listMouseListener);
        printerList.addKeyListener(keylistener);
        // Column reordering is disabled, so the name and path stay in columns 0 and 1 as shown.
        printerList.getTableHeader().setReorderingAllowed(false);
        JScrollPane pane = new JScrollPane(printerList); 
        pane.setPreferredSize(new Dimension(300, 200));                                    
        maingrid.fill = GridBagConstraints.HORIZONTAL;
        maingrid.weightx = 0.5;
        maingrid.weighty = 0.5;
        maingrid.gridx = 0;
        maingrid.gridy = 0;
        maingrid.insets = new Insets(10, 50, 0, 50);
        maingrid.anchor = GridBagConstraints.CENTER;
	    mainPane.add(pane, maingrid);
      
		Font refreshFont = new Font("Dialog", Font.PLAIN, 10);
    	refresh = new JButton(props.getNls("wsu.printerSelection.refresh"));
    	refresh.setFont(refresh.getFont().deriveFont(refresh.getFont().getSize()+0.0F));
		refresh.addActionListener(this);
        maingrid.fill = GridBagConstraints.NONE;
        maingrid.weightx = 0.5;
        maingrid.weighty = 0.5;
        maingrid.gridx = 0;
        maingrid.gridy = 1;
        maingrid.insets = new Insets(0, 50, 0, 0);
        maingrid.anchor = GridBagConstraints.FIRST_LINE_START;
        mainPane.add(refresh, maingrid);
    }
    
    public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == refresh)
		{
            listRefresh();
		}
    }
    
    MouseListener listMouseListener = new MouseAdapter()
    {
		public void mouseClicked(MouseEvent e)
		{
			// Any click count, so a single click is enough, updates the stored choice.
			if (e.getClickCount() > 0) 
			{
				setUSBSelected(printerList.getSelectedRow());
			}
		}
	};

    KeyAdapter keylistener = new KeyAdapter()
	{
		public void keyReleased(KeyEvent ke)
		{
			// Key releases count only while the table has focus, so arrow-key moves update the
			// choice.
			if (printerList.hasFocus()) 
			{
				setUSBSelected(printerList.getSelectedRow());
			}
		}
	};
	
	public class MyTableModel extends DefaultTableModel
	{
		public boolean isCellEditable(int row, int column)
        {
        	return false;
        }
	}
	

	 /**
	  * A negative index, meaning no selected row, clears the path and name and disables Next.
	  */
	 public void setUSBSelected(int index)
	 {
		if(index >= 0)
		{           
			// The view row index is used directly on data. No sorter is installed, so view rows
			// and data rows line up.
			usb_path = (String)(data.elementAt(index).elementAt(1));
			modelName = (String)(data.elementAt(index).elementAt(0)); 
			page.setNextButtonEnable(true);
		}
		else
		{
			usb_path = "";
			modelName ="";
			page.setNextButtonEnable(false);
		}
	 }

	 public void listRefresh()
	 {
	 	printers = sys.execute(config.getString("wsu.scripts") + "getPrinters.sh -q " + props.getNls("wsu.oem"), false);
		// Rows are rebuilt in place, with the same split rules as initList.
		data.clear();
        for(int cnt = 0; cnt < printers.size(); cnt++)
        {
        	Vector<String> row_data = new Vector<String>();
            String line = (String)(printers.elementAt(cnt));
            String[] parts = line.split("&&:&&");
            row_data.addElement(parts[0]);
            row_data.addElement(parts[1]);
            data.addElement(row_data);  
       }
              
		// This tells the table that the whole data vector changed, so it redraws the refilled
		// rows.
		tableModel.fireTableDataChanged();
		
		// The stored choice is dropped after a refresh, so the user must pick a row again before
		// Next is enabled.
		usb_path = "";
		modelName ="";
		page.setNextButtonEnable(false);	
	 }
	 
	 public void clearSelection()
	 {
		// Clears only the table highlight. usb_path and modelName keep their values.
		printerList.clearSelection();
	 }

   public String getUSBPath()
   {
   	return usb_path;
   }
   public String getUsbModelName()
   {	
   	return modelName;
   }

private JPanel headerPane;
private JPanel mainPane;
private GridBagConstraints headergrid;
private GridBagConstraints maingrid;
private JTable printerList;
private JButton refresh;

}
