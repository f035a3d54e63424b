/*
 * Holds which emoji category page is shown, as one of six int constants, and maps that page to an
 * upper-case label.
 */
package com.briredex.iossoftware.model;

public class EmojiModel {

    /**
     * Page ids run from 0 to 5 in order, and pageTypeToString knows only these six.
     */
    public static final int RECENTS = 0;
    public static final int SMILES_AND_PEOPLE = 1;
    public static final int ANIMALS = 2;
    public static final int FOOD_AND_OBJECTS = 3;
    public static final int TRAVEL = 4;
    public static final int SYMBOLS = 5;

    /**
     * The no-argument constructor leaves the page as SMILES_AND_PEOPLE.
     */
    public int pageType = SMILES_AND_PEOPLE;

    public EmojiModel() {
    }

    public EmojiModel(int pageType) {
        this.pageType = pageType;
    }

    public int getPageType() {
        return pageType;
    }

    /**
     * A value outside 0 to 5 falls through the switch to "N/A". For example, 2 gives "ANIMALS AND
     * NATURE" and 6 gives "N/A".
     */
    public String pageTypeToString() {
        switch (getPageType()) {
            case RECENTS:
                return "RECENTS";
            case SMILES_AND_PEOPLE:
                return "SMILEYS AND PEOPLE";
            case ANIMALS:
                return "ANIMALS AND NATURE";
            case FOOD_AND_OBJECTS:
                return "FOOD AND OBJECTS";
            case TRAVEL:
                return "TRAVEL AND PLACES";
            case SYMBOLS:
                return "SYMBOLS";
        }
        return "N/A";
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

}
