/*
 * Lists player and button events, and each one carries the fixed text label that getLabel returns.
 */
package unnamed;

public enum PlayerEvent {
    BUTTON_CLICK("click"),
    MEDIA_OPEN("media-open"),
    MEDIA_CLOSE("media-close"),
    MEDIA_PLAY("media-play"),
    MEDIA_PAUSE("media-pause"),
    MEDIA_CONTENT_CHANGED("media-content-changed"),
    /**
     * Labels are case-sensitive text: MEDIA_RW gives "media-RW", so any caller matching on labels
     * must use exactly this spelling.
     */
    MEDIA_RW("media-RW"),
    MEDIA_FF("media-FF"),
    MEDIA_SEEK("media-seek"),
    MEDIA_ZOOM("media-zoom"),
    MEDIA_INFO("media-info"),
    MEDIA_ERROR("media-error"),
    MEDIA_DRM_ERROR("media-drm-error"),
    MEDIA_BUFFERING("media-buffering"),
    MEDIA_CLOSE_EOF("media-close-eof"),
    MEDIA_STOP("media-stop"),
    MEDIA_RESUME("media-resume");

    private String label;

    PlayerEvent(String text) {
        this.label = text;
    }

    public String getLabel() {
        return this.label;
    }
}
