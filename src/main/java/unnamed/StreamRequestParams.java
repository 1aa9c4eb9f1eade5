/*
 * Mutable holder for eight string request parameters and an offer. The strings have setters only,
 * and the offer is the one value that can be read back.
 */
package unnamed;

public class StreamRequestParams {
	
	private String p1;
	private String p2;
	private String p3;
	private String p4;
	private String p5;
	private String p6;
	private String p7;
	private String p8;
	private Offer offer;

	public void setP1(String p1) {
		this.p1 = p1;
	}
	public void setP2(String p2) {
		this.p2 = p2;
	}
	public void setP3(String p3) {
		this.p3 = p3;
	}
	public void setP4(String p4) {
		this.p4 = p4;
	}
	public void setP5(String p5) {
		this.p5 = p5;
	}
	public void setP6(String p6) {
		this.p6 = p6;
	}
	public void setP7(String p7) {
		this.p7 = p7;
	}
	public void setP8(String p8) {
		this.p8 = p8;
	}
	
	public Offer getOffer() {
		return offer;
	}
	
	public void setOffer(Offer offer) {
		this.offer = offer;
	}
}
