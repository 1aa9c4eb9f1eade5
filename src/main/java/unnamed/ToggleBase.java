/*
 * Watched only when not forced, active, and the record is marked as appended.
 */
package unnamed;

public abstract class ToggleBase extends AbstractActivityDataProvider {

	protected boolean forced = false;
	private boolean active = true;

	public ToggleBase(MediaRecord list, boolean value, boolean active) {
		super(list);
		this.forced = value;
		this.active = active;

	}

	@Override
	public boolean isWatched() {
		return !forced && active && item.isSynced();
	}

}
