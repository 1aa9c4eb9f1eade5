/*
 * Android Handler that sends browse requests and routes the replies. Each static method builds one
 * request object (mix mappings, search executions, rentals, collections, poster rulesets) and
 * sends it through a new MrpcService with the caller's handler, so replies come back as Messages
 * on that handler. An instance handles its own replies in handleMessage. A MixList reply triggers
 * a follow-up requestMixItems for the first mix, addressed back to this handler. A MixMappingList
 * reply goes to the subclass's handleResult. The activity, tag and code stored at construction are
 * reused only for that follow-up request.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class BrowseHandler extends Handler {
   protected Activity activity;
   private int requestCode;
   /**
    * Passed as the bodyId argument of the follow-up mix-items request.
    */
   private String requestTag;

   protected BrowseHandler(Activity activity, String requestTag, int requestCode) {
      this.activity = activity;
      this.requestTag = requestTag;
      this.requestCode = requestCode;
   }

   // True when the mix's search request summary lists the id-sequence return type.
   private static boolean hasTrackedType(Mix mix) {
      SearchRequestSummary summary = mix.getSearchRequestSummary();
      boolean found;
      if(summary != null) {
         Iterator iterator = summary.getReturnType().iterator();

         // Stops with true at the first return type whose id equals idSequence's id, and with
         // false once the iterator runs out; a null summary also gives false.
         while(true) {
            if(iterator.hasNext()) {
               if(((CommandCode)iterator.next()).getId() != CommandCode.idSequence.getId()) {
                  continue;
               }

               found = true;
               break;
            }

            found = false;
            break;
         }
      } else {
         found = false;
      }

      return found;
   }

   /**
    * Asks for up to 1000 child mixes of the given mix, ordered by displayRank and returned as an
    * id sequence. A null mix id leaves the parent filter unset.
    */
   public static void requestBrowseGrid(String bodyId, Mix mix, Handler handler, Context context, int code) {
      MixMappingSearch search = new MixMappingSearch();
      search.setBodyId(bodyId);
      String locality = mix.getMixId();
      if(locality != null) {
         search.addParentMixId(locality);
      }

      search.setCount(Integer.valueOf(1000));
      search.addOrderBy("displayRank");
      search.addNote("browseGridChildMixForMixId");
      search.setFormat(ResponseFormat.ID_SEQUENCE);
      (new MrpcService(handler, context)).sendRequest(search, code, bodyId);
   }

   /**
    * Requests recordings for a collection with the broadband and broadcast offer-group notes, plus
    * the user-content note unless skipUserContent is set. The reply carries the fixed code 720896,
    * not a caller-chosen one.
    */
   public static void requestCollectionOffers(String collectionId, Handler handler, Activity activity, String bodyId, boolean skipUserContent) {
      ArrayList<String> notes = new ArrayList<String>();
      if(!skipUserContent) {
         notes.add("userContentForCollectionId");
      }

      notes.add("broadbandOfferGroupForCollectionId");
      notes.add("broadcastOfferGroupForCollectionId");
      MrpcService service = new MrpcService(handler, activity);
      service.sendRequest(RequestFactory.newRecordingRequest(collectionId, bodyId, notes, skipUserContent, service.getSchemaVersion()), 720896, bodyId);
   }

   private void handleMixResponse(MixList mixList) {
      // Only the first mix is used; an empty mix list makes get(0) throw
      // IndexOutOfBoundsException.
      requestMixItems(((Mix)mixList.getMixes().get(0)).getMixId(), this, this.activity, this.requestTag, this.requestCode);
   }

   public static void requestIdList(Handler handler, ArrayList<Long> ids, String bodyId, Context context, int code) {
      VodOfferSearch search = RequestFactory.newRentalsRequest(bodyId, false, ids);
      (new MrpcService(handler, context)).sendRequest(search, code, bodyId);
   }

   public static void requestIdListForKey(Handler handler, ArrayList<Long> ids, String key, String bodyId, Context context, int code) {
      SearchRequestExecute request = RequestFactory.newCollectionBatchRequest(bodyId, ids, key);
      (new MrpcService(handler, context)).sendRequest(request, code, bodyId);
   }

   /**
    * Executes the mix's stored search request from offset 0. The count starts at 1000 for
    * id-sequence results. ID_SET results, and the mix whose title is exactly "Best Bets This Week"
    * (case-sensitive), are capped at 50.
    */
   public static void requestMixChildren(String bodyId, Mix mix, Handler handler, Context context, int code) {
      SearchRequestExecute request = new SearchRequestExecute();
      request.setBodyId(bodyId);
      request.setOffset(Integer.valueOf(0));
      request.setSearchRequestId(mix.getObjectId());
      request.setCount(Integer.valueOf(1000));
      if(mix.hasImplementedBy()) {
         request.setImplementedBy(mix.getImplementedBy());
      }

      if(hasTrackedType(mix)) {
         request.setFormat(ResponseFormat.ID_SEQUENCE);
      } else {
         request.setFormat(ResponseFormat.ID_SET);
         request.setCount(Integer.valueOf(50));
      }

      if("Best Bets This Week".equals(mix.getTitle())) {
         request.setCount(Integer.valueOf(50));
      }

      (new MrpcService(handler, context)).sendRequest(request, code, bodyId);
   }

   /**
    * Fetches mix mappings 50 at a time, ordered by displayRank. Six notes name the linked objects:
    * thumbs, child mixes, search summaries, collections, content and offers.
    */
   public static void requestMixItems(String mixId, Handler handler, Activity activity, String bodyId, int code) {
      ArrayList<String> orderBy = new ArrayList<String>();
      orderBy.add("displayRank");
      ArrayList<String> notes = new ArrayList<String>();
      notes.add("bodyThumbsForMixId");
      notes.add("childMixForMixId");
      notes.add("searchRequestSummaryForSearchRequestId");
      notes.add("collectionForCollectionId");
      notes.add("contentForContentId");
      notes.add("offerForOfferId");
      MixMappingSearch search = RequestFactory.newMixMappingRequest(bodyId, 2, mixId, 50, orderBy, notes);
      (new MrpcService(handler, activity)).sendRequest(search, code, bodyId);
   }

   public static void requestMixList(String bodyId, ArrayList<String> ids, Handler handler, Activity activity, int code) {
      ContentSearchRequest search = RequestFactory.newContentListRequest(bodyId, ids);
      (new MrpcService(handler, activity)).sendRequest(search, code, bodyId);
   }

   public static void requestMixListAlt(String bodyId, ArrayList<String> ids, Handler handler, Activity activity, int code) {
      CollectionSearch search = RequestFactory.newCollectionListByIds(bodyId, ids);
      (new MrpcService(handler, activity)).sendRequest(search, code, bodyId);
   }

   /**
    * Episode slice of a collection at the given offset and count, sent with the same fixed code
    * 720896 as requestCollectionOffers.
    */
   public static void requestMixSlice(String bodyId, Handler handler, Activity activity, String collectionId, int offset, int count) {
      ContentSearchRequest search = RequestFactory.newEpisodeRequest(collectionId, 1, offset, count, bodyId);
      (new MrpcService(handler, activity)).sendRequest(search, 720896, bodyId);
   }

   /**
    * Same rentals request as requestIdList, but with the flag set to true and no id list.
    */
   public static void requestOfferData(String bodyId, Handler handler, Context context, int code) {
      VodOfferSearch search = RequestFactory.newRentalsRequest(bodyId, true, (ArrayList)null);
      (new MrpcService(handler, context)).sendRequest(search, code, bodyId);
   }

   /**
    * Requests one collection with five single-rule rulesets, each matching exact dimensions: a
    * 100x150 movie poster, 139x104 and 120x90 showcase banners, and 104x78 and 113x150 person
    * images. It uses the sendRequest overload that takes no code.
    */
   public static void requestPosterSizes(String collectionId, Handler handler, Activity activity, String bodyId) {
      ArrayList<String> ids = new ArrayList<String>();
      ids.add(collectionId);
      ImageRuleset moviePoster = buildPosterSpec(100, 150, "exactMatchDimension", "moviePoster", "movie");
      ImageRuleset tvLandscape = buildPosterSpec(139, 104, "exactMatchDimension", "showcaseBanner", "tvLandscape");
      ImageRuleset tvPortrait = buildPosterSpec(120, 90, "exactMatchDimension", "showcaseBanner", "tvPortrait");
      ImageRuleset personLandscape = buildPosterSpec(104, 78, "exactMatchDimension", "person", "personLandscape");
      ImageRuleset personPortrait = buildPosterSpec(113, 150, "exactMatchDimension", "person", "personPortrait");
      ArrayList<ImageRuleset> rulesets = new ArrayList<ImageRuleset>();
      rulesets.add(moviePoster);
      rulesets.add(tvLandscape);
      rulesets.add(tvPortrait);
      rulesets.add(personLandscape);
      rulesets.add(personPortrait);
      CollectionSearch search = RequestFactory.newCollectionsRequest(ids, rulesets, bodyId);
      (new MrpcService(handler, activity)).sendRequest(search, bodyId);
   }

   /**
    * Without an object id nothing is sent, only a log line naming the mix id, so the handler never
    * gets a reply for this call.
    */
   public static void requestSearchRequest(String bodyId, Mix mix, Handler handler, Context context, int code) {
      if(!mix.hasObjectId()) {
         StringBuilder message = (new StringBuilder("Can't do a searchRequestExecute without an objectId for mixId:")).append(mix.getMixId());
         AppLogger.logInfo("AbstractBrowseHandler", message.toString());
      } else {
         SearchRequestExecute request = RequestFactory.newSearchRequest(bodyId, mix.getObjectId());
         (new MrpcService(handler, context)).sendRequest(request, code, bodyId);
      }
   }

   /**
    * Builds a query for one person with the roleForPersonId note and a single "person" ruleset
    * that asks for exact 150x200 person images.
    */
   protected static PersonSearch buildPersonQuery(String personId, String bodyId) {
      ArrayList<String> ids = new ArrayList<String>();
      ArrayList<String> notes = new ArrayList<String>();
      notes.add("roleForPersonId");
      ids.add(personId);
      ImageRuleset ruleset = new ImageRuleset();
      ImageRule rule = new ImageRule();
      rule.setWidth(Integer.valueOf(150));
      rule.setHeight(Integer.valueOf(200));
      rule.setRuleType(RuleType.EXACT_MATCH_DIMENSION);
      rule.addImageType(ImageType.PERSON);
      ruleset.setName("person");
      ruleset.addRule(rule);
      return RequestFactory.newPlaylistRequest(ids, notes, ruleset, bodyId);
   }

   protected abstract void handleResult(MixMappingList result);

   /**
    * Skips messages that have no object or whose what is 1000. Any other object is cast to
    * JsonModel, so a different payload type throws ClassCastException. Models other than MixList
    * and MixMappingList are dropped silently.
    */
   @Override
   public void handleMessage(Message message) {
      if(message.obj != null && message.what != 1000) {
         JsonModel model = (JsonModel)message.obj;
         if(model instanceof MixList) {
            this.handleMixResponse((MixList)model);
         } else if(model instanceof MixMappingList) {
            this.handleResult((MixMappingList)model);
         }
      }

   }

   /**
    * The ruleType and imageType strings are converted with their fromString methods. The name
    * labels the ruleset, which always holds exactly one rule.
    */
   public static ImageRuleset buildPosterSpec(int width, int height, String ruleType, String imageType, String name) {
      ImageRuleset ruleset = new ImageRuleset();
      ImageRule rule = new ImageRule();
      rule.setWidth(Integer.valueOf(width));
      rule.setHeight(Integer.valueOf(height));
      rule.addImageType(ImageType.fromString(imageType));
      rule.setRuleType(RuleType.fromString(ruleType));
      ruleset.setName(name);
      ruleset.addRule(rule);
      return ruleset;
   }
}
