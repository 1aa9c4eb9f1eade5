package unnamed;

/**
 * Marks the event objects that AnalyticsTracker accepts; TrackerAdapter.dispatchEvent routes each
 * one by its concrete type.
 */
public interface Identifiable {
}
