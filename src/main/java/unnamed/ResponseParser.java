/*
 * Parses MRPC response bytes that may arrive in pieces: the first feed reads the status line and
 * headers and starts the body, and later feeds append to it. Body bytes are decoded as UTF-8. An
 * incomplete multi-byte character at the end of a chunk is held in pending until the next chunk
 * completes it. body stays null until a status line has parsed, which is how feed tells the first
 * chunk from the rest.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class ResponseParser  {
	protected int rpcId;
	protected int bodyLength;
	protected boolean validate = true;
	/**
	 * Kept as bytes so readLine compares the raw data against CR LF.
	 */
	byte cr = 13, lf = 10;
	StringBuilder body = null;
	byte[] pending = new byte[0];
	LinkedHashMap<String, String> headers  = new LinkedHashMap<String, String>();

	public void parse(byte[] response) {

		//First make sure there's at least enough data to parse
		if (response == null	|| response.length < 6) {
			// parseStatusLine reads six bytes unconditionally, so shorter input is ignored and
			// body stays null.
			return;
		}

		//Get the status line
		int beginHeadersAt = parseStatusLine(response);

		if (beginHeadersAt != -1) {
			// bodyLength only sizes the builder; it does not limit how many bytes are appended.
			body = new StringBuilder(bodyLength);
			int beginBodyAt = parseHeaders(beginHeadersAt, response);

			byte[] temp = new byte[response.length - beginBodyAt];
			int index = 0;
			for (int i = beginBodyAt; i < response.length; i++) {
				temp[index] = response[i];
				index++;
			}
			
			try {
				int end = completeLength(temp);
				String s = new String(temp, 0, end, "UTF-8");
				// The split-off tail, at most three bytes, waits for the next feed.
				pending = Arrays.copyOfRange(temp, end, temp.length);
				body.append(s);
			} catch (UnsupportedEncodingException e) {

				//Parse it with the unreliable plain-byte-cast method
				for (int i = beginBodyAt; i < response.length; i++) {
					body.append((char) response[i]);
				}
			}
		} 
	}

	private int parseHeaders(int position, byte[] data) {

		String line = readLine(data, position);
		int temp;
		// Stops at the empty line that ends the headers or at the end of data; each header line
		// advances position past its CRLF.
		while ((temp = line.length()) != 0) {

			//Advance the position to after the CRLF
			position += temp + 2;

			//A line without a colon ends the headers
			String[] header = line.split(":");
			if (header.length == 1) {
				break;
			}
			// Only the text between the first and second colon is kept as the value, trimmed;
			// "RpcId: 5" stores RpcId -> "5".
			headers.put(header[0], header[1].trim());

			line  = readLine(data, position);
		}

		if (headers.size() > 0) {
			// Skips the CR LF of the blank separator line; without headers, position is returned
			// as is.
			return position + 2;
		}
		return position;
	}

	protected int parseStatusLine(byte[] data) {

		int position = -1;

		byte[] protocol = "MRPC/2".getBytes();
		byte[] buf = new byte[6];

		for (int i = 0; i < 6; i++) {
			buf[i] = data[i];
		}

		//Protocol must be MRPC/2
		if ( ! Arrays.equals(buf, protocol)) {
			return position;
		}

		StringBuilder sb = new StringBuilder(25);

		//Next, read in the RPC ID. Must be on the same line as
		//MRPC/2, separated by a single space.
		position = 6 + 1;
		// Reads the first number after "MRPC/2 " up to the next space and stores it in rpcId;
		// parseInt throws on non-digits.
		while (position < data.length && data[position] != ' ') {
			sb.append((char)data[position]);
			position++;
		}

		if (sb.length() <= 0)
			return -1;

		rpcId = Integer.parseInt(sb.toString());

		//Next, read in body length
		position += 1;
		// The second number runs to the CRLF and is stored in bodyLength. "MRPC/2 45 12\r\n" gives
		// 45 and 12 and returns 14, the offset of the first header.
		String line = readLine(data, position);

		if (line.length() > 0) {
			bodyLength = Integer.parseInt(line.toString());
		} else {
			return -1;
		}

		return position + line.length() + 2;
	}

	private String readLine(byte[] data, int position) {
		StringBuilder sb = new StringBuilder();
		// A CR counts as a line end only when an LF follows it; a lone CR stays in the line.
		while (position < data.length &&
				!(data[position] == cr && position + 1 < data.length && data[position + 1] == lf)) {
			sb.append((char)data[position]);
			position++;
		}
		return sb.toString();
	}

	public void feed(byte[] data) {
		if (body == null) {
			parse(data);
		} else {
			appendBody(data);
		}
	}

	private void appendBody(byte[] data) {
		try {
			// Prepends the bytes held back from the previous chunk, so a split character is
			// decoded whole.
			byte[] all = new byte[pending.length + data.length];
			System.arraycopy(pending, 0, all, 0, pending.length);
			System.arraycopy(data, 0, all, pending.length, data.length);
			int end = completeLength(all);
			String s = new String(all, 0, end, "UTF-8");
			pending = Arrays.copyOfRange(all, end, all.length);
			body.append(s);
		} catch (UnsupportedEncodingException e) {

			//This is not expected to happen

			//Parse it with the unreliable plain-byte-cast method
			for (int i = 0; i < data.length; i++) {
			body.append((char)data[i]);
			}
		}
	}

	private int completeLength(byte[] b) {
		// Looks back at most three bytes for a lead byte; an ASCII byte or a complete sequence
		// keeps the full length. E.g. a chunk ending in E2 82 (two bytes of a three-byte
		// character): 82 is a continuation byte, and E2 needs 3 bytes with only 2 present, so its
		// index is returned and both bytes go to pending.
		for (int i = b.length - 1; i >= 0 && i >= b.length - 3; i--) {
			int c = b[i] & 0xFF;
			if (c < 0x80) {
				return b.length;
			}
			if (c >= 0xC0) {
				int need = c >= 0xF0 ? 4 : (c >= 0xE0 ? 3 : 2);
				return (b.length - i < need) ? i : b.length;
			}
		}
		return b.length;
	}

	@Override
	public String toString() {
		return "";
	}

	public Map<String, String> getHeaders() {
		return headers;
	}
}
