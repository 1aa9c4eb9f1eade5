/*
 * Marks a playable item as watched from the record's hdtv-derived flag, and decides whether the
 * current recording is still incomplete.
 */
package unnamed;

public abstract class DownloadableInfo extends AbstractActivityDataProvider implements PlayableMediaItem {

	public DownloadableInfo(MediaRecord list) {
		super(list);
	}

	@Override
	public boolean isWatched() {
		return isLocked();
	}

	@Override
	public boolean buildAccessibilityFlags() {
		return false;
	}

	/**
	 * Incomplete unless the current entry exists, its start time is absent or not recent, and its
	 * state is COMPLETE.
	 */
	protected boolean isIncomplete() {
		boolean incomplete = true;
		ProgramEntry i = item.getCurrentItem();
		if (i != null && !(i.hasStartTime() && DateTimeUtils.isRecent(i.getStartTime()))) {
			RecordingStatus state = item.getCurrentItem().getState();
			if (state != null && state == RecordingStatus.COMPLETE) {
				incomplete = false;
			}
		}
		return incomplete;
	}
}
