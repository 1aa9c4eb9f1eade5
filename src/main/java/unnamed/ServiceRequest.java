/*
 * Ties an rpc id to the page it requested and handles the reply. A grid row list goes to the
 * loader's processResponse, and an error opens a dialog.
 */
package unnamed;

import android.os.Message;

import java.util.Arrays;

/**
 * A pending guide request for a page; handles the response to it.
 */
class ServiceRequest {
	final GuideGridAdapter loader;
    MrpcService call;
    GuidePage page;
    Integer rpcId;

    ServiceRequest(GuideGridAdapter loader, MrpcService call, Integer rpcId, GuidePage page) {
    	this.loader = loader;
        this.call = call;
        this.page = page;
        this.rpcId = rpcId;
    }

    void handleResponse(Message message) {
        // Continues only when the loader still held this request, so a reply for a request already
        // removed is dropped. After that, any message with a non-null obj and a what other than
        // 1000 refreshes the adapter.
        if (loader.removeTask(this)) {
            if (message.obj != null && message.what != 1000) {
                JsonModel model = (JsonModel) message.obj;
                if (model instanceof GridRowList) {
                	loader.processResponse(this, model);
                } else if (model instanceof Error && !loader.refreshing) {
                	Error error = (Error) model;
                	loader.refreshing = true;
                    AppLogger.logVerbose("GuideAdapter", "Handled ERROR response for [" + rpcId
                            + "]");
                    UiUtils2.showErrorDialog(error, loader.activity);
                }
                loader.notifyDataSetChanged();
            }
            AppLogger.logVerbose("GuideAdapter", "Outstanding channel requests: "
            		+ loader.pendingChannels.size());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return "ServiceRequest{rpcId=" + rpcId + ", page="
                + Arrays.toString(page.getChannelNumbers().toArray()) + "}";
    }
}
