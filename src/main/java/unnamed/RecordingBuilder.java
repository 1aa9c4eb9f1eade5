/*
 * Fills a BasePlaybackInfo from a Collection2, Content, Offer or ProgramEntry; each constructor
 * delegates to the matching apply method, and the public ones can be called again to overlay
 * another source on the same object. Each apply sets loaded from whether its source was non-null,
 * mediaId follows the sources' content ids, and a stored Content makes openFile return a MovieFile
 * instead of the inherited artwork.
 */
package unnamed;

import java.io.File;
import java.util.List;

public class RecordingBuilder extends BasePlaybackInfo
{
	/**
	 * An Offer or ProgramEntry without a content id resets this to null, while a Content without
	 * one leaves the previous value.
	 */
	private String mediaId = null;
	private boolean loaded = false;
	/**
	 * Last Content given to applyMediaFields; it is never cleared afterwards, so openFile keeps
	 * using it after other sources are applied.
	 */
	private Content sourceMedia = null;


	public RecordingBuilder(Collection2 item)
	{
		applyProgram(item);
	}


	public RecordingBuilder(Content item)
	{
		applyMedia(item);
	}


	public RecordingBuilder(Offer item)
	{
		isNewEntry(item);
	}


	public RecordingBuilder(ProgramEntry item)
	{
		applyEntryFlags(item);
	}


	public void applyProgram(Collection2 item)
	{
		setRequest(item);

		applyProgramFields(item);

		loaded = item != null;
	}


	private void applyProgramFields(Collection2 item)
	{
		if (item != null)
		{
			if (item.hasCollectionId())
			{
				setContentId(item.getToken());
			}

			applyRequest(item);
		}
	}


	public void applyMedia(Content item)
	{
		if (item.hasCollectionId())
		{
			setContentId(item.getToken());
		}

		clearPrimaryIfMatched();
		applyMediaFields(item);

		loaded = item != null;
	}


	public void applyEntryFlags(ProgramEntry item)
	{
		if (item.hasCollectionId())
		{
			setContentId(item.getCollectionId());
		}

		applyEntrySettings(item);

		mediaId = item.hasContentId() ? item.getContentId() : null;

		loaded = item != null;
	}


	private void isNewEntry(Offer item)
	{
		if (item != null)
		{
			if (item.hasCollectionId())
			{
				setContentId(item.getToken());
			}

			applyItem(item);

			mediaId = item.hasContentId() ? item.getContentId() : null;

			loaded = item != null;
		}
	}


	private void applyEntrySettings(ProgramEntry item)
	{
		if (item != null)
		{
			if (item.hasTitle())
			{
				setTitle(item.getTitle());
			}

			if (item.hasDescription())
			{
				setSubtitle(item.getDescription());
			}

			if (item.hasTvRating())
			{
				setSourceType(item.getTvRating());
			}

			if (item.hasMpaaRating())
			{
				setArtwork(item.getMpaaRating());
			}

			if (item.hasHdtv())
			{
				setHidden(item.getHdtv());
			}

			if (item.hasStarRating())
			{
				setPlayState(item.getStarRating());
			}

			if (item.hasMovieYear())
			{
				setStartPosition(item.getMovieYear());
			}

			// Unlike applyMediaFields, mainItem is ignored here; the entry's own broadband offer
			// groups are always added.
			addEntries(item.getBroadbandOfferGroupsForContent());

			setCandidates(item.getBroadcastOfferGroupsForContent());

			applyQuality(item.getUserContent());

			setItem(item);
		}
	}


	public String getMediaId()
	{
		return mediaId;
	}


	@Override
	public String getDescription()
	{
		String s = super.getDescription();

		// Example: description "Drama" with count 3 gives "Drama (3)"; a count of -1, or a null or
		// empty description, returns the base value unchanged.
		if (s != null && s.length() != 0 && getCount() != -1)
		{
			s += " (" + getCount() + ")";
		}

		return s;
	}


	public boolean isLoaded()
	{
		return loaded;
	}


	@Override
	public ArtworkItem openFile(File mediaFile)
	{
		final ArtworkItem asset;

		if (sourceMedia == null)
		{
			asset = super.openFile(mediaFile);
		}
		else
		{
			asset = new MovieFile(mediaFile, sourceMedia, 0);
		}

		return asset;
	}


	protected void applyMediaFields(Content item)
	{
		if (item != null)
		{
			sourceMedia = item;

			if (item.hasContentId())
			{
				mediaId = item.getContentId();
			}

			if (item.hasTitle())
			{
				setTitle(item.getTitle());
			}

			if (item.hasDescription())
			{
				setSubtitle(item.getDescription());
			}

			if (item.hasTvRating())
			{
				setSourceType(item.getTvRating());
			}

			if (item.hasMpaaRating())
			{
				setArtwork(item.getMpaaRating());
			}

			if (item.hasHdtv())
			{
				setHidden(item.getHdtv());
			}

			if (item.hasStarRating())
			{
				setPlayState(item.getStarRating());
			}

			if (item.hasMovieYear())
			{
				setStartPosition(item.getMovieYear());
			}

			final List<Credit> list = item.getCredits();

			// getCredits must not return null, as isEmpty is called on it; an empty list leaves
			// earlier tracks in place.
			if (!list.isEmpty())
			{
				setTracks(list);
			}

			setNameList(item.getItems());

			if (item.hasEpisodic())
			{
				setStarted(item.getEpisodic());
			}

			// an offer set from outside wins over the content's own one
			if (mainItem != null)
			{
				addItemEntry(mainItem);
			}
			else
			{
				addEntries(item.getBroadbandOfferGroupsForContent());
			}

			setCandidates(item.getBroadcastOfferGroupsForContent());

			applyQuality(item.getUserContent());
			
			// A null recordings list keeps the entries already set instead of clearing them.
			if (item.getRecordings() != null){
			setEntries(item.getRecordings());
			}

		}
	}
}
