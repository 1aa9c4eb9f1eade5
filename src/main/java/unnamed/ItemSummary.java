/*
 * Flattens one JsonModel into a small summary of title, type, an image identifier and the first
 * image URL, choosing the extraction by the model's runtime class: Collection2, Person or Content.
 * The constructor does all the work through populate, so each instance is filled once and then
 * only read through its getters. Any field the source lacks stays null, and a model of any other
 * class leaves every field null.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class ItemSummary {
	
	private String title;
	private String person;
	private String image;
	private String type;
	private int rank;
	
	public ItemSummary(JsonModel summary) 
	{
		populate(summary);
	}
	
	private void populate(JsonModel item) 
	{
		if (item instanceof Collection2) 
		{
			populateFromMovie (item);
		} 
		else if (item instanceof Person) 
		{
			populateFromEpisode(item);
		} 
		else if (item instanceof Content) 
		{
			populateFromRecording(item);
		}	
	}

	private void populateFromRecording(final JsonModel item)
	{
		Content recording = (Content)item;
		type = recording.getType();
		
		if (recording.hasTitle())
		{
			title = recording.getTitle();
		}
		
		if (recording.hasContentId())
		{
			image = recording.getContentId();
		}
		
		setFirstPerson (recording.getImages());
	}

	private void populateFromEpisode(final JsonModel item) 
	{
		Person tvEpisode = (Person) item;
		type = tvEpisode.getType();
		
		String first = "";
		String last = "";
		
		if (tvEpisode.hasFirst())
		{
			first = tvEpisode.getFirst();
		}
		
		if (tvEpisode.hasLast()) 
		{
			last = tvEpisode.getLast();
		}
		
		// The title is set only when both parts exist: "Ann" and "Lee" give "Ann Lee", while a
		// single part leaves the title null.
		if (tvEpisode.hasFirst() && tvEpisode.hasLast())
		{
			title = first + " " + last;
		}

		if (tvEpisode.hasPersonId())
		{
			image = tvEpisode.getPersonId();
		}
		
		setFirstPerson (tvEpisode.getImages());
	}

	private void populateFromMovie(final JsonModel item)
	{
		Collection2 movie = (Collection2) item;
		
		type = movie.getType();
		
		if (movie.hasTitle())
		{
			title = movie.getTitle();
		}
		
		if (movie.hasCollectionId()) 
		{
			// The image takes the token, even though the guard tests for a collection id.
			image = movie.getToken();
		}

		setFirstPerson (movie.getImages());		
		
		String contextName = "";
		// The context name is read only for complete collections; otherwise it stays empty and the
		// year suffix below is skipped.
		if (movie.isComplete())
		{
			contextName = movie.getContext().toString().trim().trim();
		}
			
		// For a movie context with a year, a title of "Heat" and a year of 1995 become "Heat
		// (1995)".
		if (contextName.equals("movie") && movie.hasMovieYear())
		{
			title = title + " ("+movie.getMovieYear()+")";
		}
	}

	/**
	 * Keeps only the first image's URL; an empty list leaves person as it was.
	 */
	private void setFirstPerson(final List<Image> images) 
	{
		Iterator<Image> it = images.iterator();
		if (it.hasNext())
		{
			this.person = it.next().getImageUrl();
		}
	}

	public String getPerson() 
	{
		return person;
	}

	public int getRank() {
		return rank;
	}

	public String getTitle() 
	{
		return title;
	}
	
	public String getImage() 
	{
		return image;
	}

	public String getType() 
	{
		return type;
	}
	

}
