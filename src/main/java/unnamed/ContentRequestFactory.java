/*
 * Builds the request objects for content, collection and mix searches as static factory methods
 * and returns them without sending them. Each builder starts from a fresh search object and sets
 * the body id, the detail level and any notes from the caller's list. It then registers response
 * templates that name, for each response type, which fields the reply should carry. Field infos
 * cap how many values a repeated field may return, and image rulesets ask for pictures at exact
 * sizes through BrowseHandler.buildPosterSpec. Boolean and numeric arguments choose between a full
 * template set and a reduced one.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ContentRequestFactory {

	/**
	 * Sets only the body id and root title on a new mix search. No detail level, count or response
	 * templates are added.
	 */
	public static MixSearchParams buildBasicRequest(String paramString1, String paramString2) {
		MixSearchParams localMixSearchSpec = new MixSearchParams();
		localMixSearchSpec.setBodyId(paramString1);
		localMixSearchSpec.setRootTitle(paramString2);
		return localMixSearchSpec;
	}

	/**
	 * Builds a mix-mapping search under one parent mix. perPage only switches the detail level.
	 * count is passed to setCount and also chooses the template set. Orderings and notes are
	 * copied in list order, so both lists must be non-null, and an empty list adds nothing.
	 */
	public static MixMappingSearch buildMixRequest(String bodyId, int perPage, String titleId, int count, List<String> paramList1, List<String> filter) {
		MixMappingSearch localMixMappingSearchSpec = new MixMappingSearch();
		localMixMappingSearchSpec.setBodyId(bodyId);
		// Only the value 2 raises detail to HIGH; any other value leaves the detail level unset.
		if (perPage == 2)
			localMixMappingSearchSpec.setLevelOfDetail(DetailLevel.HIGH);
		// titleId is added as the only parent mix id.
		localMixMappingSearchSpec.addParentMixId(titleId);
		localMixMappingSearchSpec.setCount(count);
		Iterator localIterator1 = paramList1.iterator();
		while (localIterator1.hasNext())
			localMixMappingSearchSpec.addOrderBy((String) localIterator1.next());
		Iterator localIterator2 = filter.iterator();
		while (localIterator2.hasNext())
			localMixMappingSearchSpec.addNote((String) localIterator2.next());
		// Both branches below use the list and mapping templates; count decides which mix fields
		// are requested and whether a summary template is added.
		ResponseTemplate localResponseTemplate1 = new ResponseTemplate();
		localResponseTemplate1.setTypeName("mixMappingList");
		localResponseTemplate1.addFieldName("mixMapping");
		ResponseTemplate localResponseTemplate2 = new ResponseTemplate();
		localResponseTemplate2.setTypeName("mixMapping");
		localResponseTemplate2.addFieldName("childMix");
		localResponseTemplate2.addFieldName("childMixId");
		localResponseTemplate2.addFieldName("mixMappingId");
		localResponseTemplate2.addFieldName("objectIdAndType");
		// Any count other than 10 takes the full path: a mix template with image, id, offer and
		// child-filter fields, plus a searchRequestSummary template limited to returnType. For
		// example, count 20 registers four templates, while count 10 registers three.
		if (count != 10) {
			ResponseTemplate localResponseTemplate3 = new ResponseTemplate();
			localResponseTemplate3.setTypeName("mix");
			localResponseTemplate3.addFieldName("gridItemType");
			localResponseTemplate3.addFieldName("image");
			localResponseTemplate3.addFieldName("leaf");
			localResponseTemplate3.addFieldName("leafObjectType");
			localResponseTemplate3.addFieldName("mixId");
			localResponseTemplate3.addFieldName("mixType");
			localResponseTemplate3.addFieldName("objectId");
			localResponseTemplate3.addFieldName("objectIdAndType");
			localResponseTemplate3.addFieldName("searchRequestSummaryForSearchRequestId");
			localResponseTemplate3.addFieldName("title");
			localResponseTemplate3.addFieldName("contentId");
			localResponseTemplate3.addFieldName("collectionId");
			localResponseTemplate3.addFieldName("offerId");
			localResponseTemplate3.addFieldName("hasContentLeafChildren");
			localResponseTemplate3.addFieldName("childFilterPartnerId");
			ResponseTemplate localResponseTemplate4 = new ResponseTemplate();
			localResponseTemplate4.setTypeName("searchRequestSummary");
			localResponseTemplate4.addFieldName("returnType");
			localMixMappingSearchSpec.addResponseTemplate(localResponseTemplate1);
			localMixMappingSearchSpec.addResponseTemplate(localResponseTemplate2);
			localMixMappingSearchSpec.addResponseTemplate(localResponseTemplate3);
			localMixMappingSearchSpec.addResponseTemplate(localResponseTemplate4);
		} else {
			// With count exactly 10 the mix template carries only title, leaf and leafObjectType.
			// It is registered first, ahead of the list and mapping templates, and no
			// searchRequestSummary template is added.
			ResponseTemplate localResponseTemplate5 = new ResponseTemplate();
			localResponseTemplate5.setTypeName("mix");
			localResponseTemplate5.addFieldName("title");
			localResponseTemplate5.addFieldName("leaf");
			localResponseTemplate5.addFieldName("leafObjectType");
			localMixMappingSearchSpec.addResponseTemplate(localResponseTemplate5);
			localMixMappingSearchSpec.addResponseTemplate(localResponseTemplate1);
			localMixMappingSearchSpec.addResponseTemplate(localResponseTemplate2);
		}
		return localMixMappingSearchSpec;
	}

	/**
	 * Builds a content search that returns content with its offers, recordings and channels. When
	 * isBasic is true, the image rulesets, the descriptive content fields and the category, credit
	 * and userContent templates are left out, keeping only ids, offer groups and recording links.
	 * partnerId toggles a single offer field. The method is declared to return JsonModel, but the
	 * value is the ContentSearchRequest built here.
	 */
	public static JsonModel buildContentListRequest(String cid, String collId, String bodyId, List<String> l, boolean isBasic, String partnerId) {
		ContentSearchRequest localContentSearchSpec = new ContentSearchRequest();
		localContentSearchSpec.setLevelOfDetail(DetailLevel.HIGH);
		localContentSearchSpec.setBodyId(bodyId);
		// Unavailable content is kept in results, as in the other content searches built in this
		// class.
		localContentSearchSpec.setFilterUnavailableContent(false);
		Iterator localIterator1 = l.iterator();
		while (localIterator1.hasNext())
			localContentSearchSpec.addNote((String) localIterator1.next());
		// A null cid adds no content id filter; an empty cid is still added, unlike collId below.
		if (cid != null)
			localContentSearchSpec.addContentId(cid);
		// equalsIgnoreCase("") matches only the empty string, so both null and "" skip the
		// collection filter.
		if ((collId != null) && (!collId.equalsIgnoreCase("")))
			localContentSearchSpec.addCollectionId(collId);
		// Full requests ask for five exact-size images: a movie poster with sizes (133, 200), TV
		// landscape (139, 104) and portrait (200, 150) banners, and person landscape (104, 78) and
		// portrait (113, 150) images.
		if (!isBasic) {
			ImageRuleset localRuleSet1 = BrowseHandler.buildPosterSpec(133, 200, "exactMatchDimension", "moviePoster", "movie");
			ImageRuleset localRuleSet2 = BrowseHandler.buildPosterSpec(139, 104, "exactMatchDimension", "showcaseBanner", "tvLandscape");
			ImageRuleset localRuleSet3 = BrowseHandler.buildPosterSpec(200, 150, "exactMatchDimension", "showcaseBanner", "tvPortrait");
			ImageRuleset localRuleSet4 = BrowseHandler.buildPosterSpec(104, 78, "exactMatchDimension", "person", "personLandscape");
			ImageRuleset localRuleSet5 = BrowseHandler.buildPosterSpec(113, 150, "exactMatchDimension", "person", "personPortrait");
			localContentSearchSpec.addImageRuleset(localRuleSet1);
			localContentSearchSpec.addImageRuleset(localRuleSet2);
			localContentSearchSpec.addImageRuleset(localRuleSet3);
			localContentSearchSpec.addImageRuleset(localRuleSet4);
			localContentSearchSpec.addImageRuleset(localRuleSet5);
		}
		// contentList exposes the content field, and the template below lists the per-item fields;
		// its six id and link fields are requested in both modes.
		ResponseTemplate localResponseTemplate1 = new ResponseTemplate();
		localResponseTemplate1.setTypeName("contentList");
		localResponseTemplate1.addFieldName("content");
		ResponseTemplate localResponseTemplate2 = new ResponseTemplate();
		localResponseTemplate2.setTypeName("content");
		localResponseTemplate2.addFieldName("broadbandOfferGroupForContentId");
		localResponseTemplate2.addFieldName("broadcastOfferGroupForContentId");
		localResponseTemplate2.addFieldName("correlatedCollectionForCollectionId");
		localResponseTemplate2.addFieldName("collectionId");
		localResponseTemplate2.addFieldName("recordingForContentId");
		localResponseTemplate2.addFieldName("contentId");
		// Descriptive fields such as title, ratings, credits, images, episode data and duration
		// are added only for full requests.
		if (!isBasic) {
			localResponseTemplate2.addFieldName("title");
			localResponseTemplate2.addFieldName("subtitle");
			localResponseTemplate2.addFieldName("tvRating");
			localResponseTemplate2.addFieldName("mpaaRating");
			localResponseTemplate2.addFieldName("starRating");
			localResponseTemplate2.addFieldName("originalAirYear");
			localResponseTemplate2.addFieldName("originalAirdate");
			localResponseTemplate2.addFieldName("episodic");
			localResponseTemplate2.addFieldName("description");
			localResponseTemplate2.addFieldName("category");
			localResponseTemplate2.addFieldName("userContentForCollectionId");
			localResponseTemplate2.addFieldName("credit");
			localResponseTemplate2.addFieldName("image");
			localResponseTemplate2.addFieldName("episodeNum");
			localResponseTemplate2.addFieldName("seasonNumber");
			localResponseTemplate2.addFieldName("collectionType");
			localResponseTemplate2.addFieldName("hdtv");
			localResponseTemplate2.addFieldName("movieYear");
			localResponseTemplate2.addFieldName("tvAdvisory");
			localResponseTemplate2.addFieldName("duration");
			ResponseTemplate localResponseTemplate3 = new ResponseTemplate();
			localResponseTemplate3.setTypeName("collectionList");
			localResponseTemplate3.addFieldName("collection");
			// Field infos attached to the content template cap credit at 50 values and category at
			// 2 values per content item.
			ResponseTemplateFieldInfo localFieldInfo1 = new ResponseTemplateFieldInfo();
			localFieldInfo1.setFieldName("credit");
			localFieldInfo1.setMaxArity(Integer.valueOf(50));
			localResponseTemplate2.addFieldInfo(localFieldInfo1);
			ResponseTemplateFieldInfo localResponseTemplateFieldInfo = new ResponseTemplateFieldInfo();
			localResponseTemplateFieldInfo.setMaxArity(Integer.valueOf(2));
			localResponseTemplateFieldInfo.setFieldName("category");
			localResponseTemplate2.addFieldInfo(localResponseTemplateFieldInfo);
			ResponseTemplate localResponseTemplate4 = new ResponseTemplate();
			localResponseTemplate4.setTypeName("category");
			localResponseTemplate4.addFieldName("categoryId");
			localResponseTemplate4.addFieldName("displayRank");
			localResponseTemplate4.addFieldName("image");
			ResponseTemplate localResponseTemplate5 = new ResponseTemplate();
			localResponseTemplate5.setTypeName("credit");
			localResponseTemplate5.addFieldName("first");
			localResponseTemplate5.addFieldName("last");
			localResponseTemplate5.addFieldName("role");
			localResponseTemplate5.addFieldName("image");
			localResponseTemplate5.addFieldName("personId");
			// Category and credit are registered before the shared templates, so in full mode they
			// lead the template list.
			localContentSearchSpec.addResponseTemplate(localResponseTemplate4);
			localContentSearchSpec.addResponseTemplate(localResponseTemplate5);
		}
		ResponseTemplate localResponseTemplate6 = new ResponseTemplate();
		localResponseTemplate6.setTypeName("correlatedCollectionForCollectionId");
		localResponseTemplate6.addFieldName("collection");
		ResponseTemplate localResponseTemplate7 = new ResponseTemplate();
		localResponseTemplate7.setTypeName("offerGroup");
		localResponseTemplate7.addFieldName("example");
		// Offer fields are added in a fixed order; brandingPartnerId, when present, comes right
		// after isCatchup.
		ResponseTemplate localResponseTemplate8 = new ResponseTemplate();
		localResponseTemplate8.setTypeName("offer");
		localResponseTemplate8.addFieldName("partnerId");
		localResponseTemplate8.addFieldName("isCatchup");
		// Because the constant comes first in equals, a null partnerId skips the extra field
		// instead of throwing.
		if ("11".equals(partnerId)) {
			localResponseTemplate8.addFieldName("brandingPartnerId");
		}
		localResponseTemplate8.addFieldName("partnerOfferId");
		localResponseTemplate8.addFieldName("duration");
		localResponseTemplate8.addFieldName("offerId");
		localResponseTemplate8.addFieldName("contentId");
		localResponseTemplate8.addFieldName("startTime");
		localResponseTemplate8.addFieldName("channel");
		localResponseTemplate8.addFieldName("cc");
		localResponseTemplate8.addFieldName("repeat");
		localResponseTemplate8.addFieldName("entitlement");
		localResponseTemplate8.addFieldName("episodic");
		localResponseTemplate8.addFieldName("collectionId");
		localResponseTemplate8.addFieldName("hdtv");
		localResponseTemplate8.addFieldName("subtitled");
		localResponseTemplate8.addFieldName("hasAudioDescription");
		localResponseTemplate8.addFieldName("hasSignLanguage");
		ResponseTemplate localResponseTemplate9 = new ResponseTemplate();
		localResponseTemplate9.setTypeName("recording");
		localResponseTemplate9.addFieldName("recordingId");
		localResponseTemplate9.addFieldName("state");
		localResponseTemplate9.addFieldName("subscriptionIdentifier");
		ResponseTemplate localResponseTemplate10 = new ResponseTemplate();
		localResponseTemplate10.setTypeName("subscriptionIdentifier");
		localResponseTemplate10.addFieldName("subscriptionType");
		// userContent with thumbsRating is registered only in full mode, matching the
		// userContentForCollectionId field requested above.
		if (!isBasic) {
			ResponseTemplate localResponseTemplate11 = new ResponseTemplate();
			localResponseTemplate11.setTypeName("userContent");
			localResponseTemplate11.addFieldName("thumbsRating");
			localContentSearchSpec.addResponseTemplate(localResponseTemplate11);
		}
		ResponseTemplate localResponseTemplate12 = new ResponseTemplate();
		localResponseTemplate12.setTypeName("channel");
		localResponseTemplate12.addFieldName("sourceType");
		localResponseTemplate12.addFieldName("logoIndex");
		localResponseTemplate12.addFieldName("callSign");
		localResponseTemplate12.addFieldName("channelNumber");
		localResponseTemplate12.addFieldName("isDigital");
		localResponseTemplate12.addFieldName("stationId");
		// The channel template is passed to RequestBuilder.applyEntitlementFields after its six
		// fields are set, so anything that call adds is in place before registration.
		RequestBuilder.applyEntitlementFields(localResponseTemplate12);
		// Registration order is contentList, channel, content, offerGroup, offer, recording,
		// subscriptionIdentifier and recording; in full mode these follow category, credit and
		// userContent.
		localContentSearchSpec.addResponseTemplate(localResponseTemplate1);
		localContentSearchSpec.addResponseTemplate(localResponseTemplate12);
		localContentSearchSpec.addResponseTemplate(localResponseTemplate2);
		localContentSearchSpec.addResponseTemplate(localResponseTemplate7);
		localContentSearchSpec.addResponseTemplate(localResponseTemplate8);
		localContentSearchSpec.addResponseTemplate(localResponseTemplate9);
		localContentSearchSpec.addResponseTemplate(localResponseTemplate10);
		localContentSearchSpec.addResponseTemplate(localResponseTemplate9);
		return localContentSearchSpec;
	}

	/**
	 * Delegates with a null collId, so no collection filter is applied; every other argument
	 * passes through unchanged.
	 */
	public static JsonModel buildContentListRequestWithoutMode(String cid, String bodyId, List<String> l, boolean isBasic, String partnerId) {
		return ContentRequestFactory.buildContentListRequest(cid, null, bodyId, l, isBasic, partnerId);
	}

	/**
	 * Builds a content search whose content template asks only for each item's correlated
	 * collection, with the collection details set by the collection template. It always requests
	 * images and HIGH detail and has no basic mode.
	 */
	public static ContentSearchRequest buildContentSearchRequest(String bodyId, String cid, List<String> l) {
		ContentSearchRequest localContentSearchSpec = new ContentSearchRequest();
		// The image sizes match the full content list except the movie poster (100, 150) and the
		// TV portrait banner (120, 90).
		ImageRuleset localRuleSet1 = BrowseHandler.buildPosterSpec(100, 150, "exactMatchDimension", "moviePoster", "movie");
		ImageRuleset localRuleSet2 = BrowseHandler.buildPosterSpec(139, 104, "exactMatchDimension", "showcaseBanner", "tvLandscape");
		ImageRuleset localRuleSet3 = BrowseHandler.buildPosterSpec(120, 90, "exactMatchDimension", "showcaseBanner", "tvPortrait");
		ImageRuleset localRuleSet4 = BrowseHandler.buildPosterSpec(104, 78, "exactMatchDimension", "person", "personLandscape");
		ImageRuleset localRuleSet5 = BrowseHandler.buildPosterSpec(113, 150, "exactMatchDimension", "person", "personPortrait");
		localContentSearchSpec.addImageRuleset(localRuleSet1);
		localContentSearchSpec.addImageRuleset(localRuleSet2);
		localContentSearchSpec.addImageRuleset(localRuleSet3);
		localContentSearchSpec.addImageRuleset(localRuleSet4);
		localContentSearchSpec.addImageRuleset(localRuleSet5);
		localContentSearchSpec.setBodyId(bodyId);
		if (cid != null)
			localContentSearchSpec.addContentId(cid);
		localContentSearchSpec.setLevelOfDetail(DetailLevel.HIGH);
		Iterator localIterator = l.iterator();
		while (localIterator.hasNext())
			localContentSearchSpec.addNote((String) localIterator.next());
		localContentSearchSpec.setFilterUnavailableContent(false);
		ResponseTemplate localResponseTemplate1 = new ResponseTemplate();
		localResponseTemplate1.setTypeName("contentList");
		localResponseTemplate1.addFieldName("content");
		ResponseTemplate localResponseTemplate2 = new ResponseTemplate();
		localResponseTemplate2.setTypeName("content");
		localResponseTemplate2.addFieldName("correlatedCollectionForCollectionId");
		ResponseTemplate localResponseTemplate3 = new ResponseTemplate();
		localResponseTemplate3.setTypeName("collection");
		localResponseTemplate3.addFieldName("category");
		localResponseTemplate3.addFieldName("image");
		localResponseTemplate3.addFieldName("title");
		localResponseTemplate3.addFieldName("tvRating");
		localResponseTemplate3.addFieldName("mpaaRating");
		localResponseTemplate3.addFieldName("collectionId");
		localResponseTemplate3.addFieldName("collectionType");
		// This field info names category without setting a max arity, unlike the content list
		// request, which caps category at 2.
		ResponseTemplateFieldInfo localResponseTemplateFieldInfo = new ResponseTemplateFieldInfo();
		localResponseTemplateFieldInfo.setFieldName("category");
		localResponseTemplate3.addFieldInfo(localResponseTemplateFieldInfo);
		localContentSearchSpec.addResponseTemplate(localResponseTemplate1);
		localContentSearchSpec.addResponseTemplate(localResponseTemplate2);
		localContentSearchSpec.addResponseTemplate(localResponseTemplate3);
		return localContentSearchSpec;
	}

	/**
	 * Builds a detailed collection search with five image rulesets, HIGH detail, and a collection
	 * template with category, image, title, ratings, id and type. A null collId searches without a
	 * collection filter, and notes are added in list order.
	 */
	public static CollectionSearch buildCollectionRequest(String bodyId, String collId, List<String> l) {
		CollectionSearch localCollectionSearchSpec = new CollectionSearch();
		ImageRuleset localRuleSet1 = BrowseHandler.buildPosterSpec(100, 150, "exactMatchDimension", "moviePoster", "movie");
		ImageRuleset localRuleSet2 = BrowseHandler.buildPosterSpec(139, 104, "exactMatchDimension", "showcaseBanner", "tvLandscape");
		ImageRuleset localRuleSet3 = BrowseHandler.buildPosterSpec(120, 90, "exactMatchDimension", "showcaseBanner", "tvPortrait");
		ImageRuleset localRuleSet4 = BrowseHandler.buildPosterSpec(104, 78, "exactMatchDimension", "person", "personLandscape");
		ImageRuleset localRuleSet5 = BrowseHandler.buildPosterSpec(113, 150, "exactMatchDimension", "person", "personPortrait");
		localCollectionSearchSpec.addImageRuleset(localRuleSet1);
		localCollectionSearchSpec.addImageRuleset(localRuleSet2);
		localCollectionSearchSpec.addImageRuleset(localRuleSet3);
		localCollectionSearchSpec.addImageRuleset(localRuleSet4);
		localCollectionSearchSpec.addImageRuleset(localRuleSet5);
		localCollectionSearchSpec.setBodyId(bodyId);
		if (collId != null)
			localCollectionSearchSpec.addCollectionId(collId);
		localCollectionSearchSpec.setLevelOfDetail(DetailLevel.HIGH);
		Iterator localIterator = l.iterator();
		while (localIterator.hasNext())
			localCollectionSearchSpec.addNote((String) localIterator.next());
		ResponseTemplate localResponseTemplate1 = new ResponseTemplate();
		localResponseTemplate1.setTypeName("collectionList");
		localResponseTemplate1.addFieldName("collection");
		ResponseTemplate localResponseTemplate2 = new ResponseTemplate();
		localResponseTemplate2.setTypeName("collection");
		localResponseTemplate2.addFieldName("correlatedCollectionForCollectionId");
		localResponseTemplate2.addFieldName("category");
		localResponseTemplate2.addFieldName("image");
		localResponseTemplate2.addFieldName("title");
		localResponseTemplate2.addFieldName("tvRating");
		localResponseTemplate2.addFieldName("mpaaRating");
		localResponseTemplate2.addFieldName("collectionId");
		localResponseTemplate2.addFieldName("collectionType");
		// Category entries are reduced to categoryId; this template is registered between the list
		// and collection templates.
		ResponseTemplate localResponseTemplate3 = new ResponseTemplate();
		localResponseTemplate3.setTypeName("category");
		localResponseTemplate3.addFieldName("categoryId");
		ResponseTemplateFieldInfo localResponseTemplateFieldInfo = new ResponseTemplateFieldInfo();
		localResponseTemplateFieldInfo.setFieldName("category");
		localResponseTemplate2.addFieldInfo(localResponseTemplateFieldInfo);
		localCollectionSearchSpec.addResponseTemplate(localResponseTemplate1);
		localCollectionSearchSpec.addResponseTemplate(localResponseTemplate3);
		localCollectionSearchSpec.addResponseTemplate(localResponseTemplate2);
		return localCollectionSearchSpec;
	}

	/**
	 * Lighter version of buildCollectionRequest: LOW detail, no image rulesets, and only the
	 * collection id and correlated collection in each reply item.
	 */
	public static CollectionSearch buildCollectionListRequest(String bodyId, String collId, List<String> l) {
		CollectionSearch localCollectionSearchSpec = new CollectionSearch();
		localCollectionSearchSpec.setBodyId(bodyId);
		if (collId != null)
			localCollectionSearchSpec.addCollectionId(collId);
		localCollectionSearchSpec.setLevelOfDetail(DetailLevel.LOW);
		Iterator localIterator = l.iterator();
		while (localIterator.hasNext())
			localCollectionSearchSpec.addNote((String) localIterator.next());
		ResponseTemplate localResponseTemplate1 = new ResponseTemplate();
		localResponseTemplate1.setTypeName("collectionList");
		localResponseTemplate1.addFieldName("collection");
		ResponseTemplate localResponseTemplate2 = new ResponseTemplate();
		localResponseTemplate2.setTypeName("collection");
		localResponseTemplate2.addFieldName("correlatedCollectionForCollectionId");
		localResponseTemplate2.addFieldName("collectionId");
		localCollectionSearchSpec.addResponseTemplate(localResponseTemplate1);
		localCollectionSearchSpec.addResponseTemplate(localResponseTemplate2);
		return localCollectionSearchSpec;
	}

	/**
	 * Builds a season-number lookup for one collection. The count is 5, results are ordered and
	 * grouped by seasonNumber, the search is marked searchable and set to the REFSERVER namespace,
	 * and unavailable content is kept. No notes or response templates are set.
	 */
	public static ContentSearchRequest buildSeasonPassRequest(String collId, String bodyId) {
		ContentSearchRequest localContentSearchSpec = new ContentSearchRequest();
		// Unlike the other builders, collId is added without a null check, so the caller must
		// supply it.
		localContentSearchSpec.addCollectionId(collId);
		localContentSearchSpec.setBodyId(bodyId);
		localContentSearchSpec.setLevelOfDetail(DetailLevel.LOW);
		localContentSearchSpec.setCount(Integer.valueOf(5));
		localContentSearchSpec.addOrderBy("seasonNumber");
		localContentSearchSpec.addGroupBy("seasonNumber");
		localContentSearchSpec.setSearchable(true);
		localContentSearchSpec.setNamespace(ServerType.REFSERVER);
		localContentSearchSpec.setFilterUnavailableContent(false);
		return localContentSearchSpec;
	}
}
