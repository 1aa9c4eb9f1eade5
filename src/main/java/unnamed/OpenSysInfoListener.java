/*
 * Opens FullSystemInfoActivity on click, passing a sysinfo URL built from the parent activity's
 * secure address and port.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.torvatro.android.view.setup.FullSystemInfoActivity;
import com.jaltetec.android.view.more.SystemInfoActivity;

/**
 * Listener that opens the full system info.
 * 
 */
public class OpenSysInfoListener implements OnClickListener {

	final SystemInfoActivity mParent;

	/**
	 * Construct the listener.
	 * 
	 * @param parent
	 *            the calling activity
	 */
	public OpenSysInfoListener(SystemInfoActivity parent) {

		mParent = parent;
	}

	@Override
	public void onClick(View view) {

		Intent intent = new Intent(mParent, FullSystemInfoActivity.class);
		intent.putExtra("sysInfoUrl", String.format(
				"http://%s:%s/sysinfo",
				SystemInfoActivity.getSecureAddress(mParent),
				SystemInfoActivity.getSecurePort(mParent)));
		mParent.startActivity(intent);
	}
}
