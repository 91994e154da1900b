package org.dradebex.biderang.models.results;

public class BaseResult {
    public String type;
    public String status;
    public String text;
    public String result;
}
