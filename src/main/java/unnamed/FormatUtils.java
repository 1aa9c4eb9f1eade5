/*
 * Static helpers that turn Offer, WhatsOn and grid-row data into UI decisions and text. Purchase
 * handling runs from getPurchaseType to getPurchaseString: entitlement is checked first, then
 * transport type, and isFree and hasDrmLimit choose between watch, rent and buy. Price strings are
 * parsed by CurrencyAmount, and the amount is divided by 100 before display. Each currency code
 * maps to hand-built DecimalFormat symbols. Other helpers compare offers, compute rental and
 * airing end times, pull IP VOD transports (throwing DataException on bad input), and build
 * subtitle and price labels.
 */
package unnamed;

import android.content.Context;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FormatUtils {
    // consts ..................................................................
    private static String logTag = "MdoUtils";

    // members .................................................................
    private static final Set castRoles = new HashSet(Arrays
            .asList(new CreditType[] {
                CreditType.ACTOR,
                CreditType.ANCHOR,
                CreditType.GUEST_STAR,
                CreditType.CONTESTANT,
                CreditType.HOST,
                CreditType.JUDGE,
                CreditType.NARRATOR,
                CreditType.MUSICAL_GUEST,
                CreditType.VOICE }));

    // methods .................................................................

    /**
     * Checks whether the first WhatsOn entry has the same recording id as the given program entry.
     * 
     * @return true if the recording ids match
     */
    public static boolean isFirstItemForPlayable(List<WhatsOn> whatsonList, ProgramEntry programEntry) {
        // Only the head of the list is compared. A null or empty list, a null programEntry, or a
        // null recording id on the first WhatsOn gives false.
        boolean ret = false;
        WhatsOn whatson;
        if (whatsonList != null && !whatsonList.isEmpty()) {
            whatson = whatsonList.get(0);

            ret = (programEntry != null && whatson.getRecordingId() != null) && whatson.getRecordingId().equals(programEntry.getRecordingId());
        }
        return ret;
    }

    /**
     * Same rule as isFirstItemForPlayable, but the offer ids are matched: a null or empty list, a
     * null offer, or a null offer id on the first WhatsOn gives false.
     */
    public static boolean isFirstItemForOffer(List<WhatsOn> whatsonList, Offer offer) {
        boolean ret = false;
        WhatsOn whatson = null;
        if (whatsonList != null && !whatsonList.isEmpty()) {
            whatson = whatsonList.get(0);

            ret = (offer != null && whatson.getOfferId() != null) && whatson.getOfferId().equals(offer.getOfferId());
        }
        return ret;
    }

    /**
     * checks whether the current time falls inside the offer's rental window. Returns true if it lies inside the time window Else returns false
     */
    public static boolean isRentalWindowActive(Offer offer) {
        boolean isWindowActive = false;
        long windowStartTimeInMilliSec = 0;
        long currentTimeInMilliSec = 0;
        long windowEndTimeInMilliSec = 0;

        // An offer without an available start time or a duration is never active.
        if (offer != null && offer.hasAvailableStartTime() && offer.hasDuration()) {
            windowStartTimeInMilliSec = offer.getAvailableStartTime().getTime();
            currentTimeInMilliSec = TimeUtils.now();
            // The duration, in seconds, goes through TimeUtils.secondsToMillis and is added to the
            // start. The test below is half-open: now equal to the start counts as active, now
            // equal to the end does not.
            windowEndTimeInMilliSec = windowStartTimeInMilliSec + TimeUtils.secondsToMillis(offer.getDuration().intValue());

            /*
             * check whether currentTime falls between the startTime and EndTime
             */
            if (windowStartTimeInMilliSec <= currentTimeInMilliSec && currentTimeInMilliSec < windowEndTimeInMilliSec) {
                isWindowActive = true;
            }
        }

        return isWindowActive;
    }

    public static PurchaseType getPurchaseType(Offer offer) {
        // When an entitlement is present it decides alone, and the transport type is read only for
        // offers without one. Anything that matches no branch stays UNKNOWN_PURCHASE_TYPE.
        PurchaseType retValue = PurchaseType.UNKNOWN_PURCHASE_TYPE;

        if (offer == null) {
            retValue = PurchaseType.UNKNOWN_PURCHASE_TYPE;
        } else if (offer.hasEntitlement()) {
            // IP VOD is checked before the entitlement value, so an IP VOD offer is
            // WATCH_ON_DEVICE whatever its entitlement.
            if (isIpVod(offer)) {
                retValue = PurchaseType.WATCH_ON_DEVICE;
            } else if (FormatUtils.isEntitled(offer)) {
                retValue = PurchaseType.WATCH_PURCHASE_TYPE;
            } else if (offer.getEntitlement() == Entitlement.NOT_ENTITLED_SUBSCRIBABLE) {
                retValue = PurchaseType.SUBSCRIBE_PURCHASE_TYPE;
            } else if (offer.getEntitlement() == Entitlement.NOT_ENTITLED_RENTABLE) {
                retValue = PurchaseType.RENT_PURCHASE_TYPE;
            } else {
                AppLogger.logInfo(logTag, "Invalid Entitlement for the offer, can't determine the purchase type " + offer.getEntitlement());
                retValue = PurchaseType.UNKNOWN_PURCHASE_TYPE;
            }
        } else if (offer.hasTransportType()) {
            TransportType offerTransport = offer.getTransportType();
            if (offerTransport == TransportType.VOD) {
                retValue = FormatUtils.isFree(offer) ? PurchaseType.WATCH_PURCHASE_TYPE : PurchaseType.RENT_PURCHASE_TYPE;
            } else if (offerTransport == TransportType.PARTNER_STREAM) {
                retValue = PurchaseType.WATCH_PURCHASE_TYPE;
            } else if (offerTransport == TransportType.CDS) {
                // For CDS a DRM keep limit means rent even when the offer is free. Without a
                // limit, a price of 0 gives WATCH and any other price gives BUY.
                retValue = FormatUtils.hasDrmLimit(offer) ? PurchaseType.RENT_PURCHASE_TYPE : FormatUtils.isFree(offer) ? PurchaseType.WATCH_PURCHASE_TYPE : PurchaseType.BUY_PURCHASE_TYPE;
            }
        }

        return retValue;
    }

    public static String getPurchaseString(Offer offer, Context context) {

        // A null context throws before the offer is looked at, even when the offer itself is null.
        if (context == null) {
            throw new IllegalArgumentException("Cannot getPurchaseStringForOffer without a context");
        }

        String retValue = null;
        PurchaseType purchaseType = getPurchaseType(offer);
        // UNKNOWN_PURCHASE_TYPE falls to default, so the result is null for a null offer or one
        // whose type can't be decided.
        switch (purchaseType) {
        case WATCH_PURCHASE_TYPE:
            retValue = context.getString(ResourceIds.WATCH_ON_TV);
            break;
        case RENT_PURCHASE_TYPE:
            retValue = context.getString(ResourceIds.RENT_WATCH_NOW);
            break;
        case BUY_PURCHASE_TYPE:
            retValue = context.getString(ResourceIds.BUY);
            break;
        case SUBSCRIBE_PURCHASE_TYPE:
            retValue = context.getString(ResourceIds.SUBSCRIBE);
            break;
        case WATCH_ON_DEVICE:
            retValue = ProgramUtils.getWatchOnDeviceText(context);
            break;
        default:
            AppLogger.logInfo(logTag, "Unknown purchase type string for the offer");
            break;
        }

        return retValue;
    }

    public static boolean isFree(Offer offer) {
        // A null offer is not free, while a non-null offer with no price is free. Only a parsed
        // amount of exactly 0 stays free, so a negative amount counts as not free here, unlike in
        // isZeroPrice.
        boolean retValue = true;
        if (offer != null) {
            if (offer.hasPrice()) {
                CurrencyAmount currencyAmount = CurrencyAmount.parse(offer.getPrice());
                if (currencyAmount.getAmount() != 0) {
                    retValue = false;
                }
            }
        } else {
            retValue = false;
        }

        return retValue;
    }

    public static boolean hasDrmLimit(Offer offer) {
        // True when either keep-after-download or keep-after-view is present and above zero;
        // absent or zero values mean no limit.
        boolean retValue = false;
        if (offer != null && offer.hasDrm()) {
            Drm offerRights = offer.getDrm();
            if ((offerRights.hasMaxKeepAfterDownload() && offerRights.getMaxKeepAfterDownload().intValue() > 0)
                    || (offerRights.hasMaxKeepAfterView() && offerRights.getMaxKeepAfterView().intValue() > 0)) {
                retValue = true;
            }
        }

        return retValue;
    }

    /**
     * Return true if the user is entitled to this program.
     */
    public static boolean isEntitled(Offer offer) {
        // A non-null offer whose status is none of the three NOT_ENTITLED values counts as
        // entitled, including a null status; only a null offer returns false.
        boolean isEntitled = false;
        if (offer != null) {
            Entitlement status = offer.getEntitlement();
            if (status != Entitlement.NOT_ENTITLED_RENTABLE && status != Entitlement.NOT_ENTITLED_SUBSCRIBABLE && status != Entitlement.NOT_ENTITLED_SUBSCRIBABLE_RENTABLE) {
                isEntitled = true;
            }
        }
        return isEntitled;
    }

    /**
     * Return the formatted number i.e. $6.99
     */
    public static String formatPrice(String isoPrice) {
        // The parsed amount is divided by 100 before formatting. For example, an amount of 699
        // with currency USD uses pattern ¤#,##0.00 with symbol $ and gives $6.99.
        CurrencyAmount a = CurrencyAmount.parse(isoPrice);
        DecimalFormat f = getCurrencyFormat(a.getCurrency());
        return f.format(a.getAmount() / 100d);
    }

    /**
     * Return true if the price is zero or less.
     */
    public static boolean isZeroPrice(String isoPrice) {
        // Negative amounts also count as zero, so isZeroPrice is not simply the inverse of isFree.
        CurrencyAmount a = CurrencyAmount.parse(isoPrice);
        return a.getAmount() <= 0;
    }

    private static DecimalFormat getCurrencyFormat(String currency) {
        // Four codes get fixed layouts. SEK puts the symbol after the number with comma decimals
        // and space grouping, so 1234.56 becomes "1 234,56 kr". EUR swaps the separators, so the
        // same value gives "€1.234,56". Any other code is used as its own symbol, followed by a
        // space: "CHF 1,234.56".
        DecimalFormat f;
        if (currency.equals("USD")) {
            f = createFormat("¤#,##0.00", '.', ',', "$");
        } else if (currency.equals("GBP")) {
            f = createFormat("¤#,##0.00", '.', ',', "£");
        } else if (currency.equals("SEK")) {
            f = createFormat("#,##0.00 ¤", ',', ' ', "kr");
        } else if (currency.equals("EUR")) {
            f = createFormat("¤#,##0.00", ',', '.', "€");
        } else {
            AppLogger.logInfo(logTag, "Unsupported currency code '%s', using fallback format.", currency);
            f = createFormat("¤ #,##0.00", '.', ',', currency);
        }
        return f;
    }

    private static DecimalFormat createFormat(String pattern, char decimal, char grouping,
            String currencySymbol) {
        // Both the plain and the monetary decimal separators are set, because DecimalFormat uses
        // the monetary one when the pattern contains ¤. Other symbols keep the default-locale
        // values from the no-argument constructor.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator(decimal);
        symbols.setMonetaryDecimalSeparator(decimal);
        symbols.setGroupingSeparator(grouping);
        symbols.setCurrencySymbol(currencySymbol);
        return new DecimalFormat(pattern, symbols);
    }

    /**
     * Removes the "tivo:cl." prefix from the given URI, if present.
     */
    public static String stripTivoPrefix(String uri) {
        // Only a leading occurrence is removed: "tivo:cl.123" becomes "123", while a string with
        // the prefix in the middle comes back unchanged.
        final String TIVO_PREFIX = "tivo:cl.";
        return uri.startsWith(TIVO_PREFIX) ? uri.substring(TIVO_PREFIX.length()) : uri;
    }

    public static Offer getOfferAt(GridRowList response, int index, int pos) {
        // Null when getOffers finds no list, the list is empty, or pos is not below its size.
        Offer offer = null;
        List<Offer> offers = getOffers(response, index);
        if (UiUtils.isNotEmpty((Collection) offers) && offers.size() > pos) {
            offer = offers.get(pos);
        }
        return offer;
    }

    public static List<Offer> getOffers(GridRowList response, int index) {
        // Null for a negative index, a null response, an index past the last row, or a null row.
        // Otherwise it returns the list exactly as the row's getOffers gives it.
        List<Offer> offer = null;
        if (index >= 0 && response != null) {
            List<GridRow> gridRows = response.getGridRows();
            if (UiUtils.isNotEmpty((Collection) gridRows) && gridRows.size() > index) {
                GridRow item = gridRows.get(index);
                if (item != null) {
                    offer = item.getOffers();
                }
            }
        }
        return offer;
    }

    public static Offer getFirstOffer(GridRowList response) {
        return getOfferAt(response, 0, 0);
    }

    public static boolean isSameOffer(Offer offer1, Offer offer2) {
        // Two null checks first, so any null argument gives false. The same reference matches at
        // once. Otherwise the available start time, offer id and channel station id must all be
        // equal.
        boolean isSame = false;
        if (offer1 != null && offer2 != null) {
            if (offer1 == offer2) {
                isSame = true;
            } else {
                long offer1AvailableStartTime = 0;
                if (offer1.hasAvailableStartTime()) {
                    offer1AvailableStartTime = offer1.getAvailableStartTime().getTime();
                }

                long offer2AvailableStartTime = 0;
                if (offer2.hasAvailableStartTime()) {
                    offer2AvailableStartTime = offer2.getAvailableStartTime().getTime();
                }

                // Compare OfferIds.

                String id1 = "";
                if (offer1.hasOfferId()) {
                    id1 = offer1.getOfferId();
                }

                String id2 = "";
                if (offer2.hasOfferId()) {
                    id2 = offer2.getOfferId();
                }

                // Compare Transport Exchange Id too!
                String ch1 = "";
                if (offer1.hasChannel() && offer1.getChannel().hasStationId()) {
                    ch1 = offer1.getChannel().getStationId();
                }

                String ch2 = "";
                if (offer2.hasChannel() && offer2.getChannel().hasStationId()) {
                    ch2 = offer2.getChannel().getStationId();
                }

                // A missing field gets the same default on both sides, so two offers that both
                // lack a field still match on it.
                isSame = (offer1AvailableStartTime == offer2AvailableStartTime) && id1.equals(id2) && ch1.equals(ch2);

            }
        }

        return isSame;
    }

    public static long getRentalExpiryTime(Offer offer) {
        // Long.MAX_VALUE when the start or the duration is missing, so any comparison with the
        // current time reads such an offer as not expired. Otherwise the end is computed as in
        // isRentalWindowActive.
        long retTime = Long.MAX_VALUE;
        if (offer != null && offer.hasAvailableStartTime() && offer.hasDuration()) {
            retTime = offer.getAvailableStartTime().getTime() + TimeUtils.secondsToMillis(offer.getDuration().intValue());
        }
        return retTime;
    }

    /**
     * Airing end in epoch ms: start time plus duration. The offer must have both.
     */
    public static long getEndTime(Offer offer) {
        // Uses getStartTime, not the available start time that the rental helpers use.
        return offer.getStartTime().getTime() + TimeUtils.secondsToMillis(offer.getDuration().intValue());
    }

    /**
     * Returns true if the offer's transport type is IP VOD.
     */
    public static boolean isIpVod(Offer offer) {
        return offer != null && offer.hasTransportType() && offer.getTransportType() == TransportType.IP_VOD;
    }

    public static IpVodTransport getIpVodTransport(Offer offer) throws DataException {
        // Three checks, each throwing DataException with its own message. After them, the first
        // entry of getTransports is returned as an IpVodTransport.
        if (offer == null) {
            throw new DataException("Offer is null");
        }

        if (!(offer.hasTransportType() && offer.getTransportType() == TransportType.IP_VOD)) {
            throw new DataException("Unexpected offer transport type: expected = " + TransportType.IP_VOD + "; actual = " + offer.getTransportType());
        }

        if (offer.getTransports().isEmpty()) {
            throw new DataException("Unable to locate an IpVodTransport for the given Offer");
        }

        return (IpVodTransport) offer.getTransports().get(0);
    }

    /**
     * Get the Asset element of the offer's IP VOD transport.
     */
    public static Asset getIpVodLicense(Offer offer) throws DataException {
        // DataException from getIpVodTransport propagates; the null check covers only a null first
        // transport.
        IpVodTransport ipVodTransport = getIpVodTransport(offer);
        return ipVodTransport != null ? ipVodTransport.getAssetForAssetId() : null;
    }

    /**
     * Parses the saved position of the offer's IP VOD transport; returns 0 if it is missing or invalid.
     */
    public static int getIpVodBitrate(Offer offer) throws DataException {
        if (offer == null) {
            throw new DataException("Offer is null");
        }

        int bitRate = 0;

        IpVodTransport ipVodTransport = getIpVodTransport(offer);
        if (ipVodTransport != null && ipVodTransport.hasSavedPosition()) {
            // The value is the saved position parsed by DateTimeUtils.parseNptSeconds. A parse
            // failure is logged and leaves 0, while a null offer or a wrong transport type still
            // throws.
            try {
                bitRate = DateTimeUtils.parseNptSeconds(ipVodTransport.getSavedPosition());
            } catch (Exception e) {
                AppLogger.logInfoWithError(logTag, e.getMessage(), e);
            }
        }

        return bitRate;
    }

    public static ArrayList<Offer> filterOffersByKey(ArrayList<Offer> offers, String key) {
        // A null key returns the same list object, unfiltered. Otherwise a new list keeps, in the
        // original order, the offers whose branding partner id equals key, and may be empty.
        if (key != null) {
            Offer offer;
            ArrayList<Offer> offersForKey = new ArrayList<Offer>();
            for (int idx = 0, size = offers.size(); idx < size; ++idx) {
                offer = offers.get(idx);
                if (offer.hasBrandingPartnerId() && offer.getBrandingPartnerId().equals(key)) {
                    offersForKey.add(offer);
                }
            }
            return offersForKey;
        }
        return offers;
    }

    /**
     * Returns true if both offers have branding partner ids and those ids differ.
     */
    public static boolean isDifferentGroup(Offer offerA, Offer offerB) {
        // If either offer is null or lacks a branding partner id the result is false, so such
        // offers are treated as the same group.
        return offerA != null && offerB != null
                && offerA.hasBrandingPartnerId() && offerB.hasBrandingPartnerId()
                && !offerA.getBrandingPartnerId().equals(offerB.getBrandingPartnerId());
    }

    public static String getEpisodeSubtitle(Offer offer, Context context) {
        // The season/episode part needs a season number and a non-empty episode list, and uses
        // only the first episode.
        StringBuilder subtitle = new StringBuilder();
        if (offer.hasSeasonNumber()) {
            if (offer.getSeasonNumber() != null && offer.getEpisodeNums() != null && !offer.getEpisodeNums().isEmpty()) {
                Object season = offer.getSeasonNumber();
                Object episode = offer.getEpisodeNums().get(0);
                subtitle.append(context.getString(ResourceIds.SEASON_EPISODE_INFO, season, episode));
            }
        }

        // The air date is appended after three spaces when season text exists; if neither part is
        // present the result is an empty string.
        if (offer.hasOriginalAirdate()) {
            if (offer.getOriginalAirdate() != null) {
                if (subtitle.length() > 0) {
                    subtitle.append("   ");
                }
                subtitle.append(DateTimeUtils.formatWithUserFormat(offer.getOriginalAirdate()));
            }
        }
        return subtitle.toString();
    }

    public static String getPriceLabel(Context context, String offerPrice, int rentalSeconds,
            Entitlement entitlement) {
        StringBuffer priceLabel = new StringBuffer();
        // Rented or subscribed entitlements show fixed text whatever the price. Otherwise only a
        // non-empty price whose parsed amount is above zero gets a label.
        if (Entitlement.ENTITLED_RENTED == entitlement) {
            priceLabel.append(context.getString(ResourceIds.ALREADY_RENTED));
        } else if (Entitlement.ENTITLED_SUBSCRIBED == entitlement) {
            priceLabel.append(context.getString(ResourceIds.ALREADY_SUBSCRIBED));
        } else if (offerPrice != null && !offerPrice.isEmpty() && !FormatUtils.isZeroPrice(offerPrice)) {
            try {
                priceLabel.append(FormatUtils.formatPrice(offerPrice));
            } catch (IllegalArgumentException e) {
                AppLogger.logInfo(logTag, "Failed to get price: " + e);
            }

            if (rentalSeconds > 0 && priceLabel.length() > 0) {
                priceLabel.append(", ");
                // The rental part is added only when rentalSeconds is positive and the price was
                // formatted. Days use integer division: 172800 s gives 2 and RENTAL_DAYS, and
                // 86400 s gives 1 and RENTAL_DAY.
                int days = rentalSeconds / 86400;
                if (days != 0) {
                    if (days > 1) {
                        priceLabel.append(context.getString(ResourceIds.RENTAL_DAYS, days));
                    } else {
                        priceLabel.append(context.getString(ResourceIds.RENTAL_DAY, days));
                    }
                }
            }
        }
        return priceLabel.toString();
    }

    /**
     * Decides from the DRM flags whether recording is allowed.
     */
    public static boolean isRecordingAllowed(Drm drmObj, boolean allowRecordingOverride, boolean isDrmAware) {

        // A null Drm gives false. With override off and multi-room view present and false, the
        // result is true at once. Otherwise the result is true only when CGMS is present and
        // either COPY_NEVER, or COPY_ONCE with isDrmAware true and override off.
        boolean isRecordAllowed = false;
        if (drmObj != null) {
            if (!allowRecordingOverride && drmObj.hasMultiRoomView() && !drmObj.getMultiRoomView()) {
                isRecordAllowed = true;
            } else {
                AppLogger.logError(logTag, "drm.getCgms() = " + drmObj.getCgms());
                if (drmObj.hasCgms() && (drmObj.getCgms() == CopyControl.COPY_NEVER
                        || (isDrmAware && drmObj.getCgms() == CopyControl.COPY_ONCE && !allowRecordingOverride))) {
                    isRecordAllowed = true;
                }
            }
        }

        return isRecordAllowed;
    }

    public static String joinNonEmpty(String first, String second) {
        // Parts rejected by StringHelper.isNotBlank are skipped. The single space is added only
        // when both parts are kept, so ("A", "B") gives "A B".
        StringBuffer sb = new StringBuffer();
        if (StringHelper.isNotBlank((CharSequence) first)) {
            sb.append(first);
        }
        if (StringHelper.isNotBlank((CharSequence) second)) {
            if (sb.length() > 0) {
                sb.append (" ");
            }
            sb.append(second);
        }
        return sb.toString();
    }
}
