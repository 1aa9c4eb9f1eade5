package unnamed;

/**
 * A request id together with the kind of operation performed for it.
 */
class RequestEntry {
    
	/**
	 * Only OPERATION_REQUEST_SENT puts the id into awaitingResponse.
	 */
	static final int OPERATION_REQUEST_SENT = 2;
    static final int OPERATION_CANCEL_SENT = 1;
    static final int OPERATION_NONE = 3;
    final TcpConnection owner;
    int requestId = 0;
    int kind = 0;

    public RequestEntry(TcpConnection o, int requestId, int kind) {
        owner = o;
        this.requestId = requestId;
        this.kind = kind;


    }

}
