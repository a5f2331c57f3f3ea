package com.lansano.wimini.util.grid;

/**
 * Interface used to provide data to {@link ButtonBar}.
 *
 */
public interface ButtonListener {
    /**
     * Get button count in this button bar.
     * 
     * @return button count
     */
    int getButtonNumber();

    /**
     * Get text label of the button at {@code index}
     * 
     * @param index
     *            the button index
     * @return the button label
     */
    String getButtonText(int index);

    /**
     * Will be called when button at {@code index} is selected.
     * 
     * @param index
     *            the button index
     */
    void onSelect(int index);
}
