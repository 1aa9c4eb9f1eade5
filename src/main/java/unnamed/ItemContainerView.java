package unnamed;

/**
 * An item container used as a view.
 */
public interface ItemContainerView extends ItemContainer {
}
