package unnamed;

import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;

/**
 * Reads RPC responses from the Mind server.
 */
class ResponseReaderTask extends AsyncTask<Void, String, Integer> {

    final TcpConnection owner;

    /** Indicates whether this task has been cancelled. */
    private AtomicBoolean cancelled;
    /** The input stream reader to use to read incoming response data. */
    private BufferedInputStream input;

    /**
     * Create a new response reader.
     * 
     * @param reader the input stream to read responses from.
     */
    public ResponseReaderTask(TcpConnection o, BufferedInputStream reader) {
        super();
        owner = o;

        this.input = reader;
        this.cancelled = new AtomicBoolean(false);
    }

    /**
     * Marks this reader task for termination.
     */
    public void requestStop() {
        this.cancelled.set(true);
    }

    /** {@inheritDoc} */
    @Override
    protected Integer doInBackground(Void... params) {
        boolean notCancelled = true;
        Integer retVal = MessageSender.MSG_DONE;
        try {
            /**
             * Loop while we haven't been told to stop, and while responses are still forthcoming from the Mind Server.
             */
            notCancelled = !this.cancelled.compareAndSet(true, true);

            while (notCancelled) {
                // Blocks on the socket. The stop flag is only checked between responses.
                String result = this.readResponse();
                /*
                 * no response, so stop reading
                 */
                if (result == null || result.trim().equals("")) {
                    // A null or blank response ends the reader with MSG_IGNORE, e.g. when not
                    // connected or at end of stream.
                    return MessageSender.MSG_IGNORE;
                }
                this.publishProgress(result);
                notCancelled = !this.cancelled.compareAndSet(true, true);
            }

        } catch (java.io.IOException e) {
            retVal = MessageSender.MSG_ERROR;
        } catch (Exception e) {
            retVal = MessageSender.MSG_ERROR;
        }

        return retVal;
    }

    /** {@inheritDoc} */
    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        if (owner.listener != null)
            owner.listener.sendMessage(result);
    }

    /** {@inheritDoc} */
    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);

        // Runs on the main thread after each response is read.
        RpcResponse response = new RpcResponse(values[0], owner.getReady());
        Integer requestId = new Integer(response.getRpcId());
        RpcRequest requestObj = this.owner.pendingRequests.get(response.getRpcId());
        boolean isPersistent = false;
        if (requestObj != null) {
            isPersistent = requestObj.multiple;
        }

        // Persistent responses are delivered even when not awaited, e.g. after deferMatching or a
        // drop.
        if (this.isNotAwaiting(requestId) && !isPersistent) {
            /**
             * If we didn't request a response, we drop it.
             */
            return;
        }

        if (owner.listener != null) {
            if (isPersistent) {
                // Persistent requests stay in pendingRequests so later responses still reach the
                // listener.
                this.owner.listener.sendResponse(response);
            } else {
                this.owner.listener.sendResult(response, isPersistent);

                // One-shot requests are finished here. Removal may also wake a writer waiting in
                // dropStaleRequests().
                this.owner.awaitingResponse.remove(new Integer(requestId));
                this.owner.pendingRequests.remove(requestId);
            }
        }
    }

    /**
     * @param requestId
     * @return true if we've not requested this response.
     */
    private boolean isNotAwaiting(int requestId) {
        return this.owner.awaitingResponse.contains(new Integer(requestId)) == Boolean.FALSE;
    }

    /**
     * Reads a full response from the TCP socket.
     * 
     * @return the response, or null if the socket is no longer active.
     * @throws IOException if reading from the socket fails.
     */
    synchronized public String readResponse() throws IOException {
        // Synchronized, so only one full response is read at a time.
        String responseBuffer = "";

        ByteArrayOutputStream out = new ByteArrayOutputStream();

        if (owner.isConnected2() == true) {

            readFullResponse(this.input, out);

            out.close();
            // Decoded with the platform default charset.
            responseBuffer = new String(out.toByteArray());

            int pos = 0;
            do {
                // Example: a 5000-character response logs slices of 2048, 2048 and 904.
                int endPos = Math.min(pos + TcpConnection.readChunkSize, responseBuffer.length());
                if (pos == 0) {
                    AppLogger.logVerbose("TCPConnection", "Response=\n%s\n", responseBuffer.substring(pos, endPos));
                } else {
                    AppLogger.logVerbose("TCPConnection", "CONTINUE\n%s\n", responseBuffer.substring(pos, endPos));
                }
                pos = endPos;
            } while (pos < responseBuffer.length());
            // Refreshes activity for isStale().
            owner.lastActivityTime = System.currentTimeMillis();

        } else {
            AppLogger.logInfo("TCPConnection", "Socket is not active any more.....");
            return null;
        }

        return responseBuffer;
    }

    private void readFullResponse(InputStream is, ByteArrayOutputStream out) throws IOException {

        int contentLength = -1;
        int bytesRead;
        String responseHeader;
        byte[] buffer = new byte[8192];
        String extraBody = "";
        // The first read, up to 8192 bytes, must contain the whole header line. Without a match,
        // contentLength stays -1 and only this chunk is returned.
        is.mark(buffer.length);
        if ((bytesRead = is.read(buffer)) != -1) {
            String tempBuffer = new String(buffer, 0, bytesRead);
            String[] headerBodySplit = tempBuffer.split("\r\n\r\n");
            responseHeader = headerBodySplit[0];
            String[] headerSep = responseHeader.split("\r\n");
            responseHeader = headerSep[0];
            responseHeader = responseHeader.trim();

            Matcher matcher = TcpConnection.contentLengthPattern.matcher(responseHeader);

            if (matcher.find()) {
                contentLength = Integer.parseInt(matcher.group(1));
            } 

            // Bytes past the end of this response belong to the next one, so they are left in the stream.
            int headerEnd = tempBuffer.indexOf("\r\n\r\n");
            if (contentLength >= 0 && headerEnd >= 0) {
                int responseSize = tempBuffer.substring(0, headerEnd + 4).getBytes().length + contentLength;
                if (bytesRead > responseSize) {
                    is.reset();
                    is.skip(responseSize);
                    bytesRead = responseSize;
                    tempBuffer = new String(buffer, 0, bytesRead);
                    headerBodySplit = tempBuffer.split("\r\n\r\n", 2);
                }
            }
            out.write(buffer, 0, bytesRead);
            out.flush();
            
            // The text after the blank line counts as body only when exactly one "\r\n\r\n"
            // separator was found.
            if (headerBodySplit.length == 2) {
            	extraBody = headerBodySplit[1];
            }
            
            // Counted in bytes. Example: contentLength 10000 with 8000 body bytes already read
            // means 2000 more are read.
            int extraBodySize = extraBody.getBytes().length;
            if (contentLength > extraBodySize) {
                int remainingLength = contentLength - extraBodySize;
                while (remainingLength > 0) {
                    // Never reads past the body, so the next response stays in the stream.
                    bytesRead = is.read(buffer, 0, Math.min(buffer.length, remainingLength));
                    if (bytesRead == -1) {
                        // End of stream mid-body becomes an IOException, and the reader returns
                        // MSG_ERROR.
                        throw new IOException("Connection closed before the full response was read");
                    }
                    out.write(buffer, 0, bytesRead);
                    out.flush();
                    remainingLength-=bytesRead;
                }
            }
        }
    }
    
    /**
     * {@inheritDoc}
     * <p>
     * Overridden so we can close the input.
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();
        try {
            if (this.input != null) {
                this.input.close();
            }
        } catch (IOException e) {
            // A close failure is rethrown unchecked.
            throw new RuntimeException();
        }
    }

}
