/*
 * Simple XML reads the session reply into a Session, its Playlist and that playlist's Channel or
 * Asset entries. Callers go through getPlaylist, then getChannel for linear or getAsset for VOD,
 * and read the URL with getValue. Only the outer Session is strict; unknown elements inside the
 * nested types are skipped.
 */
package eventis.traxisweb._1;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * A streaming session as the session service returns it: its id, its state and the playlist
 * with the channel (linear) or the assets (VOD) to play. Strict, so that an <Error> reply (its
 * AdditionalInfo) fails to read as a session and goes to the error branch.
 */
@Root(name = "Session")
public class SessionType {

	/**
	 * The id arrives as an attribute of Session, not as a child element.
	 */
	@Attribute(name = "id", required = false)
	protected String id;
	@Element(name = "State", required = false)
	protected String state;
	@Element(name = "Playlist", required = false)
	protected Playlist playlist;

	public String getId() {
		return id;
	}

	/** For example "EntitlementTimedOut" or "Unauthorized". */
	public String getState() {
		return state;
	}

	public Playlist getPlaylist() {
		return playlist;
	}

	@Root(name = "Playlist", strict = false)
	public static class Playlist {

		@Element(name = "Channel", required = false)
		protected Channel channel;
		/**
		 * inline means each Asset element sits directly under Playlist, with no wrapping list
		 * element.
		 */
		@ElementList(entry = "Asset", inline = true, required = false)
		protected List<Asset> asset;

		public Channel getChannel() {
			return channel;
		}

		/** Never null; an empty list when the playlist has no assets. */
		public List<Asset> getAsset() {
			// The list is created once and stored, so later calls return the same instance and
			// changes to it stay in the playlist.
			if (asset == null) {
				asset = new ArrayList<Asset>();
			}
			return asset;
		}

		/** A live channel; the text is its streaming URL. */
		@Root(name = "Channel", strict = false)
		public static class Channel {

			@Text(required = false)
			protected String value;

			public String getValue() {
				return value;
			}
		}

		/** A recorded asset; the text is its streaming URL, the attributes its trick-play rights. */
		@Root(name = "Asset", strict = false)
		public static class Asset {

			@Text(required = false)
			protected String value;
			/**
			 * Each right is false when its attribute is absent, so a missing attribute reads as
			 * not allowed.
			 */
			@Attribute(name = "AllowFastForward", required = false)
			protected boolean allowFastForward;
			@Attribute(name = "AllowRewind", required = false)
			protected boolean allowRewind;
			@Attribute(name = "AllowPause", required = false)
			protected boolean allowPause;
			@Attribute(name = "AllowSkip", required = false)
			protected boolean allowSkip;

			public String getValue() {
				return value;
			}

			public boolean isAllowFastForward() {
				return allowFastForward;
			}

			public boolean isAllowRewind() {
				return allowRewind;
			}

			public boolean isAllowPause() {
				return allowPause;
			}

			public boolean isAllowSkip() {
				return allowSkip;
			}
		}
	}
}
