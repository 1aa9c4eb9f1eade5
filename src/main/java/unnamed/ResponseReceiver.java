/*
 * Receives broadcast replies for ProgramPopup and passes the serialized JsonModel extra to
 * handleResponse. It does so only while the popup's activity is not finishing.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ResponseReceiver extends BroadcastReceiver
{
		final ProgramPopup owner;
		
        ResponseReceiver(ProgramPopup owner)
        {
        	this.owner = owner;
        }
	
		// onReceive
		@Override
		public void onReceive(Context context, Intent intent) {
			if (!owner.activity.isFinishing()) {
				// A missing errorCode extra defaults to 0 and counts as success; any non-zero code
				// drops the response.
				int errcode = intent.getIntExtra("errorCode", 0);

				if (errcode == 0) {
					JsonModel response = (JsonModel) intent.getSerializableExtra("response");

					owner.handleResponse(response);
				}
			}
		}    		
    }
