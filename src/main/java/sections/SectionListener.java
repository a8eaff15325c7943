/*
 * Single callback receiving each change of the touched section as a SectionInfo.
 */
package sections;

/**
 * Told by the side bar whenever the touched section changes.
 */
public interface SectionListener {
    void onSectionChanged(SectionInfo sectionInfo);
}
