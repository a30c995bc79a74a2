package com.eltalor.h5shouyougame.ui.view.label;

/**
 * One label of a {@link LabelListView}: its text and its colours ("#RRGGBB").
 */
public class GameLabel {
    public String name;
    /**
     * Both colours go through Color.parseColor, so null or malformed values throw.
     */
    public String textColor;
    public String backgroudColor;
}
