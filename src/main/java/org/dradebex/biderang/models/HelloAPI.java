package org.dradebex.biderang.models;

public class HelloAPI
{
    public String status;

    public String getStatus() {
        return status;
    }
}
