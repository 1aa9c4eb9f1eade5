/*
 * Front end for sending MRPC requests over the shared TcpConnection singleton. The connection mode
 * flags are static and are loaded from preferences on first construction; each instance derives
 * remoteMode from them once. Requests get a fresh RPC ID from the connection and are queued. For
 * single-response requests, the instance's Handler is recorded by RPC ID in the static
 * HandlerMessageSender, which is also the listener set on connect. reset clears those
 * registrations and disconnects, and connect always resets first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

public class MrpcService {
	/**
	 * Null until setConnectionMode or the first constructor fills them; later code unboxes them,
	 * so they must be set before createRequest or connect runs.
	 */
	public static Boolean localMode =  null, series3Mode = null;
	/**
	 * Shared by all instances, so handlers registered by one service are cleared by any other
	 * service's reset.
	 */
	private static HandlerMessageSender callbacks = new HandlerMessageSender();

	private Handler handler;
	private Context context;
	private boolean remoteMode;
	private String schemaVersion;

	/**
	 * Also persists both flags, but remoteMode of instances already built is not recomputed.
	 */
	public static void setConnectionMode(boolean localmode, boolean series3mode) {
		AppLogger.logWarning("MRPCService", "setConnectionMode isLocalMode=" + localmode + " isSeries3Mode " + series3mode);
		MrpcService.localMode = Boolean.valueOf(localmode);
		MrpcService.series3Mode = Boolean.valueOf(series3mode);
		ApplicationPreferences.setLocalMode(localmode);
		ApplicationPreferences.setSeries3Mode(series3mode);
	}
	public String getSchemaVersion(){
		// Falls back to the RpcRequest default, which may itself be null.
		return (schemaVersion == null) ? RpcRequest.getDefaultSchemaVersion() : schemaVersion;
	}
    public void setSchemaVersion(String schemaVersion){
        this.schemaVersion = schemaVersion;
    }
	public MrpcService(Handler handler, Context context) {
		this.handler = handler;
		if (context instanceof Activity) {
			// Keeps only the application context, so the service does not hold on to the Activity.
			this.context = ((Activity)context).getApplicationContext();
		} else {
			this.context = context;
		}
		if (localMode == null) {
			localMode = Boolean.TRUE.equals(ApplicationPreferences.getLocalModeFlag());
		}

		if (series3Mode == null) {
			series3Mode = Boolean.TRUE.equals(ApplicationPreferences.getSeries3Mode());
		}
		// Remote unless in local mode, and series3 mode forces remote even when local; e.g.
		// local=true, series3=false gives false.
		remoteMode = (localMode.booleanValue() == false) || (series3Mode.booleanValue());
		schemaVersion = null;
	}

	public MrpcService(Context context) {
		this(null, context);
	}

	public void sendRequest(JsonModel jm) {
		TcpConnection tcp = getConnection();
		// This path uses no body ID, sets no priority and registers no handler; rpcId is left at
		// its default.
		RpcRequest message = createRequest((String)null);
		message.message = jm;
		tcp.sendAsync(message.serialize(message.rpcId, context));
	}

	public int sendRequest2(JsonModel jm) {
		return sendRequest(jm, null);
	}

	public int sendRequest(JsonModel jm, String bodyId) {
		return sendRequest(jm, 589824, bodyId);
	}

	public int sendRequest(JsonModel jm, int pr, String bodyId) {
		return sendRequest(jm, pr, false, bodyId);
	}

	public int sendRequest(JsonModel jm, int pr, boolean mult, String bodyId) {
		RpcRequest message = buildRequest(jm, bodyId);
		message.setPriority(pr);
		message.setMultiple(mult);
		int rpcId = message.rpcId;

		// Multiple-response requests get no handler entry.
		if (!mult && this.handler != null) {
			callbacks.handlersByRequest.put(rpcId, this.handler);
		}

		TcpConnection connector = getConnection();
		connector.enqueueRequest(message, context);
		return rpcId;
	}

	/**
	 * Sends a one-shot request (e.g. a uiNavigate) to the body; the reply goes to the handler.
	 */
	public void launch(JsonModel jm, String bodyId) {
		sendRequest(jm, bodyId);
	}

	protected RpcRequest buildRequest(JsonModel jm, String bodyId) {
		RpcRequest message = createRequest(bodyId);
		message.message = jm;
		message.rpcId = getConnection().nextId();
		return message;
	}

	public boolean connect(String host, int port, MindSocketFactory factory) {
		reset();
		boolean connected = false;
		TcpConnection tcp = getConnection();
		try {
			// An empty host or a non-positive port falls back to the remote settings.
			if (host == null || host.length() <= 0)	host =  AppGlobals.getSettings().getRemoteHost();
			if (port <= 0) 	port = AppGlobals.getSettings().getRemotePort();

			tcp.connect(this.context, host, port, factory);
			tcp.setReady(localMode.booleanValue());
			tcp.setListener(callbacks);
			connected = tcp.isConnected2();
		} catch(Exception e) {
			// Any failure reports a cancel status, and the method returns false.
			callbacks.sendStatus(HandlerMessageSender.MSG_CANCEL);
			AppLogger.logInfoWithError("MRPCService", e.getMessage(), e);
		}
		return connected;
	}

	public void reset() {
		callbacks.handlersByRequest.clear();
		getConnection().disconnect();
	}

	public void cancel(int transaction, boolean lazy) {
		try {
			TcpConnection connection = getConnection();
			if (lazy) {
				// lazy defers matching replies instead of cancelling the group at once; exceptions
				// are ignored in both cases.
				connection.deferMatching(transaction);
			} else {
				connection.cancelByGroup(transaction);
			}
		} catch (Exception e){
		}
	}

	protected TcpConnection getConnection() {
		return TcpConnection.getInstance();
	}

	private RpcRequest createRequest(String bodyId) {
		RpcRequest message = new RpcRequest(bodyId, remoteMode, -1);
		if (localMode.booleanValue()) {
			// 1 and 2 are the same codes RpcResponse uses for local and non-local.
			message.connectionMode = 1;
		} else {
			message.connectionMode = 2;
		}
		if(schemaVersion != null){
		    message.setSchemaVersion(schemaVersion);
		}
		return message;
	}

	public void cancel(int transaction) {
		cancel(transaction, false);
	}

	public void setListener(Handler handler) {
		callbacks.statusHandler = handler;
	}

	public void setErrorListener(Handler handler) {
		callbacks.responseHandler = handler;
	}
}
