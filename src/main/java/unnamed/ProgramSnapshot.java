/*
 * Copies from an Offer the partner id as source id, the content id as name, the branding partner
 * id as category and the offer id, plus StreamRequestParams built from it; a null Offer leaves
 * every field null. buildParams always sets P1 to the content id and attaches the offer, and sets
 * P7, P8, P5 and P6 only when the offer carries that data.
 */
package unnamed;

public class ProgramSnapshot
{
	private String sourceId;
	private String name;
	private String category;
	private StreamRequestParams info;
	private String videoId;


	public ProgramSnapshot(Offer detail)
	{
		if (detail == null)
		{
			this.sourceId = null;
			this.name = null;
			this.category = null;
			this.info = null;
			this.videoId = null;
		}
		else
		{
			this.sourceId = detail.getPartnerId();
			this.name = detail.getContentId();
			this.category = detail.getBrandingPartnerId();
			this.info = buildParams(detail);
			this.videoId = detail.getOfferId();
		}
	}


	private StreamRequestParams buildParams(Offer detail)
	{
		StreamRequestParams p = new StreamRequestParams();
		p.setP1(detail.getContentId());

		if (detail.hasEpisodic() && detail.getEpisodic())
		{
			p.setP7(detail.getPartnerId());
		}

		if (detail.hasBrandingPartnerId())
		{
			p.setP8(detail.getBrandingPartnerId());
		}

		// VOD offers take provider and asset from their first transport
		if (detail.hasTransportType() && detail.getTransportType() == TransportType.VOD && detail.getTransports() != null && detail.getTransports().size() > 0)
		{
			// The cast requires the first transport of a VOD offer to be a VodTransport, else
			// ClassCastException is thrown.
			final VodTransport ti = (VodTransport) detail.getTransports().get(0);
			p.setP5(ti.getProviderId());
			p.setP6(ti.getAssetId());
		}

		p.setOffer(detail);
		return p;
	}


	public String getSourceId()
	{
		return sourceId;
	}


	public String getName()
	{
		return name;
	}


	public StreamRequestParams getInfo()
	{
		return info;
	}


	public String getCategory()
	{
		return category;
	}
}
