/*
 * Read-only group record with a label name and an integer lower and upper bound; the sample in the
 * comment shows 0 and 50.
 */
package com.sw.basiclib.entity;

public class WaterfallFlowGroupBean {

    /**
     * labelName
     * : A分组
     * <p>
     * upperBound
     * : 50
     * <p>
     * lowerBound
     * : 0
     */

    private String labelName;
    private int upperBound;
    private int lowerBound;

    public String getLabelName() {
        return labelName;
    }

    public int getUpperBound() {
        return upperBound;
    }

    public int getLowerBound() {
        return lowerBound;
    }
}
