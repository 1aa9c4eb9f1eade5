package unnamed;

/**
 * Empty handler, so a svcInfo response neither updates views nor reports failure.
 */
class SvcInfoRequestCallback extends TranscoderResponseHandler<TranscoderResponse> {

	final SvcInfoRequestListener mParent;

	SvcInfoRequestCallback(SvcInfoRequestListener parent) {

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
