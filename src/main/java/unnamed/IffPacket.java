/*
 * Verifies a 96-byte packet against a nonce and builds a reply from it. The constructor splits the
 * packet into a prefix, a suffix and an expected hash, and derives the exchange id from the
 * prefix. verify checks that id and a SHA-256 over prefix, nonce and suffix. On success it returns
 * the packet with its hash field overwritten by a second SHA-256 taken in another order; every
 * failure returns null.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

public class IffPacket
{
    private byte[] prefix = new byte[32];
    private byte[] suffix = new byte[32];
    private byte[] expectedHash = new byte[32];
    /**
     * Set only by verify and read by computeHash, so computeHash needs a prior verify that got
     * past hex decoding.
     */
    private byte[] nonce;
    private String exchangeId;
    private boolean debug = false;
    /**
     * This is the caller's own array, not a copy; computeHash(false) writes its digest into it.
     */
    private byte[] buffer;

    public IffPacket(byte[] input, boolean debug)
    {
        buffer = input;
        // copyOfRange zero-pads when the input ends before an end index and throws when the input
        // is shorter than a start index, so input under 64 bytes fails here.
        this.prefix = Arrays.copyOfRange(input, 0, 32);
        this.suffix = Arrays.copyOfRange(input, 32, 64);
        this.expectedHash = Arrays.copyOfRange(input, 64, 96);
        this.exchangeId = TranscoderUtils.toHex(prefix);
        this.debug = debug;
    }

    public byte[] verify(String expectedExchangeId, String nonceStr)
    {
        byte[] iffResponse = null;

        // If they're prefixed with 0x, strip them
        if (expectedExchangeId != null && expectedExchangeId.startsWith("0x")) {
            expectedExchangeId = expectedExchangeId.substring(2,
                    expectedExchangeId.length());
        }
        if (nonceStr.startsWith("0x")) {
            nonceStr = nonceStr.substring(2, nonceStr.length());
        }

        // Case is ignored, so upper- and lower-case hex digits both match.
        if (expectedExchangeId != null
                && (expectedExchangeId.length() != this.exchangeId.length() || !expectedExchangeId.equalsIgnoreCase(this.exchangeId))) {
            if (debug) {
                AppLogger.logInfo("IffPacket",
                        "IFF packet exchange identifier mismatch!");
                AppLogger.logInfo("IffPacket", "Expected: "
                        + expectedExchangeId);
                AppLogger.logInfo("IffPacket", "Got: " + this.exchangeId);
            }
            return iffResponse;
        }

        try {
            // Hex.decodeHex throws on an odd digit count or a non-hex character, which ends
            // verification with null.
            this.nonce = Hex.decodeHex(nonceStr.toCharArray());
        } catch (DecoderException e1) {
            e1.printStackTrace();
            return iffResponse;
        }

        byte[] calculatedHash;
        try {
            calculatedHash = this.computeHash(true);
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
            return iffResponse;
        }

        // Any difference from the hash read out of bytes 64-95 fails the check, and the buffer is
        // left unchanged.
        if (calculatedHash == null
                || this.expectedHash == null
                || calculatedHash.length != this.expectedHash.length
                || !Arrays.equals(calculatedHash, this.expectedHash)) {
            if (debug) {
                AppLogger.logInfo("IffPacket",
                        "IFF packet hash check FAILED!");
            }
            return iffResponse;
        }

        if (debug) {
            AppLogger.logDebug("IffPacket",
                    "Expected: " + TranscoderUtils.toHex(this.expectedHash));
            AppLogger.logDebug("IffPacket",
                    "Calculated: " + TranscoderUtils.toHex(calculatedHash));
            AppLogger.logDebug("IffPacket",
                    "IFF packet hash check succeeded. Preparing iffResponse");
        }

        try {
            // The result is the packet array itself with bytes 64-95 replaced, or null if SHA-256
            // is unavailable.
            iffResponse = this.computeHash(false);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return iffResponse;
    }

    // Checking: SHA-256(prefix, nonce, suffix). Otherwise SHA-256(suffix, prefix, nonce)
    // is written into the buffer right after prefix and suffix, and the buffer is returned.
    public byte[] computeHash(boolean isChecking)
            throws NoSuchAlgorithmException
    {

        MessageDigest md = MessageDigest.getInstance("SHA-256");
        byte[] response;

        if (isChecking) {
            md.update(this.prefix);
            md.update(this.nonce);
            md.update(this.suffix);
            response = md.digest();
        }
        else
        {
            md.update(this.suffix);
            md.update(this.prefix);
            md.update(this.nonce);
            byte[] hash = md.digest();
            // The offset is 32 + 32 = 64, so the 32-byte digest fills bytes 64-95, where the
            // expected hash was read from.
            System.arraycopy(hash, 0, buffer, this.suffix.length
                    + this.prefix.length, hash.length);
            response = buffer;
        }
        return response;
    }
}
