package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.DatagramPacket;
import java.net.SocketException;

/**
 * Receives datagrams on the parent service's socket and answers each one with the response built
 * from it. Loops until the listener thread is cleared or interrupted, or the socket is cleared.
 */
class UdpResponderThread extends Thread {
	
	final RttUdpResponder service;
	
	UdpResponderThread(RttUdpResponder parentService) {
		this.service = parentService;
	}
	
	@Override
	public void run() {
		try {
			// The check runs again on every pass, because the parent can clear the socket or the
			// listener between packets.
			while (this.service.listenerThread != null && !this.service.listenerThread.isInterrupted() && this.service.socket != null) {
				try {
					// Blocks until a packet is received or a timeout indicated by socket.setSoTimeout(ms);
					this.service.socket.receive(this.service.packet);
					
					byte[] bufr = this.service.packet.getData();
							
					// build the rtt response packet
					byte[] rttResponse = this.service.buildRttResponse(bufr);			

					// This stays true only when a response was actually sent back to the packet's
					// sender.
					boolean performedInstrumentation = true;

					if ( rttResponse != null && this.service.socket != null ) {
						// build the packet
						DatagramPacket rspPacket = new DatagramPacket(rttResponse, rttResponse.length, this.service.packet.getAddress(), this.service.packet.getPort());
						
						// send the response
						this.service.socket.send(rspPacket);
					} else {
						performedInstrumentation = false;
					}
					
					// only the first received ping is handed on
					if ( this.service.running ) {
						this.service.running = false;
						
						// we just received a ping, instrument it
						this.service.handleRttPing(bufr, performedInstrumentation);
					}
				} catch (InterruptedIOException e) {
					// A receive timeout arrives as SocketTimeoutException, which is an
					// InterruptedIOException, so it is logged and the loop keeps polling.
					AppLogger.logInfoWithError("TranscoderUdpResponder", "receive DatagramPacket failed", e);
				} catch (SocketException e) {
					AppLogger.logInfoWithError("TranscoderUdpResponder", "receive DatagramPacket failed", e);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Any other IOException ends the loop, and the socket is closed and cleared either
			// way.
			if (this.service.socket != null)
			{
				this.service.socket.close();
				this.service.socket = null;
			}
		}
	}
	
}
