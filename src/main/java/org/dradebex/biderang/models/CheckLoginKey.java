/*
 * Wraps one Boolean status, which stays null after the no-argument constructor.
 */
package org.dradebex.biderang.models;

public class CheckLoginKey {

    public  Boolean status;

    public CheckLoginKey() {
    }

    public CheckLoginKey(Boolean status) {
        this.status = status;
    }
}
