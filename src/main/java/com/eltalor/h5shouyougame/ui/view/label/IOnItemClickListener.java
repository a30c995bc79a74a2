package com.eltalor.h5shouyougame.ui.view.label;

/**
 * Click on a label of a {@link LabelListView}: its text and its position in the data.
 */
public interface IOnItemClickListener {
    /**
     * Position is the label's index in the list given to setData.
     */
    void onClick(String text, int position);
}
