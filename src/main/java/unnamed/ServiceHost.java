/*
 * Declares a host that starts image loads which report to a Handler, and attaches and detaches an
 * activity and a context. It keeps an intent, session endpoint and listener through paired setters
 * and getters, and exposes a tag, label, token and config. getStore may throw
 * GeneralSecurityException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import java.security.GeneralSecurityException;

public interface ServiceHost {
	
	public ImageLoader startRequest(String url,
			int width, int height, Handler handler);

	public void reset();

	public void attachActivity(Activity activity);

	public void attachContext(Context context);

	public void setIntent(Intent intent);

	public void setSession(TranscoderEndpoint transcoderendpoint);

	public void setListener(ClientDeviceType connection);

	public String getTag();

	public void detachActivity(Activity activity);

	public TranscoderEndpoint getSession();

	public Intent getIntent();

	public ClientDeviceType getListener();

	public String getLabel();

	public String getToken();

	public MindSocketFactory getStore() throws GeneralSecurityException;

	public DeviceFormFactor getConfig();
}
