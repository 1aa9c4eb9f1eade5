package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

/**
 * Manages the TCP connection to the Mind server.
 * <p>
 * AsyncTasks are used for the reader and writer threads; both are attached to the connection.
 */
public class TcpConnection {

    /**
     * Static, so ids are unique across instances. The first id handed out is 1.
     */
    private static AtomicInteger nextRequestId = new AtomicInteger(1);

    private static final String LOG_CONTEXT = "TCPConnection";
    private static TcpConnection instance;

    private ResponseReaderTask readerTask;

    private RequestWriterTask writerTask;

    /** The context for which we are connected to the MIND server */
    Context context;

    MessageSender listener;
    /** The socket that connects us to the Mind Server. */
    private Socket socket;

    /**
     * Send time per request id, used by dropStaleRequests() to age requests that are awaiting a
     * response.
     */
    private Map<Integer, Long> requestTimestamps = Collections.synchronizedMap(new HashMap<Integer, Long>());

    private boolean ready = false;

    /** Keeps track of all of the active RPC requests. */
    Map<Integer, RpcRequest> pendingRequests = Collections.synchronizedMap(new TreeMap<Integer, RpcRequest>());

    /**
     * Ids waiting to be written, in write order. The writer always takes the head.
     */
    List<Integer> sendQueue = new Vector<Integer>();

    /**
     * A holding queue for RPC requests that have been sent, but are pending a response.
     */
    List<Integer> awaitingResponse = new WakeOnRemoveList(this);

    /**
     * Ids that need a cancel written. The writer drains these before sendQueue.
     */
    List<Integer> deferredIds = new Vector<Integer>();

    /**
     * Responses are logged in slices of this many characters.
     */
    static int readChunkSize = 2048;

    long lastActivityTime = System.currentTimeMillis();

    /**
     * Matches the first header line, e.g. "MRPC/2 12 345". Group 1 is the last number (345), which
     * is used as the body length in bytes.
     */
    static Pattern contentLengthPattern = Pattern.compile("MRPC/2\\s*\\d+\\s*(\\d+)\\s*");

    /**
     * Set by connect(); until then isConnected2() returns false.
     */
    private static ConnectivityManager connectivityManager = null;

    /**
     * writeLock wakes the writer when work is queued or a stop is requested. awaitLock wakes a
     * writer blocked in dropStaleRequests().
     */
    final Object writeLock = new Object();
    final Object awaitLock = new Object();

    public boolean getReady() {
        return ready;
    }

    public boolean isStale() {
        // 300000 ms is 5 minutes since the last response was read.
        return (System.currentTimeMillis() - lastActivityTime) > 300000;
    }

    /**
     * Creates the connection; use {@link #getInstance()} to obtain it.
     */
    private TcpConnection() {
    }

    /**
     * Replaces the shared context with the caller's. The request is stored before its id is
     * queued, so the writer always finds it.
     */
    public void enqueueRequest(RpcRequest request, Context context2) {
        int requestId = request.rpcId;
        context = context2;
        pendingRequests.put(requestId, request);
        sendQueue.add(requestId);
        requestTimestamps.put(requestId, System.currentTimeMillis());
        synchronized (writeLock) {
            writeLock.notify();
        }
    }

    public static void setInstance(TcpConnection inst) {
        TcpConnection.instance = inst;
    }

    public static boolean isNetworkUsable(ConnectivityManager connectivityManager) {
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable()
                && connectivityManager.getActiveNetworkInfo().isConnected() ? Boolean.TRUE : Boolean.FALSE;
    }

    /**
     * Sets the listener for responses from the Mind Server.
     * <p>
     * TcpConnection maintains this one listener for all RPC requests.
     * 
     * @param listener the listener to set
     */
    public void setListener(MessageSender listener) {
        this.listener = listener;
    }

