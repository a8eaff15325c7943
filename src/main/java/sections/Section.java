/*
 * Immutable section title; toString returns it as is, so any code that prints the section object
 * shows the title.
 */
package sections;

/**
 * One letter section of the contact list. toString gives the title, which the side bar draws.
 */
public class Section {
    public final String title;

    public Section(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return title;
    }
}
