/*
 * Paged envelope whose result is the details list of its page data, and where only code 200 counts
 * as success. getData returns the whole page, including its page counts.
 */
package com.belvovex.reponsitory;

import com.google.gson.annotations.Expose;

import java.util.List;

public class DetailsPageResult<D> implements CheckResponse<List<D>> {
    private int code;
    private String msg;
    @Expose
    private DetailsPageData<D> data;

    @Override
    public boolean isCodeOk() {
        return code == 200;
    }

    @Override
    public List<D> getResult() {
        return data.getDetails();
    }

    public DetailsPageData<D> getData() {
        return data;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return msg;
    }
}
