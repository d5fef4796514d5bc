/*
 * Paged envelope whose result is the records list, and where only code 200 counts as success.
 * getData returns the page together with its totals.
 */
package com.belvovex.reponsitory;

import java.util.List;

public class RecordsPageResult<D> implements CheckResponse<List<D>> {
    private int code;
    private String msg;
    private RecordsPageData<D> data;

    @Override
    public boolean isCodeOk() {
        return code == 200;
    }

    @Override
    public List<D> getResult() {
        return data.getRecords();
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public RecordsPageData<D> getData() {
        return data;
    }
}
