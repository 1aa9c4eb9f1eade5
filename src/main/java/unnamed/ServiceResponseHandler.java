/*
 * Routes each response message to the pending request whose rpc id is in msg.arg1. Messages for
 * unknown ids are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 *  ServiceResponse handler
 */
class ServiceResponseHandler extends Handler {

	final GuideGridAdapter loader;
    /**
     * Basic constructor
     * 
     * @param loader The loader
     */
    ServiceResponseHandler(GuideGridAdapter loader) {
    	this.loader = loader;
    }

    @Override
    public void handleMessage(Message msg) {
        int rpcId = msg.arg1;
        ServiceRequest request = (ServiceRequest) loader.tasksById.get(rpcId);
        if (request != null) {
            request.handleResponse(msg);
        }
    }
}
