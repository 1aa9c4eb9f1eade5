/*
 * Static helpers that classify a TSN string by prefix into device series and transcoder types, and
 * that add, strip or format its prefix and suffix. Most checks first pass the value through
 * normalizeTsn, which lowercases it and removes "tsn:", so they throw NullPointerException on
 * null. Only isPremiere, getSeries, addTsnPrefix and removeTsnPrefix accept null.
 */
package unnamed;

public final class TivoSeriesUtils {

    public static boolean isPremiere(String tsn) {
        // Matches whole model names case-insensitively, not prefixes, and treats null as a
        // Premiere.
        return tsn == null || "TiVo Premiere".equalsIgnoreCase(tsn) || "TiVo Premiere XL".equalsIgnoreCase(tsn) ||
                "TiVo Premiere Q".equalsIgnoreCase(tsn);
    }

    /**
     * For example, "tsn:6401234" normalizes to "6401234": the single-digit checks fail on '6',
     * then "640" matches. A normalized value shorter than three characters whose first character
     * is not 1 to 5 makes substring throw StringIndexOutOfBoundsException.
     */
    public static boolean isSeries2(String tsn) {
        // remove any tsn prefix
        tsn = TivoSeriesUtils.normalizeTsn(tsn);
        // returns boolean value
        return (tsn.substring(0, 1).equals("1")) ||
                (tsn.substring(0, 1).equals("2")) ||
                (tsn.substring(0, 1).equals("3")) ||
                (tsn.substring(0, 1).equals("4")) ||
                (tsn.substring(0, 1).equals("5")) ||
                (tsn.substring(0, 3).equals("627")) ||
                (tsn.substring(0, 3).equals("640")) ||
                (tsn.substring(0, 3).equals("649")) ||
                (tsn.substring(0, 3).equals("653"));
    }

    /**
     * This needs at least three characters after normalization, or substring throws.
     */
    public static boolean isSeries3(String tsn) {
        // remove any tsn prefix
        tsn = TivoSeriesUtils.normalizeTsn(tsn);
        // returns boolean value
        return (tsn.substring(0, 3).equals("648")) ||
                (tsn.substring(0, 3).equals("652")) ||
                (tsn.substring(0, 3).equals("658")) ||
                (tsn.substring(0, 3).equals("663")) ||
                (tsn.substring(0, 3).equals("6e8")) ||
                (tsn.substring(0, 3).equals("6f2")) ||
                (tsn.substring(0, 3).equals("6f8"));
    }

    // returns true if the TSN belongs to an external transcoder
    public static boolean isExternalTranscoder(String tsn) {

        String canonicalTsn = TivoSeriesUtils.normalizeTsn(tsn);
        return (
                canonicalTsn.startsWith("a94") ||
                        canonicalTsn.startsWith("ad4") ||
                        canonicalTsn.startsWith("ae4"));
    }

    // returns true if the TSN starts with one of the known transcoder prefixes
    public static boolean isKnownTranscoderPrefix(String tsn) {

        String canonicalTsn = TivoSeriesUtils.normalizeTsn(tsn);
        return (
                canonicalTsn.startsWith("ad2") ||
                canonicalTsn.startsWith("a92") ||
                canonicalTsn.startsWith("ae2") ||
                canonicalTsn.startsWith("ad3") ||
                canonicalTsn.startsWith("a93") ||
                canonicalTsn.startsWith("ae3") ||
                canonicalTsn.startsWith("dd2") ||
                canonicalTsn.startsWith("dd4") ||
                canonicalTsn.startsWith("dd5") ||
                canonicalTsn.startsWith("df2") ||
                canonicalTsn.startsWith("d12") ||
                canonicalTsn.startsWith("df4") ||
                canonicalTsn.startsWith("df5"));
    }

    public static boolean isLegacyTranscoder(String tsn) {
        String canonicalTsn = TivoSeriesUtils.normalizeTsn(tsn);
        return (canonicalTsn.startsWith("ad0") || canonicalTsn.startsWith("a90") || canonicalTsn.startsWith("af0"));
    }

