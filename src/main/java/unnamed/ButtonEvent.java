/*
 * Creates BUTTON-sourced typed references, defaulting the player event to BUTTON_CLICK when given
 * only a name.
 */
package unnamed;

public class ButtonEvent extends TypedReference {

    public ButtonEvent(String buttonName) {
        this(PlayerEvent.BUTTON_CLICK, buttonName);
    }

    public ButtonEvent(PlayerEvent playerEvent, String buttonName) {
        super(InputSourceType.BUTTON, playerEvent, buttonName);
    }

}
