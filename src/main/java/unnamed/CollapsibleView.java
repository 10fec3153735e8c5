package unnamed;

/**
 * A view that stands in the bar for a collapsible action view.
 */
public interface CollapsibleView {
}
