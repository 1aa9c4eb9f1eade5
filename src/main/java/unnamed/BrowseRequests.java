/*
 * Builds browse service requests and sends each through a new MrpcService made from the caller's
 * handler and activity. The static senders differ in the request model: content lists with
 * offer-group notes, collection or person searches, season, episode and body-lineup searches, most
 * sent with a numeric code and a key string. The instance part is a BrowseHandler whose result
 * callback passes a mix mapping list to BrowseActivity.showMenu.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import com.jaltetec.android.view.browse.BrowseActivity;

import java.util.ArrayList;

public class BrowseRequests extends BrowseHandler{

	public BrowseRequests(BrowseActivity activity, String bodyId, int code) {
		super(activity, bodyId, code);
	}

	/**
	 * The inherited activity is cast to BrowseActivity, matching the type this constructor takes.
	 */
	@Override
	protected void handleResult(MixMappingList mixes) {
		((BrowseActivity) activity).showMenu(mixes);
		
	}

	/**
	 * Asks for a content list for contentId with offer-group notes; the user-content note is added
	 * only when not live, so a live request carries three targets and a non-live one four. The
	 * schema version comes from the same service before building, and content is the key passed to
	 * sendRequest.
	 */
	public static void sendOfferGroupRequest(String typeName,
			String contentId, Handler handler, Activity activity, 
			String content, boolean isLive) {
		ArrayList<String> offerGroupTargets = new ArrayList<String>();
		offerGroupTargets.add("broadcastOfferGroupForContentId");
		offerGroupTargets.add("broadbandOfferGroupForContentId");
		offerGroupTargets.add("recordingForContentId");
		if (!isLive) {
			offerGroupTargets.add("userContentForCollectionId");
		}
		
		MrpcService service = new MrpcService(handler, activity);
		final String schemaVersion = service.getSchemaVersion();
		JsonModel message  = 
				ContentRequestFactory.buildContentListRequest(contentId, typeName, content, 
						offerGroupTargets, isLive, schemaVersion);
		service.sendRequest(message, 917504, content);
	}
	/**
	 * Low-detail collection search for the id in content; a given lineup is added, otherwise
	 * typeName is set as the body id, and typeName is also the send key.
	 */
	public static void sendCollectionOfferRequest(Handler handler,
			Activity activity, Lineup lineup, String content, String typeName) {
		CollectionSearch collectionRequest = new CollectionSearch();
		collectionRequest.addCollectionId(content);
		collectionRequest.setLevelOfDetail(DetailLevel.LOW);
		if (lineup != null) {
			collectionRequest.addLineup(lineup);
		}
		else{
			collectionRequest.setBodyId(typeName);
		}
		collectionRequest.addNote("broadcastOfferGroupForCollectionId");
		collectionRequest.setFilterUnavailable(false);
		// The two templates limit the reply to the collection list's collections and each
		// collection's broadcast offer group.
		ResponseTemplate responseTemplate=new ResponseTemplate();
		responseTemplate.setTypeName("collectionList");
		responseTemplate.addFieldName("collection");
		collectionRequest.addResponseTemplate(responseTemplate);
		
		ResponseTemplate responseTemplate1 = new ResponseTemplate();
		responseTemplate1.setTypeName("collection");
		responseTemplate1.addFieldName("broadcastOfferGroupForCollectionId");
		collectionRequest.addResponseTemplate(responseTemplate1);

		// sends the request
		MrpcService service = new MrpcService(handler, activity);
		service.sendRequest(collectionRequest,
				720896, typeName);
	}
	/**
	 * The three body-lineup senders add the same correlated-collection note and differ only in the
	 * factory builder; each sends without a numeric code, keyed by parentId.
	 */
	public static void sendBodyLineupRequest(String typeName, Handler handler,
			Activity activity, String parentId) {
		ArrayList<String> responseTemplateNotes = new ArrayList<String>();
		responseTemplateNotes.add("bodyLineupCorrelatedCollectionForCollectionId");
		ContentSearchRequest contentRequest = ContentRequestFactory.buildContentSearchRequest(
				parentId, typeName, responseTemplateNotes);
		MrpcService service = new MrpcService(handler, activity);
		service.sendRequest(contentRequest, parentId);
	}
	public static void sendBodyLineupMessage(String typeName, Handler handler,
			Activity activity, String parentId) {
		ArrayList<String> responseTemplateNotes = new ArrayList<String>();
		responseTemplateNotes.add("bodyLineupCorrelatedCollectionForCollectionId");
		CollectionSearch collectionRequest = ContentRequestFactory.buildCollectionRequest(
				parentId, typeName, responseTemplateNotes);
		MrpcService service = new MrpcService(handler, activity);
		service.sendRequest(collectionRequest, parentId);
	}
	public static void sendBodyLineupUpdate(String typeName, Handler handler,
			Activity activity, String parentId) {
		ArrayList<String> responseTemplateNotes = new ArrayList<String>();
		responseTemplateNotes.add("bodyLineupCorrelatedCollectionForCollectionId");
		CollectionSearch collectionRequest = ContentRequestFactory.buildCollectionListRequest(
				parentId, typeName, responseTemplateNotes);
		MrpcService service = new MrpcService(handler, activity);
		service.sendRequest(collectionRequest, parentId); 
	}
	/**
	 * Same targets and live rule as sendOfferGroupRequest, but built through
	 * buildContentListRequestWithoutMode, which takes no content id.
	 */
	public static void sendContentOfferRequest(String typeName,
			Handler handler, Activity activity, String content,
			boolean isLive) {
		ArrayList<String> offerGroupTargets = new ArrayList<String>();
		offerGroupTargets.add("broadcastOfferGroupForContentId");
		offerGroupTargets.add("broadbandOfferGroupForContentId");
		offerGroupTargets.add("recordingForContentId");
		if (!isLive) {
			offerGroupTargets.add("userContentForCollectionId");
		}
		MrpcService service = new MrpcService(handler, activity);
		final String schemaVersion = service.getSchemaVersion();
		JsonModel message  = 
				ContentRequestFactory.buildContentListRequestWithoutMode(typeName, content, 
						offerGroupTargets, isLive, schemaVersion);
		service.sendRequest(message, 917504, content);
	}
	/**
	 * Sends a person search built by buildPersonQuery from name and content, keyed by content.
	 */
	public static void sendCollectionRequest(String name, Handler handler,
			Activity activity, String content) {
		PersonSearch collectionRequest = buildPersonQuery(name, content);
		MrpcService service = new MrpcService(handler, activity);
		service.sendRequest(collectionRequest,
				720896, content);
	}
	/**
	 * Season request for content, keyed by name rather than by content.
	 */
	public static void sendChannelRequest(String name, Handler handler,
			Activity activity, String content) {
		ContentSearchRequest contentRequest = RequestFactory.newSeasonRequest(
				content, name);
		MrpcService service = new MrpcService(handler, activity);
		service.sendRequest(contentRequest,
				720896, name);
	}
	/**
	 * Season pass search from the content factory, keyed by name as in sendChannelRequest.
	 */
	public static void sendBodyLineupByContent(String name, Handler handler,
			Activity activity, String content) {
		ContentSearchRequest contentRequest = ContentRequestFactory
				.buildSeasonPassRequest(content, name);
		MrpcService service = new MrpcService(handler, activity);
		service.sendRequest(contentRequest,
				720896, name);

	}
	/**
	 * A collection with its credits, at high detail; the reply is a collection list, as
	 * CastActivityHandler reads it.
	 */
	public static void sendCollectionCreditsRequest(String collectionId, Handler handler,
			Activity activity, String bodyId, boolean isLive) {
		MrpcService service = new MrpcService(handler, activity);
		CollectionSearch message = new CollectionSearch();
		message.addCollectionId(collectionId);
		message.setBodyId(bodyId);
		message.setLevelOfDetail(DetailLevel.HIGH);
		service.sendRequest(message, 720896, bodyId);
	}
	/**
	 * Collections that credit the given person; the reply is a collection list.
	 */
	public static void sendPersonCollectionRequest(String personId, Handler handler,
			Activity activity, String bodyId) {
		// The single person id is wrapped in a list, and an empty image ruleset list is passed.
		ArrayList<String> personIds = new ArrayList<String>();
		personIds.add(personId);
		CollectionSearch collectionRequest = RequestFactory.newCollectionsRequest(personIds,
				new ArrayList<ImageRuleset>(), bodyId);
		MrpcService service = new MrpcService(handler, activity);
		service.sendRequest(collectionRequest, 720896, bodyId);
	}
	/**
	 * Episodes of one season of a collection, at most count of them; the reply is a content list.
	 */
	public static void sendEpisodeRequest(String bodyId, Handler handler,
			Activity activity, String collectionId, int seasonNumber, int count) {
		// A fixed 1 is passed ahead of seasonNumber, and count caps the episodes returned.
		ContentSearchRequest contentRequest = RequestFactory.newEpisodeRequest(collectionId, 1,
				seasonNumber, count, bodyId);
		MrpcService service = new MrpcService(handler, activity);
		service.sendRequest(contentRequest, 720896, bodyId);
	}

}
