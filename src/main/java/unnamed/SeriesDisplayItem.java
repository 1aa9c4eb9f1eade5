/*
 * Series entry over ToggleBase backed by a ContentInfoBuilder: it reports type SERIES, the
 * builder's content id as title text and the season and episode numbers as decimal strings, and
 * isSeries is true once the builder holds content. getId quotes the HTML-decoded episode title,
 * buildInfoLine makes a bracketed summary, and findItem passes the builder's entries to
 * ProgramUtils.findBestMatch. Content and program entries go into the builder through setMetadata
 * and loadRecording.
 */
package unnamed;

/**
 * Display item for a series. Formats the text shown for it.
 */
public class SeriesDisplayItem extends ToggleBase
{
	private ContentInfoBuilder detail;

	public SeriesDisplayItem(ContentInfoBuilder item, boolean force, boolean showSubtitle)
	{
		super(item, force, showSubtitle);
		detail = item;
	}


	@Override
	public CollectionType getType()
	{
		return CollectionType.SERIES;
	}


	@Override
	public String getTitleText()
	{
		return detail.getContentId();
	}


	@Override
	public String getId()
	{
		final String ewTitle = detail.getEpisodeTitle();

		// Null or empty gives null; otherwise a title Pilot comes back as "Pilot" with the quotes
		// included.
		return (ewTitle == null || ewTitle.length() == 0) ? null : String.format("\"%s\"", UiUtils.decodeHtmlText(detail.getEpisodeTitle()));
	}


	@Override
	public String getDurationLabel()
	{
		// When forced, the time range shows only when the current offer starts today; otherwise it
		// is empty. Without forced the inherited label is used.
		return forced ? (getCurrent() == null ? "" : (getCurrent().hasStartTime() && DateTimeUtils.isToday(getCurrent().getStartTime()) ? super.getDurationLabel() : "")) : super.getDurationLabel();
	}


	@Override
	protected String buildInfoLine(String item)
	{
		// Removing % lets plain replace fill the format: "S%1$d E%2$@" becomes "S1$d E2$@", and
		// season 2, episode 5 then give "S2 E5".
		item = item.replaceAll("%", "");

		String s = "";

		StringBuilder sb = new StringBuilder();

		sb.append("(");

		// A season of 0 or less drops the season and episode part.
		if (detail.getSeasonNumber() > 0)
		{
			sb.append(item.replace("1$d", Integer.toString(detail.getSeasonNumber())).replace("2$@", Integer.toString(detail.getEpisodeNumber()))).append(", ");
		}

		if (detail.getAsset() != null)
		{
			sb.append("TV-").append(detail.getAsset().toString().toUpperCase()).append(", ");
		}

		if (detail.getSchedule() != null)
		{
			sb.append(detail.getSchedule().toString().toUpperCase()).append(", ");
		}

		if (detail.getSeriesName() != null)
		{
			sb.append(detail.getSeriesName()).append(", ");
		}

		// the rating is preferred; the runtime is the fallback
		if (detail.getRating() != null)
		{
			sb.append(detail.getRating()).append(", ");
		}
		else if (detail.getRuntime() != null)
		{
			sb.append(detail.getRuntime()).append(", ");
		}

		// drop the trailing separator and close the bracket
		if (sb.length() > 1)
		{
			// Example: the season part above plus asset "pg" builds "(S2 E5, TV-PG, ", which ends
			// as "(S2 E5, TV-PG)"; with no part at all, an empty string is returned.
			sb.replace(sb.lastIndexOf(","), sb.lastIndexOf(" ") + 1, "");
			sb.append(")");
			s = sb.toString();
		}

		return s;
	}


	@Override
	public ProgramEntry findItem(String searchString, String filterText)
	{
		return ProgramUtils.findBestMatch(detail.getEntries(), searchString, filterText);
	}


	@Override
	public boolean isSeries()
	{
		return detail.getContent() != null;
	}


	public void startPlayback(Content mediaFile)
	{
		detail.setMetadata(mediaFile);
	}


	@Override
	public void setSourceFor(Content msg, Offer collection)
	{
		detail.mainItem = collection;

		detail.setMetadata(msg);
	}


	public void queueItem(ProgramEntry collection)
	{
		detail.loadRecording(collection);
	}


	@Override
	public String getSubTitle()
	{
		return String.valueOf(detail.getSeasonNumber());
	}


	@Override
	public String getEpisodeNumber()
	{
		return String.valueOf(detail.getEpisodeNumber());
	}
}
