/*
 * Holds a user name and numeric id, set once by the constructor with no setters; toString returns
 * the name alone.
 */
package com.obroren.dcm.framework.common;

public class User {

    private String name = "";

    private int userId;

    public User(String userName, int userId) {
        this.name = userName;
        this.userId = userId;
    }

    public String getName() {
        return this.name;
    }

    public int getID() {
        return this.userId;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
