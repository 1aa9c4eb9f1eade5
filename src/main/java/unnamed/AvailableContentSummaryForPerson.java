/*
 * Holds a summary of one content item linked to a person's credit, and converts it between a
 * parsed Dict and JSON text. populate reads each known key from the Dict. For scalar keys it keeps
 * only the first value; for the repeated keys category, episodeNum and image it keeps every value.
 * Nested objects are built through JsonModel.fromDict and cast to their expected types. toJson
 * writes the same keys back in a fixed order and skips null scalars and empty lists, so only
 * fields that were set appear in the output.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

public class AvailableContentSummaryForPerson extends JsonModel {
    /**
     * Lists start empty rather than null, so toJson can test size alone and populate can append at
     * once. populate never clears them, so calling it a second time adds to the entries already
     * held.
     */
    private ArrayList<Category> categories = new ArrayList<Category>();
    private String collectionId;
    private CollectionType collectionType;
    private String contentId;
    private ContentType contentType;
    private CreditSummaryForPerson credit;
    
    private String description;
    private ArrayList<Integer> episodeNumbers = new ArrayList<Integer>();
    private ArrayList<Image> images = new ArrayList<Image>();
    
    private Integer movieYear;
    private Date originalAirdate;
    private Integer seasonNumber;
    private String subtitle;
    private String title;
    private TvRating tvRating;
    
    public AvailableContentSummaryForPerson()
    {
        super("availableContentSummaryForPerson");
    }
    
    /**
     * Each key is checked with countOf before it is read, so an absent key leaves its field at the
     * initial value, which is null or an empty list. A cast throws ClassCastException if fromDict
     * builds an object of another type for that key.
     */
    @Override
    void populate(Dict dict)
    {
        int len = dict.countOf("category");
        if (len>0) for (int i = 0; len > i; i++) {
            categories.add((Category)JsonModel.fromDict(dict.getDict("category", i), 11));
        }
        
        if (dict.countOf("collectionId") > 0) {
            collectionId = dict.getString("collectionId", 0);
        }
        
        if (dict.countOf("collectionType") > 0) {
            collectionType = CollectionType.fromName(dict.getString("collectionType", 0));
        }
        
        if (dict.countOf("contentId") > 0) {
            contentId = dict.getString("contentId", 0);
        }
        
        if (dict.countOf("contentType") > 0) {
            contentType = ContentType.fromName(dict.getString("contentType", 0));
        }
        
        if (dict.countOf("credit") > 0) {
            credit = (CreditSummaryForPerson)JsonModel.fromDict(dict.getDict("credit", 0), 11);
        }
        
        if (dict.countOf("description") > 0) {
            description = dict.getString("description", 0);
        }
        
        len = dict.countOf("episodeNum");
        // Every episodeNum value is read as an int and appended in order; two values 3 and 4 give
        // episodeNumbers [3, 4].
        if (len>0) for (int i = 0; len > i; i++) {
            episodeNumbers.add(dict.getInt("episodeNum", i));
        }
        
        len = dict.countOf("image");
        if (len>0) for (int i = 0; len > i; i++) {
            images.add((Image)JsonModel.fromDict(dict.getDict("image", i), 11));
        }
        
        if (dict.countOf("movieYear") > 0) {
            movieYear = dict.getInt("movieYear", 0);
        }
        
        if (dict.countOf("originalAirdate") > 0) {
            originalAirdate = new Date(dict.getDate("originalAirdate", 0));
        }
        
        if (dict.countOf("seasonNumber") > 0) {
            seasonNumber = dict.getInt("seasonNumber", 0);
        }
        
        if (dict.countOf("subtitle") > 0) {
            subtitle = dict.getString("subtitle", 0);
        }
        
        if (dict.countOf("title") > 0) {
            title = dict.getString("title", 0);
        }
        
        if (dict.countOf("tvRating") > 0) {
            tvRating = TvRating.fromName(dict.getString("tvRating", 0));
        }
    }
    
    /**
     * Builds the object text by hand. It opens with the type entry taken from getType. Every later
     * field is prefixed by a comma, which keeps the output valid because the type entry always
     * comes first. description, subtitle and title pass through escapeJson, while ids and enum
     * values are written through their string form as they are.
     */
    @Override
    String toJson()
    {
        StringBuilder json = new StringBuilder();
        json.append("{\"type\":\"" + getType() + "\"");
        final int categoriesArrayLen = categories.size();
        if (categoriesArrayLen > 0) {
            json.append(",\"category\":[");
            // arrFirst puts a comma before every element except the first, so two categories give
            // [a,b] and a single one gives [a] with no separator.
            boolean arrFirst = true;
            for (int i = 0; i < categoriesArrayLen; i++) {
                if (arrFirst) {
                    arrFirst = false;
                } else {
                    json = json.append(",");
                }
                // Each nested model writes its own object text through its toJson, so the array
                // holds objects, not strings.
                json.append(categories.get(i).toJson());
            }
            json = json.append("]");
        }
        if (collectionId != null) {
            json.append(",");
            json.append("\"collectionId\":\"").append(collectionId).append('"');
        }
        if (collectionType != null) {
            json.append(",");
            json.append("\"collectionType\":\"").append(collectionType).append('"');
        }
        if (contentId != null) {
            json.append(",");
            json.append("\"contentId\":\"").append(contentId).append('"');
        }
        if (contentType != null) {
            json.append(",");
            json.append("\"contentType\":\"").append(contentType).append('"');
        }
        if (credit != null) {
            json.append(",");
            json.append("\"credit\":").append(credit.toJson());
        }
        if (description != null) {
            json.append(",");
            json.append("\"description\":\"").append(escapeJson(description)).append('"');
        }
        final int episodeNumbersArrayLen = episodeNumbers.size();
        if (episodeNumbersArrayLen > 0) {
            json.append(",\"episodeNum\":[");
            boolean arrFirst = true;
            for (int i = 0; i < episodeNumbersArrayLen; i++) {
                if (arrFirst) {
                    arrFirst = false;
                } else {
                    json = json.append(",");
                }
                // Integers are written bare, so episodes 3 and 4 produce "episodeNum":[3,4].
                json.append(episodeNumbers.get(i));
            }
            json = json.append("]");
        }
        final int imagesArrayLen = images.size();
        if (imagesArrayLen > 0) {
            json.append(",\"image\":[");
            boolean arrFirst = true;
            for (int i = 0; i < imagesArrayLen; i++) {
                if (arrFirst) {
                    arrFirst = false;
                } else {
                    json = json.append(",");
                }
                json.append(images.get(i).toJson());
            }
            json = json.append("]");
        }
        if (movieYear != null) {
            json.append(",");
            // movieYear and seasonNumber are boxed Integers, so null means absent. When present
            // they are written unquoted, for example "seasonNumber":2.
            json.append("\"movieYear\":").append(movieYear);
        }
        if (originalAirdate != null) {
            json.append(",");
            // The date is turned back into text with DateUtils.formatDate and written inside
            // quotes.
            json.append("\"originalAirdate\":\"").append(DateUtils.formatDate(originalAirdate)).append('"');
        }
        if (seasonNumber != null) {
            json.append(",");
            json.append("\"seasonNumber\":").append(seasonNumber);
        }
        if (subtitle != null) {
            json.append(",");
            json.append("\"subtitle\":\"").append(escapeJson(subtitle)).append('"');
        }
        if (title != null) {
            json.append(",");
            json.append("\"title\":\"").append(escapeJson(title)).append('"');
        }
        if (tvRating != null) {
            json.append(",");
            json.append("\"tvRating\":\"").append(tvRating).append('"');
        }
        json.append("}");
        return json.toString();
    }
    
    /**
     * Returns only the fixed type name, not any field values, so logging an instance shows no
     * content.
     */
    public String toString()
    {
        return "availableContentSummaryForPerson";
    }
}
