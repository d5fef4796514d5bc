/*
 * Gson-bound paged envelope whose result is the page's content list, and where only code 200
 * counts as success. Lombok's @Getter supplies getCode and getMsg for CheckResponse.
 */
package com.belvovex.reponsitory;

import java.util.List;

import lombok.Getter;

@Getter
public class ContentPageResult<D> implements CheckResponse<List<D>> {
    private int code;
    private String msg;
    private ContentPageData<D> data;

    @Override
    public boolean isCodeOk() {
        return code == 200;
    }

    @Override
    public List<D> getResult() {
        return data.getContent();
    }
}
