/*
 * Stateless static helpers for program screens; no method keeps anything between calls. Partner
 * lookups go through AppGlobals.getServices().getPartnerItem, keyed by body id and a partner or
 * source id. collectPartners delegates to collectPartnersFor with no offer. loadPartnerLogo picks
 * a URL and hands it to loadLogoInto, which wraps UiUtils.loadImage.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Static helpers for program screens: device wording, partners of a program, matching of offers
 * and recordings, ratings and small view helpers.
 */
public class ProgramUtils {

	/** Height in pixels of the partner logos at baseline density, as in the "/65x55/" logo urls. */
	private static final int LOGO_HEIGHT = 55;

	/**
	 * @return whether the application runs in its tablet form
	 */
	public static boolean isTablet(Context context) {
		// Assumes the application object implements ServiceHost. Any config other than TABLET
		// counts as phone.
		return ((ServiceHost) context.getApplicationContext()).getConfig() == DeviceFormFactor.TABLET;
	}

	/**
	 * @return "Phone" or "Tablet" in the current language
	 */
	public static String getDeviceTypeText(Context context) {
		return context.getString(isTablet(context) ? ResourceIds.TABLET : ResourceIds.PHONE);
	}

	/**
	 * @return the label of the tab listing the shows stored on this device
	 */
	public static String getOnDeviceText(Context context) {
		return context.getString(isTablet(context) ? ResourceIds.ON_TABLET : ResourceIds.ON_PHONE);
	}

	/**
	 * @return the label of the button that plays a show on this device
	 */
	public static String getWatchOnDeviceText(Context context) {
		// The device word fills the format argument of WATCH_ON_DEVICE, so the label follows the
		// same phone or tablet choice as getDeviceTypeText.
		return context.getString(ResourceIds.WATCH_ON_DEVICE, getDeviceTypeText(context));
	}

	public static int toVisibility(boolean visible) {
		// INVISIBLE rather than GONE, so a hidden view still takes its layout space.
		return visible ? View.VISIBLE : View.INVISIBLE;
	}

	public static boolean xorFlags(boolean first, boolean second) {
		// Example: (true, false) gives true and (true, true) gives false.
		return first ^ second;
	}

	/**
	 * The partners known for the body that offer the given snapshots, each once, in snapshot
	 * order. Never null.
	 */
	public static List<PartnerInfo> collectPartners(List<ProgramSnapshot> snapshots, String bodyId) {
		return collectPartnersFor(snapshots, bodyId, null);
	}

	/**
	 * As collectPartners, limited to the partner of the given offer when offer is not null.
	 */
	public static List<PartnerInfo> collectPartnersFor(List<ProgramSnapshot> snapshots, String bodyId, Offer offer) {
		// A new list on every call, including the early return for a null list, so callers may
		// modify it.
		List<PartnerInfo> partners = new ArrayList<PartnerInfo>();
		if (snapshots == null) {
			return partners;
		}
		for (ProgramSnapshot snapshot : snapshots) {
			if (snapshot == null || snapshot.getSourceId() == null) {
				continue;
			}
			// getSourceId is known to be non-null here, so calling equals on it cannot throw. A
			// null partner id from the offer just fails the match.
			if (offer != null && !snapshot.getSourceId().equals(offer.getPartnerId())) {
				continue;
			}
			PartnerInfo partner = AppGlobals.getServices().getPartnerItem(bodyId, snapshot.getSourceId());
			// contains relies on PartnerInfo.equals. Example: snapshots from sources A, B, A give
			// [A, B]. Sources with no partner known for the body are dropped.
			if (partner != null && !partners.contains(partner)) {
				partners.add(partner);
			}
		}
		return partners;
	}

