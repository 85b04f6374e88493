/*
 * Pairs an int option code with its display label and a selected flag; option and label are fixed
 * at construction, and selected is the only field that can change afterwards.
 */
package com.calretra.thundernote.model.search;

/**
 * An option of the search filter bar.
 */
public class FilterOption {

    private int option;
    private String label;
    private boolean selected;

    public FilterOption(int option, String label, boolean selected) {
        this.option = option;
        this.label = label;
        this.selected = selected;
    }

    public int getOption() {
        return option;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
