/*
 * Describes where show identifiers come from: a collapse mode, lists of collection types and
 * orderings, partner ids and ranking ids. populate turns each collapseBy, collectionType and
 * ordering string into an enum constant and keeps the id strings as they are. toJson writes every
 * set field and non-empty list back under the Dict's keys, using each constant's string form. Only
 * collapseBy is single-valued; the rest keep every value in order.
 */
package unnamed;

import java.util.ArrayList;

public class ShowIdentifierSource extends JsonModel {
    public ShowIdentifierSource() {
        super("showIdentifierSource");
    }

    private CollapseBy collapseBy;
    /**
     * List fields start empty so toJson can test their size; populate appends, so a second call
     * adds to what is already there.
     */
    private ArrayList<CollectionType> collectionTypes = new ArrayList<CollectionType>();
    private ArrayList<Ordering> orderings = new ArrayList<Ordering>();
    private ArrayList<String> partnerIds = new ArrayList<String>();




    /**
     * Filled from and written to the key partnerShowIdentifierRankingId, not a key named after
     * this field.
     */
    private ArrayList<String> rankingIds = new ArrayList<String>();


    @Override
    void populate(Dict obj) {
        {
            int length = obj.countOf("collapseBy");

            if (length > 0) {
                // An unknown label becomes CollapseBy._TRIO_UNKNOWN_, never null, so toJson will
                // then write "_TRIO_UNKNOWN_".
                collapseBy = CollapseBy.fromName(obj.getString("collapseBy", 0));
            }
        }
        {
            int length = obj.countOf("collectionType");

            if (length > 0) {
                for (int index = 0; index < length; index++) {
                    collectionTypes.add(CollectionType.fromName(obj.getString("collectionType", index)));
                }
            }
        }
        {
            int length = obj.countOf("ordering");

            if (length > 0) {
                for (int index = 0; index < length; index++) {
                    // Each value goes through Ordering.fromName, so the list keeps one entry per
                    // input value, duplicates included, with _TRIO_UNKNOWN_ for any label the enum
                    // does not know.
                    orderings.add(Ordering.fromName(obj.getString("ordering", index)));
                }
            }
        }
        {
            int length = obj.countOf("partnerId");

            if (length > 0) {
                for (int index = 0; index < length; index++) {
                    partnerIds.add(obj.getString("partnerId", index));
                }
            }
        }
        {
            int length = obj.countOf("partnerShowIdentifierRankingId");

            if (length > 0) {
                for (int index = 0; index < length; index++) {
                    rankingIds.add(obj.getString("partnerShowIdentifierRankingId", index));
                }
            }
        }
    }

    @Override
    String toJson() {
        StringBuilder result = new StringBuilder();

        result.append("{\"type\":\"" + getType() + "\"");

        if (collapseBy != null) {
            result.append(',');
            // The constant is appended through toString, which gives its label; for example,
            // COLLECTION is written as "collection".
            result.append("\"collapseBy\":\"").append(collapseBy).append('"');
        }
        {
            int size = collectionTypes.size();

            if (size > 0) {
                result.append(",\"collectionType\":[");

                boolean first = true;
                for (int index = 0; index < size; index++, first = false) {
                    if (first == false) {
                        result.append(',');
                    }
                    result.append('"').append(collectionTypes.get(index)).append('"');
                }
                result.append(']');
            }
        }
        {
            int size = orderings.size();

            if (size > 0) {
                result.append(",\"ordering\":[");

                boolean first = true;
                for (int index = 0; index < size; index++, first = false) {
                    if (first == false) {
                        result.append(',');
                    }
                    // Labels come from toString, so ON_SALE followed by MOST_POPULAR gives
                    // ["onSale","mostPopular"].
                    result.append('"').append(orderings.get(index)).append('"');
                }
                result.append(']');
            }
        }
        {
            int size = partnerIds.size();

            if (size > 0) {
                result.append(",\"partnerId\":[");

                boolean first = true;
                for (int index = 0; index < size; index++, first = false) {
                    if (first == false) {
                        result.append(',');
                    }
                    result.append('"').append(partnerIds.get(index)).append('"');
                }
                result.append(']');
            }
        }
        {
            int size = rankingIds.size();

            if (size > 0) {
                // Uses the same long key that populate reads, so output read back by populate
                // refills rankingIds.
                result.append(",\"partnerShowIdentifierRankingId\":[");

                boolean first = true;
                for (int index = 0; index < size; index++, first = false) {
                    if (first == false) {
                        result.append(',');
                    }
                    result.append('"').append(escapeJson(rankingIds.get(index))).append('"');
                }
                result.append(']');
            }
        }
        result.append('}');
        return result.toString();
    }

    @Override
    public String toString() {
        return "showIdentifierSource";
    }
}
