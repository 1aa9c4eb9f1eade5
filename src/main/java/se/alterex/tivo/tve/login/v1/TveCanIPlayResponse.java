package se.alterex.tivo.tve.login.v1;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Default(DefaultType.FIELD)
@Order(elements = {"canIPlay"})
@Root(strict=false)
public class TveCanIPlayResponse {

    // Primitive, so it cannot be null and stays false until set.
    protected boolean canIPlay;

    /**
     * Gets the value of the canIPlay property.
     * 
     */
    public boolean isCanIPlay() {
        return canIPlay;
    }

    /**
     * Sets the value of the canIPlay property.
     * 
     */
    public void setCanIPlay(boolean value) {
        this.canIPlay = value;
    }

}
