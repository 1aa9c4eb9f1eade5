/*
 * Runs background server requests for the app as a started, unbindable Android service. Each start
 * intent carries a type in "bg.req.type": a few values stop, reset, cancel or rewire handlers, and
 * every other value becomes a JsonModel built by buildRequest, sent through requestDispatcher and
 * recorded as a PendingRequest in a static map keyed by the id the dispatcher returns.
 * handleRequestResponse later turns a reply into an app-local broadcast to the action stored on
 * that PendingRequest and updates the data store. dispatchResponse routes numbered service replies
 * to handleServiceResponse or to remote-control broadcasts; subclasses supply the data store,
 * prepareService and handleServiceResponse.
 */
package com.torvatro.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.RejectedExecutionException;

import unnamed.AppLogger;
import unnamed.ApplicationPreferences;
import unnamed.BgBroadcastHandler;
import unnamed.BgRequestTask;
import unnamed.BgResetTask;
import unnamed.BgResponseHandler;
import unnamed.BgServiceTask;
import unnamed.ChannelFilters;
import unnamed.ChannelList;
import unnamed.DateTimeUtils;
import unnamed.DeviceListener;
import unnamed.DeviceManager;
import unnamed.Error;
import unnamed.GridRowList;
import unnamed.LostNetworkHandler;
import unnamed.MrpcService;
import unnamed.BgManager;
import unnamed.PendingRequest;
import unnamed.PreferenceStore;
import unnamed.RequestBuilder;
import unnamed.JsonModel;
import unnamed.ShowActionHandler;
import unnamed.UnifiedItemList;

public abstract class AbstractBGService extends Service {
	/**
	 * Obtained from the subclass in onCreate; onStart, onDestroy and handleRequestResponse all use
	 * it, so getDataStore must return a non-null store.
	 */
	private ShowActionHandler dataStore;
	/**
	 * Built in onCreate around startHandler and rebuilt by request type 4; default-path requests
	 * and cancels use whichever instance is current.
	 */
	private MrpcService requestDispatcher;
	
	private Handler startHandler = new BgResponseHandler(this);
	private Handler playbackHandler = new LostNetworkHandler(this);
	private Handler responseHandler = new BgBroadcastHandler(this);
	/**
	 * Static, so shared by every instance of every subclass; handleRequestResponse stops the
	 * service only once this map is empty.
	 */
	private static ConcurrentHashMap<Integer, PendingRequest> pendingRequests = new ConcurrentHashMap<Integer, PendingRequest>();
	
	
	@Override
	public void onCreate() {
		super.onCreate();
		this.dataStore = getDataStore();
		requestDispatcher = new MrpcService(startHandler, this);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// No binder, so the service is driven only by start intents.
		return null;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		dataStore.init(this);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		// A null intent is ignored: nothing is stopped or sent for that start id.
		if (intent != null) {
			// Both extras fall back to -1 when absent, so an intent without "bg.req.type" lands in
			// case -1 and only stops its start id.
			int bgRequestType = intent.getIntExtra("bg.req.type", -1);
			int requestId = intent.getIntExtra("req.type", -1);
			
			switch (bgRequestType) {
				case -1:
					stopSelf(startId);
					break;

				// Type 3 runs BgResetTask with false, then stops this start id and lets the
				// subclass prepare again whether or not the task could be queued.
				case 3:
					try {
						new BgResetTask(this).execute(false);
					} catch (RejectedExecutionException e) {
						// the reset task could not be queued: drop pending requests and reset on a fresh dispatcher
						pendingRequests.clear();
						MrpcService resetDispatcher = new MrpcService(null, this);
						BgManager.getInstance().setListener((DeviceListener) null);
						new BgRequestTask(this, resetDispatcher).execute();
					}
					stopSelf(startId);
					prepareService();
					break;

				// Type 0 wires a dispatcher with the lost-network and broadcast handlers, then
				// passes 1001 to handleRequestType so canHandle and remove get null before the
				// start id is stopped.
				case 0:
					MrpcService lostNetworkRequest = new MrpcService(null, this);
					lostNetworkRequest.setListener(playbackHandler);
					lostNetworkRequest.setErrorListener(responseHandler);
					handleRequestType(1001);
					stopSelf(startId);
					break;
					
				case 9:
					MrpcService networkRetryRequest = new MrpcService(null, this);
					networkRetryRequest.setListener(playbackHandler);
					networkRetryRequest.setErrorListener(responseHandler);
					stopSelf(startId);
					break;
					
				case 1010:
					stopSelf(startId);
					break;
				
				// Type 4 runs BgResetTask with true, then replaces requestDispatcher with one
				// built without startHandler and starts BgServiceTask; requests arriving
				// afterwards go through the new dispatcher.
				case 4:
					new BgResetTask(this).execute(true);
					stopSelf(startId);
					requestDispatcher = new MrpcService(this);
					new BgServiceTask(this).execute();
					break;

				// Type 2 cancels the dispatcher request whose code came in "req.type".
				case 2:
					acknowledgeRequest(startId, requestId);
					stopSelf(startId);
					break;
				
				// Every other type is a data request. For example type 1008 with a String[] of
				// three entries becomes a search for 50 results; repeatPassed is true only for
				// 1006.
				default:
					PendingRequest request = new PendingRequest();
					// buildRequest may also store values on request (the count for 1002, the
					// params for 1007 and 1008) before it is recorded.
					JsonModel mrpcRequest = buildRequest(bgRequestType, intent, request);
					int responseType = intent.getIntExtra("bg.res.type", -1);
					int alterType = intent.getIntExtra("bg.res.alter.type", -1);
					String mediaUri = intent.getStringExtra("bodyId");
					
					handleRequestType(bgRequestType);
					boolean repeatPassed = (bgRequestType == 1006);
					String intentAction = intent.getStringExtra("bg.res.action");
					
					request.setIntentAction(intent.getAction());
					request.setStartId(startId);
					request.setRequestType(bgRequestType);
					request.setResponseType(responseType);
					// This overwrites the intent action set above, so the reply broadcast goes to
					// the "bg.res.action" extra, not to the start intent's own action.
					request.setIntentAction(intentAction);
					request.setRequestCode(requestId);
					request.setAlterType(alterType);
					
					// The id returned by sendRequest, not the caller's requestId, is the key under
					// which this request is kept.
					int mrpcRequestId = requestDispatcher.sendRequest(mrpcRequest, requestId, repeatPassed, mediaUri);
					pendingRequests.put(mrpcRequestId, request);
					break;
			}
		}
	}
	
