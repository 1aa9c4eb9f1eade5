/*
 * Holds a channel, a content id and an offer id, set through the setters or filled from a parsed
 * Dict by populate, and written back out by toJson. Only the first value under each key is read,
 * and an absent key leaves its field as it was. toJson writes the type key and then only the
 * fields that are non-null.
 */
package unnamed;

public class SingleOfferSource extends JsonModel {

  private Channel channel;

  private String contentId;

  private String offerId;

  public SingleOfferSource() {
    super("singleOfferSource");
  }

  public void setChannel(Channel channel) {
    this.channel = channel;
  }

  public void setContentId(String contentId) {
    this.contentId = contentId;
  }

  public void setOfferId(String offerId) {
    this.offerId = offerId;
  }

  @Override
  void populate(Dict d) {

    if (d.countOf("channel") > 0) {
      channel = (Channel) JsonModel.fromDict(d.getDict("channel", 0), 11);
    }

    if (d.countOf("contentId") > 0) {
      contentId = d.getString("contentId", 0);
    }

    if (d.countOf("offerId") > 0) {
      offerId = d.getString("offerId", 0);
    }
  }

  @Override
  String toJson() {

    StringBuilder sb;

    sb = new StringBuilder();

    sb.append("{\"type\":\"" + getType() + "\"");

    // Each optional field adds its own leading comma, which works because the type key is always
    // written first.
    if (channel != null) {
      sb.append(",");
      sb.append("\"channel\":").append(channel.toJson());
    }

    if (contentId != null) {
      sb.append(",");
      sb.append("\"contentId\":\"").append(contentId).append('"');
    }

    if (offerId != null) {
      sb.append(",");
      sb.append("\"offerId\":\"").append(offerId).append('"');
    }

    sb.append("}");

    return sb.toString();
  }

  @Override
  public String toString() {
    return "singleOfferSource";
  }
}
