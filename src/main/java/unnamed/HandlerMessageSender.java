/*
 * Delivers RPC outcomes to Android handlers. Results and statuses go to the handler registered for
 * their request id, and that entry is removed after one delivery. Plain messages and responses go
 * to statusHandler or responseHandler through dispatchMessage, which runs them at once on the
 * calling thread instead of queuing them.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.ConcurrentHashMap;

class HandlerMessageSender implements MessageSender {

    Handler statusHandler;
    Handler responseHandler;
    ConcurrentHashMap<Integer, Handler> handlersByRequest = new ConcurrentHashMap<Integer, Handler>();

    @Override
    public void sendResult(RpcResponse rpcResponse, boolean success) {

        int requestId = rpcResponse.getRpcId();
        Handler hand = handlersByRequest.get(requestId);
        if (hand != null) {

            Message msg = hand.obtainMessage();
            // what stays -10 for an Error model and becomes 10 for any other model; arg1 carries
            // the request id either way.
            msg.what = -10;

            JsonModel model = rpcResponse.getMessage();
            if (model instanceof Error) {
                msg.obj = model;
                msg.arg1 = requestId;
            } else if (rpcResponse != null) {

                msg.obj = model;
                msg.what = 10; // Model
                msg.arg1 = requestId;
            }

            hand.sendMessage(msg);
            handlersByRequest.remove(requestId);
        }
    }

    @Override
    public void sendStatus(int status) {

        // The status value doubles as the request id, so the handler registered under that number
        // receives what=-1, arg1=status.
        int requestId = status;
        Handler hand = handlersByRequest.get(requestId);
        if (hand != null) {

            Message msg = hand.obtainMessage(-1, status, -1);
            hand.sendMessage(msg);
            handlersByRequest.remove(requestId);
        }
    }

    @Override
    public void sendMessage(Integer statusMessage) {

        // MSG_IGNORE is compared by reference, so only that exact Integer instance is skipped.
        if (statusHandler != null && statusMessage != MSG_IGNORE) {
            Message msg = statusHandler.obtainMessage();
            msg.obj = statusMessage;
            statusHandler.dispatchMessage(msg);
        }
    }

    @Override
    public void sendResponse(RpcResponse rpcResponse) {

        if (responseHandler != null) {

            Message msg = responseHandler.obtainMessage();
            msg.what = -10;

            JsonModel model = rpcResponse.getMessage();
            if (model instanceof Error) {
                msg.obj = model;
                msg.arg1 = rpcResponse.getRpcId();
            } else if (rpcResponse != null) {

                msg.obj = model;
                msg.what = 10; // Model
                msg.arg1 = rpcResponse.getRpcId();
            }

            responseHandler.dispatchMessage(msg);
        }
    }
}
