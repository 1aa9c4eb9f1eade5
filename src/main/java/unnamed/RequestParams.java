package unnamed;

import android.content.Context;

/**
 * Mutable holder for request settings. Fields start as null or false, and only the setters here
 * change them.
 */
public class RequestParams implements Identifiable {
    private String name;
    private PlayerEvent listener;
    private String serial;
    private String version;
    private String location;
    private String url;
    private boolean enabled;
    private StreamMetadata handler;
    private Object payload;
    private String token;
    private Context context;
    private boolean readOnly = false;
    private boolean hidden = false;

    /**
     * Sets the name.
     *
     * @param name The name to set.
     */
    public void setName(String name) {
        this.name = name;
    }


    /**
     * Gets the listener.
     * @return The listener.
     */
    public PlayerEvent getListener() {
        return listener;
    }

    /**
     * Sets the listener.
     *
     * @param listener The listener to set.
     */
    public void setListener(PlayerEvent listener) {
        this.listener = listener;
    }

    /**
     * Sets the serial.
     *
     * @param serial The serial to set.
     */
    public void setSerial(String serial) {
        this.serial = serial;
    }

    /**
     * Sets the version.
     *
     * @param version The version to set.
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Sets the location.
     *
     * @param location The location to set.
     */
    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Gets the location.
     * @return The location.
     */
    public String getLocation() {
        return this.location;
    }

    /**
     * Sets the enabled.
     *
     * @param enabled The enabled to set.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Gets the enabled.
     * @return The enabled.
     */
    public Boolean isEnabled() {
        // The Boolean getters box primitive fields, so they never return null.
        return enabled;
    }

    /**
     * Gets the handler.
     * @return The handler.
     */
    public StreamMetadata getHandler() {
        return handler;
    }

    /**
     * Sets the handler.
     *
     * @param handler The handler to set.
     */
    public void setHandler(StreamMetadata handler) {
        this.handler = handler;
    }

    /**
     * Gets the payload.
     * @return The payload.
     */
    public Object getPayload() {
        return payload;
    }

    /**
     * Sets the payload.
     *
     * @param payload The payload to set.
     */
    public void setPayload(Object payload) {
        this.payload = payload;
    }

    /**
     * Sets five fields in one call through the public setters. Name, serial, version, url,
     * context, readOnly and hidden keep their current values.
     */
    public void configure(PlayerEvent event, Object payload,
                          StreamMetadata handler, boolean enabled, String location) {
        setListener(event);
        setPayload(payload);
        setHandler(handler);
        setEnabled(enabled);
        setLocation(location);
    }

    public String getToken() {
        return this.token;
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * The context is stored as given and kept as long as this object is.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Gets the readOnly.
     * @return The readOnly.
     */
    public Boolean isReadOnly() {
        return readOnly;
    }

    /**
     * Sets the readOnly.
     *
     * @param readOnly The readOnly to set.
     */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * Sets the hidden.
     *
     * @param hidden The hidden to set.
     */
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * Gets the hidden.
     * @return The hidden.
     */
    public Boolean isHidden() {
        return hidden;
    }

    /**
     * Mirrors isEnabled; there is no separate active flag.
     */
    public Boolean isActive() {
        return isEnabled();
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
