/*
 * Reports the state of one tuner: an optional channel and offer, plus which tuner it is. populate
 * fills the fields from a Dict. The has methods let callers test for a channel or an offer before
 * calling the getters, and toJson writes only the fields that are set.
 */
package unnamed;

public class TunerState extends JsonModel {

  private Channel channel;

  private Offer offer;

  private TunerId tunerId;

  public TunerState() {
    super("tunerState");
  }

  public boolean hasChannel() {
    return channel != null;
  }

  public Channel getChannel() {
    return channel;
  }

  public boolean hasOffer() {
    return offer != null;
  }

  public Offer getOffer() {
    return offer;
  }

  public TunerId getTunerId() {
    return tunerId;
  }

  @Override
  void populate(Dict d) {

    if (d.countOf("channel") > 0) {
      channel = (Channel) JsonModel.fromDict(d.getDict("channel", 0), 11);
    }

    if (d.countOf("offer") > 0) {
      offer = (Offer) JsonModel.fromDict(d.getDict("offer", 0), 11);
    }

    if (d.countOf("tunerId") > 0) {
      // An unrecognised name becomes _TRIO_UNKNOWN_, so toJson would then write
      // "tunerId":"_TRIO_UNKNOWN_" rather than the value that was received.
      tunerId = TunerId.fromName(d.getString("tunerId", 0));
    }
  }

  @Override
  String toJson() {

    StringBuilder sb;

    sb = new StringBuilder();

    sb.append("{\"type\":\"" + getType() + "\"");

    if (channel != null) {
      sb.append(",");
      sb.append("\"channel\":").append(channel.toJson());
    }

    if (offer != null) {
      sb.append(",");
      sb.append("\"offer\":").append(offer.toJson());
    }

    if (tunerId != null) {
      sb.append(",");
      sb.append("\"tunerId\":\"").append(tunerId).append('"');
    }

    sb.append("}");

    return sb.toString();
  }

  @Override
  public String toString() {
    return "tunerState";
  }
}
