/*
 * Mutable holder of a single string, set by its constructor.
 */
package model;

/**
 * One contact row found by the post-call lookup.
 */
public final class ContactRecord {
    public String data;

    public ContactRecord(String data) {
        this.data = data;
    }
}
