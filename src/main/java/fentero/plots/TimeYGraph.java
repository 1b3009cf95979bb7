package fentero.plots;

import java.util.Date;

/**
 * Generic routines for handling graphs with
 * time on X axis and series of values on Y
 * axis.
 */
public abstract class TimeYGraph {
    /* Width of graph excluding margins */
	protected int graphWidth;
	/* Height of graph excluding margins */
	protected int graphHeight;
	/* Left margin in points */
	protected int leftMargin;
	/* Right margin in points */
	protected int rightMargin;
	/* Top margin in points */
	protected int topMargin;
	/* Bottom margin in points */
	protected int bottomMargin;
	/* Array of data points */
	protected TimeYData [] dataPoints;
	/* Time at left end of graph */
	protected Date leftEdgeTime;
	/* Time at right end of graph */
	protected Date rightEdgeTime;
	/* Left position of area within margins */
	protected int leftEdgePos;
	/* Right position of area within margins */
	protected int rightEdgePos;
	/* Top position of area within margins */
	protected int topEdgePos;
	/* Bottom position of area within margins */
	protected int bottomEdgePos;
	/* Value at top edge */
	protected float topEdgeValue;
	/* Value at bottom edge */
	protected float bottomEdgeValue;
	/**
     * Width of graph area in points
     * @return width of graph
     */
    protected int getGraphWidth() {
        // Margins and graph size are stored separately; nothing here keeps them consistent with
        // any overall size.
        return graphWidth;
    }

    /**
     * Setters accept any int, including zero or negative values, without a check.
     */
    protected void setGraphWidth(int graphWidth) {
        this.graphWidth = graphWidth;
    }

    protected int getGraphHeight() {
        return graphHeight;
    }

    protected void setGraphHeight(int graphHeight) {
        this.graphHeight = graphHeight;
    }

    /**
     * Margins share units with graphWidth and graphHeight. No method in this class sets the edge
     * positions, edge times or edge values, so a subclass must fill them in.
     */
    protected int getLeftMargin() {
        return leftMargin;
    }

    protected void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    protected int getRightMargin() {
        return rightMargin;
    }

    protected void setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
    }

    protected int getTopMargin() {
        return topMargin;
    }

    protected void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    protected int getBottomMargin() {
        return bottomMargin;
    }

    protected void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }
    /**
     * Get data to be used for graph
     * @return Array of data points
     */
	protected abstract TimeYData [] getDataset();
	
}
