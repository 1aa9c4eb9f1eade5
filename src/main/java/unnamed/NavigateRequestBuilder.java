/*
 * Builds a UiNavigate request for an offer from a UI destination. buildRequest picks a path by
 * destination type. One path builds query parameters from the offer's first VOD transport or from
 * its partner offer id. The other copies offer values into the destination's declared fields. Both
 * end in createRequest, which appends the parameters to the destination URI as an encoded query,
 * and null is returned when no request can be built.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NavigateRequestBuilder
{

    /**
     * Any destination type other than HME or FLASH is logged and yields null.
     */
    public static UiNavigate buildRequest(String partnerId, UiDestinationInstance uiDest, Offer entitlement)
    {
        UiNavigate navigate = null;

        if (uiDest.getUiDestinationType() == UiDestinationType.HME) {
            navigate = buildOfferNavigation(uiDest, entitlement, partnerId);
        } else if (uiDest.getUiDestinationType() == UiDestinationType.FLASH) {
            navigate = buildFlashRequest(uiDest, entitlement);
        } else {
            AppLogger.logInfo("UiNavigateRequestBuilder", "UiDestinationInstance for partner ID %s has unknown type: %s", partnerId, uiDest.getUiDestinationType());
        }
        return navigate;
    }

    private static UiNavigate buildOfferNavigation(UiDestinationInstance uiDest, Offer entitlement,
            String partnerId)
    {
        UiNavigate navigate = null;
        Dict hiddenParams = null;

        // Note: code branch for jumpto=pidpaid, depends on Offer with VOD-type transport.
        Map<String, String> urlParams = new HashMap<String, String>();
        // The VOD check comes first. An offer with VOD transport type never falls back to the
        // partner offer id branch, even when transports[0] is not a VodTransport.
        if (entitlement.hasTransports() && entitlement.getTransportType() == TransportType.VOD) {
            List transports = entitlement.getTransports();
            if (transports.size() > 0 && transports.get(0) instanceof VodTransport) {
                VodTransport vodtrans = (VodTransport)transports.get(0);
                urlParams.put("jumpto", "pidpaid");
                urlParams.put("pid", vodtrans.getProviderId());
                urlParams.put("paid", vodtrans.getAssetId());
                navigate = createRequest(uiDest, urlParams, hiddenParams);
            } else {
                AppLogger.logInfo("UiNavigateRequestBuilder", "Offer %s's transport type was VOD but has no VodTransport at transports[0]", entitlement.getOfferId());
            }
        } else if (entitlement.hasPartnerOfferId()) {
            String partnerOfferId = entitlement.getPartnerOfferId();
            urlParams.put("jumpto", "ASIN");
            urlParams.put("asin", partnerOfferId);
            // Only this one partner id also gets hidden parameters, which are set as the request's
            // parameters rather than put in the URI. For any other partner, hiddenParams stays
            // null.
            if (partnerId.equals("tivo:pt.3455")) {
                hiddenParams = new Dict();
                hiddenParams.addString("jumpto", "ASIN");
                hiddenParams.addString("type", "watch");
                hiddenParams.addString("assertUrl", "http://api.netflix.com/catalog/titles/" + partnerOfferId);
                hiddenParams.addString("asin", partnerOfferId);
            }
            navigate = createRequest(uiDest, urlParams, hiddenParams);
        } else {
            AppLogger.logInfo("UiNavigateRequestBuilder", "Offer %s is missing partnerOfferId", entitlement.getOfferId());
        }
        return navigate;
    }

    private static UiNavigate buildFlashRequest(UiDestinationInstance uiDest, Offer entitlement)
    {
        UiNavigate navigate;
        Map<String, String> queryParams = new HashMap<String, String>();

        // Instance parameters are applied after the destination parameters. A field name present
        // in both therefore takes the instance value, because put replaces the earlier one.
        for (FieldDefinition field : uiDest.getParameters()) {
            applyCopyRule(field, entitlement, queryParams);
        }
        for (FieldDefinition field : uiDest.getInstanceParameters()) {
            applyCopyRule(field, entitlement, queryParams);
        }
        navigate = createRequest(uiDest, queryParams, null);
        return navigate;
    }

    private static void applyCopyRule(FieldDefinition field, Offer offer, Map<String, String> queryParams)
    {
        String value = null;
        // A copied value wins over the default. The default is used only when there is no copy
        // source or it resolves to null; a field with neither is left out of the query.
        if (field.hasCopyValueFrom()) {
            value = resolveCopyValue(field.getCopyValueFrom(), offer);
        }
        if (value == null && field.hasDefaultValue()) {
            value = field.getDefaultValue();
        }
        if (value != null) {
            queryParams.put(field.getName3(), value);
        }
    }

    /**
     * Only three source names are recognised. Any other is logged and yields null, so
     * applyCopyRule falls back to the field's default.
     */
    private static String resolveCopyValue(String copyValueFrom, Offer offer) {
        String value = null;
        if (copyValueFrom.equals("Offer.partnerOfferId")) {
            if (offer.hasPartnerOfferId()) {
                value = offer.getPartnerOfferId();
            }
        } else if (copyValueFrom.equals("Offer.offerId")) {
            if (offer.hasOfferId()) {
                value = offer.getOfferId();
            }
        } else if (copyValueFrom.equals("Collection.title")) {
            if (offer.hasCollectionTitle()) {
                value = offer.getCollectionTitle();
            }
        } else {
            AppLogger.logInfo("UiNavigateRequestBuilder", "Unknown/unhandled copyValueFrom value: %s", copyValueFrom);
        }
        return value;
    }

    private static UiNavigate createRequest(UiDestinationInstance uiDest, Map<String, String> queryParams,
            Dict hiddenParams)
    {
        UiNavigate request = new UiNavigate();
        String uri = uiDest.getUri();
        // With no parameters the destination URI is used unchanged, with no trailing question
        // mark.
        if (queryParams != null && queryParams.size() > 0) {
            uri = appendQuery(uri, queryParams);
        }
        request.setUri(uri);
        if (hiddenParams != null) {
            request.setParameters(hiddenParams);
        }
        return request;
    }

    /**
     * Example: base /p with {pid=1} gives /p?pid=1, while base /p?x=1 gives /p?x=1&pid=1.
     * URLEncoder form-encodes keys and values, so a space becomes +. HashMap iteration order is
     * unspecified, so the parameter order in the URI is not fixed.
     */
    private static String appendQuery(String baseUri, Map<String, String> queryParams)
    {
        StringBuilder sb = new StringBuilder(baseUri);
        boolean first = true;

        for (Map.Entry<String, String> entry : queryParams.entrySet()) {

            String keyConverted;
            String value;

            try {
                keyConverted = URLEncoder.encode(entry.getKey(), "utf-8");
                value = URLEncoder.encode(entry.getValue(), "utf-8");
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this branch is not expected to run.
                throw new RuntimeException("Missing utf-8 locale during URI parameter encoding", e);
            }

            if (first && baseUri.indexOf('?') < 0) {
                sb.append('?');
            } else {
                sb.append('&');
            }
            sb.append(keyConverted);
            sb.append('=');
            sb.append(value);
            first = false;
        }
        return sb.toString();
    }
}
