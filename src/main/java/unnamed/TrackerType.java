/*
 * Lists the tracker kinds as plain constants without fields or behavior.
 */
package unnamed;

public enum TrackerType {

    ARM,
    COMSCORE,
    CONVIVA,
    GOOGLE,
    LOG
}
