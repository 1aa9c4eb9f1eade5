/*
 * Movie variant of ToggleBase over a RecordingBuilder, with the MOVIE type, loaded flag, media id
 * and bracketed info line of the other movie items; it also feeds Content, Collection2 or
 * ProgramEntry sources into the shared builder.
 */
package unnamed;

public class MovieItem extends ToggleBase
{
	private RecordingBuilder movie;


	public MovieItem(RecordingBuilder item, boolean force, boolean showSubTitle)
	{
		super(item, force, showSubTitle);
		this.movie = item;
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
		if (sb.length() > 1)
		{
			// Removes the last ", " left after the final part, e.g. "(PG, Night, " becomes "(PG,
			// Night" before ")" is added.
			sb.replace(sb.lastIndexOf(","), sb.lastIndexOf(" ") + 1, "");
			sb.append(")");
			s = sb.toString();
		}

		return s;
	}


	public void startPlayback(Content mediaFile)
	{
		movie.applyMedia(mediaFile);
	}


	@Override
	public void setSourceFor(Content msg, Offer collection)
	{
		// Assigned before applyMedia because applyMediaFields adds mainItem instead of the
		// content's broadband offer groups.
		movie.mainItem = collection;
		movie.applyMedia(msg);
	}


	@Override
	public void setSource(Collection2 item0, Offer item1)
	{
		movie.mainItem = item1;
		movie.applyProgram(item0);
	}


	public void queueItem(ProgramEntry collection)
	{
		movie.applyEntryFlags(collection);
	}
}
