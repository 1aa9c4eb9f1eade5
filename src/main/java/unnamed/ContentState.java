/*
 * Lists four content states: progress, no content, content and auto.
 */
package unnamed;

public enum ContentState {
	Progress, NoContent, Content, Auto
}
