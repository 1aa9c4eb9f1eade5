/*
 * Gives Facebook request listeners one shared way to handle failures: the Facebook error and the
 * three I/O-related exception callbacks each log the exception message under the "Facebook" tag
 * and ignore the request state object. The class is abstract, so any remaining listener callbacks
 * are left to subclasses, which inherit this logging unchanged.
 */
package unnamed;

import android.util.Log;

import com.facebook.android.AsyncFacebookRunner.RequestListener;
import com.facebook.android.FacebookError;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

public abstract class FacebookErrorLogger implements RequestListener
{

	@Override
	public void onFacebookError(FacebookError e, Object state) 
	{
       Log.e("Facebook", e.getMessage());
	}

	@Override
	public void onFileNotFoundException(FileNotFoundException e, Object state)
	{
        Log.e("Facebook", e.getMessage());
	}

	@Override
	public void onIOException(IOException e, Object state) 
	{
        Log.e("Facebook", e.getMessage());
	}

	@Override
	public void onMalformedURLException(MalformedURLException e, Object state) 
	{
        Log.e("Facebook", e.getMessage());
	}

}
