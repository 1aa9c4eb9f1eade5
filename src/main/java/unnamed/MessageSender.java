/*
 * Contract for reporting RPC progress, with shared codes: -2 cancel, -3 ignore, 40 done, 20 error,
 * 21 progress.
 */
package unnamed;

public interface MessageSender {

    public static final Integer MSG_CANCEL = new Integer(-2);
    public static final Integer MSG_IGNORE = new Integer(-3);

    public static final Integer MSG_DONE = new Integer(40);
    public static final Integer MSG_ERROR = new Integer(20);
    public static final Integer MSG_PROGRESS = new Integer(21);

    public void sendMessage(Integer msgId);
    public void sendResponse(RpcResponse rpcResponse);
    public void sendStatus(int status);
    public void sendResult(RpcResponse rpcResponse, boolean success);

}
