package unnamed;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Writes queued RPC requests to the Mind server.
 */
class RequestWriterTask extends AsyncTask<Void, RequestEntry, Integer> {

    final TcpConnection owner;

    /** Indicates whether this task has been cancelled. */
    private AtomicBoolean cancelled;

    /**
     * The Output Writer to use to send RPC requests to the MindServer.
     */
    private PrintWriter writer;

    /**
     * Create a new request writer.
     * 
     * @param writer the output writer to use.
     */
    public RequestWriterTask(TcpConnection o, PrintWriter writer) {
        super();
        owner = o;
        this.writer = writer;
        this.cancelled = new AtomicBoolean(false);
    }

    /**
     * Marks this writer task for termination.
     */
    public void requestStop() {
        this.cancelled.set(true);
        synchronized (owner.writeLock) {
            owner.writeLock.notify();
        }
    }

    /** {@inheritDoc} */
    @Override
    protected Integer doInBackground(Void... params) {
        boolean notCancelled = true;
        Integer retVal = MessageSender.MSG_DONE;

        try {
            /**
             * Loop while we haven't been told to stop.
             */
            notCancelled = !this.cancelled.compareAndSet(true, true);

            RequestEntry entry = null;
            while (notCancelled) {
                while (owner.sendQueue.isEmpty() && owner.deferredIds.isEmpty()) {
                    synchronized (owner.writeLock) {
                        // Waits at most 2 s at a time and rechecks the stop flag after each wait.
                        owner.writeLock.wait(2 * 1000);
                    }

                    if (this.cancelled.compareAndSet(true, true)) {
                        return retVal;
                    }
                }

                // With more than 12 requests awaiting, pause until responses arrive or stale ones
                // are dropped.
                if (owner.awaitingResponse.size() > 12) {
                    /**
                     * Wait for a signal from the response reader thread that indicates that enough work has completed
                     * that we should continue.
                     * 
                     *
                     * @see WakeOnRemoveList
                     */
                    owner.dropStaleRequests();
                }

                entry = new RequestEntry(owner, 0, RequestEntry.OPERATION_NONE);
                int nextId;
                String marshalledText = "";
                RpcRequest next = null;

                // Cancels always go out before new requests.
                if (owner.deferredIds.size() > 0) {
                    nextId = owner.deferredIds.remove(0);
                    next = owner.createRequest(nextId);
                    if (next != null) {
                        marshalledText = next.serializeCancel(nextId);
                        entry = new RequestEntry(owner, nextId, RequestEntry.OPERATION_CANCEL_SENT);
                        writer.print(marshalledText);
                        writer.flush();
                    }
                } else {
                    // For a request removed by cancelByGroup, next is null. Nothing is written and
                    // the entry stays OPERATION_NONE with id 0.
                    nextId = owner.sendQueue.remove(0);
                    next = owner.pendingRequests.get(nextId);
                    if (next != null) {
                        marshalledText = next.serialize(nextId, owner.context);
                        entry = new RequestEntry(owner, nextId, RequestEntry.OPERATION_REQUEST_SENT);
                        // Awaited before it is written: a quick reply read before this thread runs
                        // on would otherwise be dropped as not requested. Cancels are not tracked.
                        owner.awaitingResponse.add(nextId);
                        writer.print(marshalledText);
                        writer.flush();
                        if (writer.checkError()) {
                            throw new IOException("Failed to write request to server");
                        }

                    }

                }
                AppLogger.logVerbose("TCPConnection", "Request:%s\n", marshalledText);

                publishProgress(entry);
                notCancelled = !this.cancelled.compareAndSet(true, true);
            }

        } catch (Exception e) {
            // Any exception ends the loop and reports MSG_PROGRESS instead of MSG_DONE.
            retVal = MessageSender.MSG_PROGRESS;
        }

        return retVal;
    }

    /**
     * {@inheritDoc}
     * <p>
     * Overridden so we can close the writer.
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();
        if (this.writer != null) {
            // Closing the PrintWriter also closes the socket's output stream.
            this.writer.close();
        }
    }

    /** {@inheritDoc} */
    @Override
    protected void onProgressUpdate(RequestEntry... values) {
        super.onProgressUpdate(values);

        RequestEntry entry = values[0];
        if (entry != null) {
            switch (entry.kind) {
            case RequestEntry.OPERATION_CANCEL_SENT:
            case RequestEntry.OPERATION_NONE:
                // Status goes out for cancels and skipped slots, but not for sent requests.
                owner.listener.sendStatus(entry.requestId);
                break;
            default:
                break;
            }
        }

    }

    /** {@inheritDoc} */
    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        if (owner.listener != null)
            owner.listener.sendMessage(result);
    }

}
