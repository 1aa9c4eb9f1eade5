/*
 * Carries a set of string identifiers: account, partner, body and item ids, plus lists of
 * collection ids and content ids. populate reads them from a parsed Dict and toJson writes them
 * back under the same keys. The Dict key orCollectionId maps to collectionIds and orContentId maps
 * to contentIds. A null id or an empty list is left out of the output.
 */
package unnamed;

import java.util.ArrayList;

public class MyWatchOnlineItemRemove
        extends JsonModel
{
    /**
     * Both lists start empty and only grow through populate, so a second populate call adds to
     * what the first one read.
     */
    private ArrayList<String> collectionIds = new ArrayList<>();
    private ArrayList<String> contentIds = new ArrayList<>();
    private String accountId;
    private String accountPartnerId;
    private String bodyId;
    private String myWatchOnlineItemId;

    public MyWatchOnlineItemRemove() {
        super("myWatchOnlineItemRemove");

    }

    @Override
    void populate(Dict dict_) {
        // Single ids are taken from index 0 only, and extra values under the same key are ignored.
        // A missing key leaves the field null.
        if(dict_.countOf("accountId") > 0)
            accountId = dict_.getString("accountId", 0);
        if(dict_.countOf("accountPartnerId") > 0)
            accountPartnerId = dict_.getString("accountPartnerId", 0);
        if(dict_.countOf("bodyId") > 0)
            bodyId = dict_.getString("bodyId", 0);
        if(dict_.countOf("myWatchOnlineItemId") > 0)
            myWatchOnlineItemId = dict_.getString("myWatchOnlineItemId", 0);
        int arrSizeOrCollectionId = dict_.countOf("orCollectionId");
        if(arrSizeOrCollectionId > 0) {
            for(int i = 0; i < arrSizeOrCollectionId; i++) {
                // Ids are kept in input order, and the same order is preserved when they are
                // written.
                collectionIds.add(dict_.getString("orCollectionId", i));
            }
        }
        int arrSizeOrContentId = dict_.countOf("orContentId");
        if(arrSizeOrContentId > 0) {
            for(int i = 0; i < arrSizeOrContentId; i++) {
                contentIds.add(dict_.getString("orContentId", i));
            }
        }
    }

    @Override
    String toJson() {
        StringBuilder sb_ = new StringBuilder();
        // Every id is written between quotes exactly as stored. A null id is skipped together with
        // its comma.
        sb_.append("{\"type\":\"" + getType() + "\"");
        if(accountId != null) {
            sb_.append(",");
            sb_.append("\"accountId\":\"").append(accountId).append('\"');
        }
        if(accountPartnerId != null) {
            sb_.append(",");
            sb_.append("\"accountPartnerId\":\"").append(accountPartnerId).append('\"');
        }
        if(bodyId != null) {
            sb_.append(",");
            sb_.append("\"bodyId\":\"").append(bodyId).append('\"');
        }
        if(myWatchOnlineItemId != null) {
            sb_.append(",");
            sb_.append("\"myWatchOnlineItemId\":\"").append(myWatchOnlineItemId).append('\"');
        }
        int arrSizeOrCollectionId = collectionIds.size();
        if(arrSizeOrCollectionId > 0) {
            sb_.append(",\"orCollectionId\":[");
            // Two collection ids a and b come out as ,"orCollectionId":["a","b"]. f_ keeps the
            // comma off the first entry.
            boolean f_ = true;
            for(int i = 0; i < arrSizeOrCollectionId; i++) {
                if(!f_) {
                    sb_ = sb_.append(",");
                }
                sb_.append('\"').append(collectionIds.get(i)).append('\"');
                f_ = false;
            }
            sb_ = sb_.append("]");
        }
        int arrSizeOrContentId = contentIds.size();
        if(arrSizeOrContentId > 0) {
            sb_.append(",\"orContentId\":[");
            boolean f_ = true;
            for(int i = 0; i < arrSizeOrContentId; i++) {
                if(!f_) {
                    sb_ = sb_.append(",");
                }
                sb_.append('\"').append(contentIds.get(i)).append('\"');
                f_ = false;
            }
            sb_ = sb_.append("]");
        }
        // With every field null and both lists empty, the result is just the type pair inside
        // braces.
        sb_.append("}");
        return sb_.toString();
    }

    @Override
    public String toString() {
        return "myWatchOnlineItemRemove";
    }
}
