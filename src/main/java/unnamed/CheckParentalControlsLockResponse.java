/*
 * Maps a parental-controls lock check result between a Dict and a JSON string through the
 * JsonModel base: populate copies each key present in the Dict into a field, and toJson writes the
 * fields back in a fixed order after a leading "type" entry. Boxed Boolean and object fields stay
 * null when their key is absent and are then left out of the JSON. The primitive showingCount and
 * violates fields are always written, defaulting to 0 and false. Nested ratings and region details
 * are built through JsonModel.fromDict and serialized by their own toJson.
 */
package unnamed;

import java.util.ArrayList;

public class CheckParentalControlsLockResponse extends JsonModel {
	
	/**
	 * Boxed so that null can mean the key was absent; toJson skips every null field.
	 */
	private Boolean adultContentViolation;
	private Boolean noPgd;
	private Boolean noRating;
	private RegionRatingViolationDetails regionRatingViolationDetails;
	/**
	 * Primitive, so an absent key leaves 0 and toJson still emits it.
	 */
	private long showingCount;
	private boolean violates;
	private Boolean violatesCost;
	private Boolean violatesProgramSource;
	/**
	 * Created empty in the constructor so populate can append and toJson can test its size without
	 * a null check.
	 */
	private ArrayList<LocksLimitsRating> violatesRatings;
	private Boolean violatesRecording;
	private Boolean violatesRegionRating;
	private Boolean violatesStation;
	private LocksLimitsRating worstRatingViolation;
	
	public CheckParentalControlsLockResponse()
	{
		super( "checkParentalControlsLockResponse" );
		violatesRatings = new ArrayList<LocksLimitsRating>();
	}
	
	@Override
	void populate( Dict dct )
	{
		// Each key is read only when countOf reports at least one value, and only the value at
		// index 0 is used; a field whose key is missing keeps its previous value.
		if( dct.countOf("adultContentViolation") > 0 )
			adultContentViolation = dct.getBoolean( "adultContentViolation", 0 );
		if( dct.countOf("noPgd") > 0 )
			noPgd = dct.getBoolean( "noPgd", 0 );
		if( dct.countOf("noRating") > 0 )
			noRating = dct.getBoolean( "noRating", 0 );
		if( dct.countOf("regionRatingViolationDetails") > 0 )
			regionRatingViolationDetails = (RegionRatingViolationDetails) JsonModel.fromDict( dct.getDict("regionRatingViolationDetails", 0), 11 );
		if( dct.countOf("showingCount") > 0 )
			showingCount = dct.getLong( "showingCount", 0 );
		if( dct.countOf("violates") > 0 )
			violates = dct.getBoolean( "violates", 0 );
		if( dct.countOf("violatesCost") > 0 )
			violatesCost = dct.getBoolean( "violatesCost", 0 );
		if( dct.countOf("violatesProgramSource") > 0 )
			violatesProgramSource = dct.getBoolean( "violatesProgramSource", 0 );
		// Every value under violatesRatings is converted in index order, so a key holding three
		// dicts yields three entries appended after any already in the list.
		int a = 0;
		if( (a = dct.countOf("violatesRatings")) > 0 )
		{
			for( int b = 0; b < a; b++ )
				violatesRatings.add( (LocksLimitsRating) JsonModel.fromDict( dct.getDict("violatesRatings", b), 11 ) );
		}
		if( dct.countOf("violatesRecording") > 0 )
			violatesRecording = dct.getBoolean( "violatesRecording", 0 );
		if( dct.countOf("violatesRegionRating") > 0 )
			violatesRegionRating = dct.getBoolean( "violatesRegionRating", 0 );
		if( dct.countOf("violatesStation") > 0 )
			violatesStation = dct.getBoolean( "violatesStation", 0 );
		if( dct.countOf("worstRatingViolation") > 0 )
			worstRatingViolation = (LocksLimitsRating) JsonModel.fromDict( dct.getDict("worstRatingViolation", 0), 11 );
	}
	
	@Override
	String toJson()
	{
		StringBuilder bldr = new StringBuilder();
		// The object opens with the type entry, which is why every later field is preceded by a
		// comma.
		bldr.append("{\"type\":\"" + getType() + "\"");
		if( adultContentViolation != null )
		{
			bldr.append(",");
			// Boolean values are written inside quotes, so true becomes
			// "adultContentViolation":"true".
			bldr.append("\"adultContentViolation\":\"").append(adultContentViolation).append('"');
		}
		if( noPgd != null )
		{
			bldr.append(",");
			bldr.append("\"noPgd\":\"").append(noPgd).append('"');
		}
		if( noRating != null )
		{
			bldr.append(",");
			bldr.append("\"noRating\":\"").append(noRating).append('"');
		}
		if( regionRatingViolationDetails != null )
		{
			bldr.append(",");
			// Nested objects are inserted unquoted, as the raw JSON returned by their own toJson.
			bldr.append("\"regionRatingViolationDetails\":").append(regionRatingViolationDetails.toJson());
		}
		bldr.append(",");
		bldr.append("\"showingCount\":\"").append(showingCount).append('"');
		bldr.append(",");
		bldr.append("\"violates\":\"").append(violates).append('"');
		if( violatesCost != null )
		{
			bldr.append(",");
			bldr.append("\"violatesCost\":\"").append(violatesCost).append('"');
		}
		if( violatesProgramSource != null )
		{
			bldr.append(",");
			bldr.append("\"violatesProgramSource\":\"").append(violatesProgramSource).append('"');
		}
		// The array is left out entirely when the list is empty; the flag b puts a comma before
		// every element but the first, so two ratings give [r1,r2].
		int a = violatesRatings.size();
		if( a > 0 )
		{
			bldr.append(",\"violatesRatings\":[");
			boolean b = true;
			for( int c = 0; c < a; c++ )
			{
				if( !b )
					bldr.append(",");
				b = false;
				bldr.append(violatesRatings.get(c).toJson());
			}
			bldr.append("]");
		}
		if( violatesRecording != null )
		{
			bldr.append(",");
			bldr.append("\"violatesRecording\":\"").append(violatesRecording).append('"');
		}
		if( violatesRegionRating != null )
		{
			bldr.append(",");
			bldr.append("\"violatesRegionRating\":\"").append(violatesRegionRating).append('"');
		}
		if( violatesStation != null )
		{
			bldr.append(",");
			bldr.append("\"violatesStation\":\"").append(violatesStation).append('"');
		}
		if( worstRatingViolation != null )
		{
			bldr.append(",");
			bldr.append("\"worstRatingViolation\":").append(worstRatingViolation.toJson());
		}
		bldr.append("}");
		return bldr.toString();
	}

	@Override
	public String toString()
	{
		// Returns the fixed type name, not the field contents.
		return "checkParentalControlsLockResponse";
	}
}
