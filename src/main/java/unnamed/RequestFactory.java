/*
 * Builds search request objects for a remote service, one static method per kind of query. Each
 * method creates a fresh request, sets the body id, detail level, count and the ids or filters to
 * search by, then attaches ResponseTemplate entries. Each template names an object type and the
 * fields the response should carry for it. Templates chain through list types down to item types,
 * for example collectionList, then collection, then category. The shared template helpers at the
 * bottom return a new object on every call, so a caller may extend one without affecting other
 * requests. No state is kept between calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RequestFactory
{
    /**
     * Asks for the summary of a mix entry point at medium detail. The templates follow the chain
     * mixList to mix to searchRequestSummary, so the response can carry each mix's search summary
     * with its supported orderings.
     */
    public static MixSearchParams newSearchRequestSummary(String bodyId, String entryPoint)
    {
        MixSearchParams returnVal = new MixSearchParams();
        returnVal.setBodyId(bodyId);
        returnVal.setLevelOfDetail(DetailLevel.MEDIUM);
        returnVal.addNote("searchRequestSummaryForSearchRequestId");
        returnVal.setEntryPoint(entryPoint);
        returnVal.addResponseTemplate(mixListFields());
        returnVal.addResponseTemplate(mixFields());
        returnVal.addResponseTemplate(searchSummaryFields());

        return returnVal;
    }


    /**
     * The tag becomes the body id and the mix id is used as the parent entry point, with a single
     * sort key and a page of 50.
     */
    public static MixMappingSearch newMixRequest(final String tag, final String mixId, final String sort)
    {
        MixMappingSearch returnVal = new MixMappingSearch();
        returnVal.setBodyId(tag);
        returnVal.addOrderBy(sort);
        returnVal.setParentEntryPoint(mixId);
        returnVal.setCount(50);
        returnVal.addNote("childMixForMixId");
        returnVal.addNote("searchRequestSummaryForSearchRequestId");
        // Built inline instead of with mixFields() because this set differs: it adds collectionId
        // and drops fields such as entryPoint, gridItemType and mixId.
        ResponseTemplate mixFields = new ResponseTemplate();
        mixFields.setTypeName("mix");
        mixFields.addFieldName("title");
        mixFields.addFieldName("hasContentLeafChildren");
        mixFields.addFieldName("screenType");
        mixFields.addFieldName("leafObjectType");
        mixFields.addFieldName("searchRequestSummaryForSearchRequestId");
        mixFields.addFieldName("objectId");
        mixFields.addFieldName("collectionId");
        returnVal.addResponseTemplate(mixMappingListFields());
        returnVal.addResponseTemplate(mixMappingFields());
        returnVal.addResponseTemplate(mixFields);
        returnVal.addResponseTemplate(searchSummaryFields());
        return returnVal;
    }


    /**
     * Fetches the mix mappings below the given parent mix.
     */
    public static MixMappingSearch newMixMappingRequest(final String tag, final int mode, final String token,
                                                        final int count, final List<String> orderBy, final List<String> notes)
    {
        MixMappingSearch returnVal = new MixMappingSearch();
        returnVal.setBodyId(tag);
        // Only mode 2 raises detail to HIGH. Any other mode leaves the request's default detail
        // level untouched.
        if (mode == 2)
        {
            returnVal.setLevelOfDetail(DetailLevel.HIGH);
        }
        // A null token adds no parent mix, so the mappings are not limited to one parent.
        if (token != null)
        {
            returnVal.addParentMixId(token);
        }
        returnVal.setCount(count);

        // Both lists must be non-null, since the loops dereference them. Empty lists simply add no
        // ordering and no notes.
        for (String o : orderBy)
        {
            returnVal.addOrderBy(o);
        }

        for (String n : notes)
        {
            returnVal.addNote(n);
        }

        // The seven templates form one chain: mixMappingList to mixMapping, then to mix, which
        // links through its ForCollectionId, ForContentId and ForOfferId fields to the collection,
        // content and offer templates. Each of those three returns only its type and id.
        ResponseTemplate mixMappingListRanges = new ResponseTemplate();
        mixMappingListRanges.setTypeName("mixMappingList");
        mixMappingListRanges.addFieldName("mixMapping");
        ResponseTemplate mixMappingRanges = new ResponseTemplate();
        mixMappingRanges.setTypeName("mixMapping");
        mixMappingRanges.addFieldName("childMix");
        mixMappingRanges.addFieldName("childMixId");
        mixMappingRanges.addFieldName("mixMappingId");
        mixMappingRanges.addFieldName("objectIdAndType");
        ResponseTemplate mixRanges = new ResponseTemplate();
        mixRanges.setTypeName("mix");
        mixRanges.addFieldName("gridItemType");
        mixRanges.addFieldName("image");
        mixRanges.addFieldName("leaf");
        mixRanges.addFieldName("leafObjectType");
        mixRanges.addFieldName("mixId");
        mixRanges.addFieldName("mixType");
        mixRanges.addFieldName("objectId");
        mixRanges.addFieldName("objectIdAndType");
        mixRanges.addFieldName("searchRequestSummaryForSearchRequestId");
        mixRanges.addFieldName("title");
        mixRanges.addFieldName("contentId");
        mixRanges.addFieldName("collectionId");
        mixRanges.addFieldName("offerId");
        mixRanges.addFieldName("hasContentLeafChildren");
        mixRanges.addFieldName("collectionForCollectionId");
        mixRanges.addFieldName("contentForContentId");
        mixRanges.addFieldName("offerForOfferId");
        ResponseTemplate summaryRanges = new ResponseTemplate();
        summaryRanges.setTypeName("searchRequestSummary");
        summaryRanges.addFieldName("returnType");
        ResponseTemplate collectionRange = new ResponseTemplate();
        collectionRange.setTypeName("collection");
        collectionRange.addFieldName("collectionType");
        collectionRange.addFieldName("collectionId");
        ResponseTemplate contentRange = new ResponseTemplate();
        contentRange.setTypeName("content");
        contentRange.addFieldName("collectionType");
        contentRange.addFieldName("contentId");
        ResponseTemplate offerRange = new ResponseTemplate();
        offerRange.setTypeName("offer");
        offerRange.addFieldName("collectionType");
        offerRange.addFieldName("offerId");

        returnVal.addResponseTemplate(mixMappingListRanges);
        returnVal.addResponseTemplate(mixMappingRanges);
        returnVal.addResponseTemplate(mixRanges);
        returnVal.addResponseTemplate(summaryRanges);
        returnVal.addResponseTemplate(collectionRange);
        returnVal.addResponseTemplate(contentRange);
        returnVal.addResponseTemplate(offerRange);

        return returnVal;
    }


    /**
     * Fetches collections crediting the given people.
     */
    public static CollectionSearch newCollectionsRequest(final List<String> peopleIds, List<ImageRuleset> rulesets, String bodyId)
    {
        CollectionSearch returnVal = new CollectionSearch();
        returnVal.setLevelOfDetail(DetailLevel.HIGH);
        returnVal.setBodyId(bodyId);
        returnVal.setCount(50);
        // Uses the current time as the minimum end time, so the filter moves with each call.
        returnVal.setMinEndTime(new Date());
        for (String peopleId : peopleIds)
        {
            Credit credit = new Credit();
            credit.setPersonId(peopleId);
            returnVal.addCredit(credit);
        }

        for (ImageRuleset ruleset : rulesets)
        {
            returnVal.addImageRuleset(ruleset);
        }

        ResponseTemplate collectionListRange = new ResponseTemplate();
        collectionListRange.setTypeName("collectionList");
        collectionListRange.addFieldName("collection");
        ResponseTemplate collectionRange = new ResponseTemplate();
        collectionRange.setTypeName("collection");
        collectionRange.addFieldName("image");
        collectionRange.addFieldName("title");
        collectionRange.addFieldName("collectionId");
        collectionRange.addFieldName("collectionType");
        collectionRange.addFieldName("episodic");
        collectionRange.addFieldName("credit");
        collectionRange.addFieldName("category");
        ResponseTemplate creditRange = new ResponseTemplate();
        creditRange.setTypeName("credit");
        creditRange.addFieldName("first");
        creditRange.addFieldName("last");
        creditRange.addFieldName("role");
        creditRange.addFieldName("personId");
        ResponseTemplate categoryRange = new ResponseTemplate();
        categoryRange.setTypeName("category");
        categoryRange.addFieldName("categoryId");
        categoryRange.addFieldName("label");
        returnVal.addResponseTemplate(collectionListRange);
        returnVal.addResponseTemplate(collectionRange);
        returnVal.addResponseTemplate(creditRange);
        returnVal.addResponseTemplate(categoryRange);
        return returnVal;
    }


    /**
     * Fetches content info for the given ids.
     */
    public static ContentSearchRequest newContentListRequest(final String body, final List<String> contentIds)
    {
        ContentSearchRequest returnVal = new ContentSearchRequest();
        returnVal.setBodyId(body);
        returnVal.setLevelOfDetail(DetailLevel.HIGH);
        returnVal.setCount(contentIds.size());
        returnVal.setFilterUnavailableContent(false);
        // The three fixed rulesets ask for exact-size images: movie posters at 133x200, and
        // banners at 167x125 and 200x150.
        returnVal.addImageRuleset(movieImageSpec());
        returnVal.addImageRuleset(tvLandscapeImageSpec());
        returnVal.addImageRuleset(tvPortraitImageSpec());

        for (String id : contentIds)
        {
            returnVal.addContentId(id);
        }

        ResponseTemplate contentListRange = new ResponseTemplate();
        contentListRange.setTypeName("contentList");
        contentListRange.addFieldName("content");
        returnVal.addResponseTemplate(contentListRange);
        ResponseTemplate contentRange = new ResponseTemplate();
        contentRange.setTypeName("content");
        contentRange.addFieldName("image");
        contentRange.addFieldName("title");
        contentRange.addFieldName("movieYear");
        contentRange.addFieldName("collectionId");
        contentRange.addFieldName("collectionType");
        contentRange.addFieldName("contentId");
        // Limits each content item to at most 2 category entries in the response.
        ResponseTemplateFieldInfo categoryInfo = new ResponseTemplateFieldInfo();
        categoryInfo.setMaxArity(2);
        categoryInfo.setFieldName("category");
        contentRange.addFieldInfo(categoryInfo);
        returnVal.addResponseTemplate(contentRange);
        ResponseTemplate categoryRange = new ResponseTemplate();
        categoryRange.setTypeName("category");
        categoryRange.addFieldName("categoryId");
        categoryRange.addFieldName("displayRank");
        returnVal.addResponseTemplate(categoryRange);
        return returnVal;
    }


    /**
     * Fetches collection info for the given ids.
     */
    public static CollectionSearch newCollectionListByIds(String bodyId, List<String> ids)
    {
        CollectionSearch returnVal = new CollectionSearch();

        returnVal.setBodyId(bodyId);
        returnVal.setLevelOfDetail(DetailLevel.HIGH);
        returnVal.setCount(ids.size());
        returnVal.setFilterUnavailable(false);
        returnVal.addImageRuleset(movieImageSpec());
        returnVal.addImageRuleset(tvLandscapeImageSpec());
        returnVal.addImageRuleset(tvPortraitImageSpec());

        for (String id : ids)
        {
            returnVal.addCollectionId(id);
        }

        ResponseTemplate collectionListRange = new ResponseTemplate();
        collectionListRange.setTypeName("collectionList");
        collectionListRange.addFieldName("collection");
        returnVal.addResponseTemplate(collectionListRange);
        ResponseTemplate collectionRange = new ResponseTemplate();
        collectionRange.setTypeName("collection");
        collectionRange.addFieldName("image");
        collectionRange.addFieldName("title");
        collectionRange.addFieldName("collectionId");
        collectionRange.addFieldName("collectionType");
        collectionRange.addFieldName("movieYear");
        collectionRange.addFieldName("episodic");
        collectionRange.addFieldName("credit");
        ResponseTemplateFieldInfo categoryInfo = new ResponseTemplateFieldInfo();
        categoryInfo.setMaxArity(2);
        categoryInfo.setFieldName("category");
        collectionRange.addFieldInfo(categoryInfo);
        returnVal.addResponseTemplate(collectionRange);
        ResponseTemplate categoryRange = new ResponseTemplate();
        categoryRange.setTypeName("category");
        categoryRange.addFieldName("categoryId");
        categoryRange.addFieldName("displayRank");
        returnVal.addResponseTemplate(categoryRange);
        return returnVal;
    }


    /**
     * Category ids are sent as notes, not as a category filter. Person ids go straight into the
     * list returned by getPersonId. The ruleset and body id are optional and are skipped when
     * null. No response templates are attached.
     */
    public static PersonSearch newPlaylistRequest(final List<String> personIds, final List<String> categoryIds, final ImageRuleset rules,
                                                  String bodyId)
    {
        PersonSearch returnVal = new PersonSearch();
        returnVal.setLevelOfDetail(DetailLevel.HIGH);
        for (String categoryId : categoryIds)
        {
            returnVal.addNote(categoryId);
        }
        for (String personId : personIds)
        {
            returnVal.getPersonId().add(personId);
        }
        if (rules != null)
        {
            returnVal.addImageRuleset(rules);
        }
        if (bodyId != null)
        {
            returnVal.setBodyId(bodyId);
        }

        return returnVal;
    }


    /**
     * Runs an existing search request restricted to the given object ids. The response can mix
     * collections, content and offers, so templates for all three are attached.
     */
    public static SearchRequestExecute newCollectionBatchRequest(String bodyId, ArrayList<Long> objectIds, String searchRequestId)
    {
        SearchRequestExecute returnVal = new SearchRequestExecute();
        returnVal.setSearchRequestId(searchRequestId);
        for (Long id : objectIds)
        {
            returnVal.addObjectIdAndType(id);

        }
        returnVal.setBodyId(bodyId);
        returnVal.setLevelOfDetail(DetailLevel.HIGH);

        // Collection list
        ResponseTemplate collectionListRange = new ResponseTemplate();
        collectionListRange.setTypeName("collectionList");
        collectionListRange.addFieldName("collection");
        returnVal.addResponseTemplate(collectionListRange);

        // Collection
        ResponseTemplate collectionRange = new ResponseTemplate();
        collectionRange.setTypeName("collection");
        // This single field info object is also attached to the content template below, so both
        // types share the 2-category cap.
        ResponseTemplateFieldInfo categoryInfo = new ResponseTemplateFieldInfo();
        categoryInfo.setMaxArity(2);
        categoryInfo.setFieldName("category");
        collectionRange.addFieldInfo(categoryInfo);
        collectionRange.addFieldName("image");
        collectionRange.addFieldName("title");
        collectionRange.addFieldName("movieYear");
        collectionRange.addFieldName("collectionId");
        collectionRange.addFieldName("collectionType");
        returnVal.addResponseTemplate(collectionRange);
        ResponseTemplate categoryRange = new ResponseTemplate();
        categoryRange.setTypeName("category");
        categoryRange.addFieldName("categoryId");
        categoryRange.addFieldName("displayRank");
        // Category image is requested here, unlike in the content and collection id list requests.
        categoryRange.addFieldName("image");
        returnVal.addResponseTemplate(categoryRange);

        // Content
        ResponseTemplate contentListRange = new ResponseTemplate();
        contentListRange.setTypeName("contentList");
        contentListRange.addFieldName("content");
        returnVal.addResponseTemplate(contentListRange);
        ResponseTemplate contentRange = new ResponseTemplate();
        contentRange.setTypeName("content");
        contentRange.addFieldInfo(categoryInfo);
        contentRange.addFieldName("image");
        contentRange.addFieldName("title");
        contentRange.addFieldName("collectionId");
        contentRange.addFieldName("collectionType");
        contentRange.addFieldName("contentId");
        returnVal.addResponseTemplate(contentRange);

        // Offer
        returnVal.addResponseTemplate(offerListFields());
        returnVal.addResponseTemplate(offerFields());
        return returnVal;
    }


    /**
     * The mix id is the parent, and each object id narrows the mappings returned, with a page of
     * 50. The notes ask for child mixes and for the collection and offer linked to each mapping.
     */
    public static MixMappingSearch newMixByIdsRequest(final String tag, final ArrayList<Long> ids, String mixId)
    {
        MixMappingSearch returnVal = new MixMappingSearch();
        returnVal.addParentMixId(mixId);
        for (Long id : ids)
        {
            returnVal.addObjectIdAndType(id);
        }
        returnVal.setBodyId(tag);
        returnVal.addNote("childMixForMixId");
        returnVal.addNote("collectionForCollectionId");
        returnVal.addNote("offerForOfferId");
        returnVal.setCount(50);
        ArrayList<String> sort = new ArrayList<String>();
        sort.add("displayRank");
        ResponseTemplate mixMappingListRanges = new ResponseTemplate();
        mixMappingListRanges.setTypeName("mixMappingList");
        mixMappingListRanges.addFieldName("mixMapping");
        ResponseTemplate mixMappingRanges = new ResponseTemplate();
        mixMappingRanges.setTypeName("mixMapping");
        mixMappingRanges.addFieldName("childMix");
        mixMappingRanges.addFieldName("childMixId");
        mixMappingRanges.addFieldName("mixMappingId");
        mixMappingRanges.addFieldName("objectIdAndType");
        ResponseTemplate mixRanges = new ResponseTemplate();
        mixRanges.setTypeName("mix");
        mixRanges.addFieldName("gridItemType");
        mixRanges.addFieldName("image");
        mixRanges.addFieldName("leaf");
        mixRanges.addFieldName("leafObjectType");
        mixRanges.addFieldName("mixId");
        mixRanges.addFieldName("mixType");
        mixRanges.addFieldName("objectId");
        mixRanges.addFieldName("objectIdAndType");
        mixRanges.addFieldName("title");
        mixRanges.addFieldName("contentId");
        mixRanges.addFieldName("collectionId");
        mixRanges.addFieldName("offerId");
        mixRanges.addFieldName("hasContentLeafChildren");
        mixRanges.addFieldName("collectionForCollectionId");
        mixRanges.addFieldName("contentForContentId");
        mixRanges.addFieldName("offerForOfferId");
        ResponseTemplate categoryRange = new ResponseTemplate();
        categoryRange.setTypeName("category");
        categoryRange.addFieldName("categoryId");
        categoryRange.addFieldName("displayRank");
        categoryRange.addFieldName("image");
        returnVal.addResponseTemplate(mixMappingListRanges);
        returnVal.addResponseTemplate(mixMappingRanges);
        returnVal.addResponseTemplate(mixRanges);
        returnVal.addResponseTemplate(categoryRange);
        returnVal.addResponseTemplate(offerListFields());
        // offerFields returns a new template, so adding category affects only this request's offer
        // template.
        ResponseTemplate offer = offerFields();
        offer.addFieldName("category");
        returnVal.addResponseTemplate(offer);
        return returnVal;
    }


    /**
     * A short preview of a search request. It asks for 10 results and only their titles, whether
     * they are offers, content or collections.
     */
    public static SearchRequestExecute newSearchRequest(String body, String requestId)
    {
        SearchRequestExecute returnVal = new SearchRequestExecute();
        returnVal.setSearchRequestId(requestId);
        returnVal.setBodyId(body);
        returnVal.setCount(10);
        returnVal.addResponseTemplate(offerListFields());
        ResponseTemplate offerRange = new ResponseTemplate();
        offerRange.setTypeName("offer");
        offerRange.addFieldName("title");
        returnVal.addResponseTemplate(offerRange);
        returnVal.addResponseTemplate(contentListFields());
        ResponseTemplate contentRange = new ResponseTemplate();
        contentRange.setTypeName("content");
        contentRange.addFieldName("title");
        returnVal.addResponseTemplate(contentRange);
        returnVal.addResponseTemplate(collectionListFields());
        ResponseTemplate collectionRange = new ResponseTemplate();
        collectionRange.setTypeName("collection");
        collectionRange.addFieldName("title");
        returnVal.addResponseTemplate(collectionRange);

        return returnVal;
    }


    /**
     * Lists the user's rentals among applicable VOD offers. With loadAll, only an id sequence is
     * fetched: the first 250 ids from offset 0, with no templates. Otherwise the given ids are
     * fetched in full at high detail with offer fields.
     */
    public static VodOfferSearch newRentalsRequest(String bodyId, boolean loadAll, ArrayList<Long> ids)
    {
        VodOfferSearch returnVal = new VodOfferSearch();
        returnVal.setVodFilterType(RentalCategory.MY_RENTALS);
        returnVal.addTransportType(TransportType.APPLICABLE_VOD);
        returnVal.setBodyId(bodyId);
        if (loadAll)
        {
            returnVal.setFormat(ResponseFormat.ID_SEQUENCE);
            returnVal.setOffset(0);
            returnVal.setCount(250);
        }
        else
        {
            // A null or empty id list adds no id filter in the detailed branch.
            if (ids != null && !ids.isEmpty())
            {
                for (Long id : ids)
                    returnVal.addObjectIdAndType(id);
            }
            returnVal.setLevelOfDetail(DetailLevel.HIGH);
            returnVal.addResponseTemplate(offerListFields());
            returnVal.addResponseTemplate(offerFields());
        }
        return returnVal;
    }


    /**
     * Passes 1 as the detail argument, which newSeasonSummary maps to MEDIUM.
     */
    public static ContentSearchRequest newSeasonRequest(String collectionId, String body)
    {
        return newSeasonSummary(collectionId, body, 1);
    }


    /**
     * Shared base for season and episode queries. A detail value of 0 gives LOW and any other
     * value gives MEDIUM. Results are ordered and grouped by season number, up to 50, and the
     * collection id and body are each skipped when null.
     */
    private static ContentSearchRequest newSeasonSummary(String collectionId, String body, int seasonLod)
    {
        ContentSearchRequest returnVal = new ContentSearchRequest();
        if (collectionId != null)
        {
            returnVal.addCollectionId(collectionId);
        }
        if (body != null)
        {
            returnVal.setBodyId(body);
        }
        if (seasonLod == 0)
        {
            returnVal.setLevelOfDetail(DetailLevel.LOW);
        }
        else
        {
            returnVal.setLevelOfDetail(DetailLevel.MEDIUM);
        }
        returnVal.setCount(50);
        returnVal.addOrderBy("seasonNumber");
        returnVal.addGroupBy("seasonNumber");
        returnVal.setSearchable(true);
        returnVal.setNamespace(ServerType.REFSERVER);
        returnVal.setFilterUnavailableContent(false);
        return returnVal;
    }


    /**
     * The token is passed in the body position of newSeasonSummary, so it becomes the body id.
     * episodeLod uses the same 0-or-other rule, giving LOW or MEDIUM.
     */
    public static ContentSearchRequest newEpisodeRequest(String collectionId, final int episodeLod, final int season, final int count,
                                                         final String token)
    {
        ContentSearchRequest returnVal = newSeasonSummary(collectionId, token, episodeLod);
        // Adds episode order after the inherited season order. Clearing the grouping returns
        // episodes as single items rather than season groups.
        returnVal.addOrderBy("episodeNum");
        returnVal.clearGroupBy();
        returnVal.setSeasonNumber(season);
        // Replaces the base page size of 50 with the caller's count.
        returnVal.setCount(count);
        ResponseTemplate contentListRange = new ResponseTemplate();
        contentListRange.setTypeName("contentList");
        contentListRange.addFieldName("content");
        ResponseTemplate contentRange = new ResponseTemplate();
        contentRange.setTypeName("content");
        contentRange.addFieldName("collectionId");
        contentRange.addFieldName("contentId");
        contentRange.addFieldName("title");
        contentRange.addFieldName("subtitle");
        contentRange.addFieldName("seasonNumber");
        contentRange.addFieldName("episodeNum");
        contentRange.addFieldName("description");
        contentRange.addFieldName("originalAirdate");
        returnVal.addResponseTemplate(contentListRange);
        returnVal.addResponseTemplate(contentRange);
        return returnVal;
    }


    /**
     * Fixed ruleset: one exact-match movie poster rule at width 133 and height 200.
     */
    private static ImageRuleset movieImageSpec()
    {
        ImageRuleset spec = new ImageRuleset();

        spec.setName("movie");
        ImageRule rule = new ImageRule();
        rule.setHeight(200);
        rule.setWidth(133);
        rule.addImageType(ImageType.MOVIE_POSTER);
        rule.setRuleType(RuleType.EXACT_MATCH_DIMENSION);
        spec.addRule(rule);

        return spec;
    }


    /**
     * Fixed ruleset: exact-match showcase banners at width 200 and height 150.
     */
    private static ImageRuleset tvPortraitImageSpec()
    {
        ImageRuleset spec = new ImageRuleset();
        spec.setName("tvPortrait");
        ImageRule rule = new ImageRule();
        rule.setWidth(200);
        rule.setHeight(150);
        rule.setRuleType(RuleType.EXACT_MATCH_DIMENSION);
        rule.addImageType(ImageType.SHOWCASE_BANNER);
        spec.addRule(rule);

        return spec;
    }


    /**
     * Fixed ruleset: exact-match showcase banners at width 167 and height 125.
     */
    private static ImageRuleset tvLandscapeImageSpec()
    {
        ImageRuleset spec = new ImageRuleset();
        spec.setName("tvLandscape");
        ImageRule rule = new ImageRule();
        rule.setWidth(167);
        rule.setHeight(125);
        rule.setRuleType(RuleType.EXACT_MATCH_DIMENSION);
        rule.addImageType(ImageType.SHOWCASE_BANNER);
        spec.addRule(rule);

        return spec;
    }


    /**
     * Looks up one recording by passing its id as the collection id, keeping unavailable items and
     * ordering by partnerId. Each option string becomes a note. With summary set, image rulesets
     * and the detailed collection fields are skipped, and only ids and offer-group links are
     * requested.
     */
    public static JsonModel newRecordingRequest(final String recordingId, final String tag, final List<String> options, boolean summary, String partnerId)
    {
        CollectionSearch returnVal = new CollectionSearch();

        returnVal.addCollectionId(recordingId);
        returnVal.setLevelOfDetail(DetailLevel.HIGH);
        returnVal.setBodyId(tag);
        returnVal.setFilterUnavailable(false);
        returnVal.addOrderBy("partnerId");
        for (String o : options)
        {
            returnVal.addNote(o);
        }

        if (!summary)
        {
            // Detailed info
            ImageRuleset movieImageRule = newImageSpec(133, 200, "exactMatchDimension", "moviePoster", "movie");
            ImageRuleset tvLandscapeImageRule = newImageSpec(139, 104, "exactMatchDimension", "showcaseBanner", "tvLandscape");
            ImageRuleset tvPortraitImageRule = newImageSpec(200, 150, "exactMatchDimension", "showcaseBanner", "tvPortrait");
            ImageRuleset personLandscapeImageRule = newImageSpec(104, 78, "exactMatchDimension", "person", "personLandscape");
            ImageRuleset personPortraitImageRule = newImageSpec(113, 150, "exactMatchDimension", "person", "personPortrait");

            returnVal.addImageRuleset(movieImageRule);
            returnVal.addImageRuleset(tvLandscapeImageRule);
            returnVal.addImageRuleset(tvPortraitImageRule);
            returnVal.addImageRuleset(personLandscapeImageRule);
            returnVal.addImageRuleset(personPortraitImageRule);
        }

        ResponseTemplate subscriptionIdentifierRange = new ResponseTemplate();
        subscriptionIdentifierRange.setTypeName("subscriptionIdentifier");
        subscriptionIdentifierRange.addFieldName("subscriptionType");
        ResponseTemplate recordingRange = new ResponseTemplate();
        recordingRange.setTypeName("recording");
        recordingRange.addFieldName("state");
        recordingRange.addFieldName("recordingId");
        recordingRange.addFieldName("subscriptionIdentifier");
        ResponseTemplate offerRange = new ResponseTemplate();
        offerRange.setTypeName("offer");
        offerRange.addFieldName("collectionId");
        offerRange.addFieldName("offerId");
        offerRange.addFieldName("contentId");
        offerRange.addFieldName("partnerId");
        // brandingPartnerId is requested only when partnerId equals the string "11". A null
        // partnerId leaves it out without throwing.
        if ("11".equals(partnerId))
        {
            offerRange.addFieldName("brandingPartnerId");
        }
        offerRange.addFieldName("partnerOfferId");
        offerRange.addFieldName("startTime");
        offerRange.addFieldName("channel");
        offerRange.addFieldName("duration");
        offerRange.addFieldName("cc");
        offerRange.addFieldName("episodic");
        offerRange.addFieldName("repeat");
        offerRange.addFieldName("subtitled");
        offerRange.addFieldName("hasSignLanguage");
        offerRange.addFieldName("hasAudioDescription");
        ResponseTemplate collectionListRange = new ResponseTemplate();
        collectionListRange.setTypeName("collectionList");
        collectionListRange.addFieldName("collection");
        ResponseTemplate collectionRange = new ResponseTemplate();
        collectionRange.setTypeName("collection");

        collectionRange.addFieldName("broadbandOfferGroupForCollectionId");
        collectionRange.addFieldName("broadcastOfferGroupForCollectionId");
        collectionRange.addFieldName("correlatedCollectionForCollectionId");
        collectionRange.addFieldName("collectionId");

        if (!summary)
        {
            // Detailed info
            collectionRange.addFieldName("collectionType");
            collectionRange.addFieldName("hdtv");
            collectionRange.addFieldName("title");
            collectionRange.addFieldName("movieYear");
            collectionRange.addFieldName("episodic");
            collectionRange.addFieldName("starRating");
            collectionRange.addFieldName("description");
            collectionRange.addFieldName("tvRating");
            collectionRange.addFieldName("mpaaRating");
            collectionRange.addFieldName("category");
            collectionRange.addFieldName("credit");
            collectionRange.addFieldName("userContentForCollectionId");
            collectionRange.addFieldName("image");

            // Field infos for credits and categories
            ResponseTemplateFieldInfo creditHighFields = new ResponseTemplateFieldInfo();
            creditHighFields.setFieldName("credit");
            creditHighFields.setMaxArity(50);
            ResponseTemplateFieldInfo categoryHighFields = new ResponseTemplateFieldInfo();
            categoryHighFields.setFieldName("category");
            categoryHighFields.setMaxArity(20);

            collectionRange.addFieldInfo(creditHighFields);
            collectionRange.addFieldInfo(categoryHighFields);
            // add categories response templates
            ResponseTemplate categoryDetailedTemplate = new ResponseTemplate();
            categoryDetailedTemplate.setTypeName("category");
            categoryDetailedTemplate.addFieldName("categoryId");
            categoryDetailedTemplate.addFieldName("displayRank");
            categoryDetailedTemplate.addFieldName("image");
            ResponseTemplate userContentDetailedTemplate = new ResponseTemplate();
            userContentDetailedTemplate.setTypeName("userContent");
            userContentDetailedTemplate.addFieldName("thumbsRating");
            // These two templates are added only in detailed mode, before the ones common to both
            // modes.
            returnVal.addResponseTemplate(categoryDetailedTemplate);
            returnVal.addResponseTemplate(userContentDetailedTemplate);
        }

        ResponseTemplate offerGroupRange = new ResponseTemplate();
        offerGroupRange.setTypeName("offerGroup");
        offerGroupRange.addFieldName("example");
        ResponseTemplate creditRange = new ResponseTemplate();
        creditRange.setTypeName("credit");
        creditRange.addFieldName("first");
        creditRange.addFieldName("last");
        creditRange.addFieldName("role");
        creditRange.addFieldName("image");
        creditRange.addFieldName("characterName");
        creditRange.addFieldName("personId");
        ResponseTemplate channelRange = new ResponseTemplate();
        channelRange.setTypeName("channel");
        channelRange.addFieldName("channelNumber");
        channelRange.addFieldName("sourceType");
        channelRange.addFieldName("logoIndex");
        channelRange.addFieldName("callSign");
        channelRange.addFieldName("isDigital");
        channelRange.addFieldName("stationId");
        // The channel template goes to RequestBuilder.applyEntitlementFields before it is added to
        // the request.
        RequestBuilder.applyEntitlementFields(channelRange);

        ResponseTemplate correlatedCollectionForCollectionId = new ResponseTemplate();
        correlatedCollectionForCollectionId.setTypeName("correlatedCollectionForCollectionId");
        correlatedCollectionForCollectionId.addFieldName("collection");

        // The templates common to both modes are attached here, after any detailed-only templates
        // added above.
        returnVal.addResponseTemplate(subscriptionIdentifierRange);
        returnVal.addResponseTemplate(recordingRange);
        returnVal.addResponseTemplate(offerRange);
        returnVal.addResponseTemplate(collectionListRange);
        returnVal.addResponseTemplate(collectionRange);
        returnVal.addResponseTemplate(offerGroupRange);
        returnVal.addResponseTemplate(creditRange);
        returnVal.addResponseTemplate(channelRange);
        return returnVal;
    }


    /**
     * Builds an image ruleset with a single rule of the given size, rule type and image type.
     */
    public static ImageRuleset newImageSpec(final int width, final int height, final String rule, final String imageType, final String set)
    {
        ImageRuleset spec = new ImageRuleset();
        ImageRule rule1 = new ImageRule();
        rule1.setWidth(width);
        rule1.setHeight(height);
        rule1.addImageType(ImageType.fromString(imageType));
        rule1.setRuleType(RuleType.fromString(rule));
        spec.setName(set);
        spec.addRule(rule1);
        return spec;
    }


    /**
     * Each helper below builds a new template on every call, so callers may add fields to one
     * without changing others.
     */
    public static ResponseTemplate mixListFields()
    {
        ResponseTemplate mixListDef = new ResponseTemplate();
        mixListDef.setTypeName("mixList");
        mixListDef.addFieldName("mix");

        return mixListDef;
    }


    /**
     * A broader mix field set, used by newSearchRequestSummary, that includes the entry point,
     * partner id and screen type.
     */
    public static ResponseTemplate mixFields()
    {
        ResponseTemplate mixFields = new ResponseTemplate();
        mixFields.setTypeName("mix");
        mixFields.addFieldName("entryPoint");
        mixFields.addFieldName("gridItemType");
        mixFields.addFieldName("hasContentLeafChildren");
        mixFields.addFieldName("leafObjectType");
        mixFields.addFieldName("mixId");
        mixFields.addFieldName("objectId");
        mixFields.addFieldName("partnerId");
        mixFields.addFieldName("searchRequestSummaryForSearchRequestId");
        mixFields.addFieldName("mixType");
        mixFields.addFieldName("title");
        mixFields.addFieldName("screenType");

        return mixFields;
    }


    public static ResponseTemplate searchSummaryFields()
    {
        ResponseTemplate searchRequestSummaryRanges = new ResponseTemplate();
        searchRequestSummaryRanges.setTypeName("searchRequestSummary");
        searchRequestSummaryRanges.addFieldName("supportedOrderBy");
        searchRequestSummaryRanges.addFieldName("returnType");
        return searchRequestSummaryRanges;
    }


    public static ResponseTemplate mixMappingListFields()
    {
        ResponseTemplate mixMappingListRanges = new ResponseTemplate();
        mixMappingListRanges.setTypeName("mixMappingList");
        mixMappingListRanges.addFieldName("mixMapping");
        return mixMappingListRanges;
    }


    /**
     * Mapping fields include the UI transition link, which the inline mapping templates in the mix
     * mapping requests do not request.
     */
    public static ResponseTemplate mixMappingFields()
    {
        ResponseTemplate mixMappingRanges = new ResponseTemplate();
        mixMappingRanges.setTypeName("mixMapping");
        mixMappingRanges.addFieldName("childMix");
        mixMappingRanges.addFieldName("objectIdAndType");
        mixMappingRanges.addFieldName("uiTransitionForUiTransitionId");
        return mixMappingRanges;
    }


    /**
     * The base offer fields. newMixByIdsRequest adds category to its own copy.
     */
    public static ResponseTemplate offerFields()
    {
        ResponseTemplate offerRatings = new ResponseTemplate();
        offerRatings.setTypeName("offer");
        offerRatings.addFieldName("collectionId");
        offerRatings.addFieldName("collectionType");
        offerRatings.addFieldName("offerId");
        offerRatings.addFieldName("contentId");
        offerRatings.addFieldName("title");

        return offerRatings;
    }


    public static ResponseTemplate offerListFields()
    {
        ResponseTemplate offerListRanges = new ResponseTemplate();
        offerListRanges.setTypeName("offerList");
        offerListRanges.addFieldName("offer");

        return offerListRanges;
    }


    public static ResponseTemplate contentListFields()
    {
        ResponseTemplate contentListRanges = new ResponseTemplate();
        contentListRanges.setTypeName("contentList");
        contentListRanges.addFieldName("content");
        return contentListRanges;
    }


    public static ResponseTemplate collectionListFields()
    {
        ResponseTemplate collectionListRanges = new ResponseTemplate();
        collectionListRanges.setTypeName("collectionList");
        collectionListRanges.addFieldName("collection");
        return collectionListRanges;
    }
}
