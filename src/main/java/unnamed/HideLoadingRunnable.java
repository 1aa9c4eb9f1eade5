package unnamed;

/**
 * Hides the loading indicator of a row
 * 
 */
class HideLoadingRunnable implements Runnable {
	final GuideRowViewHolder holder;
	
	/**
	 * Basic constructor
	 * @param holder The holder
	 */
	HideLoadingRunnable(GuideRowViewHolder holder) {
		this.holder = holder;
	}
	
    @Override
    public void run() {
        // Posted by showLoading with a 10-second delay; hideLoading cancels it.
        holder.hideLoading();
    }
}
