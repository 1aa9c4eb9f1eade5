/*
 * Contract for an activity-side host that collects item requests and listeners, accepts a Handler,
 * shows status or error text, and can pause and resume.
 */
package unnamed;

import android.os.Handler;

public interface ActivityCallbacks {

	public void clearAll();

	  public void addRequest(ItemActionCallback request);

	  public void addEvent(ItemsListener listener);

	  public void registerHandler(Handler handler);

	  public void setStatus(String additionalDetails, String text);

	  public void showError(String additionalDetails, String text, ServiceEntry entry);

	  public void pause();

	  public void resume();
	
}
