/*
 * Holds a set of search fields as plain mutable state: title, description, a float rating, a list
 * of genres, network, channel, image URL and age rating. Each field is set and read through simple
 * accessors that do no checking.
 */
package unnamed;

import java.util.List;

public class SearchCriteria 
{

	private String title;
	private String description;
	
	/**
	 * Reads as 0.0 until set, and no range is enforced.
	 */
	private float rating;
	
	/**
	 * Stores the caller's list reference as given, so later changes to that list show through
	 * getGenres.
	 */
	private List<String> genres;
	
	private String network;
	private String channel;
	
	private String imageUrl;
	
	private String ageRating;
	
	public String getTitle() 
	{
		return title;
	}
	
	public void setTitle(final String title) 
	{
		this.title = title;
	}
	
	public String getDescription() 
	{
		return description;
	}
	
	public void setDescription(final String description) 
	{
		this.description = description;
	}
	
	public float getRating()
	{
		return rating;
	}
	
	public void setRating(final float rating)
	{
		this.rating = rating;
	}
	
	public List<String> getGenres()
	{
		return genres;
	}
	
	public void setGenres(final List<String> genres)
	{
		this.genres = genres;
	}
	
	public String getNetwork()
	{
		return network;
	}
	
	public void setNetwork(final String network)
	{
		this.network = network;
	}
	
	public String getChannel()
	{
		return channel;
	}
	
	public void setChannel(final String channel)
	{
		this.channel = channel;
	}
	
	public String getImageUrl()
	{
		return imageUrl;
	}
	
	public void setImageUrl(final String url)
	{
		this.imageUrl = url;
	}

	public void setAgeRating(final String ageRating)
	{
		this.ageRating = ageRating;
	}
}
