package org.apache.harmony.xnet.provider.mod.jsse;

//
// Server hello done message
//
public class ServerHelloDone extends Message {

    public ServerHelloDone() 
    {
	}

 //
 // constructor
 //
 
    public ServerHelloDone(HandshakeIODataStream in, int length) {

    // Check serverHelloDone message fields
	if (length != 0) {
	    // The message has no body, so any nonzero declared length is reported as a fatal decode
	    // error.
	    fatalAlert(AlertProtocol.DECODE_ERROR,
			       "DECODE ERROR: incorrect ServerHelloDone");
	}
    }

 //
 // public methods
 //
 
 /*
 * the message has no body, so nothing is written
 */
    @Override
    public void send(HandshakeIODataStream out) {
    	
    }
 /*
 * returns message length
 */
    @Override
    public int length() {
	// Zero must match send(), which writes nothing.
	return 0;
    }

 /*
 * returns message type
 */
    @Override
    public int getType() {
	return Handshake.SERVER_HELLO_DONE;
    }
}
