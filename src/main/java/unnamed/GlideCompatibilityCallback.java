/*
 * Turns the reply to an OOH info request into the checker's glideEnabled flag, then calls the
 * checker's completion listener once per reply. On success the flag is set only when
 * getGlideFEnabled() is 1; on failure it is always cleared.
 */
package unnamed;

class GlideCompatibilityCallback extends TranscoderResponseHandler {
    final StreamCompatibilityChecker checker;

    GlideCompatibilityCallback(StreamCompatibilityChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onFailure(TranscoderResponse response) {
        onGlideFailed((OohInfoResponse) response);
    }

    @Override
    public void onSuccess(TranscoderResponse response) {
        onGlideChecked((OohInfoResponse) response);
    }

    public void onGlideChecked(OohInfoResponse response) {
        if (response.getOohInfo().getGlideFEnabled().intValue() == 1) {
            checker.glideEnabled = true;
            checker.completion.onComplete();
        } else {
            checker.glideEnabled = false;
            checker.completion.onComplete();
        }
    }

    public void onGlideFailed(OohInfoResponse response) {
        checker.glideEnabled = false;
        checker.completion.onComplete();
    }
}
