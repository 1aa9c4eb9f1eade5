package unnamed;

/**
 * Empty handler, so a mainDyn response neither updates views nor reports failure.
 */
class MainDynRequestCallback extends TranscoderResponseHandler<TranscoderResponse> {

	final MainDynRequestListener mParent;

	MainDynRequestCallback(MainDynRequestListener parent) {

		mParent = parent;
	}

	@Override
	public void onSuccess(TranscoderResponse response) {

		// the result is not used
	}

	@Override
	public void onFailure(TranscoderResponse response) {

		// the result is not used
	}
}
