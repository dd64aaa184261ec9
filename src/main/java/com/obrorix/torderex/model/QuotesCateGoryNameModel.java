package com.obrorix.torderex.model;

/**
 * One quotes category; its name is sent back to ask for its quotes.
 */
public class QuotesCateGoryNameModel {

    public int id;
    /**
     * Sent as the category query of quotes/items, in place of the id.
     */
    public String name;

    public String getName() {
        return name;
    }
}