    /**
     * Cancels Request and PersitentRequest Rpc.
     * 
     * @param requestType The request type to cancel
     */
    public void cancelByGroup(int requestType) {
        Collection<RpcRequest> pendingRequestList = this.pendingRequests.values();
        Iterator<RpcRequest> iterator = pendingRequestList.iterator();
        // Bits 16-30 select the request type and the low 16 bits are an id mask. Example:
        // 0x0003FFFF matches type 0x00030000 and cancels everything of that type, persistent
        // requests included.
        int rpcType = requestType & 0x7fff0000;
        int idMask = requestType & 0xffff;

        while (iterator.hasNext()) {
            RpcRequest request = iterator.next();
            int priority = request.getPriority();
            // Requests with priority 1 are never cancelled.
            if ((priority & 0x7fff0000) == rpcType && priority != 1) {
                // After masking, idMask is never negative. A mask of 0 therefore matches every
                // request of the type, except persistent ones.
                if (idMask == 0xffff || idMask <= 0 || (priority & 0xffff & idMask) != 0) {
                    Integer rpcId = request.rpcId;
                    // if it's persistent and we're not interested in providing a valid mask we must keep it.
                    if (request.multiple && idMask != 0xffff) {
                        continue;
                    }
                    iterator.remove();
                    /**
                     * If the rpc request in question is awaiting a response from MIND, mark it for deletion; we'll send
                     * a cancel persist request to Mind for any such request.
                     */
                    if (this.awaitingResponse.remove(new Integer(rpcId.intValue()))) {
                        this.deferredIds.add(rpcId);
                    }
                }
            }
        }
    }

    /**
     * Only persistent requests of exactly this priority are affected. Their pendingRequests
     * entries are kept.
     */
    public void deferMatching(int requestType) {
        Collection<RpcRequest> pendingRequestList = this.pendingRequests.values();
        Iterator<RpcRequest> iterator = pendingRequestList.iterator();
        int rpcType;
        while (iterator.hasNext()) {
            RpcRequest request = iterator.next();
            rpcType = request.getPriority();
            if (rpcType != 1) {
                Integer rpcId = request.rpcId;
                boolean isPersistent = request.multiple;
                if (requestType == rpcType && isPersistent) {
                    if (this.awaitingResponse.remove(new Integer(rpcId.intValue()))) {
                        this.deferredIds.add(rpcId);
                    }
                }
            }
        }
    }

    /**
     * A carrier for cancel messages; rpcId is the id being cancelled. connectionMode is 1 when
     * ready, otherwise 2.
     */
    final RpcRequest createRequest(int rpcId) {
        RpcRequest request = new RpcRequest(Boolean.FALSE, 1);
        request.rpcId = rpcId;
        if (this.getReady()) {
            request.connectionMode = 1;
        } else {
            request.connectionMode = 2;
        }
        return request;
    }