	/**
	 * Shows the partner's source logo that best fits the screen density, with drawableId as the
	 * placeholder until it is loaded.
	 */
	public static void loadPartnerLogo(Context context, float density, PartnerInfo partner, ImageView view, int drawableId) {
		String url = null;
		// Math.round rounds half up: at density 1.5 the wanted height is 82.5, which rounds to 83.
		int wantedHeight = Math.round(LOGO_HEIGHT * density);
		int bestDistance = Integer.MAX_VALUE;
		List<Image> images = partner.getImages();
		if (images != null) {
			for (Image image : images) {
				if (image == null || image.getImageType() != ImageType.PARTNER_SOURCE_LOGO) {
					continue;
				}
				int distance = Math.abs(image.getHeight() - wantedHeight);
				// Strictly less, so on a tie the earlier image wins. Example: with a wanted height
				// of 110, images 100 and 120 high are both 10 away, and the 100 one is kept.
				if (distance < bestDistance) {
					bestDistance = distance;
					url = image.getImageUrl();
				}
			}
		}
		// Made visible even when no source logo matched; url then stays null and only the
		// placeholder can show.
		view.setVisibility(View.VISIBLE);
		loadLogoInto(context, url, view, drawableId);
	}

	/**
	 * @return the display name of the body's partner with the given id, or null when unknown
	 */
	public static String lookupPartnerLogo(String partnerId, String bodyId) {
		PartnerInfo partner = AppGlobals.getServices().getPartnerItem(bodyId, partnerId);
		return partner == null ? null : partner.getDisplayName();
	}

	/**
	 * Loads the image at url into view; placeholderId 0 means no placeholder.
	 */
	public static void loadLogoInto(Context context, String url, ImageView view, int placeholderId) {
		UiUtils.loadImage(context, url, view, placeholderId != 0 ? Integer.valueOf(placeholderId) : null, 0);
	}

	/**
	 * @return the content ids of the snapshots, in order
	 */
	public static ArrayList<String> extractNames(List<ProgramSnapshot> snapshots) {
		ArrayList<String> names = new ArrayList<String>();
		// snapshots must not be null, since the loop reads it directly. Null entries and entries
		// without a name are skipped.
		for (ProgramSnapshot snapshot : snapshots) {
			if (snapshot != null && snapshot.getName() != null) {
				names.add(snapshot.getName());
			}
		}
		return names;
	}

	/**
	 * The entry with recording id recordingId on channel channelNumber, or else the first entry.
	 */
	public static ProgramEntry findBestMatch(List<ProgramEntry> entries, String recordingId, String channelNumber) {
		// Both values are needed for a match; if either is null the search is skipped and the
		// first entry is returned.
		if (channelNumber != null && recordingId != null) {
			for (ProgramEntry entry : entries) {
				Channel channel = entry.getChannel();
				if (channel != null && channelNumber.equals(channel.getChannelNumber())
						&& recordingId.equals(entry.getRecordingId())) {
					return entry;
				}
			}
		}
		// entries must not be empty, or get(0) throws IndexOutOfBoundsException.
		return entries.get(0);
	}

	/**
	 * The first recording that is scheduled or recording now. statusTexts are the texts shown for
	 * these states, "will be recorded" first, then "currently recording"; only as many states are
	 * looked for as texts are given. Returns null when none matches.
	 */
	public static ProgramEntry findFirstMatchingItem(List<?> recordings, List<String> statusTexts) {
		if (recordings == null) {
			return null;
		}
		RecordingStatus[] states = { RecordingStatus.SCHEDULED, RecordingStatus.IN_PROGRESS };
		// Example: one text means only SCHEDULED is matched, and an empty list makes count 0, so
		// the result is null. statusTexts must not be null.
		int count = Math.min(states.length, statusTexts.size());
		for (Object item : recordings) {
			// Every element must be a ProgramEntry, or the cast throws ClassCastException.
			ProgramEntry entry = (ProgramEntry) item;
			if (entry == null || !entry.hasState()) {
				continue;
			}
			for (int i = 0; i < count; i++) {
				if (entry.getState() == states[i]) {
					return entry;
				}
			}
		}
		return null;
	}

	/**
	 * @return the example offer of the first group shown on the given station, or null
	 */
	public static Offer findProgramByLabel(List<Member> groups, String stationId) {
		for (Member group : groups) {
			Offer offer = group.getExample();
			// stationId must not be null, since equals is called on it. Groups without an example
			// offer or a channel are skipped.
			if (offer != null && offer.getChannel() != null && stationId.equals(offer.getChannel().getStationId())) {
				return offer;
			}
		}
		return null;
	}

