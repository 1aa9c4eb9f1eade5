/*
 * Describes one player event: its type, the stream it concerns, and one of a position, a payload
 * or a message. Instances are made only through the static factories, and each factory picks one
 * of three private constructors. Payload and message events get position -1. A close event carries
 * its final position in the position field.
 */
package unnamed;

public class MediaEventImpl implements Identifiable {
	
	private PlayerEvent type;
	private StreamMetadata source;
	private int position;
	private Object payload;
	private String message;
	
	private MediaEventImpl(PlayerEvent type, StreamMetadata source, int position) {
		super();
		this.type = type;
		this.source = source;
		this.position = position;
	}
	
	/**
	 * open reaches this constructor because its payload parameter is declared Object. A String
	 * passed through open therefore lands here as payload, not in the message constructor.
	 */
	private MediaEventImpl(PlayerEvent type, StreamMetadata source, Object payload) {
		super();
		this.type = type;
		this.source = source;
		this.position = -1;
		this.payload = payload;
	}
	
	private MediaEventImpl(PlayerEvent type, StreamMetadata source, String message) {
		super();
		this.type = type;
		this.source = source;
		this.position = -1;
		this.message = message;
	}
	
	/**
	 * Any event type can be paired with a position here; the named factories below fix the type
	 * for you.
	 */
	public static MediaEventImpl of(PlayerEvent type, StreamMetadata source, int position) {
		return new MediaEventImpl(type, source, position);
	}
	
	public static MediaEventImpl open(Object payload, StreamMetadata source) {
		return new MediaEventImpl(PlayerEvent.MEDIA_OPEN, source, payload);
	}
	
	public static MediaEventImpl close(StreamMetadata source, int final_pos) {
		return new MediaEventImpl(PlayerEvent.MEDIA_CLOSE, source, final_pos);
	}
	
	public static MediaEventImpl error(String message, StreamMetadata source) {
		return new MediaEventImpl(PlayerEvent.MEDIA_ERROR, source, message);
	}
	
	public static MediaEventImpl drmError(String message, StreamMetadata source) {
		return new MediaEventImpl(PlayerEvent.MEDIA_DRM_ERROR, source, message);
	}

	public PlayerEvent getType() {
		return type;
	}

	public StreamMetadata getSource() {
		return source;
	}

	public int getPosition() {
		return position;
	}

	public Object getPayload() {
		return payload;
	}

	public String getMessage() {
		return message;
	}
	
	/**
	 * Falls back to "(Unknown)" when no source was given, so toString still works with a null
	 * source.
	 */
	public String describeSource() {
		return (source != null) ? source.describe() : "(Unknown)";
	}
	
	@Override
	public String toString() {
		// The position is printed for every event, so payload and message events show -1 here.
		return String.format("[%s] Metadata: %s, Position: %d", type.getLabel(), describeSource(), position);
	}

}
