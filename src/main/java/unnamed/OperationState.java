/*
 * Possible operation states: not started, in progress, complete, failed or canceled.
 */
package unnamed;

public enum OperationState {
    NotStarted,
    InProgress,
    Complete,
    Failed,
    Canceled
}