	/**
	 * @return the example offer with the given offer id, or null
	 */
	public static Offer findProgramByValue(List<Member> groups, String offerId) {
		for (Member group : groups) {
			Offer offer = group.getExample();
			// A null offerId never matches, so the result is null.
			if (offer != null && offerId != null && offerId.equals(offer.getOfferId())) {
				return offer;
			}
		}
		return null;
	}

	/**
	 * Puts each non-blank part into format and joins the results. Returns null when no part has
	 * text.
	 */
	public static String formatCreditsHtml(String[] parts, String format) {
		StringBuilder html = new StringBuilder();
		for (String part : parts) {
			if (StringHelper.isNotBlank(part)) {
				// Each kept part fills the format's argument. Example: parts {"Ann", "Bo"} with
				// "<b>%s</b>" give "<b>Ann</b><b>Bo</b>".
				html.append(String.format(format, part));
			}
		}
		return html.length() == 0 ? null : html.toString();
	}

	/**
	 * @return todayText for a time today, otherwise the date in the user's date format
	 */
	public static String formatDateTime(long millis, Context context, String todayText) {
		// isToday compares against the current day in the device's time zone.
		if (DateUtils.isToday(millis)) {
			return todayText;
		}
		return android.text.format.DateFormat.getDateFormat(context).format(new Date(millis));
	}

	/**
	 * Formats a service number as groups of 3, 4, 4 and 4 characters, e.g. "123-4567-8901-2345".
	 * Returns null for null and the input unchanged when it does not have 15 characters.
	 */
	public static String formatSerialNumber(String tsn) {
		if (tsn == null) {
			return null;
		}
		// The prefix is removed first, so the length check applies to the stripped number.
		// Example: "123456789012345" becomes "123-4567-8901-2345".
		String number = TivoSeriesUtils.removeTsnPrefix(tsn);
		if (number.length() != 15) {
			return number;
		}
		return number.substring(0, 3) + "-" + number.substring(3, 7) + "-" + number.substring(7, 11) + "-"
				+ number.substring(11);
	}

	/**
	 * @return whether a credit names a director, producer or writer
	 */
	public static boolean hasCreativeRole(List<?> credits) {
		if (credits == null) {
			return false;
		}
		for (Object item : credits) {
			// Every element must be a non-null Credit; otherwise the cast or getRole throws.
			CreditType role = ((Credit) item).getRole();
			if (role == CreditType.DIRECTOR || role == CreditType.EXECUTIVE_PRODUCER || role == CreditType.PRODUCER
					|| role == CreditType.WRITER) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return whether the browse title has text to show
	 */
	public static boolean isRegularTitle(String title) {
		return StringHelper.isNotBlank(title);
	}

	/**
	 * Star rating names "one" to "four" in half steps give 1.0 to 4.0; null or unknown names give
	 * 0.
	 */
	public static float parseStarRating(String rating) {
		if (rating == null) {
			return 0f;
		}
		SpeedMultiplier stars = SpeedMultiplier.fromName(rating);
		if (stars == SpeedMultiplier._TRIO_UNKNOWN_) {
			return 0f;
		}
		// Example: an id of 1 gives 1.0, 2 gives 1.5 and 7 gives 4.0.
		return (stars.getId() + 1) / 2f;
	}

	/**
	 * Shows the thumbs icon for a rating of -3 to 3: one to three thumbs up or down.
	 */
	public static void setThumbsRating(ImageView view, int rating) {
		if (rating > 0) {
			// Relies on the three thumbs drawables having consecutive ids. Example: a rating of 5
			// is capped to 3 and shows thumbs_up1 + 2. A rating of 0 leaves the image unchanged.
			view.setImageResource(DrawableIds.thumbs_up1 + Math.min(rating, 3) - 1);
		} else if (rating < 0) {
			view.setImageResource(DrawableIds.thumbs_down1 + Math.min(-rating, 3) - 1);
		}
	}
}
