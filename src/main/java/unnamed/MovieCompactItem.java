/*
 * Compact movie entry over DownloadableInfo backed by a RecordingBuilder: type MOVIE, the loaded
 * state as isSeries, the media id as title text, and the builder's program entries decide
 * buildAccessibilityFlags.
 */
package unnamed;

public class MovieCompactItem extends DownloadableInfo
{
	private RecordingBuilder movie;


	public MovieCompactItem(RecordingBuilder content)
	{
		super(content);
		this.movie = content;
	}


	@Override
	public CollectionType getType()
	{
		return CollectionType.MOVIE;
	}


	@Override
	public boolean isSeries()
	{
		return movie.isLoaded();
	}


	@Override
	public String getTitleText()
	{
		return movie.getMediaId();
	}


	@Override
	public String getDurationLabel()
	{
		// Shows the inherited duration label only while isIncomplete() is true; otherwise it is
		// empty.
		return isIncomplete() ? super.getDurationLabel() : "";
	}


	@Override
	protected String buildInfoLine(String item)
	{
		StringBuilder sb = new StringBuilder();

		sb.append("(");

		if (movie.getSchedule() != null)
		{
			sb.append(movie.getSchedule().toString().toUpperCase()).append(", ");
		}

		if (movie.getSeriesName() != null)
		{
			sb.append(movie.getSeriesName()).append(", ");
		}

		// drop the trailing separator and close the bracket
		String s = "";
		// Same "(SCHEDULE, series name)" layout as the other movie items; an empty string when
		// both parts are null.
		if (sb.length() > 1)
		{
			sb.replace(sb.lastIndexOf(","), sb.lastIndexOf(" ") + 1, "");
			sb.append(")");
			s = sb.toString();
		}

		return s;
	}


	public void startPlayback(Content mediaFile)
	{
		// mainItem is not touched here, so one set earlier still replaces the content's broadband
		// offers inside applyMediaFields.
		movie.applyMedia(mediaFile);
	}


	@Override
	public boolean buildAccessibilityFlags()
	{
		// True only when the builder's entry list is non-null and has at least one element.
		return movie.getEntries() != null && !movie.getEntries().isEmpty();
	}
}