	/**
	 * Cancels by the caller's request code, then stops the start id; onStart stops it again after
	 * this returns.
	 */
	private void acknowledgeRequest(int startId, int requestId) {
		requestDispatcher.cancel(requestId);
		stopSelf(startId);
	}

	/**
	 * Only 1001 has work here: null is passed to canHandle and remove before a channel load; other
	 * types do nothing.
	 */
	private void handleRequestType(int requestType) {
		switch (requestType) {
			case 1001:
				dataStore.canHandle((ChannelList)null);
				dataStore.remove((GridRowList)null);
				break;
				
			default:
				break;
		}
	}

	/**
	 * Unpacks the "request" extra by type. 1001, 1002, 1003 and 1009 expect an Object[]. 1007,
	 * 1008, 1012, 1013, 1015 and 1016 expect a String[]. Any other type expects a ready
	 * JsonModel. A different shape throws ClassCastException.
	 */
	private JsonModel buildRequest(int requestType, Intent intent, PendingRequest request) {
		JsonModel mrpcRequest = null;
		
		switch (requestType) {
			case 1001:
				// Resets the "pccpo" preference to 0, as the channel-list reply does again later.
				// Only obj[1] is read.
				PreferenceStore.putInt(this, "pccpo", 0);
				Object obj[] = (Object[])intent.getSerializableExtra("request");
				mrpcRequest = RequestBuilder.channelListRequest(obj[1].toString());
				break;
				
			case 1002:
				Object chunks[] = (Object[])intent.getSerializableExtra("request");
				Integer type = (Integer)chunks[0];
				String objectId = chunks[1].toString();
				String fields = chunks[2].toString();
				String imageFields = (chunks[3] != null) ? chunks[3].toString() : null;
				String collectionId = chunks[4].toString();
				// chunks[5] is kept on the PendingRequest as its count, while chunks[6] is the
				// count given to the builder. The array needs eight entries and only chunks[3] may
				// be null.
				int page = (Integer)chunks[5];
				request.setCount(page);
				int count = (Integer)chunks[6];
				long timestamp = (Long)chunks[7];
				mrpcRequest = RequestBuilder.gridRowsRequest(type, objectId, fields, imageFields, collectionId, count, timestamp);
				break;
				
			case 1003:
				Object guideChunks[] = (Object[])intent.getSerializableExtra("request");
				type = (Integer)guideChunks[0];
				objectId = guideChunks[1].toString();
				fields = guideChunks[2].toString();
				imageFields = (guideChunks[3] != null) ? guideChunks[3].toString() : null;
				Long startTime = (Long)guideChunks[4];
				// The window is fixed at 48 hours: a start of t gives an end of t plus 48 hours.
				// The builder gets (end, start, true) here, while 1009 passes (start, end, false).
				Long endTime = DateTimeUtils.addHours(startTime, 48);
				mrpcRequest = RequestBuilder.gridRowsRequest(type, objectId, fields, imageFields, endTime, startTime, true);
				break;
				
			case 1009:
				Object newDayChunks[] = (Object[])intent.getSerializableExtra("request");
				type = (Integer)newDayChunks[0];
				objectId = newDayChunks[1].toString();
				fields = newDayChunks[2].toString();
				imageFields = (newDayChunks[3] != null) ? newDayChunks[3].toString() : null;
				startTime = (Long)newDayChunks[4];
				endTime = (Long)newDayChunks[5];
				mrpcRequest = RequestBuilder.gridRowsRequest(type, objectId, fields, imageFields, startTime, endTime, false);
				break;
				
			case 1007:
			case 1008:
				String[] data = (String[])intent.getSerializableExtra("request");
				// 1008 asks for 50 results and 1007 for 5. data needs three entries: data[0] and
				// data[1] go to the builder, data[0] and data[2] are kept for the reply.
				count = (requestType == 1008) ? 50 : 5;
				mrpcRequest = RequestBuilder.searchRequest(data[0], data[1], count);
				request.setFirstParam(data[0]);
				request.setSecondParam(data[2]);
				break;
				
			case 1012:
				data = (String[])intent.getSerializableExtra("request");
				mrpcRequest = RequestBuilder.contentRequest(data[0], data[1]);
				break;
				
			case 1013:
				data = (String[])intent.getSerializableExtra("request");
				mrpcRequest = RequestBuilder.recordingForContentRequest(data[0], data[1]);
				break;
				
			case 1015:
				data = (String[])intent.getSerializableExtra("request");
				// The second and fourth builder arguments are always null for this type.
				mrpcRequest = RequestBuilder.recordingDetailRequest(data[0], null, data[1], null);
				break;
				
			case 1016:
				data = (String[])intent.getSerializableExtra("request");
				mrpcRequest = RequestBuilder.recordingIdRequest(data[0], data[1]);
				break;
				
			default:
				// Any other type must already carry a JsonModel; a missing extra yields null.
				mrpcRequest = (JsonModel)intent.getSerializableExtra("request"); 
				break;
		}
		
		return mrpcRequest;
	}
	