    public void sendAsync(final String key) {
        try {
            // Errors are ignored, and the caller gets no result.
            Thread t = new Thread(new SendTextTask(this, key));
            t.start();
        } catch (Exception e) {
        }
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Returns the shared instance.
     */
    public static TcpConnection getInstance() {
        // Lazily created once, under the class lock.
        synchronized (TcpConnection.class) {
            if (instance == null) {
                instance = new TcpConnection();
            }
        }
        return instance;
    }

    Socket directSocket;

    public void openSocket(String ipAddress, int port) throws IOException {
        // A separate socket from the Mind connection, used only by IrCodeSender and SocketCloser.
        // The constructor blocks until connected.
        directSocket = new Socket(ipAddress, port);
        directSocket.setKeepAlive(true);
        directSocket.setReuseAddress(true);

    }

    public void sendIrCode(String key) {

        Thread t = new Thread(new IrCodeSender(this, key));
        t.start();
        // The caller closes the socket right after this returns: the key must be written first.
        try {
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }

    }

    /**
     * Closes the direct socket on a background thread.
     */
    public void closeAsync() {
        Thread d = new Thread(new SocketCloser(this));
        d.start();
    }

    /**
     * Connects to a Mind server.
     * 
     * @param context The context from which we will connect to the MIND server.
     * @param hostname The hostname of the server
     * @param portNumber the port number
     * @param socketFactory the socketFactory to use when creating the connection
     * @throws Exception if the connection attempt fails.
     */
    public void connect(Context context, String hostname, int portNumber, MindSocketFactory socketFactory) throws Exception {
        AppLogger.logWarning(LOG_CONTEXT, "init host="+hostname+" port="+portNumber);

        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        Socket oldSocket = socket;
        socket = socketFactory.connect(null, hostname, portNumber);
        if (!socket.isConnected()) {
            throw new Exception("Connection Failure");
        }

        socket.setKeepAlive(true);

        // Streams are created before the old tasks are replaced. If either throws, the old tasks
        // keep running.
        BufferedInputStream inputReader = createReader();
        PrintWriter outputWriter = createWriter();
        if (this.writerTask != null) {
            try {
                // requestStop() wakes the old writer from its writeLock wait so it can exit.
                this.writerTask.requestStop();
                this.writerTask.cancel(true);
                this.writerTask = null;
            } catch (Exception e) {
                AppLogger.logInfoWithError(LOG_CONTEXT, e.getMessage(), e);
            }
        }

        this.writerTask = new RequestWriterTask(this, outputWriter);
        this.writerTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        if (this.readerTask != null) {
            try {
                // requestStop() only sets a flag. The old reader exits after its current read
                // returns or it is cancelled.
                this.readerTask.requestStop();
                this.readerTask.cancel(true);
                this.readerTask = null;
            } catch (Exception e) {
                AppLogger.logInfoWithError(LOG_CONTEXT, e.getMessage(), e);
            }
        }

        if (oldSocket != null && oldSocket != socket) {
            try {
                oldSocket.close();
            } catch (IOException e) {
            }
        }

        this.readerTask = new ResponseReaderTask(this, inputReader);
        this.readerTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Creates a new output writer.
     * 
     * @throws IOException if there is an error creating the output writer.
     */
    final PrintWriter createWriter() throws IOException {
        OutputStream sockOut = socket.getOutputStream();

        OutputStreamWriter dataOut = new OutputStreamWriter(sockOut);

        return new PrintWriter(dataOut);
    }

    /**
     * Creates a buffered reader for the socket input.
     * 
     * @throws IOException if there is an error creating the input reader.
     */
    private BufferedInputStream createReader() throws IOException {
        // 32 KB buffer over the socket input.
        BufferedInputStream is = new BufferedInputStream(socket.getInputStream(), 32 * 1024);
        return is;
    }

    /**
     * Verifies that the socket is connected and open for communication with the Mind server.
     * 
     * @return true if successfuly connected.
     */
    public boolean isConnected2() {
        // The device network must be usable and the socket open. Any missing piece gives false.
        return ((connectivityManager != null) && (isNetworkUsable(connectivityManager)) && socket != null && socket.isConnected() && !socket.isClosed());
    }

    /**
     * Disconnect from the Mind server.
     */
    public void disconnect() {

        // Queues are emptied first, so the writer has nothing left to send.
        synchronized (this) {
            this.pendingRequests.clear();
            this.sendQueue.clear();
            this.deferredIds.clear();
            this.awaitingResponse.clear();
        }

        try {
            if (this.socket != null) {
                try {
                    // Shutdown errors are ignored so that close() still runs.
                    socket.shutdownInput();
                } catch (Exception e) {
                }

                try {
                    socket.shutdownOutput();
                } catch (Exception e) {
                }

                if (this.socket != null) {
                    this.socket.close();
                }
            }

        } catch (IOException e) {
        }

        // Tasks that have already finished are left alone.
        if (writerTask != null && writerTask.getStatus() != RequestWriterTask.Status.FINISHED) {
            this.writerTask.requestStop();
            this.writerTask.cancel(true);
        }

        if (readerTask != null && readerTask.getStatus() != RequestWriterTask.Status.FINISHED) {
            readerTask.requestStop();
            readerTask.cancel(true);
        }

        // Cleared so isConnected2() reports false from now on.
        this.socket = null;
        this.writerTask = null;
        this.readerTask = null;
    }

    /**
     * 
     * @return the nextRequestId
     */
    public int nextId() {
        return nextRequestId.getAndIncrement();
    }

    /**
     * @return the lastActivityTime
     */
    public long getLastActivityTime() {
        return lastActivityTime;
    }

    /**
     * Dropping Stale Requests.
     */
    final void dropStaleRequests() {

        synchronized (awaitLock) {
            try {
                // Waits up to 5 s, or until WakeOnRemoveList notifies. Then it drops requests
                // awaiting for over 15 s. Example: sent at t=0, checked at t=16 s, dropped. Ids
                // with no timestamp are never dropped here.
                awaitLock.wait(5 * 1000);
                Vector<Integer> dropKeys = new Vector<Integer>();
                if (awaitingResponse.size() > 0) {
                    for (int i = 0; i < awaitingResponse.size(); i++) {
                        Integer key = awaitingResponse.get(i);
                        long timeRequest = 0;
                        if (requestTimestamps.containsKey(key)) {
                            timeRequest = requestTimestamps.get(key).longValue();
                            if ((System.currentTimeMillis() - timeRequest) > (15 * 1000l)) {
                                dropKeys.add(key);
                                requestTimestamps.remove(key);
                            }

                        }

                    }
                    // Removed after the scan so indices do not shift during the loop. A late
                    // response to a dropped one-shot request is then discarded.
                    for (Integer id : dropKeys) {
                        AppLogger.logInfo("TCPConnection", "Dropping " + id);
                        awaitingResponse.remove(id);
                    }
                }
            } catch (InterruptedException e) {

            }

        }
    }

}
