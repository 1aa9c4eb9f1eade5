/*
 * Holds one outgoing request: the JSON model, RPC ID, priority, response-count mode, and an
 * optional body ID and schema version. serialize turns it into MRPC text through RequestMessage
 * with a fixed set of headers, while serializeCancel produces a CancelRequest for an ID instead.
 */
package unnamed;

import android.content.Context;

public class RpcRequest {
    public JsonModel message;
    public int rpcId, connectionMode, priority;
    public boolean multiple = false;
    private String bodyId;
    private boolean which;
    private String schemaVersion;
    /**
     * Copied into each request at construction, so later changes affect only requests built
     * afterwards.
     */
    private static String defaultSchemaVersion;

    public RpcRequest(String bodyId, boolean local, int priority) {
        this.bodyId = bodyId;
        // BodyId is written only when this flag is true and bodyId is non-null; MrpcService passes
        // its remoteMode here.
        this.which = local;
	this.priority = priority;
        this.schemaVersion = defaultSchemaVersion;
    }

    public RpcRequest(boolean local,  int priority) {
        this(null, local, priority);
    }

    public static void setDefaultSchemaVersion(String version) {
        defaultSchemaVersion = version;
    }
    
    public static String getDefaultSchemaVersion(){
        return defaultSchemaVersion;
    }
    
    public void setSchemaVersion(String schemaVersion){
        this.schemaVersion = schemaVersion;
    }
    
    public void setMultiple(boolean multiple){
        this.multiple = multiple;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
    
    public String serialize(int id, Context appCtx) {
        return buildRequest(id, appCtx);
    }

    public String serializeCancel(int id) {
        return buildCancel(id);
    }

    private String buildRequest(int id, Context appCtx) {
        // message must be set before serializing, and its type supplies RequestType.
        String bodyContent = JsonModel.serialize(message);	
        RequestMessage request = new RequestMessage();
        // Headers are written in this insertion order, with RpcId appended last by
        // RequestMessage.serialize.
        request.headers.put("Type", "request");
        request.headers.put("Content-Type", "application/json");
        request.headers.put("RequestType", message.getType());
        request.headers.put("SchemaVersion", schemaVersion);	
        if (!ApplicationPreferences.isAdultContentEntitled()) {
            request.headers.put("HideAdult", "1");
        }
        if (bodyId != null && which) {
            request.headers.put("BodyId", bodyId);
        }
        if(multiple){
            request.headers.put("ResponseCount","multiple");
        }else{
           request.headers.put("ResponseCount","single"); 
        }
        String appVersionName = null; 
        // The application context is cast to ServiceHost, and its token becomes
        // ApplicationVersion; the cast throws if the application is of another type.
        ServiceHost host = (ServiceHost) appCtx.getApplicationContext();
        if(host!= null){
            appVersionName = host.getToken();
        }else{
            appVersionName = "UnknownVersion";
            AppLogger.logInfo("TivoDefaultTag", "Application version unknown");
        }
        request.headers.put("ApplicationName", "TiVo Android");
        request.headers.put("ApplicationVersion", appVersionName);
        // Read from stored preferences under "deviceUuid".
        request.headers.put("ApplicationSessionId", PreferenceStore.getString(appCtx, "deviceUuid"));
        
        request.setBody(bodyContent);

        // The given id, not the rpcId field, becomes the RpcId header.
        return request.serialize(id);
    }

    private String buildCancel(int id) {	
        CancelRequest cancel = new CancelRequest(id);
        return cancel.serialize();
    }

}
