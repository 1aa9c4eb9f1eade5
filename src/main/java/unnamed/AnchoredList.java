package unnamed;

/**
 * Marks a list response (anchorIndex, isTop, isBottom, ... paging fields plus its entries), so
 * screens can test a reply for being a list before they flatten its entries.
 */
public interface AnchoredList {
}