    public static boolean isCompatibleTcd(String tsn) {
        String canonicalTsn = TivoSeriesUtils.normalizeTsn(tsn);
        // A TSN that matches no known prefix is compatible only when the settings do not report it
        // as supported. A supported one is logged and rejected.
        if (!isExternalTranscoder(canonicalTsn) && !isKnownTranscoderPrefix(canonicalTsn)
                && !isLegacyTranscoder(canonicalTsn) && !isSeries2(tsn)) {
            if (AppGlobals.getSettings().isSupportedTsn(canonicalTsn)) {
                AppLogger.logWarning("TivoDefaultTag", "Partner incompatible TCD " + canonicalTsn);
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    public static String getSeriesTag(String tsn) {
        // Series2 is tested first, then Series3. Anything matching neither, including unknown
        // prefixes, is reported as Series4.
        return isSeries2(tsn) ? "Series2" : isSeries3(tsn) ? "tcd/Series3" : "Series4";
    }

    /**
     * Lowercasing first means "TSN:" is stripped as well. replace removes every occurrence of
     * "tsn:", not only a leading one.
     */
    public static String normalizeTsn(String tsn) {
        tsn = tsn.toLowerCase();
        return tsn.contains("tsn:") ? tsn.replace("tsn:", "") : tsn;
    }

    public static String getStrSuffix(String tsn) {

        int length1 = tsn.length();
        // Uses the last four characters of the raw value, so "tsn:6401234" yields "STR-1234". A
        // value shorter than four characters throws.
        return String.format("STR-%s", tsn.substring(length1 - 4, length1));
    }

    public static String getDvrSuffix(String tsn) {

        int length2 = tsn.length();
        return String.format("DVR-%s", tsn.substring(length2 - 4, length2));
    }

    public static DeviceSeries getSeries(String tsn) {

        // The null check must come first because isSeries3 and the later checks normalize the
        // value and would throw.
        if (tsn == null) {
            return DeviceSeries.INVALID_SERIES;
        } else if (isSeries3(tsn)) {
            return DeviceSeries.SERIES3;
        } else if (isPremiere(tsn) || isLegacyTranscoder(tsn) || isKnownTranscoderPrefix(tsn)
                || isExternalTranscoder(tsn)) {
            return DeviceSeries.SERIES4;
        } else if (isSeries2(tsn)) {
            return DeviceSeries.SERIES2;
        } else {
            return DeviceSeries.UNKNOWN;
        }
    }

    public static String addTsnPrefix(String tsn) {

        if (tsn == null) {
            return null;
        } else {
            // contains is used, so a value with "tsn:" anywhere is returned unchanged. The check
            // is case-sensitive, unlike normalizeTsn.
            return tsn.contains("tsn:") ? tsn : "tsn:" + tsn;
        }
    }

    public static String removeTsnPrefix(String tsn) {

        if (tsn == null) {
            return null;
        } else {
            // The case is kept here, so an uppercase "TSN:" is not removed.
            return tsn.contains("tsn:") ? tsn.replace("tsn:", "") : tsn;
        }
    }

    public static boolean isEmbeddedTranscoder(String tsn) {

        String canonicalTsn = TivoSeriesUtils.normalizeTsn(tsn);
        return (canonicalTsn.startsWith("840") ||
                canonicalTsn.startsWith("848") ||
                canonicalTsn.startsWith("8d0") ||
                canonicalTsn.startsWith("8d8") ||
                canonicalTsn.startsWith("8f0") ||
                canonicalTsn.startsWith("8f8"));
    }

    public static TranscoderType getTranscoderType(String tsn) {

        // For example, "tsn:8D01234" normalizes to "8d01234", fails the a94/ad4/ae4 test, and
        // matches the embedded prefix "8d0".
        if (isExternalTranscoder(tsn)) {
            return TranscoderType.ExternalTranscoder;
        } else if (isEmbeddedTranscoder(tsn)) {
            return TranscoderType.EmbeddedTranscoder;
        } else {
            return TranscoderType.NotATranscoder;
        }
    }

    public static boolean isEmbeddedTranscoderDevice(TranscoderClient client) {

        return getTranscoderType(client.getTsn()) == TranscoderType.EmbeddedTranscoder;
    }

    public static boolean startsWithSeriesDigit(String tsn) {

        // charAt(0) throws on an empty value. The range compares characters, so '1' to '7' pass
        // and letters such as 'a' fail.
        char firstChar = normalizeTsn(tsn).charAt(0);
        return ((firstChar <= '7') && (firstChar >= '1'));
    }
}
