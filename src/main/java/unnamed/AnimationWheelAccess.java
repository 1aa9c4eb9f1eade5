/*
 * Declares no members besides a private constructor, so it carries no state.
 */
package unnamed;

/**
 * Marker type of the constructors that AnimationWheelView uses to build its click listener and
 * tick handler. It is never instantiated; callers pass null.
 */
public final class AnimationWheelAccess {

    private AnimationWheelAccess() {
    }
}