	/**
	 * Turns a reply into a broadcast to the action stored on the PendingRequest, limited to this
	 * app's package by setPackage. Error replies get a per-type result code and never stop the
	 * service; other replies default to the request's response type, may switch to its alter type,
	 * update the data store, and may stop the service.
	 */
	public void handleRequestResponse(PendingRequest request, JsonModel response) {
		Intent intent = new Intent(request.getIntentAction());
		intent.setPackage(getPackageName());
		
		if (response instanceof Error) {
			AppLogger.logInfo("AbstractBGService", "ERROR RESPONSE: " + JsonModel.serialize(response));
			
			switch (request.getRequestType()) {
				case 1001:
					// A failed channel load always reports 2015, whatever response type was
					// requested.
					intent.putExtra("bg.res.type", 2015);
					break;
				case 1007:
					// A failed 1007 search drops the stored result for its first param and the
					// preference saved under that key.
					dataStore.addItem(null, request.getFirstParam());
					PreferenceStore.remove(this, request.getFirstParam());
					intent.putExtra("bg.res.type", request.getResponseType());
					break;
				case 1008:
					intent.putExtra("bg.res.type", request.getResponseType());
					intent.putExtra("response", request.getSecondParam());
					break;
				case 1012:
				case 1013:
					intent.putExtra("bg.res.type", request.getResponseType());
					intent.putExtra("response", response);
					break;
				default:
					// Error replies for other types report -1 and carry no response.
					intent.putExtra("bg.res.type", -1);
					break;
			}
			sendBroadcast(intent);
		} else {
			intent.putExtra("bg.res.type", request.getResponseType());
			
			switch (request.getRequestType()) {
				case 1001:
					PreferenceStore.putInt(this, "pccpo", 0);
					ChannelList videoChannels = (ChannelList)response;
					// A filter id of 0 means no filtering; any other id filters by the current
					// device's transcoder name, so a selected device must exist.
					int filterId = ApplicationPreferences.getChannelFilterId();
					if (filterId != 0) {
						videoChannels = ChannelFilters.filterList(DeviceManager.getInstance().getCurrentSelectedDevice().getTranscoderName(), filterId, true, videoChannels);
					}
					AppLogger.logError("AbstractBGService", "ALL_CHANNEL_LOAD: " + JsonModel.serialize(videoChannels));
		     		
					// If the data store rejects the list, the reply uses the alter type instead.
					if (!this.dataStore.canHandle((ChannelList)videoChannels)) {
						intent.putExtra("bg.res.type", request.getAlterType());
					}
					break;
						
				case 1002:
					// 1002 rows go to index 0 of the store and 1003 rows go through remove;
					// neither reply carries the response itself.
					this.dataStore.removeAt((GridRowList)response, 0);
					break;
					
				case 1003:
					this.dataStore.remove((GridRowList)response);
					break;
					
				case 1004:
					intent.putExtra("response", response);
					intent.putExtra("bg.res.alter.type", request.getAlterType());
					break;
					
				case 1007:
					if (response instanceof UnifiedItemList) {
						this.dataStore.addItem((UnifiedItemList)response, request.getFirstParam());
						// Saves the second param under the first with everything but letters,
						// digits and whitespace stripped, e.g. "Top 10: News!" becomes "Top 10
						// News".
						PreferenceStore.putString(this, request.getFirstParam(), request.getSecondParam().replaceAll("[^a-zA-Z0-9\\s]", ""));
					} else {
						// A response that is not an item list clears both the preference and the
						// store entry for that key.
						PreferenceStore.remove(this, request.getFirstParam());
						this.dataStore.addItem(null, request.getFirstParam());
					}
					intent.putExtra("response", request.getSecondParam());
					break;
					
				case 1008:
					if (response instanceof UnifiedItemList) {
						this.dataStore.removeItem((UnifiedItemList)response, request.getFirstParam());
					} else {
						this.dataStore.addItem(null, request.getFirstParam());
					}
					intent.putExtra("response", request.getSecondParam());
					break;
					
				case 1009:
					// Grid rows the store cannot select make the reply use the alter type.
					if (!dataStore.isSelectable((GridRowList) response)) {
						intent.putExtra("bg.res.type", request.getAlterType());
					}
					break;
					
				default:
					intent.putExtra("response", response);
					break;
			}
			
			if (intent != null) {
				this.sendBroadcast(intent);
			}
			// Stops only when the shared map holds no pending requests; stopSelfResult does
			// nothing if a newer start id has since arrived.
			if (pendingRequests.isEmpty()) {
				stopSelfResult(request.getStartId());
			}
		}
	}

