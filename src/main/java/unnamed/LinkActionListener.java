/*
 * A single-method callback; LoginRetryListener implements it by calling openTermsOfUse.
 */
package unnamed;

/**
 * Told when the linked part of a text is clicked.
 */
public interface LinkActionListener
{
    void onLinkClicked();
}
