package unnamed;

import com.facebook.android.SessionEvents;

/**
 * This class notifies the session listeners that logout has finished.
 * 
 *
 */
class LogoutRunnable implements Runnable {
		
		final SettingAccountSyncCallback onRunnable;
		
		LogoutRunnable(SettingAccountSyncCallback onRunnable) {
			this.onRunnable = onRunnable;
		}
		
		
		@Override
		public void run() {
		    // Notifies the SessionEvents logout listeners that logout has finished.
		    SessionEvents.onLogoutFinish();
		}
	}//end LogoutRunnable
