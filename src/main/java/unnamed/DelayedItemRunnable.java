package unnamed;

/**
 * Runnable that plays the stream item once its delay has passed.
 * 
 */
class DelayedItemRunnable implements Runnable {

	final ActivityMessageHandler owner;
	final StreamMetadata item;

	DelayedItemRunnable(ActivityMessageHandler owner, StreamMetadata item) {
		this.owner = owner;
		this.item = item;
    }

	@Override
	public void run() {
		// Runs on the posting handler's looper once the item's delay has passed.
		this.owner.activity.playStream(this.item);
   }
}
