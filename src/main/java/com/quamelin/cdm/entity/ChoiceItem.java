package com.quamelin.cdm.entity;

/**
 * One selectable option in a list, with an id, a display name and a selection flag that starts
 * false.
 */
public class ChoiceItem {

    private String optionId;

    private String optionName;

    private boolean isSelected;

    public ChoiceItem(String optionName) {
        // Options built from a name alone get an empty id.
        this("", optionName);
    }

    public ChoiceItem(String optionId, String optionName) {
        // The constructor stores nulls as given; only the getters and setters turn them into empty
        // strings.
        this.optionId = optionId;
        this.optionName = optionName;
    }

    public String getOptionId() {
        return optionId == null ? "" : optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId == null ? "" : optionId;
    }

    public String getOptionName() {
        return optionName == null ? "" : optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName == null ? "" : optionName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
