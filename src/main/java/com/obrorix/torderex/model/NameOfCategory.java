package com.obrorix.torderex.model;

/**
 * One category of a server list: its id asks for the items, its name titles the tab.
 */
public class NameOfCategory {

    /**
     * Sent as the {id} path segment to ask for this category's items.
     */
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
