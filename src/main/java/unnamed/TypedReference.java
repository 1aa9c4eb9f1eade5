/*
 * Identifies something by a label together with its input source type, the PlayerEvent that owns
 * it, and an optional version, and toString formats these for display.
 */
package unnamed;

/**
 * A labelled reference with a type, an owner and an optional version.
 */
public class TypedReference implements Identifiable {
    
    protected InputSourceType type;
    
    protected PlayerEvent owner;
    
    protected String label;
    
    protected Long version;

    public TypedReference(InputSourceType type, PlayerEvent owner, String label) {
        this.type = type;
        this.owner = owner;
        this.label = label;
        // The constructor leaves version null. No setter exists here, so only code that can reach
        // the protected field can change it.
        this.version = null;
    }

    public InputSourceType getType() {
        return type;
    }

    public PlayerEvent getOwner() {
        return owner;
    }

    public String getLabel() {
        return label;
    }

    public Long getVersion() {
        return version;
    }

    @Override
    public String toString() {
        // Renders as [type:owner] label, adding ", version" only when a version is set. For
        // example, type value A, owner label B, label c and version 5 give [A:B] c, 5. A null type
        // or owner throws NullPointerException here.
        return String.format("[%s:%s] %s%s", type.getValue(), owner.getLabel(), label, version != null ? ", " + version.toString() : "");
    }
    
}
