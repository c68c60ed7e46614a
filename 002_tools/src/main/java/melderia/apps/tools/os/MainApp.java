/*
 * Provides a blocking helper that sleeps the calling thread for whole seconds, passing on
 * InterruptedException, next to an entry point that does nothing.
 */
package melderia.apps.tools.os;

import java.util.ResourceBundle;

public class MainApp
{
	public static void delay(int seconds) throws InterruptedException
	{
		  Thread.sleep(seconds * 1000); 
	}
	private void test(String... args)
	{
		String[] params = new String[args.length];
		
		int count = params.length;
		ResourceBundle res = ResourceBundle.getBundle("melderia/apps/lxtools/resources/bundle");
		System.out.println(res.getString("count_=_") + count);
	}

    public static void main(String[] args) throws InterruptedException
    {
    }
}
