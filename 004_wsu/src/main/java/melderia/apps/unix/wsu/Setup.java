/*
 * Runs a fixed, timed printer setup sequence: wait, run the configure command given at
 * construction, wait again, then poll the printer's IP address until it answers a reachability
 * check. Progress goes to the parent Connecting object as rising checkpoint values from 1001 to
 * 5001, and errors go to its showerror and showunreachable methods. run only calls configure, so
 * passing an instance to a Thread runs the whole sequence off the calling thread.
 */
package melderia.apps.unix.wsu;

import java.net.InetAddress;
import java.util.Vector;

public class Setup implements Runnable {
	private String conf_cmd;
	private String troublecode;
	private String ipaddress;
	private String transmitted;
	private String ping_cmd;
	private Vector conf_ret;
	private Vector ping_ret;
	private Vector reset_ret;
	private Vector getip_ret;
	private Vector troublecode_ret;
	private Vector ip_ret ;
	private Connecting parent;
	private boolean status;
	private WsuConfig config;
	public Setup(String cmd, Connecting parent) {
		this.conf_cmd = cmd;
		this.parent = parent;
		
		config = new WsuConfig(); 
	}
	
	public void run() {		
		configure();
	}
	public int configure() {
		int ping_retry = 15;
		SystemAction sys = new SystemAction();
		
		System.out.println("Resetting printer....");
		try {
			// If a sleep is interrupted, the whole JVM exits with status -1 instead of the method
			// returning.
			Thread.sleep(3000);
		}
		catch(Exception e) {
			System.out.println("[ERROR]:");
			e.printStackTrace();
			System.exit(-1);
		}
		parent.setCheckpoint(1001L);
		System.out.println("Printer INA now ready....");
		try {
			Thread.sleep(5000);
		}
		catch(Exception e) {
			System.out.println("[ERROR]:");
			e.printStackTrace();
			System.exit(-1);
		}
		parent.setCheckpoint(2001L);
		
		System.out.println("Configuring printer....");
		conf_ret = sys.execute(conf_cmd,false);
		parent.setCheckpoint(3001L);
		
		System.out.println("config=" + sys.getExitValue());
		
		try {
			Thread.sleep(30000);
		}
		catch(Exception e) {
			System.out.println("[ERROR]:");
			e.printStackTrace();
			System.exit(-1);
		}
		System.out.println("Getting trouble code....");
		parent.setCheckpoint(4001L);
		// Prints the exit value still held from the configure command, since no command runs in
		// between.
		System.out.println("trouble code=" + sys.getExitValue());
	
			
		try {
			Thread.sleep(30000);
		}
		catch(Exception e) {
			System.out.println("[ERROR]:");
			e.printStackTrace();
			System.exit(-1);
		}		
		// Up to 15 passes; each asks wsuconfig for the address on the parent's USB endpoint and
		// checks it with a 5-second isReachable, and a reachable address ends the loop early.
		while(ping_retry>0) {
			System.out.println("Getting ip address....");
			ip_ret = sys.execute(config.getString("wsu.bin") + "wsuconfig -ip " + parent.getUsb(),false);
			// A non-zero exit reports the code and returns at once, so checkpoint 5001 is never
			// set.
			if(sys.getExitValue() != 0) {
				System.out.println("Unable to get ip address");
				parent.showerror(sys.getExitValue());
				return 0;
			}
			else {
				System.out.println("ret=" + sys.getExitValue());
				// The first line of output is taken as the address.
				ipaddress = (String) ip_ret.elementAt(0);
				System.out.println("ip="+ipaddress);
				status=false;
				
				try {
					InetAddress address = InetAddress.getByName(ipaddress);
					status = address.isReachable(5000);
				}
				catch(Exception e) {
					System.out.println("Unknown host : " + ipaddress);
				}
				
				ping_retry--;
				if(status)
					break;
			}
		}
		// A success on the 15th pass leaves ping_retry at 0 but status true, so the unreachable
		// message appears only when every pass failed.
		if(ping_retry == 0 && status == false) {			
			parent.showunreachable();
		}
		parent.setCheckpoint(5001L);
		return 0;
	}

}
