package com.obrorix.torderex.model;

/**
 * One drip background category: its id asks for the layers, its name titles the tab.
 */
public class DripBackgroundDataModel {

    /**
     * There is no constructor or setter: both fields are assigned from outside, and id is 0 until
     * then.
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