	/**
	 * 10001 goes to the subclass and is also broadcast on the remote-control action; 10003 is only
	 * broadcast on the playback action; 3001, 10004 and every other id go only to
	 * handleServiceResponse.
	 */
	private void routeResponse(int requestId, JsonModel response) {
		switch (requestId) {
			case 3001:
				handleServiceResponse(requestId, response);
				break;
				
			case 10001:
				handleServiceResponse(requestId, response);
				broadcastResponse(response, requestId, "com.torvatro.android.response.remotecontrol");
				break;
				
			case 10003:
				broadcastResponse(response, requestId, "com.torvatro.android.response.remotecontrol.playback");
				break;
				
			case 10004:
				handleServiceResponse(requestId, response);
				break;
				
			default:
				handleServiceResponse(requestId, response);
				break;
		}
	}
	
	public abstract ShowActionHandler getDataStore();
	
	public abstract void prepareService();
	
	public abstract void handleServiceResponse(int responseType, JsonModel response);
	
	/**
	 * Returns the shared map as a raw type, so callers get no key or value typing.
	 */
	@SuppressWarnings("rawtypes")
	public static ConcurrentHashMap getPendingRequests() {
		return pendingRequests;
	}

	/**
	 * These static helpers let other classes reach the private dispatcher, error broadcast and
	 * response routing of a given service instance.
	 */
	public static MrpcService getRequestDispatcher(AbstractBGService service) {
		return service.requestDispatcher;
	}

	public static void sendError(AbstractBGService service, int errorCode) {
		service.broadcastError(errorCode);
	}

	/**
	 * Package-limited broadcast carrying the response and, as "bg.res.type", the id it was routed
	 * under.
	 */
	private void broadcastResponse(JsonModel response, int responseType, String broadcastAction) {
		Intent intent = new Intent(broadcastAction);
		intent.setPackage(getPackageName());
		intent.putExtra("response", response);
		intent.putExtra("bg.res.type", responseType);
		sendBroadcast(intent);
	}

	/**
	 * The error broadcast carries only the "errorCode" extra, on a fixed error action.
	 */
	private void broadcastError(int errorCode) {
		broadcastErrorCode("com.torvatro.android.response.error", errorCode);
	}

	private void broadcastErrorCode(String broadcastAction, int errorCode) {
		Intent intent = new Intent(broadcastAction);
		intent.setPackage(getPackageName());
		intent.putExtra("errorCode", errorCode);
		sendBroadcast(intent);
	}
	
	public static void dispatchResponse(AbstractBGService service, int requestId, JsonModel response) {
		service.routeResponse(requestId, response);
	}
}
