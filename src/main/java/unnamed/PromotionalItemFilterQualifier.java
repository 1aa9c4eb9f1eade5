/*
 * Holds the conditions of a promotional item filter and converts them both ways: populate copies
 * values out of a Dict, and toJson writes the fields that are set back as a JSON object under the
 * same keys. Date and time fields are read as millisecond values into Date objects. toJson renders
 * the two full dates through DateUtils and the two daily times as UTC HH:mm:ss. Scalar keys take
 * only their first value, while keyword and stationId keep every value in order.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class PromotionalItemFilterQualifier extends JsonModel {
    public PromotionalItemFilterQualifier() {
        super("promotionalItemFilterQualifier");
    }

    private String affiliation;
    private Date applicableEndDate;
    private Date applicableStartDate;
    private Date dailyEndTime;
    private Date dailyStartTime;
    /**
     * Both lists start empty and populate only appends, so populating one instance twice keeps the
     * earlier entries as well.
     */
    private ArrayList<String> keywords = new ArrayList<String>();
    private ArrayList<String> stationIds = new ArrayList<String>();



    /**
     * A key whose count is zero leaves its field untouched, so absent dates stay null and are then
     * omitted from toJson.
     */
    @Override
    void populate(Dict obj) {
        {
            int length = obj.countOf("affiliation");

            if (length > 0) {
                affiliation = obj.getString("affiliation", 0);
            }
        }
        {
            int length = obj.countOf("applicableEndDate");

            if (length > 0) {
                applicableEndDate = new Date(obj.getTime2("applicableEndDate", 0));
            }
        }
        {
            int length = obj.countOf("applicableStartDate");

            if (length > 0) {
                applicableStartDate = new Date(obj.getTime2("applicableStartDate", 0));
            }
        }
        {
            int length = obj.countOf("dailyEndTime");

            if (length > 0) {
                dailyEndTime = new Date(obj.getTimeOfDay("dailyEndTime", 0));
            }
        }
        {
            int length = obj.countOf("dailyStartTime");

            if (length > 0) {
                dailyStartTime = new Date(obj.getTimeOfDay("dailyStartTime", 0));
            }
        }
        {
            // The Dict key is singular while the field is a list; every indexed value from 0 to
            // count-1 is added.
            int length = obj.countOf("keyword");

            if (length > 0) {
                for (int index = 0; index < length; index++) {
                    keywords.add(obj.getString("keyword", index));
                }
            }
        }
        {
            int length = obj.countOf("stationId");

            if (length > 0) {
                for (int index = 0; index < length; index++) {
                    stationIds.add(obj.getString("stationId", index));
                }
            }
        }
    }

    @Override
    String toJson() {
        StringBuilder result = new StringBuilder();

        // The type entry always comes first, which is why every later field begins with its own
        // comma.
        result.append("{\"type\":\"" + getType() + "\"");

        if (affiliation != null) {
            result.append(',');
            result.append("\"affiliation\":\"").append(escapeJson(affiliation)).append('"');
        }
        if (applicableEndDate != null) {
            result.append(',');
            result.append("\"applicableEndDate\":\"").append(DateUtils.formatDateTime(applicableEndDate)).append('"');
        }
        if (applicableStartDate != null) {
            result.append(',');
            result.append("\"applicableStartDate\":\"").append(DateUtils.formatDateTime(applicableStartDate)).append('"');
        }
        if (dailyEndTime != null) {
            result.append(',');
            result.append("\"dailyEndTime\":\"").append(formatTimeOfDay(dailyEndTime)).append('"');
        }
        if (dailyStartTime != null) {
            result.append(',');
            result.append("\"dailyStartTime\":\"").append(formatTimeOfDay(dailyStartTime)).append('"');
        }
        {
            int size = keywords.size();

            if (size > 0) {
                // Emitted only for a non-empty list; the first flag puts commas only between
                // items, so two keywords give two quoted items separated by one comma.
                result.append(",\"keyword\":[");

                boolean first = true;
                for (int index = 0; index < size; index++, first = false) {
                    if (first == false) {
                        result.append(',');
                    }
                    result.append('"').append(escapeJson(keywords.get(index))).append('"');
                }
                result.append(']');
            }
        }
        {
            int size = stationIds.size();

            if (size > 0) {
                result.append(",\"stationId\":[");

                boolean first = true;
                for (int index = 0; index < size; index++, first = false) {
                    if (first == false) {
                        result.append(',');
                    }
                    result.append('"').append(stationIds.get(index)).append('"');
                }
                result.append(']');
            }
        }
        result.append('}');
        return result.toString();
    }

    @Override
    public String toString() {
        return "promotionalItemFilterQualifier";
    }

    /**
     * A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe; the
     * UTC zone makes a Date of 3,723,000 ms print as 01:02:03 whatever the default zone.
     */
    private static String formatTimeOfDay(Date time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(time);
    }
}
